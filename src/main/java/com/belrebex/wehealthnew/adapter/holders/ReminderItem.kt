/*
 * Binds one reminder row: body, category, time, repeat text and a person header, plus a swipe
 * layout with edit and delete actions. bind decides which person to show from showCreator and
 * chooses the time format from isFiltered. An expand button toggles an extra section with a
 * transition. Taps on the avatar go through toCard, which turns the doctor or patient into an id
 * and a role string for onProfileClick.
 */
package com.belrebex.wehealthnew.adapter.holders

import android.view.ViewGroup
import androidx.transition.TransitionManager
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.databinding.ItemReminderBinding
import com.belrebex.wehealthnew.repository.models.reminder.Doctor
import com.belrebex.wehealthnew.repository.models.reminder.Patient
import com.belrebex.wehealthnew.repository.models.reminder.ReminderModel
import com.belrebex.wehealthnew.utils.BaseSelectionViewHolder
import com.belrebex.wehealthnew.utils.getYearDifference
import com.belrebex.wehealthnew.utils.load
import com.belrebex.wehealthnew.utils.setVisible
import com.belrebex.wehealthnew.utils.visible
import java.text.SimpleDateFormat
import java.util.Locale

class ReminderItem(binding: ItemReminderBinding) : BaseSelectionViewHolder(binding) {

    private var reminder: ReminderModel? = null

    /**
     * Each holder owns its own SimpleDateFormat instances; that class is not thread-safe, so they
     * should stay confined to the UI thread.
     */
    private val formatter = SimpleDateFormat("MM/dd/yyyy", Locale.US)
    private val timeFormatter = SimpleDateFormat("hh:mm aaa", Locale.US)

    /**
     * Before bind, or when the inner reminder or its id is null, the key is the text "null".
     */
    override fun getKey(): String = reminder?.reminder?.id.toString()


    fun bind(
        showCreator: Boolean,
        canChange: Boolean,
        reminder: ReminderModel,
        isFiltered: Boolean,
        onEdit: (ReminderModel) -> Unit,
        onDelete: (ReminderModel) -> Unit,
        onProfileClick: (Long, String) -> Unit
    ) {
        val binding = this.binding as ItemReminderBinding
        this.reminder = reminder
        // When canChange is false, the edit and delete area shows only if the doctor and patient
        // ids match.
        if (canChange) {
            binding.rightLayout.setVisible(true)
        } else {
            binding.rightLayout.setVisible(reminder.doctor.id == reminder.patient.id)
        }

        // Every bind collapses the extra section and resets the down arrow, so a reused row never
        // starts expanded.
        binding.noteSwipe.reset()
        binding.noteSwipe.invalidate()
        binding.noteSwipe.requestLayout()
        binding.untilLayout.setVisible(false)
        binding.open.setImageResource(R.drawable.ic_down)

        binding.reminderBody.text = reminder.reminder?.body
        binding.reminderCategory.text = reminder.reminder?.reminderType?.name

        // Filtered lists show the full date on one line and a 12-hour time with AM/PM on the next;
        // if the date is null, the raw time text is used.
        binding.reminderTime.text = if (isFiltered) {
            if (reminder.reminder?.date != null)
                formatter.format(reminder.reminder?.date!!) +
                        "\n" + timeFormatter.format(reminder.reminder?.date!!)
            else reminder.reminder?.time
        } else {
            // Unfiltered lists show only the time of the rule's date, falling back to the raw time
            // text.
            if (reminder.reminder?.rule?.date != null) {
                timeFormatter.format(reminder.reminder?.rule?.date!!)
            } else reminder.reminder?.time
        }



        // With showCreator, a doctor whose id matches the patient's is labelled "Patient" instead
        // of showing a speciality.
        if (showCreator) {
            binding.image.load(reminder.doctor.avatar, placeholder = R.drawable.doctor_placeholder)
            binding.name.text = reminder.doctor.fullName
            val who = "Patient"
            binding.speciality.text =
                if (reminder.doctor.id == reminder.patient.id) who else reminder.doctor.speciality
        } else {
            binding.image.load(reminder.patient.avatar, placeholder = R.drawable.doctor_placeholder)
            // The age comes from getYearDifference on the date of birth, followed by " yrs".
            binding.name.text = reminder.patient.fullName + ", " + reminder.patient.dateOfBirth?.let { it.getYearDifference() }.toString() + " yrs"
            binding.speciality.text = "Patient"
        }

        // The arrow icon tracks the state: down when collapsed, top when expanded. The delayed
        // transition animates the visibility change.
        binding.open.setOnClickListener {
            if (binding.untilLayout.visible) {
                TransitionManager.beginDelayedTransition(binding.root as ViewGroup)
                binding.untilLayout.setVisible(false)
                binding.open.setImageResource(R.drawable.ic_down)
            } else {
                TransitionManager.beginDelayedTransition(binding.root as ViewGroup)
                binding.untilLayout.setVisible(true)
                binding.open.setImageResource(R.drawable.ic_top)
            }
        }

        // The swipe is animated back before the callback runs, so the row closes while the edit
        // flow starts.
        binding.edit.setOnClickListener {
            binding.noteSwipe.animateReset()

            onEdit(reminder)
        }

        binding.delete.setOnClickListener {
            binding.noteSwipe.animateReset()

            onDelete(reminder)
        }

        // Tapping the main content opens the actions by animating a swipe to the left.
        binding.mainLayout.setOnClickListener {
            binding.noteSwipe.animateSwipeLeft()
        }

        binding.repeat.text = reminder.reminder?.ruleText

        binding.image.setOnClickListener {
            toCard(showCreator, reminder.doctor, reminder.patient, onProfileClick)
        }
        binding.name.setOnClickListener { }
    }

    /**
     * With showCreator, sends the doctor's id with the role "doctor", or "patient" when the doctor
     * and patient ids match; otherwise sends the patient's id with "patient".
     */
    private fun toCard(showCreator: Boolean, doctor: Doctor, patient: Patient, onClick: (Long, String) -> Unit) {
        if (showCreator) onClick(
            doctor.id,
            if (doctor.id == patient.id) "patient" else "doctor"
        )
        else onClick(patient.id, "patient")
    }
}
