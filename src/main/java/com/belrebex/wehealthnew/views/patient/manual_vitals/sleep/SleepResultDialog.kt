/*
 * Builds a result dialog for one sleep reading on top of VitalBaseResultDialog. newInstance
 * flattens a SleepResponse into Bundle arguments, taking server values first and then
 * caller-supplied or fixed defaults. onCreate reads those arguments back into plain fields. The
 * overridden content methods then inflate three view-binding layouts from those fields: the
 * duration header, the average, goal and rating header, and the stage breakdown with recovery and
 * energy. Optional doubles travel through the Bundle as NaN and come back as null, so each display
 * step can choose its own placeholder.
 */
package com.belrebex.wehealthnew.views.patient.manual_vitals.sleep

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.customView.GradientAlertView
import com.belrebex.wehealthnew.databinding.ContentSleepResultHeader1Binding
import com.belrebex.wehealthnew.databinding.ContentSleepResultHeader2Binding
import com.belrebex.wehealthnew.databinding.ContentSleepResultTopMiddleBinding
import com.belrebex.wehealthnew.repository.models.SleepResponse
import com.belrebex.wehealthnew.repository.models.SleepStage
import com.belrebex.wehealthnew.views.patient.manual_vitals.VitalBaseResultDialog
import kotlin.math.roundToInt

/**
 * All displayed values reach the instance only through its arguments Bundle, which the fragment
 * framework restores on re-creation. Build it with newInstance; a bare constructor leaves every
 * field at its initial default.
 */
class SleepResultDialog : VitalBaseResultDialog() {
    companion object {

        /**
         * Bundle keys, each written in newInstance and read in onCreate, so renaming one means
         * changing both sides.
         */
        private const val ARG_SLEEP_HOURS = "sleep_hours"

        private const val ARG_SLEEP_MINUTES = "sleep_minutes"

        private const val ARG_BEDTIME_STRING = "bedtime_string"

        private const val ARG_WAKETIME_STRING = "waketime_string"

        private const val ARG_AVG_7DAY_TEXT = "avg_7day_text"

        private const val ARG_DAILY_GOAL_TEXT = "daily_goal_text"

        private const val ARG_RATING = "rating"

        private const val ARG_RECOVERY_LABEL = "recovery_label"

        private const val ARG_ENERGY_PERCENT = "energy_percent"

        private const val ARG_DEEP_HOURS = "deep_hours"

        private const val ARG_DEEP_MINUTES = "deep_minutes"

        private const val ARG_DEEP_PERCENT = "deep_percent"

        private const val ARG_REM_HOURS = "rem_hours"

        private const val ARG_REM_MINUTES = "rem_minutes"

        private const val ARG_REM_PERCENT = "rem_percent"

        private const val ARG_LIGHT_HOURS = "light_hours"

        private const val ARG_LIGHT_MINUTES = "light_minutes"

        private const val ARG_LIGHT_PERCENT = "light_percent"

        /**
         * These texts serve two roles: as substitutes when the response lacks a value, and as the
         * fields' initial values before onCreate runs.
         */
        private const val DEFAULT_AVG_7DAY_TEXT = "7.8h"

        private const val DEFAULT_DAILY_GOAL_TEXT = "8h"

        private const val DEFAULT_RATING_TEXT = "Good"

        private const val DEFAULT_RECOVERY_TEXT = "Excellent"

        /**
         * Returns a dialog whose arguments hold every value it displays, resolved once here.
         * Nullable strings fall back to the caller's values or the constants above. Nullable
         * doubles are stored as NaN, because a Bundle double cannot hold null.
         */
        fun newInstance(
            sleepResponse: SleepResponse,
            fallbackHours: Int,
            fallbackMinutes: Int,
            fallbackBedtime: String,
            fallbackWaketime: String,
        ): SleepResultDialog {
            val resolvedDuration = resolveDuration(sleepResponse, fallbackHours, fallbackMinutes)
            // Rating and recoveryLabel read the same recovery label and differ only in their
            // defaults, "Good" versus "Excellent".
            val rating = sleepResponse.sleepAnalysis?.recovery?.label ?: DEFAULT_RATING_TEXT
            val recoveryLabel = sleepResponse.sleepAnalysis?.recovery?.label ?: DEFAULT_RECOVERY_TEXT
            return SleepResultDialog().apply {
                arguments =
                    Bundle().apply {
                        putInt(ARG_SLEEP_HOURS, resolvedDuration.first)
                        putInt(ARG_SLEEP_MINUTES, resolvedDuration.second)
                        // Bedtime and wake time come from the response's start and end stamps when
                        // present, otherwise from the caller's strings, and are shown unformatted.
                        putString(ARG_BEDTIME_STRING, sleepResponse.sleepStartedAt ?: fallbackBedtime)
                        putString(ARG_WAKETIME_STRING, sleepResponse.sleepEndedAt ?: fallbackWaketime)
                        putString(ARG_AVG_7DAY_TEXT, sleepResponse.sevenDayAvg ?: DEFAULT_AVG_7DAY_TEXT)
                        putString(ARG_DAILY_GOAL_TEXT, sleepResponse.sleepGoal ?: DEFAULT_DAILY_GOAL_TEXT)
                        putString(ARG_RATING, rating)
                        putString(ARG_RECOVERY_LABEL, recoveryLabel)
                        // A missing energy value becomes NaN, which readOptionalDouble turns back
                        // into null.
                        putDouble(ARG_ENERGY_PERCENT, sleepResponse.sleepAnalysis?.energy?.percent ?: Double.NaN)
                        putStageArguments(
                            ARG_DEEP_HOURS,
                            ARG_DEEP_MINUTES,
                            ARG_DEEP_PERCENT,
                            sleepResponse.sleepAnalysis?.sleepStages?.deep,
                        )
                        putStageArguments(
                            ARG_REM_HOURS,
                            ARG_REM_MINUTES,
                            ARG_REM_PERCENT,
                            sleepResponse.sleepAnalysis?.sleepStages?.rem,
                        )
                        putStageArguments(
                            ARG_LIGHT_HOURS,
                            ARG_LIGHT_MINUTES,
                            ARG_LIGHT_PERCENT,
                            sleepResponse.sleepAnalysis?.sleepStages?.light,
                        )
                    }
            }
        }

        /**
         * Picks the first available source: total sleep time from the analysis, then
         * durationHours, then the caller's fallback. For example, hours 7.5 with minutes null
         * gives 7 and 30, while hours 7.0 with minutes 45 gives 7 and 45.
         */
        private fun resolveDuration(
            sleepResponse: SleepResponse,
            fallbackHours: Int,
            fallbackMinutes: Int,
        ): Pair<Int, Int> {
            sleepResponse.sleepAnalysis?.totalSleepTime?.let { totalSleep ->
                val hoursDouble = totalSleep.hours
                val minutesDouble = totalSleep.minutes
                // This branch is taken only if at least one part is present. A total with both
                // parts null falls through to durationHours instead of returning zero.
                if (hoursDouble != null || minutesDouble != null) {
                    val resolvedHours = hoursDouble?.toInt() ?: 0
                    val resolvedMinutes =
                        when {
                            // When minutes are given, any fraction in hours is dropped, and
                            // minutes are neither wrapped into hours nor range-checked, so minutes
                            // 90 stays 90.
                            minutesDouble != null -> minutesDouble.roundToInt()
                            hoursDouble != null -> ((hoursDouble - resolvedHours) * 60).roundToInt()
                            else -> 0
                        }
                    return resolvedHours to resolvedMinutes
                }
            }

            sleepResponse.durationHours?.let { durationHours ->
                val totalMinutes = (durationHours * 60).roundToInt()
                return (totalMinutes / 60) to (totalMinutes % 60)
            }

            return fallbackHours to fallbackMinutes
        }

        /**
         * Writes one stage's three values under the given keys, using NaN for a missing stage or a
         * missing component so that onCreate can tell absent from zero.
         */
        private fun Bundle.putStageArguments(
            hoursKey: String,
            minutesKey: String,
            percentKey: String,
            stage: SleepStage?,
        ) {
            putDouble(hoursKey, stage?.hours ?: Double.NaN)
            putDouble(minutesKey, stage?.minutes ?: Double.NaN)
            putDouble(percentKey, stage?.percent ?: Double.NaN)
        }
    }

    /**
     * These bindings are assigned only inside the matching content methods. Reading one before its
     * method runs throws UninitializedPropertyAccessException.
     */
    private lateinit var header1Binding: ContentSleepResultHeader1Binding
    private lateinit var header2Binding: ContentSleepResultHeader2Binding
    private lateinit var topMiddleBinding: ContentSleepResultTopMiddleBinding

    private var sleepHours: Int = 0
    private var sleepMinutes: Int = 0
    private var bedtimeString: String = ""
    private var waketimeString: String = ""
    private var avg7DayText: String = DEFAULT_AVG_7DAY_TEXT
    private var dailyGoalText: String = DEFAULT_DAILY_GOAL_TEXT
    private var rating: String = DEFAULT_RATING_TEXT
    private var recoveryLabel: String = DEFAULT_RECOVERY_TEXT
    /**
     * Null means the value was not supplied. bindTopMiddle substitutes placeholder text or fixed
     * progress for these.
     */
    private var energyPercent: Double? = null
    private var deepHours: Double? = null
    private var deepMinutes: Double? = null
    private var deepPercent: Double? = null
    private var remHours: Double? = null
    private var remMinutes: Double? = null
    private var remPercent: Double? = null
    private var lightHours: Double? = null
    private var lightMinutes: Double? = null
    private var lightPercent: Double? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If arguments are null, every field keeps its initial value: zero duration, empty times
        // and the default texts.
        arguments?.let {
            sleepHours = it.getInt(ARG_SLEEP_HOURS, 0)
            sleepMinutes = it.getInt(ARG_SLEEP_MINUTES, 0)
            // The two-argument getString returns the default both when the key is missing and when
            // the stored value is null.
            bedtimeString = it.getString(ARG_BEDTIME_STRING, "")
            waketimeString = it.getString(ARG_WAKETIME_STRING, "")
            avg7DayText = it.getString(ARG_AVG_7DAY_TEXT, DEFAULT_AVG_7DAY_TEXT)
            dailyGoalText = it.getString(ARG_DAILY_GOAL_TEXT, DEFAULT_DAILY_GOAL_TEXT)
            // newInstance always stores a non-null rating and recovery label, so these placeholder
            // strings apply only when arguments come from elsewhere.
            rating = it.getString(ARG_RATING) ?: getString(R.string.sleep_result_rating_placeholder)
            recoveryLabel = it.getString(ARG_RECOVERY_LABEL) ?: getString(R.string.sleep_result_recovery_value_placeholder)
            energyPercent = it.readOptionalDouble(ARG_ENERGY_PERCENT)
            deepHours = it.readOptionalDouble(ARG_DEEP_HOURS)
            deepMinutes = it.readOptionalDouble(ARG_DEEP_MINUTES)
            deepPercent = it.readOptionalDouble(ARG_DEEP_PERCENT)
            remHours = it.readOptionalDouble(ARG_REM_HOURS)
            remMinutes = it.readOptionalDouble(ARG_REM_MINUTES)
            remPercent = it.readOptionalDouble(ARG_REM_PERCENT)
            lightHours = it.readOptionalDouble(ARG_LIGHT_HOURS)
            lightMinutes = it.readOptionalDouble(ARG_LIGHT_MINUTES)
            lightPercent = it.readOptionalDouble(ARG_LIGHT_PERCENT)
        }
    }

    override fun getVitalIcon() = R.drawable.em_sleep

    override fun getIconContainerBackgroundColor() = R.color.vital_sleep_color

    override fun getHeaderGradientStartColorRes() = R.color.vital_sleep_gradient_start

    override fun getHeaderGradientMiddleColorRes() = R.color.vital_sleep_gradient_middle

    override fun getHeaderGradientEndColorRes() = R.color.vital_sleep_gradient_end

    override fun getTitleText() = getString(R.string.sleep)

    override fun getHeaderContent1(
        inflater: LayoutInflater,
        parent: ViewGroup?,
    ): View {
        header1Binding = ContentSleepResultHeader1Binding.inflate(inflater, parent, false)
        // Only whole hours are shown in the header. The label is singular for exactly 1 and plural
        // otherwise, including 0.
        header1Binding.sleepHours.text = sleepHours.toString()
        header1Binding.sleepHoursLabel.text =
            getString(if (sleepHours == 1) R.string.hour else R.string.hours)
        header1Binding.sleepTimeRange.text =
            getString(R.string.sleep_result_time_range_format, bedtimeString, waketimeString)
        return header1Binding.root
    }

    override fun getHeaderContent2(
        inflater: LayoutInflater,
        parent: ViewGroup?,
    ): View {
        // Shows the seven-day average, daily goal and rating as plain text, without formatting
        // them.
        header2Binding = ContentSleepResultHeader2Binding.inflate(inflater, parent, false)
        header2Binding.avg7DayValue.text = avg7DayText
        header2Binding.dailyGoalValue.text = dailyGoalText
        header2Binding.ratingValue.text = rating
        return header2Binding.root
    }

    override fun getTopMiddleContent(
        inflater: LayoutInflater,
        parent: ViewGroup?,
    ): View {
        // bindTopMiddle must run after this assignment because it reads topMiddleBinding.
        topMiddleBinding = ContentSleepResultTopMiddleBinding.inflate(inflater, parent, false)
        bindTopMiddle()
        return topMiddleBinding.root
    }

    override fun getAlertViewType() = AlertViewType.GRADIENT

    /**
     * The cast requires the base class to pass a GradientAlertView, which matches the GRADIENT
     * type returned above. Both the call and chat buttons only dismiss the dialog;
     * dismissAllowingStateLoss avoids the exception dismiss() would throw after state is saved.
     */
    override fun setupAlertView(alertView: View) {
        (alertView as GradientAlertView).apply {
            setDescription(getString(R.string.sleep_result_alert_text))
            setOnCallClickListener {
                dismissAllowingStateLoss()
            }
            setOnChatClickListener {
                dismissAllowingStateLoss()
            }
        }
    }

    override fun getBottomContent(
        inflater: LayoutInflater,
        parent: ViewGroup?,
    ): View? = null

    override fun getBottomButtons(): BottomButtonsConfig? = null

    override fun getNoteText() = getString(R.string.all_information_estimates_note)

    /**
     * Fills the stage rows, recovery, energy and wellbeing. Each stage gets formatted text from
     * formatStageValue and a progress bar on a 0 to 100 scale fed by that stage's percent.
     */
    private fun bindTopMiddle() {
        topMiddleBinding.sleepStagesTitle.text = getString(R.string.sleep_result_stages_title)
        topMiddleBinding.deepSleepLabel.text = getString(R.string.sleep_result_stage_deep_sleep)
        topMiddleBinding.deepSleepValue.text =
            formatStageValue(
                hours = deepHours,
                minutes = deepMinutes,
                fallback = getString(R.string.sleep_result_stage_deep_value_placeholder),
            )
        topMiddleBinding.deepSleepProgress.apply {
            max = 100f
            // A missing percent falls back to a fixed value. The three stage fallbacks, 31.25,
            // 25.0 and 43.75, add up to 100.
            progress = (deepPercent ?: 31.25).toFloat()
        }

        topMiddleBinding.remSleepLabel.text = getString(R.string.sleep_result_stage_rem_sleep)
        topMiddleBinding.remSleepValue.text =
            formatStageValue(
                hours = remHours,
                minutes = remMinutes,
                fallback = getString(R.string.sleep_result_stage_rem_value_placeholder),
            )
        topMiddleBinding.remSleepProgress.apply {
            max = 100f
            progress = (remPercent ?: 25.0).toFloat()
        }

        topMiddleBinding.lightSleepLabel.text = getString(R.string.sleep_result_stage_light_sleep)
        topMiddleBinding.lightSleepValue.text =
            formatStageValue(
                hours = lightHours,
                minutes = lightMinutes,
                fallback = getString(R.string.sleep_result_stage_light_value_placeholder),
            )
        topMiddleBinding.lightSleepProgress.apply {
            max = 100f
            progress = (lightPercent ?: 43.75).toFloat()
        }

        topMiddleBinding.recoveryLabel.text = getString(R.string.sleep_result_recovery_label)
        topMiddleBinding.recoveryValue.text = recoveryLabel
        topMiddleBinding.energyLabel.text = getString(R.string.sleep_result_energy_label)
        // Energy is rounded to a whole percent, so 82.6 shows as "83%". When absent, a placeholder
        // string is shown instead.
        topMiddleBinding.energyValue.text =
            energyPercent?.let { "${it.roundToInt()}%" }
                ?: getString(R.string.sleep_result_energy_value_placeholder)
        topMiddleBinding.wellbeingValue.text = getString(R.string.sleep_result_wellbeing_value)
        topMiddleBinding.wellbeingLabel.text = getString(R.string.sleep_result_wellbeing_label)
    }

    // NaN marks a value that was not provided
    private fun Bundle.readOptionalDouble(key: String): Double? {
        // Reading with a NaN default also maps a missing key to null, not only a stored NaN.
        val value = getDouble(key, Double.NaN)
        return if (value.isNaN()) null else value
    }

    /**
     * Formats a stage duration as hours and minutes, returning the fallback only when both parts
     * are null. Hours are truncated, and their fraction is used only when minutes are null. For
     * example, hours 1.25 gives "1h 15m", hours 0.5 gives "30m", and hours 2.0 with minutes 0
     * gives "2h".
     */
    private fun formatStageValue(
        hours: Double?,
        minutes: Double?,
        fallback: String,
    ): String {
        if (hours == null && minutes == null) return fallback

        val hourPart = hours?.toInt() ?: 0
        val minutePart =
            when {
                minutes != null -> minutes.roundToInt()
                hours != null -> ((hours - hourPart) * 60).roundToInt()
                else -> 0
            }

        // The hour part is dropped when it is zero, and the minute part is dropped when it is zero
        // and hours are positive. A zero-length stage therefore still shows as "0m" rather than an
        // empty string.
        return when {
            hourPart > 0 && minutePart > 0 -> "${hourPart}h ${minutePart}m"
            hourPart > 0 -> "${hourPart}h"
            else -> "${minutePart}m"
        }
    }
}
