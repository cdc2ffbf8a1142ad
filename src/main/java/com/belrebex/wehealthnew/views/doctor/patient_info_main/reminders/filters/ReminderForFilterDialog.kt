/*
 * Full-screen dialog that lets the user pick one or more "for" reminder labels from a fixed list
 * and hands them back to the caller as a string array. setupViews attaches a multi-selection
 * tracker to the list, adds an observer that mirrors the tracker's state into `selected`, and then
 * preselects the labels that arrived through the navigation args. Save sends `selected` under
 * REMINDER_FOR_FILTER_ARG only when it is not empty. Back dismisses the dialog without sending a
 * result.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main.reminders.filters

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.navigation.fragment.navArgs
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.adapter.ReminderForFilerDialogAdapter
import com.belrebex.wehealthnew.customView.BaseFullScreenDialog
import com.belrebex.wehealthnew.databinding.DialogRemindersForFilterBinding
import com.belrebex.wehealthnew.utils.TrackerFactory
import com.belrebex.wehealthnew.utils.setResult

/**
 * Key under which the chosen labels are returned, so a caller listening for the result must use
 * this same string.
 */
const val REMINDER_FOR_FILTER_ARG =
    "com.belrebex.wehealthnew.views.doctor.patient_info_main.reminders.filters.ReminderForFilterDialog.for"

class ReminderForFilterDialog : BaseFullScreenDialog<DialogRemindersForFilterBinding>() {
  private val args: ReminderForFilterDialogArgs by navArgs()
  private val adapter: ReminderForFilerDialogAdapter = ReminderForFilerDialogAdapter()
  /**
   * Kept in step with the tracker by the observer: a label is added when it is selected, and every
   * equal entry is removed when it is deselected.
   */
  internal val selected: MutableList<String> = mutableListOf()

  override fun createBinding(inflater: LayoutInflater, container: ViewGroup?):
      DialogRemindersForFilterBinding = DialogRemindersForFilterBinding.inflate(inflater, container,
      false)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setupViews()
  }

  override fun setupViews() {
    binding.back.setOnClickListener{
      dismissAllowingStateLoss()
    }
    binding.save.setOnClickListener{
      save()
    }
    binding.forRecycler.layoutManager = LinearLayoutManager(context)
    binding.forRecycler.setHasFixedSize(true)
    binding.forRecycler.adapter = adapter
    // The tracker has to exist before the observer and the preselection below, because both go
    // through adapter.selectionTracker and are skipped when it is null.
    adapter.selectionTracker = TrackerFactory.createMulti(
      binding.forRecycler, adapter.keyProvider, "for_tracker"
    )
    adapter.selectionTracker?.addObserver(object : SelectionTracker.SelectionObserver<String>() {
      override fun onItemStateChanged(key: String, selected: Boolean) {
        if (selected) {
          this@ReminderForFilterDialog.selected.add(key)
        } else {
          this@ReminderForFilterDialog.selected.removeIf { it == key }
        }
      }
    })
    // These labels are the only options shown. Values in args.forFilter are passed straight to
    // select, so they need to match the keys the adapter produces for these labels.
    adapter.submitList(
      listOf(
        "For All",
        "For Practice",
        "For Patient",
        "For Me",
        "For Me and Patient"
      )
    )
    // Each select triggers the observer, so the passed-in labels land in `selected`, and pressing
    // Save without changes returns them. An empty array leaves nothing selected.
    if (args.forFilter.isNotEmpty()) {
      args.forFilter.forEach {
        adapter.selectionTracker?.select(it)
      }
    }
  }

  private fun save() {
    if (validateSelection()) {
      // toTypedArray copies the list into a new array, so later changes to `selected` do not alter
      // the result that was sent.
      setResult(REMINDER_FOR_FILTER_ARG, selected.toTypedArray())
    }
  }

  private fun validateSelection(): Boolean {
    // With nothing selected, a toast is shown and no result is sent, so the caller's filter stays
    // as it was.
    if (selected.isEmpty()) {
      Toast.makeText(context, R.string.please_select_for, Toast.LENGTH_LONG).show()
      return false
    }

    return true
  }
}
