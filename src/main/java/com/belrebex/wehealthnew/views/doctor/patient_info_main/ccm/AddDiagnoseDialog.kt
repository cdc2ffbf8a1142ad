/*
 * Shows a full-screen dialog where the user searches diagnoses by text, picks one from the results
 * and attaches it to a patient. Typed text goes through a debounced watcher into
 * viewModel.getDiagnoses, and the results come back through observeDiagnoses into onDiagnoses,
 * which resets the selection and refreshes the adapter. The selection tracker stores the chosen
 * key in selectedId. save() looks that id up in the current list and calls addDiagnoseToPatient
 * with the patient id from the navigation arguments, then posts a true result under
 * ADD_DIAGNOSE_ACTION.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main.ccm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.widget.LinearLayoutManager

import com.belrebex.wehealthnew.adapter.SelectDiagnoseAdapter
import com.belrebex.wehealthnew.customView.BaseFullScreenDialog
import com.belrebex.wehealthnew.databinding.DialogAddDiagnoseBinding
import com.belrebex.wehealthnew.repository.models.diagnose.DiagnoseItem
import com.belrebex.wehealthnew.utils.setResult
import com.belrebex.wehealthnew.utils.schedulersObservable
import com.belrebex.wehealthnew.utils.RxTextWatcher
import com.belrebex.wehealthnew.utils.TrackerFactory
import com.belrebex.wehealthnew.utils.errors.showError

import java.util.concurrent.TimeUnit

import org.koin.android.viewmodel.ext.android.viewModel

class AddDiagnoseDialog : BaseFullScreenDialog<DialogAddDiagnoseBinding>() {

    private val viewModel: CCMViewModel by viewModel()
    private val args: AddDiagnoseDialogArgs by navArgs()

    private val adapter = SelectDiagnoseAdapter()
    /**
     * Id of the most recently selected row, parsed from the tracker's string key; it is null until
     * a row is picked and again after each new result list.
     */
    private var selectedId: Long? = null

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogAddDiagnoseBinding {
        return DialogAddDiagnoseBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupObservers()
    }

    override fun setupViews() {
        // Text is debounced by 500 ms. An empty query clears the list, and only queries longer
        // than two characters reach the view model, so typing "ab" leaves the previous results on
        // screen.
        RxTextWatcher(binding.search, 3)
            .debounce(500, TimeUnit.MILLISECONDS)
            .compose(schedulersObservable())
            .subscribe { str: String ->
                if (str.isEmpty()) {
                    onDiagnoses(listOf())
                } else if (str.length > 2) {
                    viewModel.getDiagnoses(str)
                }
            }
        binding.diagnoses.run {
            layoutManager = LinearLayoutManager(this@AddDiagnoseDialog.context)
            setHasFixedSize(true)
            adapter = this@AddDiagnoseDialog.adapter
        }
        adapter.selectionTracker = TrackerFactory.create(
            binding.diagnoses,
            adapter.keyProvider,
            "diagnose_tracker"
        )
        adapter.selectionTracker?.addObserver(object :
            SelectionTracker.SelectionObserver<String>() {
            override fun onItemStateChanged(key: String, selected: Boolean) {
                if (selected) {
                    // Selection keys are strings, so they are turned back into Long ids here to
                    // match the DiagnoseItem ids compared in save().
                    selectedId = key.toLong()
                }
            }
        })
        binding.cancel.setOnClickListener {
            close()
        }
        binding.save.setOnClickListener {
            save()
        }
    }

    override fun setupObservers() {
        viewModel.observeDiagnoses(
            viewLifecycleOwner,
            Observer { onDiagnoses(it) },
            ::showError
        )
    }

    private fun onDiagnoses(list: List<DiagnoseItem>) {
        // Clearing the selection before the new list is submitted stops selectedId from pointing
        // at a row that a fresh search no longer shows.
        adapter.selectionTracker?.clearSelection()
        selectedId = null
        adapter.submitList(list)
    }

    private fun save() {
        selectedId?.run {
            // If the selected id is missing from the list now shown, save returns without calling
            // the view model.
            val item = adapter.currentList.firstOrNull { it.id == selectedId } ?: return
            viewModel.addDiagnoseToPatient(args.patientId, item) {
                // The result is set only inside the callback given to addDiagnoseToPatient, so the
                // caller hears about the addition only when the view model invokes it.
                setResult(
                    ADD_DIAGNOSE_ACTION,
                    true
                )
            }
        }
    }
}
