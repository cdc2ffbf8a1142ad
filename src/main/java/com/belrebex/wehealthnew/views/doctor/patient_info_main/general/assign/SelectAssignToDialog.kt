/*
 * Lets a doctor pick one member from a searchable, paged list and assigns that member to the
 * patient, either as primary care provider or as watcher, depending on a navigation argument.
 * onViewCreated reads the arguments, wires the views and observers, starts an unfiltered load, and
 * then preselects the current doctor's key. A selection observer keeps selectedId in step with the
 * list. save checks selectedId and then calls one of four view-model operations, where id 0 means
 * unassign. On success it posts true under ARG_ASSIGN. setupViews must run before the preselect,
 * because it is what creates the tracker.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main.general.assign

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
import android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.widget.LinearLayoutManager
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.adapter.AssignToAdapter
import com.belrebex.wehealthnew.databinding.DialogSelectAssignToBinding
import com.belrebex.wehealthnew.repository.models.MembersItem
import com.belrebex.wehealthnew.utils.PaginationListener
import com.belrebex.wehealthnew.utils.RxTextWatcher
import com.belrebex.wehealthnew.utils.TrackerFactory
import com.belrebex.wehealthnew.utils.schedulersObservable
import com.belrebex.wehealthnew.utils.setResult
import com.belrebex.wehealthnew.utils.errors.showError
import java.util.concurrent.TimeUnit
import org.koin.android.viewmodel.ext.android.viewModel

class SelectAssignToDialog : DialogFragment() {

    private val args: SelectAssignToDialogArgs by navArgs()
    private lateinit var binding: DialogSelectAssignToBinding
    private val viewModel by viewModel<AssignToViewModel>()

    private val adapter: AssignToAdapter = AssignToAdapter()

    /**
     * Holds the id of the chosen member, or null when nothing is selected. save treats 0 as a
     * request to unassign.
     */
    private var selectedId: Long? = null

    private var paginationListener: PaginationListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Clearing both focus flags lets the full-screen window take key input, so the search
        // field can use the soft keyboard.
        return Dialog(requireContext(), R.style.AppTheme_FullScreenDialog).apply {
            window?.clearFlags(FLAG_NOT_FOCUSABLE)
            window?.clearFlags(FLAG_ALT_FOCUSABLE_IM)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.setStatusBarColor(Color.TRANSPARENT)

            window?.setLayout(
                MATCH_PARENT,
                MATCH_PARENT
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogSelectAssignToBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starting from the current doctor's id means that saving without changing the selection
        // is rejected by validateSelection.
        selectedId = args.doctorId
        viewModel.isProvider = args.isProvider

        setupViews()
        setupObservers()

        // Passing null requests the first page with no search filter.
        viewModel.load(null)

        // init state
        adapter.selectionTracker?.select(selectedId.toString())

    }

    private fun setupObservers() {
        // Each members list goes to onMembers, and errors go to showError. Binding to
        // viewLifecycleOwner stops delivery once the view is destroyed.
        viewModel.observeMembers(viewLifecycleOwner, Observer(this::onMembers), { showError(it) })
    }

    /**
     * Search text is debounced by 500 ms before it reaches viewModel.load, so typing reloads only
     * after a pause.
     */
    private fun setupViews() {

        binding.textView80.text = if (args.isProvider) "Primary Care Provider" else "Watcher"

        binding.back.setOnClickListener { dismissAllowingStateLoss() }
        binding.save.setOnClickListener { save() }

        // Search
        RxTextWatcher(binding.search, 3)
            .debounce(500, TimeUnit.MILLISECONDS)
            .compose(schedulersObservable<String>())
            .subscribe { viewModel.load(it) }

        // Adapter
        val layoutManager = LinearLayoutManager(context)

        binding.recycler.layoutManager = layoutManager
        binding.recycler.setHasFixedSize(true)
        // On scrolling, the listener asks the view model whether a load is running or the last
        // page is reached before calling loadNext. PAGE_SIZE is copied from pageCount.
        paginationListener = object : PaginationListener(layoutManager) {
            override fun loadMoreItems() = viewModel.loadNext()
            override fun isLastPage(): Boolean = viewModel.isLastPage
            override fun isLoading(): Boolean = viewModel.isLoad
        }
        paginationListener?.PAGE_SIZE = viewModel.pageCount
        binding.recycler.addOnScrollListener(paginationListener!!)

        // The tracker uses the string keys from adapter.keyProvider, and these keys are parsed
        // back into ids in the selection observer.
        binding.recycler.adapter = adapter
        adapter.selectionTracker = TrackerFactory.create(
            binding.recycler,
            adapter.keyProvider,
            "category_tracker"
        )
        adapter.selectionTracker?.addObserver(object : SelectionTracker.SelectionObserver<String>() {
            override fun onItemStateChanged(key: String, selected: Boolean) {
                // Selecting the row with key "42" sets selectedId to 42, and deselecting it sets
                // selectedId back to null. A key that is not numeric makes toLong throw.
                selectedId = if(selected){
                    key.toLong()
                } else null
            }
        })

    }

    private fun onMembers(members: List<MembersItem>) {
        adapter.submitList(members)
    }

    /**
     * With isProvider true and selectedId 0, this calls unassignProvider(patientId). With
     * isProvider false, selectedId 7 and doctorId 3, it calls assignDoctor(patientId, 7). The
     * non-null assertions rely on validateSelection having rejected null.
     */
    private fun save(){
        if(validateSelection()) {
            if(viewModel.isProvider){
                if(selectedId == 0L){
                    // unassign
                    viewModel.unassignProvider(args.patientId){
                        setResult(ARG_ASSIGN, true)
                    }
                } else {
                    viewModel.assignProvider(args.patientId, selectedId!!){
                        setResult(ARG_ASSIGN, true)
                    }
                }
            } else {
                if (selectedId == 0L) {
                    // unassign
                    viewModel.unassignDoctor(args.patientId, args.doctorId) {
                        setResult(ARG_ASSIGN, true)
                    }
                } else {
                    viewModel.assignDoctor(args.patientId, selectedId!!) {
                        setResult(ARG_ASSIGN, true)
                    }
                }
            }
        }
    }

    /**
     * With doctorId 5, a selection of 5 shows "already selected" and returns false. A null
     * selection asks the user to pick someone.
     */
    private fun validateSelection(): Boolean {
        if(selectedId == null){
            Toast.makeText(context, "Select doctor, please!", Toast.LENGTH_LONG).show()
            return false
        } else if(selectedId == args.doctorId){
            Toast.makeText(context, "This doctor already selected", Toast.LENGTH_LONG).show()
            return false
        }
        return true
    }
}
