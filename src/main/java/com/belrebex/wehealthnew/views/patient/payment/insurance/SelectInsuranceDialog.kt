/*
 * Lets the user search insurances and pick one to return as a result. Text typed in the search
 * field is debounced by 500 ms and passed to the view model's searchInsurances. Results come back
 * through observeSearchInsurances into onLoad, which fills the adapter. A selection tracker on the
 * recycler writes the chosen key into selected, and save finds that item in the adapter's current
 * list and returns it under ARG_INSURANCE.
 */
package com.belrebex.wehealthnew.views.patient.payment.insurance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.widget.LinearLayoutManager
import com.belrebex.wehealthnew.adapter.SelectInsuranceAdapter
import com.belrebex.wehealthnew.customView.BaseFullScreenDialog
import com.belrebex.wehealthnew.databinding.DialogSelectInsuranceBinding
import com.belrebex.wehealthnew.repository.models.InsuranceSearchItem
import com.belrebex.wehealthnew.utils.RxTextWatcher
import com.belrebex.wehealthnew.utils.TrackerFactory
import com.belrebex.wehealthnew.utils.schedulersObservable
import com.belrebex.wehealthnew.utils.setResult
import com.belrebex.wehealthnew.utils.errors.showError
import com.belrebex.wehealthnew.views.patient.payment.PatientPaymentViewModel
import org.koin.android.viewmodel.ext.android.viewModel
import java.util.concurrent.TimeUnit

class SelectInsuranceDialog : BaseFullScreenDialog<DialogSelectInsuranceBinding>() {

    private val viewModel: PatientPaymentViewModel by viewModel()

    private val adapter = SelectInsuranceAdapter()

    /**
     * Id of the chosen item, with 0 standing for no choice; save does nothing while it is 0.
     */
    private var selected = 0

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogSelectInsuranceBinding {
        return DialogSelectInsuranceBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupObservers()
    }

    override fun setupViews() {
        binding.cancel.setOnClickListener { close() }
        binding.save.setOnClickListener { save() }

        binding.recycler.also {
            it.layoutManager = LinearLayoutManager(context)
            it.setHasFixedSize(true)
            it.adapter = adapter
        }
        // Tracker keys come from the adapter's key provider. They are parsed as Int below and
        // compared with item ids in save, so each key must be an item's id written as a numeric
        // string.
        val tracker = TrackerFactory.create(binding.recycler, adapter.keyProvider, "type_tracker")
        adapter.selectionTracker = tracker
        adapter.selectionTracker?.addObserver(object : SelectionTracker.SelectionObserver<String>() {
            // Only selection events are recorded, so a deselection leaves selected unchanged.
            override fun onItemStateChanged(key: String, selected: Boolean) {
                if (selected) {
                    this@SelectInsuranceDialog.selected = key.toInt()
                }
            }
        })
        // The search waits until 500 ms pass with no new text, so it runs once per pause in typing
        // rather than on every keystroke.
        RxTextWatcher(binding.search, 3)
            .debounce(500, TimeUnit.MILLISECONDS)
            .compose(schedulersObservable())
            .subscribe { viewModel.searchInsurances(it) }
    }

    override fun setupObservers() {
        viewModel.observeSearchInsurances(
            viewLifecycleOwner,
            observer = { onLoad(it) },
            onErrorAction = { showError(it) })
    }

    private fun onLoad(list: List<InsuranceSearchItem>) {
        // A new list may not contain the old choice, so the choice is cleared and save cannot look
        // up an id that is gone.
        selected = 0
        adapter.submitList(list)
    }

    private fun save() {
        if (selected != 0) {
            // first throws if no item has this id; the reset in onLoad keeps selected tied to the
            // list now shown.
            val item = adapter.currentList.first { it.id == selected }
            setResult(ARG_INSURANCE, item)
        }
    }
}
