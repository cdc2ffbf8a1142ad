/*
 * Shows a step-count result in the VitalBaseResultDialog layout. newInstance packs five values
 * into the fragment arguments, and onCreate copies them into fields. The content hooks inflate
 * their bindings and fill them from those fields, so the values only appear once onCreate has
 * copied them. Most numeric views show a placeholder string instead of a number when the value is
 * zero or below. Both the bottom content and the bottom buttons are null.
 */
package com.belrebex.wehealthnew.views.patient.manual_vitals.step_counter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.customView.HealthAlertView
import com.belrebex.wehealthnew.databinding.ContentStepResultHeader1Binding
import com.belrebex.wehealthnew.databinding.ContentStepResultHeader2Binding
import com.belrebex.wehealthnew.databinding.ContentStepResultTopMiddleBinding
import com.belrebex.wehealthnew.views.patient.manual_vitals.VitalBaseResultDialog
import java.text.NumberFormat
import java.util.Locale

/**
 * Step Counter Result Dialog
 * Uses VitalBaseResultDialog template with custom header and alert view
 */
class StepCounterResultDialog : VitalBaseResultDialog() {
    private lateinit var header1Binding: ContentStepResultHeader1Binding
    private lateinit var header2Binding: ContentStepResultHeader2Binding
    private lateinit var topMiddleBinding: ContentStepResultTopMiddleBinding
    /**
     * Uses integer formatting in the default locale, so it adds grouping separators; for example,
     * 12345 becomes "12,345" in an English locale.
     */
    private val numberFormat: NumberFormat = NumberFormat.getIntegerInstance(Locale.getDefault())

    private var steps: Int = 0
    /**
     * Expected to hold a value and a unit separated by a space, which getHeaderContent2 splits
     * apart.
     */
    private var avg7Day: String = ""
    private var dailyGoal: Int = 0
    private var calories: Int = 0
    private var activeMinutes: Int = 0

    companion object {
        private const val ARG_STEPS = "steps"
        private const val ARG_AVG_7DAY = "avg_7day"
        private const val ARG_DAILY_GOAL = "daily_goal"
        private const val ARG_CALORIES = "calories"
        private const val ARG_ACTIVE_MINUTES = "active_minutes"

        /**
         * The values go into the arguments Bundle rather than straight into the fields, because
         * Android restores a fragment's arguments when it recreates the fragment, and onCreate
         * reads them back from there.
         */
        fun newInstance(
            steps: Int,
            avg7Day: String,
            dailyGoal: Int,
            calories: Int,
            activeMinutes: Int
        ): StepCounterResultDialog {
            return StepCounterResultDialog().apply {
                arguments = Bundle().apply {
                    putInt(ARG_STEPS, steps)
                    putString(ARG_AVG_7DAY, avg7Day)
                    putInt(ARG_DAILY_GOAL, dailyGoal)
                    putInt(ARG_CALORIES, calories)
                    putInt(ARG_ACTIVE_MINUTES, activeMinutes)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The defaults match the fields' initial values, so missing keys or null arguments leave
        // the steps, goal, calories and minutes at zero and the average empty.
        arguments?.let {
            steps = it.getInt(ARG_STEPS, 0)
            avg7Day = it.getString(ARG_AVG_7DAY, "")
            dailyGoal = it.getInt(ARG_DAILY_GOAL, 0)
            calories = it.getInt(ARG_CALORIES, 0)
            activeMinutes = it.getInt(ARG_ACTIVE_MINUTES, 0)
        }
    }

    override fun getHeaderGradientStartColorRes(): Int? = R.color.vital_steps_gradient_start

    override fun getHeaderGradientMiddleColorRes(): Int? = R.color.vital_steps_gradient_middle

    override fun getHeaderGradientEndColorRes(): Int? = R.color.vital_steps_gradient_end

    override fun getTitleText(): String = getString(R.string.step_counter)

    override fun getVitalIcon(): Int = R.drawable.em_steps

    override fun getIconContainerBackgroundColor(): Int = R.color.vital_steps_color

    override fun getHeaderContent1(inflater: LayoutInflater, parent: ViewGroup?): View {
        header1Binding = ContentStepResultHeader1Binding.inflate(inflater, parent, false)

        // Set data
        header1Binding.stepsValue.text = formatValueOrPlaceholder(steps, R.string.step_result_header_value_placeholder)
        header1Binding.stepsLabel.text = getString(R.string.step_result_steps_label)

        return header1Binding.root
    }

    override fun getHeaderContent2(inflater: LayoutInflater, parent: ViewGroup?): View {
        header2Binding = ContentStepResultHeader2Binding.inflate(inflater, parent, false)

        // The average is split on spaces: the first token becomes the value and the second becomes
        // the unit. For example, "8500 steps" gives "8500" and "steps". An empty string shows "0"
        // with an empty unit.
        header2Binding.avg7DayValue.text = if (avg7Day.isEmpty()) "0" else avg7Day.split(" ")[0]
        header2Binding.avg7DayUnit.text = if (avg7Day.isEmpty()) "" else avg7Day.split(" ")[1]

        header2Binding.dailyGoalValue.text = formatValueOrPlaceholder(dailyGoal, R.string.step_result_progress_value_placeholder)
        header2Binding.dailyGoalUnit.text = getString(R.string.step_result_steps_unit)
        return header2Binding.root
    }

    override fun getTopMiddleContent(inflater: LayoutInflater, parent: ViewGroup?): View {
        topMiddleBinding = ContentStepResultTopMiddleBinding.inflate(inflater, parent, false)

        bindTopMiddle()

        return topMiddleBinding.root
    }

    override fun getBottomContent(inflater: LayoutInflater, parent: ViewGroup?): View? = null

    override fun getAlertViewType(): AlertViewType = AlertViewType.HEALTH

    /**
     * The cast depends on getAlertViewType returning HEALTH, so that the alert view passed in is a
     * HealthAlertView. Both the call action and the chat action only dismiss the dialog.
     */
    override fun setupAlertView(alertView: View) {
        val healthAlertView = alertView as HealthAlertView
        healthAlertView.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.steps_progress_color))
        healthAlertView.setTitleBadge(getString(R.string.step_result_alert_badge))
        healthAlertView.setMessage(getString(R.string.step_result_alert_text))
        healthAlertView.setOnCallClickListener { dismissAllowingStateLoss() }
        healthAlertView.setOnChatClickListener { dismissAllowingStateLoss() }
    }

    override fun getBottomButtons(): BottomButtonsConfig? = null

    override fun getNoteText(): String? = getString(R.string.all_information_estimates_note)

    private fun bindTopMiddle() {
        topMiddleBinding.stepsTitle.text = getString(R.string.step_result_title)
        topMiddleBinding.progressLabel.text = getString(R.string.step_result_progress_label)

        // This is computed even with no goal; it then returns 0, and the placeholder is shown
        // instead.
        val progressPercent = calculateProgressPercent()
        topMiddleBinding.progressPercent.text = if (dailyGoal > 0) {
            getString(R.string.percent_format, progressPercent)
        } else {
            getString(R.string.step_result_progress_percent_placeholder)
        }

        // With no positive goal, the bar's maximum falls back to 100. Steps are capped at the
        // maximum, so the bar never overfills. For example, goal 10000 with 12000 steps gives
        // progress 10000, and goal 0 with 250 steps gives a full bar of 100.
        val maxProgress = dailyGoal.takeIf { it > 0 } ?: 100
        topMiddleBinding.stepsProgressBar.max = maxProgress.toFloat()
        topMiddleBinding.stepsProgressBar.progress = steps.coerceAtMost(maxProgress).toFloat()
        topMiddleBinding.progressValue.text = if (steps > 0) {
            "${numberFormat.format(steps.toLong())} ${getString(R.string.step_result_steps_unit)}"
        } else {
            getString(R.string.step_result_progress_value_placeholder)
        }

        // The remaining count is floored at zero. When the goal is met or missing, the placeholder
        // replaces "0". For example, goal 10000 with 7500 steps shows "2,500".
        val remaining = (dailyGoal - steps).coerceAtLeast(0)
        topMiddleBinding.stepsRemaining.text = if (dailyGoal > 0 && remaining > 0) {
            getString(R.string.step_result_remaining_format, numberFormat.format(remaining.toLong()))
        } else {
            getString(R.string.step_result_remaining_placeholder)
        }

        // Unlike the other values, calories have no placeholder, so zero is shown as a formatted
        // "0".
        topMiddleBinding.caloriesValue.text = "🔥 ${numberFormat.format(calories.toLong())}"
        topMiddleBinding.caloriesUnit.text = getString(R.string.step_result_calories_unit)
        topMiddleBinding.activeTimeLabel.text = getString(R.string.step_result_active_time_label)
        topMiddleBinding.activeTimeValue.text = formatValueOrPlaceholder(activeMinutes, R.string.step_result_active_time_value_placeholder)
        topMiddleBinding.activeTimeUnit.text = getString(R.string.step_result_active_time_unit)
    }

    /**
     * Integer division truncates, and the result is clamped to 0..100. For example, 7499 steps of
     * 10000 gives 749900 / 10000 = 74, and 15000 steps gives 150, which is clamped to 100.
     */
    private fun calculateProgressPercent(): Int {
        if (dailyGoal <= 0) return 0
        return ((steps * 100) / dailyGoal).coerceIn(0, 100)
    }

    /**
     * A value of zero or below shows the given placeholder string; any positive value is formatted
     * with grouping separators.
     */
    private fun formatValueOrPlaceholder(value: Int, placeholderRes: Int): String {
        return if (value > 0) numberFormat.format(value.toLong()) else getString(placeholderRes)
    }
}
