/*
 * Full-screen dialog that lets the user search insurances and pick one. Text typed into the search
 * field is debounced and passed to PatientPaymentViewModel.searchInsurances. Results reach onLoad,
 * which fills the adapter, and errors go to showError. A selection tracker on the recycler records
 * the chosen item's key as an int id in selected. save looks that id up in the adapter's current
 * list and returns the matching item through setResult under ARG_INSURANCE.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main.info.insurance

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

  private val adapter = SelectInsuranceAdapter()
  private val viewModel by viewModel<PatientPaymentViewModel>()
  /**
   * Id of the chosen insurance; 0 means nothing is chosen.
   */
  private var selected = 0

  override fun createBinding(
    inflater: LayoutInflater,
    container: ViewGroup?
  ) = DialogSelectInsuranceBinding.inflate(inflater, container, false)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setupViews()
    setupObservers()
  }

  override fun setupViews() = withBinding {
    cancel.setOnClickListener { close() }
    save.setOnClickListener { save() }
    recycler.layoutManager = LinearLayoutManager(context)
    recycler.setHasFixedSize(true)
    recycler.adapter = adapter

    adapter.selectionTracker =
      TrackerFactory.create(recycler, adapter.keyProvider, "type_tracker")
    // The tracker must be attached to the adapter before the observer is added, because the
    // observer is registered on that same tracker.
    adapter.selectionTracker?.addObserver(object : SelectionTracker.SelectionObserver<String>() {
      override fun onItemStateChanged(key: String, selectionChanged: Boolean) {
        if (selectionChanged) {
          // The key is parsed as an int and matched against it.id in save: key "42" selects the
          // item whose id is 42. When the flag is false, the earlier value stays.
          selected = key.toInt()
        }
      }
    })

    // A query is sent only after typing pauses for 500 ms, so fast typing produces one search
    // instead of one per keystroke.
    RxTextWatcher(search, 3)
      .debounce(500, TimeUnit.MILLISECONDS)
      .compose(schedulersObservable())
      .subscribe { viewModel.searchInsurances(it) }

  }

  override fun setupObservers() {
    viewModel.observeSearchInsurances(
      viewLifecycleOwner,
      ::onLoad,
      this::showError
    )
  }

  private fun onLoad(list: List<InsuranceSearchItem>) {
    // Clearing the choice on each new result list stops save from looking up an id that came from
    // an earlier list.
    selected = 0
    adapter.submitList(list)
  }

  private fun save() {
    // If nothing is chosen, saving does nothing and no result is set.
    if (selected != 0) {
      val insurance = adapter.currentList.first { it.id == selected }
      setResult(ARG_INSURANCE, insurance)
    }
  }
}
