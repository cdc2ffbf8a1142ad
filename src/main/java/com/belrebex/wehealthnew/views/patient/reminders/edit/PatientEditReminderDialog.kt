/*
 * Shows a full-screen dialog that either adds a new reminder or edits the one passed in the
 * navigation arguments. The view model holds the form state: type, body, date, time, repeat period
 * and count, weekday flags and end condition. Click handlers and picker callbacks write into that
 * state, and updateUI copies it back into the views. On save, validate runs each view-model check
 * with a callback that shows or hides the matching error, then save or changeReminder receives the
 * recurring flag and an end type taken from the radio buttons. Success is published under
 * ARG_NEW_REMINDER, and a chosen type comes back from the type-selection dialog through
 * waitForResult.
 */
package com.belrebex.wehealthnew.views.patient.reminders.edit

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
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.transition.TransitionManager
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.databinding.DialogPatientEditReminderBinding
import com.belrebex.wehealthnew.utils.DialogUtils
import com.belrebex.wehealthnew.utils.setResult
import com.belrebex.wehealthnew.utils.setVisible
import com.belrebex.wehealthnew.utils.waitForResult
import com.belrebex.wehealthnew.utils.errors.showError
import org.koin.android.viewmodel.ext.android.viewModel

/**
 * Result key under which onSaved publishes true once the view model reports a successful save.
 */
const val ARG_NEW_REMINDER = "com.belrebex.wehealthnew.views.doctor." +
        "patient.reminders.edit.EditReminderDialog.new"

class PatientEditReminderDialog : DialogFragment() {

    /**
     * Assigned in onCreateView, so any access before the view exists throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogPatientEditReminderBinding
    private val viewModel: PatientEditReminderViewModel by viewModel()
    /**
     * Supplies isEdit and, for edits, the reminder to preload.
     */
    private val args: PatientEditReminderDialogArgs by navArgs()

    /**
     * Clearing FLAG_NOT_FOCUSABLE and FLAG_ALT_FOCUSABLE_IM lets the window take focus and bring
     * up the soft keyboard for the reminder text field.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        Dialog(requireContext(), R.style.AppTheme_FullScreenDialog).apply {
            window?.apply {
                clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
                clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
                setBackgroundDrawable(
                    ColorDrawable(resources.getColor(R.color.dialog_pop_up_background, null))
                )
                statusBarColor = Color.TRANSPARENT
                // Stretches the window to the whole screen so the full-screen style is not shrunk
                // to content size.
                setLayout(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
                )
            }
        }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = DialogPatientEditReminderBinding.inflate(inflater, container, false).also {
        binding = it
    }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The edit state is loaded into the view model before setupViews and updateUI, so the
        // first render already shows the existing reminder.
        if (args.isEdit) {
            // When isEdit is true a reminder is required, because the non-null assertion throws
            // otherwise.
            viewModel.setReminder(args.reminder!!)
            binding.onRadioButton.isChecked = viewModel.endsTime == null
            binding.afterRadioButton.isChecked = viewModel.endsTime != null

            // With neither an end date nor a repeat count in the rule, the reminder never ends, so
            // the never option is checked.
            if (args.reminder?.reminder?.rule?.repeatEndDate == null &&
                (args.reminder?.reminder?.rule?.repeatTimes == null)
            ) {
                binding.neverRadioButton.isChecked = true
            }
        } else {
            binding.title.text = "Add Reminder"
        }
        setupViews()
        setupObservers()
        updateUI()
    }

    private fun setupViews() {
        binding.cancel.setOnClickListener {
            findNavController().popBackStack()
        }

        binding.type.setOnClickListener {
            val action =
                PatientEditReminderDialogDirections.toSelectTypeDialog(viewModel.getTypeId())
            findNavController().navigate(action)
        }

        binding.save.setOnClickListener {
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

        // Example: with period "week" the picker offers "1" to "52", and any unknown period falls
        // back to 10 entries.
        binding.recurringCount.setOnClickListener {
            // Largest selectable repeat count depends on the repeat period
            val count: Int = when (viewModel.repeatEveryType) {
                "day" -> 365
                "week" -> 52
                "month" -> 12
                "year" -> 10

                else -> 10
            }
            val list = (1..count).map { it.toString() }


            DialogUtils.showTextSelectionBottomDialog(
                it.context, list
            ) {
                // The picked string is handed to the view model, and updateUI then refreshes the
                // count label.
                viewModel.setEveryCount(it)
                updateUI()
            }
        }

        binding.recurringType.setOnClickListener {
            val list = listOf("day", "week", "month", "year")

            DialogUtils.showTextSelectionBottomDialog(
                it.context, list
            ) {
                viewModel.setEveryType(it)
                // Hides an end-date error left from an earlier validation; the next save runs the
                // check again.
                binding.endDateError.setVisible(false)
                updateUI()
            }
        }

        binding.afterCount.setOnClickListener {
            // The "after" end condition offers 1 to 500 occurrences.
            val list = (1..500).map { it.toString() }

            DialogUtils.showTextSelectionBottomDialog(
                it.context, list
            ) {
                viewModel.setEndsTime(it)
                updateUI()
            }
        }

        binding.reminder.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // Each keystroke clears the field error and mirrors the text into the view model. The
            // watcher never calls updateUI, so the setText inside updateUI only writes the same
            // body back.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.reminder.disableError()
                viewModel.setBody(s?.toString())
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        binding.recurringCheck.setOnCheckedChangeListener { _, isChecked ->
            TransitionManager.beginDelayedTransition(binding.root)
            binding.recurringLayout.setVisible(isChecked)
        }

        // Each weekday chip flips its flag in the view model and repaints only that chip.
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

        // Placed after the checked-change listener is registered, so setting the saved repeat flag
        // also shows or hides recurringLayout.
        if (args.isEdit) {
            binding.recurringCheck.isChecked =
                args.reminder?.reminder?.rule?.repeat ?: false
        }
    }

    private fun save() {
        // Both branches validate first and compute the same end type. Edit mode also refuses to
        // submit a reminder that matches the original.
        if (args.isEdit) {
            if (validate()) {
                // Radio buttons are checked in order: on gives "on", otherwise after gives
                // "after", and with neither checked the result is "never".
                val endsType: String = if (binding.onRadioButton.isChecked) {
                    "on"
                } else if (binding.afterRadioButton.isChecked) {
                    "after"
                } else {
                    "never"
                }
                // The comparison uses the current recurring flag and end type, so a change to
                // either counts as an edit.
                if (viewModel.isRemindersSame(binding.recurringCheck.isChecked, endsType)){
                    Toast.makeText(
                        context,
                        "Please change data to edit reminder",
                        Toast.LENGTH_SHORT
                    ).show()

                    return
                }
                viewModel.changeReminder(
                    binding.recurringCheck.isChecked,
                    endsType
                )
            }
        } else {
            if (validate()) {
                val endsType: String = if (binding.onRadioButton.isChecked) {
                    "on"
                } else if (binding.afterRadioButton.isChecked) {
                    "after"
                } else {
                    "never"
                }

                viewModel.save(
                    binding.recurringCheck.isChecked,
                    endsType
                )
            }
        }
    }

    /**
     * Every check runs into its own variable before the results are combined. An inline && chain
     * would short-circuit and leave later error indicators stale.
     */
    private fun validate(): Boolean {
        val typeValid = viewModel.validateType(::showTypeError)
        val bodyValid = viewModel.validateBody(::showBodyError)
        val dateValid = viewModel.validateDate(::showDateError)
        val timeValid = viewModel.validateTime(::showTimeError)
        val dateTime = viewModel.validateDateTime(::showDataTimeError)
        val basicValid = typeValid && bodyValid && dateValid && timeValid
        return if (binding.recurringCheck.isChecked) {
            // Weekday selection is required only for the "week" period, and every other period
            // passes this check.
            val repeatOn =
                if (viewModel.repeatEveryType == "week") viewModel.validateRepeatOn(::showRepeatOnError) else true

            // The end date is checked only when "on" is selected. Example: with "after" selected
            // and a past end date, this still returns true.
            val endsDateValid =
                if (binding.onRadioButton.isChecked) viewModel.validateEndDate(::showEndDateError) else true
            basicValid && dateTime && repeatOn && endsDateValid
        } else {
            // With recurring off, the repeat days and end date are ignored entirely.
            basicValid && dateTime
        }
    }

    private fun showTypeError(show: Boolean) {
        binding.typeError.setVisible(show)
    }

    private fun showBodyError(show: Boolean) {
        if (show) binding.reminder.setError("Reminder text must not be empty!") else binding.reminder.disableError()
    }

    /**
     * Only the true case does anything. Unlike the view-based errors, a toast has nothing to hide
     * when the check passes.
     */
    private fun showDataTimeError(show: Boolean) {
        if (show) {
            Toast.makeText(
                context, "You can't create a reminder in the past!",
                Toast.LENGTH_LONG
            ).show()
        }
    }

    private fun showRepeatOnError(show: Boolean) {
        if (show) {
            Toast.makeText(
                context, "Please select repeat days!", Toast.LENGTH_LONG
            ).show()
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

    /**
     * The view model builds each picker. Its callback runs updateUI so the chosen value shows in
     * the label; the tags register the pickers with childFragmentManager.
     */
    private fun selectDate() {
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

    /**
     * Rewrites every field from the view model, so it is safe to call after any single change.
     */
    private fun updateUI() {
        val text_color = resources.getColor(R.color.text_color, null)
        val search_color = resources.getColor(R.color.search_color, null)
        binding.typeName.text = viewModel.getType()
        // The placeholder "Select type" is drawn in search_color to set it apart from a real
        // choice.
        binding.typeName.setTextColor(if (viewModel.getType() == "Select type") search_color else text_color)

        binding.reminder.setText(viewModel.getBody())
        // Moves the cursor to the end, because setText would otherwise leave it at the start while
        // the user is typing.
        binding.reminder.setSelection(viewModel.getBody().length)

        binding.dateText.text = viewModel.getDateText()
        binding.timeText.text = viewModel.getTimeText()

        binding.recurringCountText.text = viewModel.getRepeatEveryCount().toString()
        binding.recurringTypeText.text = viewModel.repeatEveryType

        // The weekday row is shown only for the "week" period, matching the validation in
        // validate.
        binding.repeatOnLayout.setVisible(viewModel.repeatEveryType == "week")
        updateRepeatOn()


        binding.endsDateText.text = viewModel.getEndsDateText()
        // With no occurrence count set, the label shows 1.
        binding.afterCountText.text = (viewModel.endsTime ?: 1).toString()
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

    /**
     * Colors and drawables are looked up on every call. Selected chips get the selected background
     * with white text, unselected ones get the plain background with the normal text color.
     */
    private fun changeRepeatOnSelection(
        background: FrameLayout,
        text: TextView, isSelected: Boolean
    ) {
        val text_color_white = ResourcesCompat.getColorStateList(
            resources,
            R.color.colorWhite, null
        )

        val text_color = ResourcesCompat.getColorStateList(
            resources,
            R.color.text_color, null
        )

        val backgroundSelected = ResourcesCompat.getDrawable(
            resources,
            R.drawable.ic_day_selected, null
        )
        val backgroundNotSelected = ResourcesCompat.getDrawable(
            resources,
            R.drawable.ic_day_not_selected, null
        )

        if (isSelected) {
            background.background = backgroundSelected
            text.setTextColor(text_color_white)
        } else {
            background.background = backgroundNotSelected
            text.setTextColor(text_color)
        }
    }


    private fun setupObservers() {

        // The selected type id arrives as a fragment result, and a null result is ignored. The
        // type check runs again so its error hides once a type is chosen.
        waitForResult<Int?>(
            "com.belrebex.wehealthnew.views.doctor.patient.reminders.select.SelectTypeDialog.selected_type"
        ) {
            it?.let {
                viewModel.setType(it)
                updateUI()
                viewModel.validateType(::showTypeError)
            }
        }

        // Bound to viewLifecycleOwner, so callbacks stop when the view is destroyed. Success
        // publishes the result, and failure goes to showError.
        viewModel.observeSave(viewLifecycleOwner, {
            onSaved()
        }, {
            showError(it)
        })

        // Redraws once types have loaded, so the type name can resolve from its id.
        viewModel.observeTypesLoaded {
            updateUI()
        }


    }

    private fun onSaved() {
        // Tells the caller a reminder was added or changed.
        setResult(
            ARG_NEW_REMINDER,
            true
        )
    }
}
