/*
 * A full-screen dialog that lists five fixed "reminder for" labels and returns the chosen one
 * through setResult under REMINDER_FOR_ARG. A selection tracker's observer copies each newly
 * selected key into the selected field. The save button checks that field before sending the
 * result. The incoming reminderFor argument preselects the matching item when it is not empty.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main.reminders.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.widget.LinearLayoutManager
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.adapter.ReminderForAdapter
import com.belrebex.wehealthnew.customView.BaseFullScreenDialog
import com.belrebex.wehealthnew.databinding.DialogSelectReminderForBinding
import com.belrebex.wehealthnew.utils.TrackerFactory
import com.belrebex.wehealthnew.utils.setResult

/**
 * A fully qualified key, so this result does not share a key with results from other dialogs.
 */
const val REMINDER_FOR_ARG =
    "com.belrebex.wehealthnew.views.doctor.patient_info_main.reminders.edit.RemindersForDialog.for"

class RemindersForDialog :
    BaseFullScreenDialog<DialogSelectReminderForBinding>() {

    /**
     * Stays null until the tracker reports a selected item. After that it holds the label string,
     * which is also the item's selection key.
     */
    private var selected: String? = null

    private val args: RemindersForDialogArgs by navArgs()
    private val adapter = ReminderForAdapter()

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogSelectReminderForBinding = DialogSelectReminderForBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    override fun setupViews() = binding.run {
        back.setOnClickListener { dismissAllowingStateLoss() }
        save.setOnClickListener { save() }

        forRecycler.layoutManager = LinearLayoutManager(context)
        forRecycler.setHasFixedSize(true)
        forRecycler.adapter = adapter

        // Built from the recycler and the adapter's key provider, so keys are the label strings
        // themselves. It is created after the adapter is attached to the recycler.
        adapter.selectionTracker = TrackerFactory.create(
                forRecycler,
                adapter.keyProvider,
                "for_tracker"
        )

        adapter.selectionTracker?.addObserver(
                object : SelectionTracker.SelectionObserver<String>() {
                    // Only selection events are recorded. A deselect leaves the last selected key
                    // in place.
                    override fun onItemStateChanged(key: String, selected: Boolean) {
                        if (selected) this@RemindersForDialog.selected = key
                    }
                }
        )

        adapter.submitList(
            listOf("For All",
                    "For Practice",
                    "For Patient",
                    "For Me",
                    "For Me and Patient"
            )
        )

        // An empty string means no earlier choice, so nothing is preselected. Otherwise the label
        // is selected, and the observer above fills in the selected field.
        if (args.reminderFor.isNotEmpty()) {
            adapter.selectionTracker?.select(args.reminderFor)
        }
    }

    private fun save() {
        if (validateSelection()) {
            // Reached only when selected is non-null, so a label string is always sent.
            setResult(REMINDER_FOR_ARG, selected)
        }
    }

    private fun validateSelection(): Boolean {
        if (selected == null) {
            // Tells the user why save did nothing. The dialog stays open.
            Toast.makeText(context, R.string.please_select_for, Toast.LENGTH_LONG).show()
            return false
        } else return true
    }
}
