/*
 * A full-screen dialog that lets the user pick one patient for a device and passes that patient's
 * id to the caller's assign callback. onCreate sets up the window, inflates the layout, wires the
 * views and observers, and then loads patients with an empty query. The view model pushes patient
 * lists into the adapter. Scrolling asks it for further pages, and search text reloads the list.
 * The selection tracker stores the chosen key in sel, which the save button reads.
 */
package com.belrebex.wehealthnew.views.doctor.devices

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.widget.LinearLayoutManager
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.adapter.AssignPatientAdapter
import com.belrebex.wehealthnew.databinding.DialogAssignBinding
import com.belrebex.wehealthnew.repository.models.MasonDeviceModel
import com.belrebex.wehealthnew.repository.models.Patient
import com.belrebex.wehealthnew.utils.PaginationListener
import com.belrebex.wehealthnew.utils.RxTextWatcher
import com.belrebex.wehealthnew.utils.TrackerFactory
import com.belrebex.wehealthnew.utils.schedulersObservable
import com.belrebex.wehealthnew.utils.errors.showError
import com.belrebex.wehealthnew.views.doctor.patients.view_models.PatientsViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.concurrent.TimeUnit

class AssignesDialog(context: Context, private val model:MasonDeviceModel, private val assign: (Long) -> Unit):AlertDialog(context, R.style.AppTheme_FullScreenDialog), KoinComponent {

    internal val viewModel:PatientsViewModel by inject()
    private lateinit var binding: DialogAssignBinding

    private val adapter = AssignPatientAdapter()
    private var paginationListener: PaginationListener? = null

    /**
     * Id of the most recently selected patient. It stays null until a row is selected, and
     * deselecting a row does not clear it.
     */
    private var sel: Long? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Clearing both focus flags lets the search field take focus and open the soft keyboard
        // inside the dialog.
        window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        window?.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setStatusBarColor(Color.TRANSPARENT)
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        binding=DialogAssignBinding.inflate(layoutInflater,null,false)
        setContentView(binding.root)

        setupViews()
        setObservers()

        viewModel.loadPatients("")
    }

    private fun setupViews() {
        binding.cancel.setOnClickListener { dismiss() }

        // Shows the first non-null value in this order: serial, then googleDeviceId, then uuid.
        binding.serial.text = model.serial ?: model.googleDeviceId ?: model.uuid

        val manager = LinearLayoutManager(context)
        binding.searchRecycler.layoutManager = manager
        binding.searchRecycler.setHasFixedSize(true)

        paginationListener = object : PaginationListener(manager) {
            override fun loadMoreItems() {
                viewModel.loadNext()
            }

            override fun isLastPage(): Boolean {
                return viewModel.isLastPage
            }

            override fun isLoading(): Boolean {
                return viewModel.isLoad
            }
        }.also { it.PAGE_SIZE = viewModel.pageCount }

        binding.searchRecycler.addOnScrollListener(paginationListener!!)
        binding.searchRecycler.adapter = adapter

        adapter.selectionTracker = TrackerFactory.create(
            binding.searchRecycler, adapter.keyProvider, "type_tracker"
        )

        // This observer is added before the device's current patient is preselected, so that
        // preselection also fills sel.
        adapter.selectionTracker?.addObserver(object: SelectionTracker.SelectionObserver<String>() {
            override fun onItemStateChanged(key: String, selected: Boolean) {
                // Keys are patient ids held as strings, so toLong() throws if a key is not
                // numeric.
                if (selected) sel = key.toLong()
            }
        })

        if (model.patientId != null) adapter.selectionTracker?.select(model.patientId.toString())

        // debounce waits until the text has been unchanged for 500 ms before a reload, so each
        // keystroke does not start its own request.
        RxTextWatcher(binding.search, 3).debounce(500, TimeUnit.MILLISECONDS)
            .compose(schedulersObservable())
            .subscribe { viewModel.loadPatients(it) }

        // There are three outcomes. With no selection, it shows a toast. If the selection equals
        // the device's current patient, it shows a toast. Otherwise it calls assign and then
        // dismisses the dialog.
        binding.save.setOnClickListener {
            sel?.let {
                if (model.patientId == it) Toast.makeText(context, "This patient already assigned!", Toast.LENGTH_LONG).show()
                else {
                    assign(it)
                    dismiss()
                }
            } ?: Toast.makeText(context, "Patient not selected!", Toast.LENGTH_LONG).show()
        }
    }


    private fun setObservers() {
        // Patient lists go to onPatients, and errors go to showError.
        viewModel.observe(
            this, ::onPatients,
            this::showError
        )
    }

    /**
     * submitList replaces the adapter's contents with each list the view model emits.
     */
    private fun onPatients(patients: List<Patient>) = adapter.submitList(patients)

}
