/*
 * Lets the user pick one or more reminder types as a filter and hands the chosen type ids back
 * under ARG_SELECTED_FILTER_TYPE. Reminder types arrive from the injected view model into the
 * adapter, while a selection tracker on the recycler feeds every check and uncheck into the
 * selected list. Navigation arguments preselect earlier filter ids once the views and tracker
 * exist, and saving passes the list on only when it holds at least one id.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main.reminders.filters

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.widget.LinearLayoutManager
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.adapter.ReminderTypeFilterDialogAdapter
import com.belrebex.wehealthnew.customView.BaseFullScreenDialog
import com.belrebex.wehealthnew.databinding.DialogRemindersTypeFilterBinding
import com.belrebex.wehealthnew.repository.models.reminder.ReminderType
import com.belrebex.wehealthnew.utils.TrackerFactory
import com.belrebex.wehealthnew.utils.errors.showError
import com.belrebex.wehealthnew.utils.setResult
import com.belrebex.wehealthnew.views.doctor.patient_info_main.reminders.select.SelectTypeViewModel
import org.koin.android.ext.android.inject

const val ARG_SELECTED_FILTER_TYPE =
    "com.belrebex.wehealthnew.views.doctor.patient_info_main.reminders.filters.ReminderTypeFilterDialog.types"

class ReminderTypeFilterDialog : BaseFullScreenDialog<DialogRemindersTypeFilterBinding>() {
    private val args: ReminderTypeFilterDialogArgs by navArgs()
    private val adapter = ReminderTypeFilterDialogAdapter()
    /**
     * Type ids mirrored from the tracker's string keys; only the selection observer changes it,
     * and save() reads it.
     */
    private val selected = mutableListOf<Int>()
    private val viewModel: SelectTypeViewModel by inject()
    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): DialogRemindersTypeFilterBinding = DialogRemindersTypeFilterBinding.inflate(inflater, parent, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupObservers()
        // Runs after setupViews so the tracker exists; were it still null, the safe call would
        // skip every preselection silently. Each stored id becomes a tracker key, e.g. [2, 5]
        // selects "2" and "5", which the observer adds back as 2 and 5.
        val filter = args.typeFilter
        if (filter.isNotEmpty()) {
            filter.forEach {
                adapter.selectionTracker?.select(it.toString())
            }
        }
    }

    override fun setupViews(): Unit = with(binding) {
        back.setOnClickListener { findNavController().popBackStack() }
        save.setOnClickListener { save() }

        typeRecycler.layoutManager = LinearLayoutManager(context)
        typeRecycler.setHasFixedSize(true)
        typeRecycler.adapter = adapter
        adapter.selectionTracker = TrackerFactory.createMulti(
            typeRecycler, adapter.keyProvider, "type_tracker"
        )
        // Keep the selected type ids in sync with the tracker
        adapter.selectionTracker?.addObserver(object :
            SelectionTracker.SelectionObserver<String>() {
            // Keys must parse as decimal ints, as toInt() is applied on both paths. removeIf drops
            // every copy of the id, so with [2, 5] deselecting "5" leaves [2].
            override fun onItemStateChanged(key: String, selected: Boolean) {
                if (selected) {
                    this@ReminderTypeFilterDialog.selected.add(key.toInt())
                } else {
                    this@ReminderTypeFilterDialog.selected.removeIf {
                        it == key.toInt()
                    }
                }
            }
        })
    }

    /**
     * With an empty selection nothing is passed back, and the toast from validateSelection is the
     * only feedback.
     */
    private fun save() {
        if (validateSelection())
            setResult(
                ARG_SELECTED_FILTER_TYPE,
                selected.toTypedArray()
            )
    }

    private fun validateSelection(): Boolean {
        // Toast.show() returns Unit, so run { false } turns the toast branch into the false
        // result.
        return if (selected.isNotEmpty()) true
        else Toast.makeText(
            context,
            R.string.please_select_at_list_one_type,
            Toast.LENGTH_LONG
        ).show().run { false }
    }

    /**
     * Bound to viewLifecycleOwner, so loaded types reach the adapter and failures reach showError
     * only while the view exists.
     */
    override fun setupObservers() {
        viewModel.observeReminderType(
            viewLifecycleOwner,
            { onLoadType(it) },
            { showError(it) }
        )
    }

    private fun onLoadType(list: List<ReminderType>) {
        adapter.submitList(list)
    }
}
