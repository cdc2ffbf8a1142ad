/*
 * Shows a full-screen dialog that lists patients from PatientsViewModel and lets the user pick one
 * for a reminder. onViewCreated wires the list and search field, registers the observer, then asks
 * for the first page. Typing reloads the list with the search text, and scrolling near the end
 * asks the view model for the next page. Each list the view model emits is mapped to reminder
 * patients and handed to the adapter. Save looks up the adapter's selected id in its current list
 * and passes that patient to setResult.
 */
package com.belrebex.wehealthnew.views.doctor.reminders.edit.search

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.belrebex.wehealthnew.adapter.PatientsSelectAdapter
import com.belrebex.wehealthnew.customView.BaseFullScreenDialog
import com.belrebex.wehealthnew.databinding.DialogSearchPatientBinding
import com.belrebex.wehealthnew.repository.models.Patient
import com.belrebex.wehealthnew.utils.PaginationListener
import com.belrebex.wehealthnew.utils.RxTextWatcher
import com.belrebex.wehealthnew.utils.schedulersObservable
import com.belrebex.wehealthnew.utils.setResult
import com.belrebex.wehealthnew.utils.errors.showError
import com.belrebex.wehealthnew.views.doctor.patients.view_models.PatientsViewModel
import org.koin.android.viewmodel.ext.android.viewModel
import java.util.concurrent.TimeUnit

/**
 * Key under which setResult receives the chosen reminder patient in save.
 */
const val ARG_PATIENT = "com.belrebex.wehealthnew.views.doctor.reminders.edit.search.SearchPatientDialog.patient"

class SearchPatientDialog : BaseFullScreenDialog<DialogSearchPatientBinding>() {

    private val args: SearchPatientDialogArgs by navArgs()

    /**
     * Lazy, so args.id is read from the navigation arguments only when the adapter is first used
     * in initRV.
     */
    private val adapter: PatientsSelectAdapter by lazy { PatientsSelectAdapter(args.id) }
    val viewModel by viewModel<PatientsViewModel>()
    /**
     * Set in initRV; it stays null until then, which is why onChanged reaches it through a safe
     * call.
     */
    private var paginationListener: PaginationListener? = null

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogSearchPatientBinding {
        return DialogSearchPatientBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupObservers()
        // First load uses a null query, meaning no search text yet, and runs after setupObservers
        // has registered the observer.
        viewModel.loadPatients(null)
    }

    override fun setupViews() {
        binding.apply {
            initRV()
            initSearch()

            back.setOnClickListener { findNavController().popBackStack() }

            save.setOnClickListener { save() }
        }
    }

    override fun setupObservers() {
        viewModel.observe(viewLifecycleOwner, {
            onChanged(it)
        }, {
            showError(it)
        })
    }

    private fun initRV() {
        with(binding.recycler) {
            val linearLayoutManager = LinearLayoutManager(this@SearchPatientDialog.context)
            layoutManager = linearLayoutManager
            setHasFixedSize(true)

            paginationListener = object : PaginationListener(linearLayoutManager) {
                override fun loadMoreItems() {
                    viewModel.loadNext()
                }

                override fun isLastPage(): Boolean {
                    return viewModel.isLastPage
                }

                override fun isLoading(): Boolean {
                    return viewModel.isLoad
                }
            }
            // Copied once here and copied again in onChanged each time a list arrives, so the
            // listener follows the view model's current pageCount.
            paginationListener!!.PAGE_SIZE = viewModel.pageCount

            // The listener calls loadNext only while the view model reports that it is neither
            // loading nor on the last page.
            addOnScrollListener(paginationListener!!)

            adapter = this@SearchPatientDialog.adapter
        }
    }

    private fun initSearch() {
        binding.apply {
            // Search fires 500 ms after typing or the keyboard's search action (3) stops, so each
            // keystroke does not start its own load.
            RxTextWatcher(search, actionId = 3)
                .debounce(500, TimeUnit.MILLISECONDS)
                .compose(schedulersObservable())
                .subscribe {
                    viewModel.loadPatients(it)
                }

            // The soft keyboard is asked for only if the search field actually took focus.
            if (search.requestFocus()){
                val imm = search.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                imm?.showSoftInput(search, InputMethodManager.SHOW_IMPLICIT)
            }
        }
    }

    /**
     * Builds fullName as first name, a space, then last name, with null or empty parts replaced by
     * "". For example, "Ann" with a null last name gives "Ann " and two null names give " ". A
     * null id becomes 0. submitList gets the whole mapped list each time.
     */
    private fun onChanged(it: List<Patient>) {
        paginationListener?.let { pl ->
            pl.PAGE_SIZE = viewModel.pageCount
        }
        adapter.submitList(it.map {
            com.belrebex.wehealthnew.repository.models.reminder.Patient(
                id = it.id ?: 0,
                fullName = "${
                    if (it.firstName.isNullOrEmpty()) "" else it.firstName
                } ${if (it.lastName.isNullOrEmpty()) "" else it.lastName}",
                email = it.email,
                avatar = it.avatar,
                dateOfBirth = it.dob
            )
        })
    }

    private fun save() {

        // selected is compared against zero, and patients with a null id are mapped to 0 in
        // onChanged, so such a patient can never be saved.
        // firstOrNull gives null if the selected id is not in the current list, for example after
        // a new search replaced the page that held it, and the user is asked to select again.
        val patient = adapter.currentList
            .firstOrNull { it.id == adapter.selected }
        if (adapter.selected > 0 && patient != null) {
            // Hands the reminder Patient object taken from the adapter's list to setResult.
            setResult(ARG_PATIENT, patient)
        } else {
            Toast.makeText(context, "Select patient, please!", Toast.LENGTH_SHORT).show()
        }
    }
}
