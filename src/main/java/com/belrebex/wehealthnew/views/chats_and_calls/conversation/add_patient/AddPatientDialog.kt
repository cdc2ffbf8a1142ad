/*
 * Shows a full-screen picker for choosing one patient to add to a conversation. PatientsViewModel
 * supplies the list: first an unfiltered load, then further pages that the scroll listener
 * requests, then fresh loads from debounced search text. Each list it emits goes through
 * onChanged, which rebuilds the adapter. At most one patient id is held in selected; the adapter
 * toggles it through changeSelection and reads it back through isSelected. The approve button
 * returns that id as a result under ARG_PATIENT_CARD, or just closes the dialog when nothing is
 * chosen.
 */
package com.belrebex.wehealthnew.views.chats_and_calls.conversation.add_patient

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.belrebex.wehealthnew.adapter.AddPatientCardAdapter
import com.belrebex.wehealthnew.customView.BaseFullScreenDialog
import com.belrebex.wehealthnew.databinding.DialogAddPatientToConversationBinding
import com.belrebex.wehealthnew.repository.models.Patient
import com.belrebex.wehealthnew.utils.PaginationListener
import com.belrebex.wehealthnew.utils.RxTextWatcher
import com.belrebex.wehealthnew.utils.schedulersObservable
import com.belrebex.wehealthnew.utils.setResult
import com.belrebex.wehealthnew.utils.errors.showError
import com.belrebex.wehealthnew.views.doctor.patients.view_models.PatientsViewModel
import org.koin.android.viewmodel.ext.android.viewModel
import java.util.concurrent.TimeUnit

class AddPatientDialog : BaseFullScreenDialog<DialogAddPatientToConversationBinding>() {

    private val viewModel: PatientsViewModel by viewModel()

    private var paginationListener: PaginationListener? = null

    /**
     * Id of the chosen patient, or -1 when none. Row highlighting, the button label and the
     * approve action all read it.
     */
    private var selected: Long = -1

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogAddPatientToConversationBinding =
        DialogAddPatientToConversationBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupObservers()
        viewModel.loadPatients(null)
    }

    override fun setupViews() {
        binding.also {

            it.cancel.setOnClickListener {
                findNavController().popBackStack()
            }

            val layoutManager = LinearLayoutManager(context)
            it.patientsRecycler.apply {
                this.layoutManager = layoutManager
                setHasFixedSize(true)
                // Paging state comes from the view model: the listener only asks it whether a load
                // is running or the last page is reached, and asks it for the next page.
                paginationListener = object : PaginationListener(layoutManager) {
                    override fun loadMoreItems() {
                        viewModel.loadNext()
                    }

                    override fun isLastPage(): Boolean {
                        return viewModel.isLastPage
                    }

                    override fun isLoading(): Boolean = viewModel.isLoad
                }.apply {
                    // PAGE_SIZE is copied here and copied again in onChanged on every emitted
                    // list.
                    PAGE_SIZE = viewModel.pageCount
                }
                addOnScrollListener(paginationListener!!)
            }

            // After 500 ms without further typing, the search text starts a new load. The results
            // arrive through the observer set up in setupObservers.
            RxTextWatcher(binding.search, 3)
                .debounce(500, TimeUnit.MILLISECONDS)
                .compose(schedulersObservable())
                .subscribe {
                    viewModel.loadPatients(it)
                }
            it.approveButton.setOnClickListener {

                // Only ids above zero count as a choice. With -1 nothing is returned and the
                // dialog just closes.
                if (selected > 0) {
                    setResult(ARG_PATIENT_CARD, selected)
                } else {
                    findNavController().popBackStack()
                }
            }
        }
    }

    private fun onChanged(list: List<Patient>) {
        paginationListener?.apply {
            PAGE_SIZE = viewModel.pageCount
        }
        // A new adapter is built on every list emission, so selection state lives in selected
        // rather than in the adapter. When the list grows (next page), the scroll position is kept.
        val previousCount = binding.patientsRecycler.adapter?.itemCount ?: 0
        // Scroll state is kept only when the old list was non-empty and the new one is longer. For
        // example, going from 20 to 40 rows after a page keeps the position, while a search
        // returning 5 rows starts at the top.
        val scrollState = if (previousCount in 1 until list.size) {
            binding.patientsRecycler.layoutManager?.onSaveInstanceState()
        } else {
            null
        }
        binding.patientsRecycler.adapter =
            AddPatientCardAdapter(list.map { it.member }.toMutableList(),
                isSelected = {
                    return@AddPatientCardAdapter isSelected(it)
                },
                changeSelection = { id, position ->
                    changeSelection(id, position)
                })
        // The state is restored after the new adapter is attached, so the layout manager returns
        // to the earlier position.
        scrollState?.let {
            binding.patientsRecycler.layoutManager?.onRestoreInstanceState(it)
        }
    }

    override fun setupObservers() {
        viewModel.observe(viewLifecycleOwner, { list: List<Patient> ->
            onChanged(list)
        }, { showError(it) })

    }

    /**
     * This is called with the selected id, not a count. -1 gives the Cancel label, and any
     * positive id gives the approve label.
     */
    private fun onCountChange(count: Int) {
        if (count > 0) {
            binding.approveButton.text = "Approve Adding"
        } else {
            binding.approveButton.text = "Cancel"
        }

    }

    fun isSelected(id: Long?): Boolean {
        return id != null && selected == id
    }

    fun changeSelection(id: Long?, position: Int) {

        id?.apply {
            val adapter = binding.patientsRecycler.adapter as? AddPatientCardAdapter
            // The old row's position is looked up before selected changes, because afterwards the
            // old id is no longer known.
            val old = adapter?.getItemPosition(selected) ?: -1
            // Tapping the patient that is already selected clears the choice, and tapping another
            // patient replaces it.
            selected = if (isSelected(this)) -1 else this
            onCountChange(selected.toInt())
            adapter?.notifyItemChanged(position)

            // Both the tapped row and the previously selected row are redrawn. A negative old
            // position, as when there is no adapter, is skipped.
            if (old >= 0) {
                adapter?.notifyItemChanged(old)
            }
        }
    }
}
