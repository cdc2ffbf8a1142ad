/*
 * Collects a bedtime and a waketime as 12-hour clock values with AM/PM toggles, shows the sleep
 * duration between them with a recommendation, and submits both times through the shared view
 * model. Six mutable fields hold the two times. Steppers, toggles, typed digits and previously
 * fetched metrics all write those fields, refresh the edit texts, then recompute the duration.
 * Guard flags stop the text watchers from re-parsing while the code itself writes the fields.
 * onSave sends the request under a loading dialog. A successful result closes this dialog and
 * opens a result dialog that carries locally computed values as fallbacks.
 */
package com.belrebex.wehealthnew.views.patient.manual_vitals.sleep

import android.os.Bundle
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.databinding.ContentSleepBinding
import com.belrebex.wehealthnew.repository.models.SleepResponse
import com.belrebex.wehealthnew.utils.DialogUtils
import com.belrebex.wehealthnew.utils.PreferencesUtils
import com.belrebex.wehealthnew.utils.errors.showError
import com.belrebex.wehealthnew.views.patient.manual_vitals.ManualVitalsViewModel
import com.belrebex.wehealthnew.views.patient.manual_vitals.VitalBaseFullScreenDialog
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel
import java.util.Locale

/**
 * Dialog for Sleep vital input
 */
class SleepDialog : VitalBaseFullScreenDialog() {
    
    /**
     * Koin-provided view model. Its three observers, registered in setupViewModel, drive the
     * loading dialog, the result screen and the prefill of earlier sleep data.
     */
    private val viewModel: ManualVitalsViewModel by viewModel()
    /**
     * Supplies the stored user's id for fetching earlier sleep metrics. Without a stored user or
     * id, no fetch happens.
     */
    private val preferences: PreferencesUtils by inject()
    /**
     * Assigned in getContentView. Every setup, display and validation method reads it, so none of
     * them may run before the content view is inflated.
     */
    private lateinit var contentBinding: ContentSleepBinding
    
    // Bedtime state
    private var bedtimeHours = 9
    /**
     * Minutes stay in 0..59 through every writer: steppers wrap at 60 and below 0, typed values
     * are coerced, and parsed values are clamped.
     */
    private var bedtimeMinutes = 0
    /**
     * True means PM, so together with the hour default the dialog opens at 9:00 PM.
     */
    private var bedtimeIsPm = true
    
    // Waketime state
    private var waketimeHours = 7
    private var waketimeMinutes = 0
    /**
     * With these defaults the first duration shown is 21:00 to 7:00 next day, which is 600
     * minutes, or 10 h.
     */
    private var waketimeIsPm = false
    
    // Calculated duration
    private var calculatedHours = 0
    /**
     * Written only in onSave and read by the result observer as fallback values for the result
     * dialog. They stay 0 until a save happens.
     */
    private var calculatedMinutes = 0
    
    /**
     * Created in onSave. It is dismissed on a sleep result, a sleep error or a general error, and
     * stays null if no context was attached.
     */
    private var loadingDialog: AlertDialog? = null
    /**
     * True only while updateBedtimeDisplay writes the edit texts. The bedtime watchers skip
     * parsing then, so programmatic writes do not feed back into the fields or loop.
     */
    private var isUpdatingBedtime = false
    /**
     * Same role for the waketime fields and updateWaketimeDisplay.
     */
    private var isUpdatingWaketime = false
    
    /**
     * Passing false to inflate leaves attaching the returned root to the caller.
     */
    override fun getContentView(inflater: LayoutInflater, parent: ViewGroup?): View {
        contentBinding = ContentSleepBinding.inflate(inflater, parent, false)
        return contentBinding.root
    }
    
    /**
     * Observers are registered before the fetch so its result is handled. Listeners are set before
     * the first display writes, which the guard flags keep from being re-parsed. The duration is
     * computed from the defaults first, and a later metrics result may overwrite them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        setupViewModel()
        setupBedtimeControls()
        setupWaketimeControls()
        updateBedtimeDisplay()
        updateWaketimeDisplay()
        calculateAndDisplaySleepDuration()
        fetchPreviousSleep()
    }
    
    private fun setupViewModel() {
        // Reacts to the request started in onSave. A null result only dismisses the loader, while
        // a response closes this dialog and opens the result dialog.
        viewModel.observeSleepResult(
            viewLifecycleOwner,
            observer = { result ->
                loadingDialog?.dismiss()
                result?.let { response ->
                    dismiss()
                    // The fallbacks are the duration stored by onSave and the current fields in
                    // the uppercase display format, e.g. "9:00 PM".
                    val resultDialog = SleepResultDialog.newInstance(
                        sleepResponse = response,
                        fallbackHours = calculatedHours,
                        fallbackMinutes = calculatedMinutes,
                        fallbackBedtime = formatTimeString(bedtimeHours, bedtimeMinutes, bedtimeIsPm),
                        fallbackWaketime = formatTimeString(waketimeHours, waketimeMinutes, waketimeIsPm)
                    )
                    resultDialog.show(parentFragmentManager, "SleepResultDialog")
                }
            },
            onErrorAction = { errorModel ->
                loadingDialog?.dismiss()
                showError(errorModel)
            }
        )
        
        // General error stream of the view model. A non-null error closes the loader and shows the
        // message, and null values are ignored.
        viewModel.observeError(
            viewLifecycleOwner,
            observer = { errorModel ->
                errorModel?.let { model ->
                    loadingDialog?.dismiss()
                    showError(model)
                }
            }
        )

        // Result of fetchPreviousSleep. No loader is shown for this fetch, so its error path only
        // shows the error.
        viewModel.observeSleepMetricsResult(
            viewLifecycleOwner,
            observer = { result ->
                result?.let { applySleepMetrics(it) }
            },
            onErrorAction = { errorModel ->
                showError(errorModel)
            }
        )
    }

    private fun fetchPreviousSleep() {
        // Without a stored user id nothing is requested, and the default 9:00 PM and 7:00 AM
        // remain.
        val userId = preferences.user?.id
        userId?.let { viewModel.fetchSleepMetrics(it) }
    }

    /**
     * Each end of the sleep is applied on its own, so a response with only a start replaces the
     * bedtime and keeps the current waketime. A string that parseTimeString rejects is treated
     * like a missing one.
     */
    private fun applySleepMetrics(response: SleepResponse) {
        val start = response.sleepStartedAt?.let { parseTimeString(it) }
        val end = response.sleepEndedAt?.let { parseTimeString(it) }

        if (start != null) {
            bedtimeHours = start.first
            bedtimeMinutes = start.second
            bedtimeIsPm = start.third
            // updateBedtimeDisplay writes only the digits, so the AM/PM selection has to be synced
            // here.
            updateAmPmSelection(contentBinding.bedtimePm, contentBinding.bedtimeAm, bedtimeIsPm)
            updateBedtimeDisplay()
        }

        if (end != null) {
            waketimeHours = end.first
            waketimeMinutes = end.second
            waketimeIsPm = end.third
            updateAmPmSelection(contentBinding.waketimePm, contentBinding.waketimeAm, waketimeIsPm)
            updateWaketimeDisplay()
        }

        // The duration is recomputed once after both times are applied, and not at all if neither
        // parsed.
        if (start != null || end != null) {
            calculateAndDisplaySleepDuration()
        }
    }

    /**
     * Accepts one or two hour digits, exactly two minute digits and an AM/PM marker in any case,
     * with optional surrounding spaces, e.g. " 10:30 pm " gives (10, 30, true). Strings without a
     * marker, such as "22:30", return null.
     */
    private fun parseTimeString(value: String): Triple<Int, Int, Boolean>? {
        val regex = Regex("\\s*(\\d{1,2}):(\\d{2})\\s*([AaPp][Mm])\\s*")
        val match = regex.matchEntire(value) ?: return null
        val hour = match.groupValues[1].toIntOrNull() ?: return null
        val minute = match.groupValues[2].toIntOrNull() ?: return null
        val isPm = match.groupValues[3].equals("PM", ignoreCase = true)
        // Out-of-range hours become 12 instead of failing, e.g. "0:15 am" yields 12:15 AM and
        // "13:00 pm" yields 12:00 PM.
        val clampedHour = if (hour in 1..12) hour else 12
        // Two minute digits can reach 99, so they are capped: "7:75 am" becomes 7:59 AM.
        val clampedMinute = minute.coerceIn(0, 59)
        return Triple(clampedHour, clampedMinute, isPm)
    }
    
    /**
     * Every bedtime control ends in a duration recomputation, either directly or through the
     * stepper methods.
     */
    private fun setupBedtimeControls() {
        // AM/PM toggle for bedtime
        updateAmPmSelection(contentBinding.bedtimePm, contentBinding.bedtimeAm, bedtimeIsPm)
        
        // A toggle changes only the period. The digits are unchanged, so no display refresh is
        // needed.
        contentBinding.bedtimePm.setOnClickListener {
            bedtimeIsPm = true
            updateAmPmSelection(contentBinding.bedtimePm, contentBinding.bedtimeAm, true)
            calculateAndDisplaySleepDuration()
        }
        
        contentBinding.bedtimeAm.setOnClickListener {
            bedtimeIsPm = false
            updateAmPmSelection(contentBinding.bedtimePm, contentBinding.bedtimeAm, false)
            calculateAndDisplaySleepDuration()
        }
        
        // Increment/Decrement
        contentBinding.bedtimeIncrement.setOnClickListener {
            // True selects the bedtime branch of the shared stepper.
            incrementTime(true)
        }
        
        contentBinding.bedtimeDecrement.setOnClickListener {
            decrementTime(true)
        }
        
        // Direct input
        contentBinding.bedtimeHoursEdit.addTextChangedListener(createTextWatcher {
            // Reset error state when user types
            setTimeInputError(contentBinding.bedtimeHoursEdit, false)
            // Skipped while updateBedtimeDisplay is writing. Otherwise each keystroke re-parses
            // the field.
            if (!isUpdatingBedtime) {
                val value = contentBinding.bedtimeHoursEdit.text?.toString()?.toIntOrNull()
                // Empty or non-numeric text stores 0, and values above 12 are capped, e.g. typing
                // 15 stores 12. An hour of 0 is kept, which with minutes 0 hides the duration.
                bedtimeHours = value?.coerceIn(0, 12) ?: 0
                // The text is rewritten only when the cap changed the number ("15" becomes "12").
                // Partial input like "1" is left as typed, and a cleared field stays empty though
                // the field holds 0.
                if (value != null && value != bedtimeHours) {
                    updateBedtimeDisplay()
                }
                calculateAndDisplaySleepDuration()
            }
        })
        
        contentBinding.bedtimeMinutesEdit.addTextChangedListener(createTextWatcher {
            // Reset error state when user types
            setTimeInputError(contentBinding.bedtimeMinutesEdit, false)
            if (!isUpdatingBedtime) {
                val value = contentBinding.bedtimeMinutesEdit.text?.toString()?.toIntOrNull()
                // Typing 75 stores 59 and rewrites the text to "59". Empty text stores 0 and
                // leaves the field empty.
                bedtimeMinutes = value?.coerceIn(0, 59) ?: 0
                if (value != null && value != bedtimeMinutes) {
                    updateBedtimeDisplay()
                }
                calculateAndDisplaySleepDuration()
            }
        })
    }
    
    /**
     * Mirrors setupBedtimeControls for the waketime fields, using isUpdatingWaketime as the guard.
     */
    private fun setupWaketimeControls() {
        // AM/PM toggle for waketime
        updateAmPmSelection(contentBinding.waketimePm, contentBinding.waketimeAm, waketimeIsPm)
        
        contentBinding.waketimePm.setOnClickListener {
            waketimeIsPm = true
            updateAmPmSelection(contentBinding.waketimePm, contentBinding.waketimeAm, true)
            calculateAndDisplaySleepDuration()
        }
        
        contentBinding.waketimeAm.setOnClickListener {
            waketimeIsPm = false
            updateAmPmSelection(contentBinding.waketimePm, contentBinding.waketimeAm, false)
            calculateAndDisplaySleepDuration()
        }
        
        // Increment/Decrement
        contentBinding.waketimeIncrement.setOnClickListener {
            incrementTime(false)
        }
        
        contentBinding.waketimeDecrement.setOnClickListener {
            decrementTime(false)
        }
        
        // Direct input
        contentBinding.waketimeHoursEdit.addTextChangedListener(createTextWatcher {
            // Reset error state when user types
            setTimeInputError(contentBinding.waketimeHoursEdit, false)
            if (!isUpdatingWaketime) {
                val value = contentBinding.waketimeHoursEdit.text?.toString()?.toIntOrNull()
                // Same coercion as for the bedtime hour: empty text gives 0 and 15 gives 12.
                waketimeHours = value?.coerceIn(0, 12) ?: 0
                if (value != null && value != waketimeHours) {
                    updateWaketimeDisplay()
                }
                calculateAndDisplaySleepDuration()
            }
        })
        
        contentBinding.waketimeMinutesEdit.addTextChangedListener(createTextWatcher {
            // Reset error state when user types
            setTimeInputError(contentBinding.waketimeMinutesEdit, false)
            if (!isUpdatingWaketime) {
                val value = contentBinding.waketimeMinutesEdit.text?.toString()?.toIntOrNull()
                waketimeMinutes = value?.coerceIn(0, 59) ?: 0
                if (value != null && value != waketimeMinutes) {
                    updateWaketimeDisplay()
                }
                calculateAndDisplaySleepDuration()
            }
        })
    }
    
    /**
     * Marks exactly one of the pair as selected. The look of each state comes from the views' own
     * resources.
     */
    private fun updateAmPmSelection(pmButton: android.widget.TextView, amButton: android.widget.TextView, isPm: Boolean) {
        pmButton.isSelected = isPm
        amButton.isSelected = !isPm
    }
    
    /**
     * Adds 15 minutes, and on reaching 60 resets the minutes to 0 and advances the hour within
     * 1..12. A typed 50 therefore jumps to the next hour at :00. The period flips when the hour
     * becomes 12: 11:45 PM plus 15 gives 12:00 AM, while 12:45 AM gives 1:00 AM without a flip.
     */
    private fun incrementTime(isBedtime: Boolean) {
        if (isBedtime) {
            bedtimeMinutes += 15
            if (bedtimeMinutes >= 60) {
                bedtimeMinutes = 0
                // % 13 maps 12 to 0, which the next line turns into 1. A typed hour of 0 also
                // advances to 1.
                bedtimeHours = (bedtimeHours + 1) % 13
                if (bedtimeHours == 0) bedtimeHours = 1
                if (bedtimeHours == 12) {
                    bedtimeIsPm = !bedtimeIsPm
                    updateAmPmSelection(contentBinding.bedtimePm, contentBinding.bedtimeAm, bedtimeIsPm)
                }
            }
            updateBedtimeDisplay()
        } else {
            waketimeMinutes += 15
            if (waketimeMinutes >= 60) {
                waketimeMinutes = 0
                waketimeHours = (waketimeHours + 1) % 13
                if (waketimeHours == 0) waketimeHours = 1
                if (waketimeHours == 12) {
                    waketimeIsPm = !waketimeIsPm
                    updateAmPmSelection(contentBinding.waketimePm, contentBinding.waketimeAm, waketimeIsPm)
                }
            }
            updateWaketimeDisplay()
        }
        calculateAndDisplaySleepDuration()
    }
    
    /**
     * Subtracts 15 minutes, and going below 0 sets 45 and steps the hour back, wrapping 1 and 0 to
     * 12. The period flips when the hour lands on 11: 12:00 AM minus 15 gives 11:45 PM, while 1:00
     * PM gives 12:45 PM. A typed minute of 10 becomes 45, not 55.
     */
    private fun decrementTime(isBedtime: Boolean) {
        if (isBedtime) {
            bedtimeMinutes -= 15
            if (bedtimeMinutes < 0) {
                bedtimeMinutes = 45
                bedtimeHours -= 1
                if (bedtimeHours <= 0) bedtimeHours = 12
                if (bedtimeHours == 11) {
                    bedtimeIsPm = !bedtimeIsPm
                    updateAmPmSelection(contentBinding.bedtimePm, contentBinding.bedtimeAm, bedtimeIsPm)
                }
            }
            updateBedtimeDisplay()
        } else {
            waketimeMinutes -= 15
            if (waketimeMinutes < 0) {
                waketimeMinutes = 45
                waketimeHours -= 1
                if (waketimeHours <= 0) waketimeHours = 12
                if (waketimeHours == 11) {
                    waketimeIsPm = !waketimeIsPm
                    updateAmPmSelection(contentBinding.waketimePm, contentBinding.waketimeAm, waketimeIsPm)
                }
            }
            updateWaketimeDisplay()
        }
        // Runs for both branches so the summary follows every step.
        calculateAndDisplaySleepDuration()
    }
    
    /**
     * Writes both fields as two digits (7 becomes "07"). Each setText runs the bedtime watchers
     * synchronously, so the flag must be true during the writes. The watchers still clear the
     * error background, since that runs before their flag check.
     */
    private fun updateBedtimeDisplay() {
        isUpdatingBedtime = true
        contentBinding.bedtimeHoursEdit.setText(String.format("%02d", bedtimeHours))
        contentBinding.bedtimeMinutesEdit.setText(String.format("%02d", bedtimeMinutes))
        isUpdatingBedtime = false
    }
    
    /**
     * Waketime counterpart of updateBedtimeDisplay, with the same reason for the flag.
     */
    private fun updateWaketimeDisplay() {
        isUpdatingWaketime = true
        contentBinding.waketimeHoursEdit.setText(String.format("%02d", waketimeHours))
        contentBinding.waketimeMinutesEdit.setText(String.format("%02d", waketimeMinutes))
        isUpdatingWaketime = false
    }
    
    /**
     * Calculate sleep duration and display it.
     * A waketime at or before the bedtime is counted on the next day,
     * so equal times give 24 hours of sleep.
     */
    private fun calculateAndDisplaySleepDuration() {
        // Check if both times are set
        val bedtimeNotSet = bedtimeHours <= 0 && bedtimeMinutes <= 0
        // A time counts as unset only when hour and minute are both 0, which only typed or cleared
        // fields produce. A time of 0:15 still counts as set.
        val waketimeNotSet = waketimeHours <= 0 && waketimeMinutes <= 0
        
        if (bedtimeNotSet || waketimeNotSet) {
            // If one is not set, hide the duration
            contentBinding.sleepDurationContainer.visibility = View.GONE
            return
        }
        
        // Convert to 24-hour format for easier calculation
        val bedtime24 = convertTo24Hour(bedtimeHours, bedtimeIsPm)
        // With the defaults, 9 PM maps to 21 and 7 AM stays 7, giving 1260 and 420 total minutes
        // and a duration of 420 + 1440 − 1260 = 600.
        val waketime24 = convertTo24Hour(waketimeHours, waketimeIsPm)
        
        val bedtimeTotalMinutes = bedtime24 * 60 + bedtimeMinutes
        val waketimeTotalMinutes = waketime24 * 60 + waketimeMinutes
        
        // Calculate duration
        val actualDurationMinutes = if (waketimeTotalMinutes <= bedtimeTotalMinutes) {
            // Waketime falls on the next day
            (waketimeTotalMinutes + (24 * 60)) - bedtimeTotalMinutes
        } else {
            // Bedtime before waketime on the same day
            waketimeTotalMinutes - bedtimeTotalMinutes
        }
        
        // Validate duration doesn't exceed 24 hours
        if (actualDurationMinutes > 24 * 60) {
            Toast.makeText(
                requireContext(),
                getString(R.string.sleep_duration_too_long),
                Toast.LENGTH_SHORT
            ).show()
            contentBinding.sleepDurationContainer.visibility = View.GONE
            return
        }
        
        // Show duration
        contentBinding.sleepDurationContainer.visibility = View.VISIBLE
        
        // For example, 600 minutes gives 10 h 0 min and 465 gives 7 h 45 min.
        val hours = actualDurationMinutes / 60
        val minutes = actualDurationMinutes % 60
        
        val durationText = buildDurationText(hours, minutes)
        contentBinding.sleepDurationText.text = durationText
        
        // Show recommendation (7 to 9 hours is optimal)
        val recommendation = when {
            // Only whole hours are compared, so 6 h 59 min counts as short, 9 h 59 min as optimal,
            // and 10 h or more as long.
            hours < 7 -> getString(R.string.sleep_shorter_than_recommended)
            hours > 9 -> getString(R.string.sleep_longer_than_recommended)
            else -> getString(R.string.sleep_optimal)
        }
        contentBinding.sleepRecommendationText.text = recommendation
    }
    
    /**
     * Uses the singular resource for exactly 1, the plural for more, and drops a part that is 0.
     * So (1, 0) gives only the one-hour text and (7, 30) joins both with a space. The caller's
     * duration is at least 1 minute, so (0, 0) never arrives from it.
     */
    private fun buildDurationText(hours: Int, minutes: Int): String {
        val hourStr = when (hours) {
            1 -> getString(R.string.sleep_hour_format, hours)
            else -> if (hours > 0) getString(R.string.sleep_hours_format, hours) else ""
        }
        
        val minuteStr = when (minutes) {
            1 -> getString(R.string.sleep_minute_format, minutes)
            else -> if (minutes > 0) getString(R.string.sleep_minutes_format, minutes) else ""
        }
        
        return when {
            hours > 0 && minutes > 0 -> "$hourStr $minuteStr"
            hours > 0 -> hourStr
            else -> minuteStr
        }
    }
    
    /**
     * Adapts a no-argument callback to TextWatcher. It fires only after the edit is applied, so
     * the callback reads the updated text from the field itself.
     */
    private fun createTextWatcher(onTextChanged: () -> Unit): TextWatcher {
        return object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: android.text.Editable?) {
                onTextChanged()
            }
        }
    }
    
    /**
     * Returns at the first failing check, in order: missing bedtime, missing waketime, bedtime
     * hour, waketime hour, bedtime minutes, waketime minutes, duration. Each failure marks the
     * offending fields with the error background.
     */
    override fun validateInput(): ValidationResult {
        // Check if both times have been entered/set
        val bedtimeHoursNotSet = bedtimeHours <= 0 && bedtimeMinutes <= 0
        // A time is missing only when its fields are 0:00 and both of its edit texts are empty.
        // Typed zeros pass here and fail the hour range check below.
        val waketimeHoursNotSet = waketimeHours <= 0 && waketimeMinutes <= 0
        
        // Validate that both times are provided
        if (bedtimeHoursNotSet && contentBinding.bedtimeHoursEdit.text.isNullOrEmpty() && contentBinding.bedtimeMinutesEdit.text.isNullOrEmpty()) {
            setTimeInputError(contentBinding.bedtimeHoursEdit, true)
            setTimeInputError(contentBinding.bedtimeMinutesEdit, true)
            return ValidationResult(false, getString(R.string.bedtime_required))
        }
        
        if (waketimeHoursNotSet && contentBinding.waketimeHoursEdit.text.isNullOrEmpty() && contentBinding.waketimeMinutesEdit.text.isNullOrEmpty()) {
            setTimeInputError(contentBinding.waketimeHoursEdit, true)
            setTimeInputError(contentBinding.waketimeMinutesEdit, true)
            return ValidationResult(false, getString(R.string.waketime_required))
        }
        
        // Validate time ranges
        val bedtimeH = contentBinding.bedtimeHoursEdit.text?.toString()?.toIntOrNull() ?: 0
        // The hour is re-read from the edit text, where empty or non-numeric text counts as 0 and
        // falls outside 1..12.
        if (bedtimeH !in 1..12) {
            setTimeInputError(contentBinding.bedtimeHoursEdit, true)
            // Besides the message, this passes the bedtime label to identify which time failed.
            return ValidationResult(
                false,
                getString(R.string.value_too_high, "12"),
                getString(R.string.bedtime)
            )
        }
        
        val waketimeH = contentBinding.waketimeHoursEdit.text?.toString()?.toIntOrNull() ?: 0
        if (waketimeH !in 1..12) {
            setTimeInputError(contentBinding.waketimeHoursEdit, true)
            return ValidationResult(
                false,
                getString(R.string.value_too_high, "12"),
                getString(R.string.waketime)
            )
        }
        
        // Unlike the hour check, empty minutes fall back to the stored field instead of 0.
        val bedtimeM = contentBinding.bedtimeMinutesEdit.text?.toString()?.toIntOrNull() ?: bedtimeMinutes
        if (bedtimeM !in 0..59) {
            setTimeInputError(contentBinding.bedtimeMinutesEdit, true)
            return ValidationResult(
                false,
                getString(R.string.value_too_high, "59"),
                getString(R.string.bedtime)
            )
        }
        
        val waketimeM = contentBinding.waketimeMinutesEdit.text?.toString()?.toIntOrNull() ?: waketimeMinutes
        if (waketimeM !in 0..59) {
            setTimeInputError(contentBinding.waketimeMinutesEdit, true)
            return ValidationResult(
                false,
                getString(R.string.value_too_high, "59"),
                getString(R.string.waketime)
            )
        }
        
        // Validate that sleep duration doesn't exceed 24 hours
        val bedtime24 = convertTo24Hour(bedtimeHours, bedtimeIsPm)
        // The duration uses the fields, not the edit texts, matching
        // calculateAndDisplaySleepDuration and onSave.
        val waketime24 = convertTo24Hour(waketimeHours, waketimeIsPm)
        
        val bedtimeTotalMinutes = bedtime24 * 60 + bedtimeMinutes
        val waketimeTotalMinutes = waketime24 * 60 + waketimeMinutes
        
        val actualDurationMinutes = if (waketimeTotalMinutes <= bedtimeTotalMinutes) {
            // Waketime falls on the next day
            (waketimeTotalMinutes + (24 * 60)) - bedtimeTotalMinutes
        } else {
            // Same day calculation
            waketimeTotalMinutes - bedtimeTotalMinutes
        }
        
        // Only reject if duration is more than 24 hours (same time gives exactly 24 hours, which is allowed)
        if (actualDurationMinutes > 24 * 60) {
            setTimeInputError(contentBinding.bedtimeHoursEdit, true)
            setTimeInputError(contentBinding.bedtimeMinutesEdit, true)
            setTimeInputError(contentBinding.waketimeHoursEdit, true)
            setTimeInputError(contentBinding.waketimeMinutesEdit, true)
            return ValidationResult(false, getString(R.string.sleep_duration_too_long))
        }
        
        // Success leaves any error backgrounds in place. The text watchers reset them when the
        // user types.
        return ValidationResult(true)
    }
    
    /**
     * Swaps the whole background drawable. The watchers call it with false on every keystroke and
     * programmatic write.
     */
    private fun setTimeInputError(editText: EditText, isError: Boolean) {
        if (isError) {
            editText.setBackgroundResource(R.drawable.sleep_time_input_background_error)
        } else {
            editText.setBackgroundResource(R.drawable.sleep_time_input_background)
        }
    }
    
    /**
     * Recomputes the duration from the fields rather than the shown text, and stores it for the
     * result observer. The times go out in the lowercase API form, e.g. 9:00 PM becomes "9:00 pm".
     * Without an attached context no loader appears, but the request is still sent.
     */
    override fun onSave() {
        // Calculate final duration
        val bedtime24 = convertTo24Hour(bedtimeHours, bedtimeIsPm)
        val waketime24 = convertTo24Hour(waketimeHours, waketimeIsPm)
        
        val bedtimeTotalMinutes = bedtime24 * 60 + bedtimeMinutes
        val waketimeTotalMinutes = waketime24 * 60 + waketimeMinutes
        
        // A waketime at or before the bedtime is on the next day, so equal times give 24 hours
        val actualDurationMinutes = if (waketimeTotalMinutes <= bedtimeTotalMinutes) {
            // e.g., 9 PM to 7 AM
            (waketimeTotalMinutes + (24 * 60)) - bedtimeTotalMinutes
        } else {
            // Same day, e.g., 12:00 AM to 6:00 AM
            waketimeTotalMinutes - bedtimeTotalMinutes
        }
        
        // Example: 10:30 PM to 6:15 AM is 1350 and 375 minutes. 375 + 1440 − 1350 = 465 is stored
        // as 7 h 45 min.
        calculatedHours = actualDurationMinutes / 60
        calculatedMinutes = actualDurationMinutes % 60
        
        // Format times for API in 12-hour format (e.g., "4:35 pm")
        val bedtimeStr = formatApiTimeString(bedtimeHours, bedtimeMinutes, bedtimeIsPm)
        val waketimeStr = formatApiTimeString(waketimeHours, waketimeMinutes, waketimeIsPm)
        
        loadingDialog = context?.let { DialogUtils.getLoadingDialog(it) }
        loadingDialog?.show()
        
        viewModel.createSleep(bedtimeStr, waketimeStr)
    }
    
    /**
     * Display form with an uppercase marker, e.g. (9, 5, true) gives "9:05 PM". It uses the device
     * locale, unlike formatApiTimeString.
     */
    private fun formatTimeString(hours: Int, minutes: Int, isPm: Boolean): String {
        // Convert 0 hours to 12 for 12:00 AM
        val displayHours = if (hours == 0) 12 else hours
        val amPm = if (isPm) "PM" else "AM"
        return String.format(Locale.getDefault(), "%d:%02d %s", displayHours, minutes, amPm)
    }

    /**
     * Locale.US keeps the digits ASCII whatever the device language, e.g. (12, 0, false) gives
     * "12:00 am". parseTimeString accepts this form back.
     */
    private fun formatApiTimeString(hours: Int, minutes: Int, isPm: Boolean): String {
        // Same as the display format, with a lowercase AM/PM marker (e.g., "4:35 pm")
        val displayHours = if (hours == 0) 12 else hours
        val amPm = if (isPm) "pm" else "am"
        return String.format(Locale.US, "%d:%02d %s", displayHours, minutes, amPm)
    }
    
    /**
     * For example, 12 AM gives 0, 12 PM gives 12, 3 PM gives 15 and 7 AM gives 7. A typed hour of
     * 0 stays 0 for AM and becomes 12 for PM.
     */
    private fun convertTo24Hour(hour: Int, isPm: Boolean): Int {
        return when {
            hour == 12 && !isPm -> 0 // 12 AM = 0
            hour == 12 && isPm -> 12 // 12 PM = 12
            isPm -> hour + 12
            else -> hour
        }
    }
    
    /**
     * Returns a color resource id, not a resolved color, unlike the banner getters below.
     */
    @Deprecated("Use gradient colors instead")
    override fun getIconContainerBackgroundColor(): Int {
        return R.color.vital_sleep_color
    }
    override fun getTitleText(): String {
        return getString(R.string.sleep)
    }
    
    override fun getSubtitleText(): String {
        return getString(R.string.enter_your_data_manually)
    }
    
    override fun getMotivationalBannerIcon(): Int {
        return R.drawable.em_strong
    }
    
    override fun getMotivationalBannerText(): String {
        return getString(R.string.sleep_every_reading_step_toward_health)
    }
    
    override fun getVitalIcon(): Int {
        return R.drawable.em_sleep
    }
    
    override fun getHeaderGradientStartColorRes(): Int? {
        return R.color.vital_sleep_gradient_start
    }
    
    override fun getHeaderGradientMiddleColorRes(): Int? {
        return R.color.vital_sleep_gradient_middle
    }
    
    override fun getHeaderGradientEndColorRes(): Int? {
        return R.color.vital_sleep_gradient_end
    }
    
    /**
     * The banner getters resolve color ints through requireContext, so they need the dialog to be
     * attached when called.
     */
    override fun getMotivationalBannerMainColor(): Int {
        return ContextCompat.getColor(requireContext(), R.color.sleep_banner_gradient_start)
    }
    
    override fun getMotivationalBannerGradientStartColor(): Int {
        return ContextCompat.getColor(requireContext(), R.color.sleep_banner_gradient_start)
    }
    
    override fun getMotivationalBannerGradientEndColor(): Int {
        return ContextCompat.getColor(requireContext(), R.color.sleep_banner_gradient_end)
    }
    
    override fun getMotivationalBannerShadowColor(): Int {
        return ContextCompat.getColor(requireContext(), R.color.sleep_banner_shadow_color)
    }
}
