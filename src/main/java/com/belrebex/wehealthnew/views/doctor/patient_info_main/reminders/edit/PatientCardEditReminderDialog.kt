/*
 * Lets a doctor add a reminder for a patient or edit an existing one in a full-screen dialog, with
 * type, recipient, text, date, time and an optional repeat rule. The form state lives in
 * PatientCardEditReminderViewModel: click handlers and picker callbacks write into it, and
 * updateUI redraws every field from it. Navigation arguments decide the mode: edit mode loads the
 * passed reminder first, while add mode starts from the view model's defaults. Saving runs
 * validate, then either save or changeReminder. The view model reports success through
 * observeSave, and onSaved then publishes a true result under ARG_NEW_REMINDER.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main.reminders.edit

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.transition.TransitionManager
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.databinding.DialogPatientCardEditReminderBinding
import com.belrebex.wehealthnew.utils.DialogUtils
import com.belrebex.wehealthnew.utils.errors.showError
import com.belrebex.wehealthnew.utils.setResult
import com.belrebex.wehealthnew.utils.setVisible
import com.belrebex.wehealthnew.utils.waitForResult
import org.koin.android.viewmodel.ext.android.viewModel

/**
 * Result key that onSaved sets to true after a successful save, so a screen waiting for it must
 * use this exact string.
 */
const val ARG_NEW_REMINDER =
    "com.belrebex.wehealthnew.views.doctor.patient.reminders.edit.EditReminderDialog.new"

/**
 * Form state is read from and written to the view model, so the view holds little state apart from
 * the check state of the recurrence check box and the radio buttons.
 */
class PatientCardEditReminderDialog : DialogFragment() {
    private val viewModel: PatientCardEditReminderViewModel by viewModel()
    private val args: PatientCardEditReminderDialogArgs by navArgs()

    private lateinit var binding: DialogPatientCardEditReminderBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Uses the full-screen theme with a transparent status bar. Both focus flags are cleared
        // so that the window can take focus and show the soft keyboard for the reminder text.
        val dialog = Dialog(requireContext(), R.style.AppTheme_FullScreenDialog)
        dialog.window?.apply {
            clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
            clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
            setBackgroundDrawable(ColorDrawable(resources.getColor(R.color.dialog_pop_up_background, null)))
            statusBarColor = Color.TRANSPARENT
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        }


        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogPatientCardEditReminderBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The patient id is set before any reminder is loaded or saved.
        viewModel.setPatientId(args.id)
        if (args.isEdit) {
            // Edit mode requires a reminder argument, and the !! throws if it is missing.
            viewModel.setReminder(args.reminder!!)
            // A null endsTime selects "on" (end date), and any count selects "after".
            binding.onRadioButton.isChecked = viewModel.endsTime == null
            binding.afterRadioButton.isChecked = viewModel.endsTime != null
            // A rule with neither an end date nor a repeat count is shown as "never". This is
            // applied after the on/after pair.
            if (args.reminder?.reminder?.rule?.repeatEndDate == null && args.reminder?.reminder?.rule?.repeatTimes == null) {
                binding.neverRadioButton.isChecked = true
            }
        } else {
            binding.title.text = "Add Reminder"
        }
        // setupViews must run before updateUI. It also attaches the recurrence listener before
        // edit mode sets recurringCheck, so that check change shows the recurring layout.
        setupViews()
        setupObservers()
        updateUI()
    }

    private fun setupViews() {
        binding.cancel.setOnClickListener { findNavController().popBackStack() }
        binding.type.setOnClickListener {
            PatientCardEditReminderDialogDirections.toSelectTypeDialog(viewModel.getTypeId()).run {
                findNavController().navigate(this)
            }
        }
        binding.reminderFor.setOnClickListener {
            // The placeholder text is sent to the picker as an empty string, so the picker is
            // never given "Select for whom" as a current choice.
            PatientCardEditReminderDialogDirections.toRemindersForDialog(if (viewModel.forText == "Select for whom") "" else viewModel.forText).run {
                findNavController().navigate(this)
            }
        }
        binding.save.setOnClickListener {
            // The text is copied once more right before saving, in addition to the TextWatcher
            // copy, so the saved body matches the field.
            viewModel.setBody(binding.reminder.text)
            save()
        }
        binding.date.setOnClickListener {
            selectDate()
        }
        binding.time.setOnClickListener {
            selectTime()
        }
        binding.endsDate.setOnClickListener {
            selectEndsDay()
        }



        binding.recurringCount.setOnClickListener {
            // The upper limit of the count depends on the repeat unit. For example, "week" offers
            // 1..52, and "year" falls to else and offers 1..10.
            val max = when (viewModel.repeatEveryType) {
                "day" -> 365
                "month" -> 12
                "week" -> 52
                else -> 10
            }
            val list = arrayListOf<String>().apply {
                (1..max).forEach {
                    add("$it")
                }
            }
            // The picked string goes directly to setEveryCount, and updateUI then shows it.
            DialogUtils.showTextSelectionBottomDialog(it.context, list) {
                viewModel.setEveryCount(it)
                updateUI()
            }
        }
        binding.recurringType.setOnClickListener {
            DialogUtils.showTextSelectionBottomDialog(
                it.context,
                listOf(
                    "day",
                    "week",
                    "month",
                    "year"
                )
            ) {
                // Changing the unit hides any old end-date error. updateUI then shows the weekday
                // row only for "week".
                viewModel.setEveryType(it)
                binding.endDateError.setVisible(false)
                updateUI()
            }
        }
        binding.afterCount.setOnClickListener {

            // The "after" count list is fixed at 1..500, whatever the repeat unit.
            val list = arrayListOf<String>().apply { for (i in 1..500) add("$i") }
            DialogUtils.showTextSelectionBottomDialog(it.context, list) {
                viewModel.setEndsTime(it)
                updateUI()
            }
        }
        binding.reminder.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // Each edit clears the field's error and stores the text. updateUI's setText also
            // passes through here and writes back the same body.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.reminder.disableError()
                viewModel.setBody(s?.toString())
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        // beginDelayedTransition animates showing or hiding the recurrence section.
        binding.recurringCheck.setOnCheckedChangeListener { _, isChecked ->
            TransitionManager.beginDelayedTransition(binding.root)
            binding.recurringLayout.setVisible(isChecked)
        }
        // Each weekday button toggles its flag in viewModel.repeatOn and repaints only that day.
        // updateRepeatOn repaints all seven.
        binding.sun.setOnClickListener {
            viewModel.repeatOn.sun = !viewModel.repeatOn.sun
            changeRepeatOnSelection(binding.sun, binding.sunText, viewModel.repeatOn.sun)
        }
        binding.mon.setOnClickListener {
            viewModel.repeatOn.mon = !viewModel.repeatOn.mon
            changeRepeatOnSelection(binding.mon, binding.monText, viewModel.repeatOn.mon)
        }
        binding.tue.setOnClickListener {
            viewModel.repeatOn.tue = !viewModel.repeatOn.tue
            changeRepeatOnSelection(binding.tue, binding.tueText, viewModel.repeatOn.tue)
        }
        binding.wen.setOnClickListener {
            viewModel.repeatOn.wen = !viewModel.repeatOn.wen
            changeRepeatOnSelection(binding.wen, binding.wenText, viewModel.repeatOn.wen)
        }
        binding.thu.setOnClickListener {
            viewModel.repeatOn.thu = !viewModel.repeatOn.thu
            changeRepeatOnSelection(binding.thu, binding.thuText, viewModel.repeatOn.thu)
        }
        binding.fri.setOnClickListener {
            viewModel.repeatOn.fri = !viewModel.repeatOn.fri
            changeRepeatOnSelection(binding.fri, binding.friText, viewModel.repeatOn.fri)
        }
        binding.sat.setOnClickListener {
            viewModel.repeatOn.sat = !viewModel.repeatOn.sat
            changeRepeatOnSelection(binding.sat, binding.satText, viewModel.repeatOn.sat)
        }
        // This runs after the listener is attached, so restoring the repeat flag in edit mode also
        // shows or hides the recurrence layout.
        if (args.isEdit) {
            binding.recurringCheck.isChecked = args.reminder?.reminder?.rule?.repeat ?: false
        }

    }

    private fun save() {
        if (args.isEdit) {
            if (validate()) {
                // "on" wins over "after", and "never" is used when neither is checked. For
                // example, if only neverRadioButton is checked, the result is "never".
                val endReminderType =
                    if (binding.onRadioButton.isChecked) "on"
                    else if (binding.afterRadioButton.isChecked)
                        "after"
                    else "never"
                // An edit that changes nothing is rejected with a toast, and nothing is sent.
                if (viewModel.isRemindersSame(binding.recurringCheck.isChecked, endReminderType)) {
                    Toast.makeText(
                        context,
                        "Please change data to edit reminder",
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }
                // The outcome of changeReminder and save arrives later through observeSave in
                // setupObservers.
                viewModel.changeReminder(binding.recurringCheck.isChecked, endReminderType)
            }
        } else {
            if (validate()) {
                val endReminderType =
                    if (binding.onRadioButton.isChecked) "on"
                    else if (binding.afterRadioButton.isChecked)
                        "after"
                    else "never"
                viewModel.save(binding.recurringCheck.isChecked, endReminderType)
            }
        }

    }

    private fun validate(): Boolean {
        // Every base validator runs before the results are combined, so all error indicators
        // refresh in one pass instead of stopping at the first failure.
        val typeValid = viewModel.validateType(::showTypeError)
        val forValid = viewModel.validateFor(::showForError)
        val bodyValid = viewModel.validateBody(::showBodyError)
        val dateValid = viewModel.validateDate(::showDateError)
        val timeValid = viewModel.validateTime(::showTimeError)
        val dateTimeValid = viewModel.validateDateTime(::showDataTimeError)
        val validId = typeValid && forValid && bodyValid && dateValid && timeValid
        // Repeat checks apply only when recurrence is on. Weekdays are checked only for "week",
        // and the end date only for "on". For example, "month" with "after" needs only the base
        // checks plus dateTimeValid.
        if (binding.recurringCheck.isChecked) {
            val isRepeatOnValid = if (viewModel.repeatEveryType == "week")
                viewModel.validateRepeatOn(::showRepeatOnError)
            else true
            val isEndDateValid = if (binding.onRadioButton.isChecked)
                viewModel.validateEndDate(::showEndDateError)
            else true
            return validId && dateTimeValid && isRepeatOnValid && isEndDateValid
        } else {
            return validId && dateTimeValid
        }
    }

    private fun showTypeError(show: Boolean) {
        binding.typeError.setVisible(show)
    }

    private fun showForError(show: Boolean) {
        binding.forError.setVisible(show)
    }

    /**
     * The error message is set on the reminder field itself rather than on a separate error view.
     */
    private fun showBodyError(show: Boolean) {
        if (show) {
            binding.reminder.setError("Reminder text must not be empty!")
        } else {
            binding.reminder.disableError()
        }
    }

    private fun showDataTimeError(show: Boolean) {
        // This shows a toast only. A false value hides nothing, because a toast has nothing to
        // hide.
        if (show) {
            Toast.makeText(context, "You can't create a reminder in the past!", Toast.LENGTH_LONG)
                .show()
        }
    }

    private fun showRepeatOnError(show: Boolean) {
        if (show) {
            Toast.makeText(context, "Please select repeat days!", Toast.LENGTH_LONG).show()

        }
    }

    private fun showDateError(show: Boolean) {
        binding.dateError.setVisible(show)
    }

    private fun showEndDateError(show: Boolean) {
        binding.endDateError.setVisible(show)
    }

    private fun showTimeError(show: Boolean) {
        binding.timeError.setVisible(show)
    }

    private fun selectDate() {
        // The view model builds the picker, and its callback redraws the form. The tag identifies
        // the dialog inside childFragmentManager.
        viewModel.getDayDialog {
            updateUI()
        }.show(childFragmentManager, "date_dialog")
    }

    private fun selectTime() {
        viewModel.getTimeDialog {
            updateUI()
        }.show(childFragmentManager, "time_dialog")
    }

    private fun selectEndsDay() {
        viewModel.getEndsDayDialog {
            updateUI()
        }.show(childFragmentManager, "ends_day_dialog")
    }


    private fun updateUI() {
        // Placeholder values ("Select type", "Select for whom") use search_color (color1), and
        // real values use text_color (color2).
        val color2 = resources.getColor(R.color.text_color, null)
        val color1 = resources.getColor(R.color.search_color, null)
        binding.typeName.run {
            text = viewModel.type
            setTextColor(if (viewModel.type == "Select type") color1 else color2)
        }
        binding.forName.run {
            text = viewModel.forText
            setTextColor(if (viewModel.forText == "Select for whom") color1 else color2)
        }
        // setText replaces the text on each redraw, so the cursor is then moved to the end to keep
        // typing position sensible.
        binding.reminder.setText(viewModel.body)
        binding.reminder.setSelection(viewModel.body.length)
        binding.dateText.text = viewModel.dateText
        binding.timeText.text = viewModel.timeText
        binding.recurringCountText.text = "${viewModel.repeatEveryCount}"
        binding.recurringTypeText.text = viewModel.repeatEveryType
        binding.repeatOnLayout.setVisible(viewModel.repeatEveryType == "week")
        updateRepeatOn()
        binding.endsDateText.text = viewModel.endsDateText
        // When endsTime is null the "after" count shows 1.
        binding.afterCountText.text = "${viewModel.endsTime ?: 1}"

    }

    private fun updateRepeatOn() {
        val week = viewModel.repeatOn
        changeRepeatOnSelection(binding.sun, binding.sunText, week.sun)
        changeRepeatOnSelection(binding.mon, binding.monText, week.mon)
        changeRepeatOnSelection(binding.tue, binding.tueText, week.tue)
        changeRepeatOnSelection(binding.wen, binding.wenText, week.wen)
        changeRepeatOnSelection(binding.thu, binding.thuText, week.thu)
        changeRepeatOnSelection(binding.fri, binding.friText, week.fri)
        changeRepeatOnSelection(binding.sat, binding.satText, week.sat)
    }

    /**
     * Selected days get the ic_day_selected background and white text. Unselected days get
     * ic_day_not_selected and text_color. Resources are looked up again on every call.
     */
    private fun changeRepeatOnSelection(
        background: FrameLayout,
        text: TextView,
        isSelected: Boolean,
    ) {
        val textColorWhite = ResourcesCompat.getColorStateList(resources, R.color.colorWhite, null)
        val textColor = ResourcesCompat.getColorStateList(resources, R.color.text_color, null)
        val backgroundSelected =
            ResourcesCompat.getDrawable(resources, R.drawable.ic_day_selected, null)
        val backgroundNotSelected =
            ResourcesCompat.getDrawable(resources, R.drawable.ic_day_not_selected, null)
        if (isSelected) {
            background.background = backgroundSelected
            text.setTextColor(textColorWhite)
        } else {
            background.background = backgroundNotSelected
            text.setTextColor(textColor)
        }
    }

    private fun setupObservers() {
        // The type picker returns an Int id, and a null result is ignored. After the redraw,
        // validateType runs again so a fixed error disappears.
        waitForResult<Int>("com.belrebex.wehealthnew.views.doctor.patient.reminders.select.SelectTypeDialog.selected_type") {
            it?.let {
                viewModel.setType(it)
                updateUI()
                viewModel.validateType(::showTypeError)
            }
        }
        // The recipient picker returns a String, and a null result is ignored. validateFor runs
        // again after the update.
        waitForResult<String>("com.belrebex.wehealthnew.views.doctor.patient_info_main.reminders.edit.RemindersForDialog.for") {
            if (it == null) return@waitForResult
            viewModel.setReminderFor(it)
            updateUI()
            viewModel.validateFor(::showForError)
        }

        // The observer is bound to viewLifecycleOwner. Success calls onSaved, and a failure is
        // passed to showError.
        viewModel.observeSave(viewLifecycleOwner, ::onSaved) {
            showError(it)
        }
        // The type name may only be resolvable after types load, so the form is redrawn once they
        // arrive.
        viewModel.observeTypesLoaded {
            updateUI()
        }

    }

    /**
     * This only publishes the result flag. It does not close the dialog.
     */
    fun onSaved() {
        setResult(ARG_NEW_REMINDER, true)
    }

}
