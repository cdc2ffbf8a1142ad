/*
 * Shows the outcome of a manually logged physical activity as a result dialog on top of
 * VitalBaseResultDialog. newInstance flattens an optional server response into a Bundle, and
 * onCreate reads it back into plain fields. The content hooks (two headers, the top-middle block
 * and the alert) then inflate view bindings and fill them from those fields. Where a server value
 * is missing, they fall back to the locally chosen activity type and duration, or to placeholder
 * strings. The hooks read fields that onCreate fills, so they rely on being called after it.
 */
package com.belrebex.wehealthnew.views.patient.manual_vitals.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.StringRes

import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.customView.GradientAlertView
import com.belrebex.wehealthnew.databinding.ContentActivityResultHeader1Binding
import com.belrebex.wehealthnew.databinding.ContentActivityResultHeader2Binding
import com.belrebex.wehealthnew.databinding.ContentActivityResultProgressBinding
import com.belrebex.wehealthnew.databinding.ContentActivityResultTopMiddleBinding
import com.belrebex.wehealthnew.repository.models.PatientLifeActivityGoal
import com.belrebex.wehealthnew.repository.models.PatientLifeActivityLastActivity
import com.belrebex.wehealthnew.repository.models.PatientLifeActivityResponse
import com.belrebex.wehealthnew.repository.models.PatientLifeActivitySevenDayStats
import com.belrebex.wehealthnew.repository.models.PatientLifeActivityToday
import com.belrebex.wehealthnew.views.patient.manual_vitals.VitalBaseResultDialog

class ActivityResultDialog : VitalBaseResultDialog() {

    /**
     * Bundle keys are private, so only newInstance writes them and only onCreate reads them;
     * renaming one means changing both sides together.
     */
    companion object {
        private const val ARG_ACTIVITY_TYPE = "activity_type"
        private const val ARG_DURATION_MINUTES = "duration_minutes"
        private const val ARG_ACTIVITY_LABEL = "activity_label"
        private const val ARG_ACTIVITY_DURATION = "activity_duration"
        private const val ARG_ACTIVITY_CALORIES = "activity_calories"
        private const val ARG_TODAY_ACTIVE_MINUTES = "today_active_minutes"
        private const val ARG_TODAY_CALORIES = "today_calories"
        private const val ARG_DAILY_GOAL_MINUTES = "daily_goal_minutes"
        private const val ARG_PROGRESS_PERCENT = "progress_percent"
        private const val ARG_SEVEN_DAY_AVG = "seven_day_avg"

        /**
         * With a null response every server-derived argument is stored as null or -1, and the
         * dialog shows only the local type, the local duration and placeholders.
         */
        fun newInstance(
            activityType: ActivityDialog.ActivityType,
            durationMinutes: Int,
            response: PatientLifeActivityResponse?
        ): ActivityResultDialog {
            val lastActivity: PatientLifeActivityLastActivity? = response?.lastActivity
            val today: PatientLifeActivityToday? = response?.today
            val goal: PatientLifeActivityGoal? = response?.goal
            val sevenDayStats: PatientLifeActivitySevenDayStats? = response?.sevenDayStats
            return ActivityResultDialog().apply {
                arguments = Bundle().apply {
                    // The enum is stored by name, and onCreate resolves it with valueOf.
                    putString(ARG_ACTIVITY_TYPE, activityType.name)
                    putInt(ARG_DURATION_MINUTES, durationMinutes)
                    putString(ARG_ACTIVITY_LABEL, lastActivity?.activityLabel)
                    putString(ARG_ACTIVITY_DURATION, lastActivity?.durationMinutes)
                    // Bundle.putInt cannot hold null, so -1 marks a missing calorie count and
                    // onCreate turns any negative value back into null; a genuine negative value
                    // from the server would also read as missing.
                    putInt(ARG_ACTIVITY_CALORIES, lastActivity?.caloriesBurned ?: -1)
                    putString(ARG_TODAY_ACTIVE_MINUTES, today?.activeMinutes)
                    putInt(ARG_TODAY_CALORIES, today?.caloriesBurned ?: -1)
                    putString(ARG_DAILY_GOAL_MINUTES, goal?.dailyGoalMinutes)
                    putString(ARG_PROGRESS_PERCENT, goal?.progressPercent)
                    putString(ARG_SEVEN_DAY_AVG, sevenDayStats?.sevenDayAvg)
                }
            }
        }
    }

    /**
     * These defaults stay in effect when the dialog has no arguments at all.
     */
    private var activityType: ActivityDialog.ActivityType = ActivityDialog.ActivityType.WALKING
    private var durationMinutes: Int = 0
    private var activityLabel: String? = null
    private var activityDuration: String? = null
    private var activityCalories: Int? = null
    private var todayActiveMinutes: String? = null
    private var todayCalories: Int? = null
    private var dailyGoalMinutes: String? = null
    private var progressPercent: String? = null
    private var sevenDayAvg: String? = null

    /**
     * Each binding is assigned only inside its own hook, so reading one before that hook has run
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var header1Binding: ContentActivityResultHeader1Binding
    private lateinit var header2Binding: ContentActivityResultHeader2Binding
    private lateinit var topMiddleBinding: ContentActivityResultTopMiddleBinding
    private lateinit var progressBinding: ContentActivityResultProgressBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            val activityTypeName = it.getString(ARG_ACTIVITY_TYPE)
            // A stored name that no longer matches any constant makes valueOf throw; runCatching
            // swallows that and the type falls back to WALKING.
            activityType = activityTypeName?.let { name ->
                runCatching { ActivityDialog.ActivityType.valueOf(name) }.getOrNull()
            } ?: ActivityDialog.ActivityType.WALKING
            durationMinutes = it.getInt(ARG_DURATION_MINUTES, 0)
            activityLabel = it.getString(ARG_ACTIVITY_LABEL)
            activityDuration = it.getString(ARG_ACTIVITY_DURATION)
            // For example, -1 becomes null while 0 stays 0, so a real zero-calorie entry is still
            // shown.
            activityCalories = it.getInt(ARG_ACTIVITY_CALORIES, -1).takeIf { c -> c >= 0 }
            todayActiveMinutes = it.getString(ARG_TODAY_ACTIVE_MINUTES)
            todayCalories = it.getInt(ARG_TODAY_CALORIES, -1).takeIf { c -> c >= 0 }
            dailyGoalMinutes = it.getString(ARG_DAILY_GOAL_MINUTES)
            progressPercent = it.getString(ARG_PROGRESS_PERCENT)
            sevenDayAvg = it.getString(ARG_SEVEN_DAY_AVG)
        }
    }

    override fun getIconContainerBackgroundColor(): Int = R.color.vital_activity_color
    override fun getHeaderGradientStartColorRes(): Int? = R.color.vital_activity_gradient_start
    override fun getHeaderGradientMiddleColorRes(): Int? = R.color.vital_activity_gradient_middle
    override fun getHeaderGradientEndColorRes(): Int? = R.color.vital_activity_gradient_end
    override fun getVitalIcon(): Int = R.drawable.em_activity

    override fun getTitleText(): String = getString(R.string.activity)

    override fun getHeaderContent1(inflater: LayoutInflater, parent: ViewGroup?): View? {
        header1Binding = ContentActivityResultHeader1Binding.inflate(inflater, parent, false)
        // The server's label wins over the local display name derived from the chosen type.
        header1Binding.activityTitle.text = activityLabel ?: getActivityDisplayName(activityType)
        header1Binding.activityDuration.text =
            activityDuration ?: getString(R.string.activity_result_minutes_format, durationMinutes)
        return header1Binding.root
    }

    override fun getHeaderContent2(inflater: LayoutInflater, parent: ViewGroup?): View? {
        header2Binding = ContentActivityResultHeader2Binding.inflate(inflater, parent, false)

        // Today's total takes priority over the single activity's calories; for example,
        // todayCalories null and activityCalories 150 gives a fixed symbol followed by 150, and
        // both null gives the placeholder.
        val caloriesDisplay = (todayCalories ?: activityCalories)?.let { value ->
            "\uD83D\uDD25 $value"
        }
        header2Binding.caloriesValue.text = caloriesDisplay ?: getString(R.string.activity_result_calories_placeholder)

        // For example, "6.5 hours" splits into "6.5" and "hours", while a null average gives the
        // placeholder text with the minutes unit.
        val (avg7DayNum, avg7DayUnit) = splitValueAndUnit(sevenDayAvg, R.string.activity_result_7day_avg_placeholder)
        header2Binding.avg7DayValue.text = avg7DayNum
        header2Binding.avg7DayUnit.text = avg7DayUnit

        val (goalNum, goalUnit) = splitValueAndUnit(dailyGoalMinutes, R.string.activity_result_daily_goal_placeholder)
        header2Binding.dailyGoalValue.text = goalNum
        header2Binding.dailyGoalUnit.text = goalUnit

        return header2Binding.root
    }

    override fun getTopMiddleContent(inflater: LayoutInflater, parent: ViewGroup?): View? {
        // The hook returns a single view, so this vertical wrapper stacks the health-impact block
        // above the progress block.
        val wrapper = LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

        // Inflating against the wrapper without attaching lets the root get layout params
        // generated by the LinearLayout, and those are what the margin cast below reads.
        topMiddleBinding = ContentActivityResultTopMiddleBinding.inflate(inflater, wrapper, false)
        topMiddleBinding.healthImpactTitle.text = getString(R.string.activity_health_impact_title)
        topMiddleBinding.healthImpactSubtitle.text = getString(R.string.activity_health_impact_subtitle)
        topMiddleBinding.healthImpactGainValue.text = getString(R.string.activity_health_impact_gain_value)
        topMiddleBinding.healthImpactGainLabel.text = getString(R.string.activity_health_impact_gain_label)
        topMiddleBinding.healthImpactTrend.contentDescription =
            getString(R.string.activity_health_impact_trend_content_description)

        wrapper.addView(topMiddleBinding.root)

        progressBinding = ContentActivityResultProgressBinding.inflate(inflater, wrapper, false)
        setupActivityProgress(progressBinding)

        // If the root has no margin-capable params, new match-width, wrap-height ones are created
        // so the top margin can still be applied.
        val progressParams = progressBinding.root.layoutParams as? ViewGroup.MarginLayoutParams
            ?: ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        // Converts 24dp to pixels; at a density of 2.0 this gives 48px, truncated toward zero for
        // fractional results.
        val topMarginPx = (24 * resources.displayMetrics.density).toInt()
        progressParams.topMargin = topMarginPx
        progressBinding.root.layoutParams = progressParams

        wrapper.addView(progressBinding.root)

        return wrapper
    }

    /**
     * The label shows the raw percent string while the bar uses the parsed integer, so "75%" shows
     * "75%" over a bar at 75, and "n/a" shows "n/a" over an empty bar.
     */
    private fun setupActivityProgress(binding: ContentActivityResultProgressBinding) {
        binding.activityProgressTitle.text = getString(R.string.activity_progress)
        binding.progressToGoalLabel.text = getString(R.string.progress_to_goal)
        val percentInt = parsePercent(progressPercent)
        binding.progressPercent.text = progressPercent?.takeIf { it.isNotBlank() }
            ?: getString(R.string.activity_result_placeholder_value)
        // Falls back from today's active minutes, to the server's duration for this activity, to
        // the locally entered minutes.
        binding.progressTime.text = todayActiveMinutes ?: activityDuration
            ?: getString(R.string.activity_result_minutes_format, durationMinutes)
        // A maximum of 100 lets the 0–100 value from parsePercent map straight onto the bar.
        binding.activityProgressBar.max = 100f
        binding.activityProgressBar.progress = percentInt.toFloat()
    }

    // Splits text like "30 min" into its number and unit; falls back to the minutes unit when none is given.
    private fun splitValueAndUnit(value: String?, @StringRes placeholderResId: Int): Pair<String, String> {
        // A null or blank value returns the given placeholder paired with the minutes unit.
        val defaultUnit = getString(R.string.activity_duration_minutes_unit)
        if (value.isNullOrBlank()) {
            return getString(placeholderResId) to defaultUnit
        }

        // The pattern needs the text to start with digits or dots, optionally followed by a unit
        // that begins at the first non-space character. "30 min" and "30min" both give "30" and
        // "min", and "45" gives "45" with the default unit because the unmatched group yields an
        // empty string. "about 30" does not match and is returned whole with an empty unit.
        val regex = Regex("^\\s*([\\d.]+)\\s*(\\S.*)?\\s*$")
        val match = regex.find(value)
        return if (match != null) {
            val number = match.groupValues[1].trim()
            // An empty unit group is replaced by the minutes unit, so a bare number always carries
            // a unit.
            val unit = match.groupValues.getOrNull(2)?.trim().orEmpty().ifEmpty { defaultUnit }
            number to unit
        } else {
            value.trim() to ""
        }
    }

    /**
     * Strips every percent sign, parses the rest as a whole number and clamps it to 0–100. "85%"
     * gives 85, "150" gives 100, "-5" gives 0, and both "72.5%" and null give 0, because a decimal
     * fails toIntOrNull.
     */
    private fun parsePercent(value: String?): Int {
        val cleaned = value?.replace("%", "")?.trim()
        return cleaned?.toIntOrNull()?.coerceIn(0, 100) ?: 0
    }

    override fun getAlertViewType(): VitalBaseResultDialog.AlertViewType = VitalBaseResultDialog.AlertViewType.GRADIENT

    override fun setupAlertView(alertView: View) {
        // The cast holds only because getAlertViewType returns GRADIENT; changing that type
        // without changing this method makes the cast throw ClassCastException.
        val alert = alertView as GradientAlertView
        alert.setDescription(getString(R.string.activity_result_alert_text))
        // Both alert actions just close the dialog; dismissAllowingStateLoss avoids the
        // IllegalStateException a plain dismiss throws when the click comes after the fragment's
        // state has been saved.
        alert.setOnCallClickListener { dismissAllowingStateLoss() }
        alert.setOnChatClickListener { dismissAllowingStateLoss() }
    }

    override fun getBottomContent(inflater: LayoutInflater, parent: ViewGroup?): View? = null

    override fun getBottomButtons(): VitalBaseResultDialog.BottomButtonsConfig? = null

    override fun getNoteText(): String = getString(R.string.all_information_estimates_note)

    /**
     * The when is used as an expression over the enum and has no else branch, so adding an
     * ActivityType constant will not compile until it gets a string here.
     */
    private fun getActivityDisplayName(type: ActivityDialog.ActivityType): String {
        return when (type) {
            ActivityDialog.ActivityType.WALKING -> getString(R.string.activity_walking)
            ActivityDialog.ActivityType.RUNNING -> getString(R.string.activity_running)
            ActivityDialog.ActivityType.CYCLING -> getString(R.string.activity_cycling)
            ActivityDialog.ActivityType.SWIMMING -> getString(R.string.activity_swimming)
            ActivityDialog.ActivityType.YOGA -> getString(R.string.activity_yoga)
            ActivityDialog.ActivityType.STRETCHING -> getString(R.string.activity_stretching)
            ActivityDialog.ActivityType.LIFTING -> getString(R.string.activity_lifting)
            ActivityDialog.ActivityType.DANCING -> getString(R.string.activity_dancing)
            ActivityDialog.ActivityType.HIKING -> getString(R.string.activity_hiking)
            ActivityDialog.ActivityType.SPORTS -> getString(R.string.activity_sports)
            ActivityDialog.ActivityType.PILATES -> getString(R.string.activity_pilates)
            ActivityDialog.ActivityType.SEX -> getString(R.string.activity_sex)
        }
    }
}
