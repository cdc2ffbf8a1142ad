/*
 * A full-screen dialog for creating or editing a doctor's reminder. All form state lives in the
 * view model, and updateUI copies it back into the views after each change. Type, recipient and
 * patient are picked in other navigation destinations, and their choices come back through
 * waitForResult keys. On save, every field is validated and an end rule ("on", "after" or "never")
 * is taken from the radio buttons; the code then either saves a new reminder or changes the
 * existing one. In edit mode the view model is seeded from the navigation argument before the
 * views are wired, so the first updateUI shows the existing reminder.
 */
package com.belrebex.wehealthnew.views.doctor.reminders.edit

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
import com.belrebex.wehealthnew.databinding.DialogDoctorEditReminderBinding
import com.belrebex.wehealthnew.repository.models.reminder.Patient
import com.belrebex.wehealthnew.utils.DialogUtils
import com.belrebex.wehealthnew.utils.setResult
import com.belrebex.wehealthnew.utils.setVisible
import com.belrebex.wehealthnew.utils.waitForResult
import com.belrebex.wehealthnew.utils.errors.showError

import org.koin.android.viewmodel.ext.android.viewModel

/**
 * Result key that onSaved sets to true when the view model's save observer reports success.
 */
const val ARG_NEW_REMINDER = "com.belrebex.wehealthnew.views.doctor.patient.reminders.edit.EditReminderDialog.new"

/**
 * Pairs with DoctorEditReminderViewModel: this class owns only views and navigation, and every
 * field value is read from or written to the view model.
 */
class DoctorEditReminderDialog : DialogFragment() {
    /**
     * Koin-injected view model scoped to this fragment; updateUI and validate treat it as the
     * single source of form values.
     */
    private val viewModel: DoctorEditReminderViewModel by viewModel()
    /**
     * When isEdit is true, reminder must be non-null, because onViewCreated dereferences it with
     * !!.
     */
    private val args: DoctorEditReminderDialogArgs by navArgs()
    /**
     * Assigned in onCreateView; every listener and updateUI touch it, so none may run before the
     * view exists.
     */
    private lateinit var binding: DialogDoctorEditReminderBinding

    /**
     * Clearing FLAG_NOT_FOCUSABLE and FLAG_ALT_FOCUSABLE_IM lets the window take focus and work
     * with the soft keyboard, which the reminder text field needs.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.AppTheme_FullScreenDialog).apply {
            window?.apply {
                clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
                clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
                setBackgroundDrawable(ColorDrawable(resources.getColor(R.color.dialog_pop_up_background, null)))
                statusBarColor = Color.TRANSPARENT
                setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogDoctorEditReminderBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The reminder is set before the radio buttons are read, because endsTime comes from it: a
        // null endsTime checks "on" and a value checks "after". If the rule has neither a repeat
        // end date nor a repeat count, "never" is checked.
        if (args.isEdit) {
            viewModel.setReminder(args.reminder!!)
            binding.onRadioButton.isChecked = viewModel.endsTime == null
            binding.afterRadioButton.isChecked = viewModel.endsTime != null
            if (args.reminder?.reminder?.rule?.repeatEndDate == null && args.reminder?.reminder?.rule?.repeatTimes == null) {
                binding.neverRadioButton.isChecked = true
            }
        } else {
            // New reminders keep the view model defaults; only the title changes.
            binding.title.text = "Add Reminder"
        }

        // setupViews runs first, so in edit mode the recurring switch is restored before updateUI
        // fills every field from the view model.
        setupViews()
        setupObservers()

        updateUI()
    }

    private fun setupViews() {
        binding.apply {
            cancel.setOnClickListener { findNavController().popBackStack() }
            type.setOnClickListener {
                val action = DoctorEditReminderDialogDirections.toSelectTypeDialog(viewModel.typeId)
                findNavController().navigate(action)
            }
            reminderFor.setOnClickListener {
                // The placeholder "Select for whom" becomes an empty string, so the next dialog
                // does not receive the placeholder as a previous choice.
                val action = DoctorEditReminderDialogDirections.toRemindersForDialog(if (viewModel.forText == "Select for whom") "" else viewModel.forText)
                findNavController().navigate(action)
            }
            patient.setOnClickListener {
                // -1 is passed when no patient has been chosen yet.
                val action = DoctorEditReminderDialogDirections.toSearchPatientDialog(viewModel.patientId ?: -1)
                findNavController().navigate(action)
            }
            save.setOnClickListener {
                // The body is copied from the field just before saving, so validateBody sees the
                // latest text.
                viewModel.setBody(binding.reminder.text)
                save()
            }
            date.setOnClickListener { selectDate() }
            time.setOnClickListener { selectTime() }
            endsDate.setOnClickListener { selectEndsDay() }
            recurringCount.setOnClickListener {
                // Upper bound of the repeat count depends on the repeat unit
                val max = when (viewModel.repeatEveryType) {
                    "day" -> 365
                    "week" -> 52
                    "month" -> 12
                    else -> 10
                }
                // Builds the strings "1" through max, so a "week" unit offers 52 choices; "year"
                // falls into the else branch and offers 10.
                val list = arrayListOf<String>()
                for (i in 1..max) {
                    list.add(i.toString())
                }
                DialogUtils.showTextSelectionBottomDialog(it.context, list) {
                    viewModel.setEveryCount(it)
                    updateUI()
                }
            }
            recurringType.setOnClickListener {
                val list = listOf<String>("day", "week", "month", "year")
                DialogUtils.showTextSelectionBottomDialog(it.context, list) {
                    viewModel.setEveryType(it)
                    // Changing the unit hides any end-date error already shown; the next save
                    // validates the end date again.
                    endDateError.setVisible(false)
                    updateUI()
                }
            }
            // "After N times" offers 1 to 500; the chosen string goes to setEndsTime, and
            // afterCountText shows it.
            afterCount.setOnClickListener {
                val list = arrayListOf<String>()
                for (i in 1..500) {
                    list.add(i.toString())
                }
                DialogUtils.showTextSelectionBottomDialog(it.context, list) {
                    viewModel.setEndsTime(it)
                    updateUI()
                }
            }
            reminder.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {}
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                // Each edit clears the error and stores the text. updateUI's setText also fires
                // this listener, which writes the same body back to the view model.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    reminder.disableError()
                    viewModel.setBody(s?.toString())
                }
            })
            // Only shows or hides the recurring section with an animation; save and validate read
            // recurringCheck.isChecked directly.
            recurringCheck.setOnCheckedChangeListener { _, isChecked ->
                TransitionManager.beginDelayedTransition(root)
                recurringLayout.setVisible(isChecked)
            }
            sun.setOnClickListener {
                // Each day toggle flips its flag in viewModel.repeatOn and repaints only that
                // day's circle; updateRepeatOn repaints all seven.
                viewModel.repeatOn.sun = !viewModel.repeatOn.sun
                changeRepeatOnSelection(sun, sunText, viewModel.repeatOn.sun)
            }
            mon.setOnClickListener {
                viewModel.repeatOn.mon = !viewModel.repeatOn.mon
                changeRepeatOnSelection(mon, monText, viewModel.repeatOn.mon)
            }
            tue.setOnClickListener {
                viewModel.repeatOn.tue = !viewModel.repeatOn.tue
                changeRepeatOnSelection(tue, tueText, viewModel.repeatOn.tue)
            }
            wen.setOnClickListener {
                viewModel.repeatOn.wen = !viewModel.repeatOn.wen
                changeRepeatOnSelection(wen, wenText, viewModel.repeatOn.wen)
            }
            thu.setOnClickListener {
                viewModel.repeatOn.thu = !viewModel.repeatOn.thu
                changeRepeatOnSelection(thu, thuText, viewModel.repeatOn.thu)
            }
            fri.setOnClickListener {
                viewModel.repeatOn.fri = !viewModel.repeatOn.fri
                changeRepeatOnSelection(fri, friText, viewModel.repeatOn.fri)
            }
            sat.setOnClickListener {
                viewModel.repeatOn.sat = !viewModel.repeatOn.sat
                changeRepeatOnSelection(sat, satText, viewModel.repeatOn.sat)
            }
            if (args.isEdit) {
                // A null rule or null repeat flag counts as not recurring. Setting isChecked fires
                // the listener above, which reveals recurringLayout when it is true.
                recurringCheck.isChecked = args.reminder?.reminder?.rule?.repeat ?: false
            }
        }
    }

    private fun save() {
        if (args.isEdit) { // edit
            if (validate()) {
                // The end type takes its precedence from the checks: "on" before "after" before
                // "never". The string is passed to the view model as is.
                val type = if (binding.onRadioButton.isChecked) "on" else if (binding.afterRadioButton.isChecked) "after" else "never"
                // An edit whose values match the loaded reminder is blocked with a toast, and
                // nothing is sent.
                if (viewModel.isRemindersSame(binding.recurringCheck.isChecked, type)) {
                    Toast.makeText(context, "Please change data to edit reminder", Toast.LENGTH_SHORT).show()
                } else {
                    viewModel.changeReminder(binding.recurringCheck.isChecked, type)
                }
            }
        } else { // new
            if (validate()) {
                val type = if (binding.onRadioButton.isChecked) "on" else if (binding.afterRadioButton.isChecked) "after" else "never"
                viewModel.save(binding.recurringCheck.isChecked, type)
            }
        }
    }

    private fun validate() : Boolean {
        // Each validator runs into its own val before the results are combined, so every error
        // indicator updates in one pass instead of stopping at the first failure.
        val patientValidated = viewModel.validatePatient(this::showPatientError)
        val typeValidated = viewModel.validateType(this::showTypeError)
        val forValidated = viewModel.validateFor(this::showForError)
        val bodyValidated = viewModel.validateBody(this::showBodyError)
        val dateValidated = viewModel.validateDate(this::showDateError)
        val timeValidated = viewModel.validateTime(this::showTimeError)
        val dateTimeValidated = viewModel.validateDateTime(this::showDataTimeError)
        val validated = patientValidated && typeValidated && forValidated && bodyValidated && dateValidated && timeValidated
        // Repeat days are checked only for a "week" unit, and the end date only when "on" is
        // selected. For example, a recurring daily reminder set to "after" needs only the base
        // checks and dateTimeValidated.
        if (binding.recurringCheck.isChecked) {
            val repeatOnValidated = if (viewModel.repeatEveryType == "week") viewModel.validateRepeatOn(this::showRepeatOnError) else true
            val endDateValidated = if (binding.onRadioButton.isChecked) viewModel.validateEndDate(this::showEndDateError) else true
            return validated && dateTimeValidated && repeatOnValidated && endDateValidated
        } else {
            return validated && dateTimeValidated
        }
    }

    /**
     * The show*Error callbacks are passed as references to the view model validators, which call
     * them with true to show an error and false to hide it.
     */
    internal fun showTypeError(show: Boolean) {
        binding.typeError.setVisible(show)
    }

    internal fun showForError(show: Boolean) {
        binding.forError.setVisible(show)
    }

    internal fun showPatientError(show: Boolean) {
        binding.patientError.setVisible(show)
    }

    /**
     * The body error is shown on the text field itself; false clears it through disableError.
     */
    internal fun showBodyError(show: Boolean) {
        if (show) {
            binding.reminder.error = "Reminder text must not be empty!"
        } else {
            binding.reminder.disableError()
        }
    }

    /**
     * The toast callbacks act only when show is true, since a toast has nothing to hide.
     */
    internal fun showDataTimeError(show: Boolean) {
        if (show) {
            Toast.makeText(context, "You can't create a reminder in the past!", Toast.LENGTH_LONG).show()
        }
    }

    internal fun showRepeatOnError(show: Boolean) {
        if (show) {
            Toast.makeText(context, "Please select repeat days!", Toast.LENGTH_LONG).show()
        }
    }

    internal fun showDateError(show: Boolean) {
        binding.dateError.setVisible(show)
    }

    internal fun showEndDateError(show: Boolean) {
        binding.endDateError.setVisible(show)
    }

    internal fun showTimeError(show: Boolean) {
        binding.timeError.setVisible(show)
    }

    private fun selectDate() {
        // The view model builds the picker, and the callback refreshes the form once a value is
        // chosen; each picker uses its own tag in childFragmentManager.
        viewModel.getDayDialog { updateUI() }.show(childFragmentManager, "date_dialog")
    }

    private fun selectTime() {
        viewModel.getTimeDialog { updateUI() }.show(childFragmentManager, "time_dialog")
    }

    private fun selectEndsDay() {
        viewModel.getEndsDayDialog { updateUI() }.show(childFragmentManager, "ends_day_dialog")
    }

    /**
     * Rewrites every view from the view model. Labels still showing their placeholder text ("Add
     * patient", "Select type", "Select for whom") get the grey search color, and chosen values get
     * the normal text color.
     */
    private fun updateUI() {
        binding.patientName.apply {
            text = viewModel.patientName
            val colorId = if (viewModel.patientName == "Add patient") R.color.search_color else R.color.text_color
            setTextColor(resources.getColor(colorId, null))
        }
        binding.typeName.apply {
            text = viewModel.type
            val colorId = if (viewModel.type == "Select type") R.color.search_color else R.color.text_color
            setTextColor(resources.getColor(colorId, null))
        }
        binding.forName.apply {
            text = viewModel.forText
            val colorId = if (viewModel.forText == "Select for whom") R.color.search_color else R.color.text_color
            setTextColor(resources.getColor(colorId, null))
        }
        binding.reminder.apply {
            setText(viewModel.body)
            // Moves the cursor to the end after setText, which would otherwise place it at the
            // start.
            setSelection(viewModel.body.length)
        }
        binding.dateText.text = viewModel.dateText
        binding.timeText.text = viewModel.timeText
        binding.recurringCountText.text = "${viewModel.repeatEveryCount}"
        binding.recurringTypeText.text = viewModel.repeatEveryType
        // Weekday selection is shown only for a "week" unit, which matches validate checking
        // repeat days only in that case.
        binding.repeatOnLayout.setVisible(viewModel.repeatEveryType == "week")
        updateRepeatOn()
        binding.endsDateText.text = viewModel.endsDateText
        // Shows 1 when no "after" count is set.
        binding.afterCountText.text = "${viewModel.endsTime ?: 1}"
    }
    private fun updateRepeatOn() {
        val repeatOn = viewModel.repeatOn
        changeRepeatOnSelection(binding.sun, binding.sunText, repeatOn.sun)
        changeRepeatOnSelection(binding.mon, binding.monText, repeatOn.mon)
        changeRepeatOnSelection(binding.tue, binding.tueText, repeatOn.tue)
        changeRepeatOnSelection(binding.wen, binding.wenText, repeatOn.wen)
        changeRepeatOnSelection(binding.thu, binding.thuText, repeatOn.thu)
        changeRepeatOnSelection(binding.fri, binding.friText, repeatOn.fri)
        changeRepeatOnSelection(binding.sat, binding.satText, repeatOn.sat)
    }
    private fun changeRepeatOnSelection(background: FrameLayout, text: TextView, selected: Boolean) {
        // The colors and drawables are loaded on every call, including once per day on each
        // updateUI.
        val whiteColor = ResourcesCompat.getColorStateList(resources, R.color.colorWhite, null)
        val textColor = ResourcesCompat.getColorStateList(resources, R.color.text_color, null)
        val selectedBackground = ResourcesCompat.getDrawable(resources, R.drawable.ic_day_selected, null)
        val notSelectedBackground = ResourcesCompat.getDrawable(resources, R.drawable.ic_day_not_selected, null)
        if (selected) {
            background.background = selectedBackground
            text.setTextColor(whiteColor)
        } else {
            background.background = notSelectedBackground
            text.setTextColor(textColor)
        }
    }

    private fun setupObservers() {
        // The key strings must match the ones the child dialogs use with setResult, or results are
        // never received. A null type or recipient is ignored.
        waitForResult("com.belrebex.wehealthnew.views.doctor.patient.reminders.select.SelectTypeDialog.selected_type") { type: Int? ->
            if (type != null) {
                viewModel.setType(type)
                updateUI()
                // After a choice is applied, only that field is revalidated, which clears its
                // error without flagging other fields.
                viewModel.validateType(this::showTypeError)
            }
        }
        waitForResult("com.belrebex.wehealthnew.views.doctor.patient_info_main.reminders.edit.RemindersForDialog.for") { text: String? ->
            if (text != null) {
                viewModel.setReminderFor(text)
                updateUI()
                viewModel.validateFor(this::showForError)
            }
        }
        waitForResult("com.belrebex.wehealthnew.views.doctor.reminders.edit.search.SearchPatientDialog.patient") { patient: Patient ->
            viewModel.setPatient(patient)
            updateUI()
            viewModel.validatePatient(this::showPatientError)
        }

        val viewLifecycleOwner = this.viewLifecycleOwner
        // Observing on the view's lifecycle stops callbacks once the view is destroyed; a failure
        // is passed to showError.
        viewModel.observeSave(viewLifecycleOwner, this::onSaved, { error -> showError(error) })
        // Refreshes the form when the view model reports types loaded, since the type label is
        // read from viewModel.type.
        viewModel.observeTypesLoaded {
            updateUI()
        }
    }

    /**
     * Publishes true under ARG_NEW_REMINDER for the destination that opened this dialog.
     */
    internal fun onSaved() {
        setResult(ARG_NEW_REMINDER, true)
    }

}
