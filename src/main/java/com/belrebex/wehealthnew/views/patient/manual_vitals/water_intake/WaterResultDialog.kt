/*
 * Shows a water-intake result dialog on top of VitalBaseResultDialog, filling its header,
 * top-middle, alert and note hooks with hydration figures. The figures arrive through a Bundle
 * built by newInstance and are read and completed in onCreate before any hook builds views.
 * Missing values are filled in, and some are derived from others, so the hooks can assume positive
 * numbers and a non-blank status. The free-text hydration status is matched by keyword twice, once
 * for the alert banner and once for the status card. Each match picks titles, messages and colours
 * from resources.
 */
package com.belrebex.wehealthnew.views.patient.manual_vitals.water_intake

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.customView.HealthAlertView
import com.belrebex.wehealthnew.databinding.ContentWaterResultHeader1Binding
import com.belrebex.wehealthnew.databinding.ContentWaterResultHeader2Binding
import com.belrebex.wehealthnew.databinding.ContentWaterResultHydrationStatusBinding
import com.belrebex.wehealthnew.databinding.ContentWaterResultTopMiddlePart1Binding
import com.belrebex.wehealthnew.views.patient.manual_vitals.VitalBaseResultDialog

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

import kotlin.math.roundToInt
import kotlin.random.Random

/**
 * The fields below are filled once in onCreate and are then only read by the view-building hooks.
 */
class WaterResultDialog : VitalBaseResultDialog() {

    /**
     * Each binding is assigned only inside the hook that inflates it, so reading it before that
     * hook runs throws UninitializedPropertyAccessException.
     */
    private lateinit var header1Binding: ContentWaterResultHeader1Binding
    private lateinit var header2Binding: ContentWaterResultHeader2Binding
    private lateinit var hydrationStatusBinding: ContentWaterResultHydrationStatusBinding
    private lateinit var topMiddlePart1Binding: ContentWaterResultTopMiddlePart1Binding

    private var waterIntakeOz = 0f
    private var cupsToday = 0f
    private var avgCups = 0f
    private var dailyGoalCups = 0f
    private var hydrationStatus = ""
    private var todayPercent = 0f
    private var recommendedOz = 64
    private var recommendedCups = 8
    private var uiColor: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Each key absent from the Bundle yields the given default, and the checks below then
        // treat any zero or negative value as absent.
        arguments?.let { args ->
            waterIntakeOz = args.getFloat(ARG_WATER_OZ, 0f)
            cupsToday = args.getFloat(ARG_CUPS_TODAY, 0f)
            avgCups = args.getFloat(ARG_AVG_CUPS, 0f)
            dailyGoalCups = args.getFloat(ARG_DAILY_GOAL_CUPS, 0f)
            hydrationStatus = args.getString(ARG_HYDRATION_STATUS, "")
            todayPercent = args.getFloat(ARG_TODAY_PERCENT, 0f)
            recommendedOz = args.getInt(ARG_RECOMMENDED_OZ, 64)
            recommendedCups = args.getInt(ARG_RECOMMENDED_CUPS, 8)
            uiColor = args.getString(ARG_UI_COLOR)
        }

        // Missing or non-positive values fall back to placeholder figures
        if (waterIntakeOz <= 0f) {
            // nextInt excludes its upper bound, so this yields 6 to 19 ounces.
            waterIntakeOz = Random.nextInt(6, 20).toFloat()
        }
        // This must run after the ounce fallback, because it is derived from it: 12 oz gives 1.5
        // cups, and 4 oz gives 0.5, raised to 1.
        if (cupsToday <= 0f) {
            cupsToday = (waterIntakeOz / 8f).coerceAtLeast(1f)
        }
        if (avgCups <= 0f) {
            // Yields 4 to 8 cups, since the upper bound 9 is excluded.
            avgCups = Random.nextInt(4, 9).toFloat()
        }
        if (dailyGoalCups <= 0f) {
            dailyGoalCups = 8f
        }
        if (hydrationStatus.isBlank()) {
            hydrationStatus = getString(R.string.very_low)
        }
        // Both recommended figures are checked before todayPercent is computed, so the division
        // below never uses a zero or negative divisor.
        if (recommendedOz <= 0) {
            recommendedOz = 64
        }
        if (recommendedCups <= 0) {
            recommendedCups = 8
        }
        if (todayPercent <= 0f) {
            // For example, 12 oz against 64 oz gives 18.75 percent, and 80 oz gives 125, clamped
            // to 100.
            todayPercent = ((waterIntakeOz / recommendedOz) * 100f).coerceIn(0f, 100f)
        }
    }

    companion object {
        /**
         * A null argument is simply not put in the Bundle, so onCreate applies its own default for
         * that key.
         */
        fun newInstance(
            waterIntakeOz: Float? = null,
            cupsToday: Float? = null,
            avgCups: Float? = null,
            dailyGoalCups: Float? = null,
            hydrationStatus: String? = null,
            todayPercent: Float? = null,
            recommendedOz: Double? = null,
            recommendedCups: Double? = null,
            uiColor: String? = null
        ): WaterResultDialog {
            val dialog = WaterResultDialog()
            val args = Bundle()
            waterIntakeOz?.let { args.putFloat(ARG_WATER_OZ, it) }
            cupsToday?.let { args.putFloat(ARG_CUPS_TODAY, it) }
            avgCups?.let { args.putFloat(ARG_AVG_CUPS, it) }
            dailyGoalCups?.let { args.putFloat(ARG_DAILY_GOAL_CUPS, it) }
            hydrationStatus?.let { args.putString(ARG_HYDRATION_STATUS, it) }
            todayPercent?.let { args.putFloat(ARG_TODAY_PERCENT, it) }
            // The Doubles are truncated to Int: 64.9 becomes 64, and 0.5 becomes 0, which onCreate
            // then replaces with 64.
            recommendedOz?.let { args.putInt(ARG_RECOMMENDED_OZ, it.toInt()) }
            recommendedCups?.let { args.putInt(ARG_RECOMMENDED_CUPS, it.toInt()) }
            uiColor?.let { args.putString(ARG_UI_COLOR, it) }
            dialog.arguments = args
            return dialog
        }

        /**
         * These keys are shared by newInstance and onCreate, so renaming one side alone silently
         * loses that value.
         */
        private const val ARG_WATER_OZ = "water_oz"
        private const val ARG_CUPS_TODAY = "cups_today"
        private const val ARG_AVG_CUPS = "avg_cups"
        private const val ARG_DAILY_GOAL_CUPS = "daily_goal_cups"
        private const val ARG_HYDRATION_STATUS = "hydration_status"
        private const val ARG_TODAY_PERCENT = "today_percent"
        private const val ARG_RECOMMENDED_OZ = "recommended_oz"
        private const val ARG_RECOMMENDED_CUPS = "recommended_cups"
        private const val ARG_UI_COLOR = "ui_color"
    }

    override fun getVitalIcon(): Int = R.drawable.em_water_intake

    override fun getIconContainerBackgroundColor(): Int = R.color.vital_water_intake_color

    override fun getHeaderGradientStartColorRes(): Int? =
        R.color.vital_water_intake_gradient_start

    override fun getHeaderGradientMiddleColorRes(): Int? =
        R.color.vital_water_intake_gradient_middle

    override fun getHeaderGradientEndColorRes(): Int? =
        R.color.vital_water_intake_gradient_end

    override fun getTitleText(): String = getString(R.string.water_intake)

    override fun getHeaderContent1(inflater: LayoutInflater, parent: ViewGroup?): View {
        header1Binding = ContentWaterResultHeader1Binding.inflate(inflater, parent, false)

        // roundToInt rounds half up, so 12.5 oz shows as 13.
        header1Binding.waterIntakeValue.setText(waterIntakeOz.roundToInt().toString())

        header1Binding.cupsTodayValue.setText(formatCupsValue(cupsToday))
        // The singular label is chosen only for exactly 1 cup, so 1.5 cups still reads as plural.
        header1Binding.cupsTodayLabel.setText(
            getString(
                if (isSingularCupValue(cupsToday)) {
                    R.string.cup_today
                } else {
                    R.string.cups_today
                }
            )
        )

        return header1Binding.root
            }

    override fun getHeaderContent2(inflater: LayoutInflater, parent: ViewGroup?): View {
        header2Binding = ContentWaterResultHeader2Binding.inflate(inflater, parent, false)

        // Both values pass through formatCupsValue first, so whole numbers show without a decimal
        // point.
        header2Binding.avgValue.setText(
            getString(R.string.cups_format, formatCupsValue(avgCups))
        )
        header2Binding.dailyGoalValue.setText(
            getString(R.string.cups_format, formatCupsValue(dailyGoalCups))
        )

        return header2Binding.root
            }

    override fun getBottomContent(inflater: LayoutInflater, parent: ViewGroup?): View? = null

    /**
     * US symbols keep the decimal separator a period in every locale, and the pattern keeps at
     * most one fractional digit, so 1.5 prints as "1.5" and 1.04 as "1".
     */
    private val cupsFormatter = DecimalFormat("0.#", DecimalFormatSymbols(Locale.US))

    /**
     * Whole values take the integer path, so 8f becomes "8". Any other value goes through
     * cupsFormatter.
     */
    private fun formatCupsValue(value: Float): String {
        val intValue = value.toInt()
        return if (value == intValue.toFloat()) {
            intValue.toString()
        } else {
            cupsFormatter.format(value)
        }
    }

    override fun getTopMiddleContent(inflater: LayoutInflater, parent: ViewGroup?): View? {
        // A vertical container built in code stacks the status card above the intake card.
        val container = LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

        // Both parts are inflated against parent only to get layout params, and are not attached
        // to it. They are added to the container instead.
        hydrationStatusBinding = ContentWaterResultHydrationStatusBinding.inflate(inflater, parent, false)
        setupHydrationStatusCard(hydrationStatusBinding)
        container.addView(hydrationStatusBinding.root)

        topMiddlePart1Binding = ContentWaterResultTopMiddlePart1Binding.inflate(inflater, parent, false)
        setupIntakeCard(topMiddlePart1Binding)
        (topMiddlePart1Binding.root.layoutParams as? LinearLayout.LayoutParams)?.apply {
            topMargin = dpToPx(24)
        } ?: run {
            topMiddlePart1Binding.root.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = dpToPx(24)
            }
        }
        container.addView(topMiddlePart1Binding.root)

        return container
    }

    override fun getBottomButtons(): BottomButtonsConfig? = null

    override fun getNoteText(): String = getString(R.string.all_information_estimates_note)

    override fun getAlertViewType(): AlertViewType = AlertViewType.HEALTH

    /**
     * Holds the title, message and background colour resource picked for the alert banner.
     */
    private data class HydrationAlertContent(
        val title: String,
        val message: String,
        val backgroundColorRes: Int
    )



    /**
     * Holds the title, subtitle, background colour and text colour resources picked for the status
     * card.
     */
    private data class HydrationStatusCard(
        val title: String,
        val subtitle: String,
        val backgroundColorRes: Int,
        val textColorRes: Int
    )

    /**
     * Matching is case-insensitive after trimming, and the first branch that fits wins. "very low"
     * and "severely" are tested before "very"+"dehydrated", and "lightly" before plain
     * "dehydrated", so the more specific wording decides.
     */
    private fun resolveHydrationAlertContent(status: String): HydrationAlertContent {
        /**
         * Only text containing these English words can match. A status in other words, such as a
         * translated one, reaches the else branch.
         */
        val normalized = status.trim().lowercase(Locale.US)
        return when {
            "severely" in normalized || "very low" in normalized -> {
                HydrationAlertContent(
                    title = getString(R.string.water_status_severely_dehydrated),
                    message = getString(R.string.low_water_intake_message),
                    backgroundColorRes = R.color.water_alert_red
                )
            }
            "very" in normalized && "dehydrated" in normalized -> {
                HydrationAlertContent(
                    title = getString(R.string.water_status_very_dehydrated),
                    message = getString(R.string.water_alert_msg_very_dehydrated),
                    backgroundColorRes = R.color.water_alert_red
                )
            }
            "lightly" in normalized -> {
                HydrationAlertContent(
                    title = getString(R.string.water_status_lightly_dehydrated),
                    message = getString(R.string.water_alert_msg_lightly_dehydrated),
                    backgroundColorRes = R.color.water_alert_orange
                )
            }
            "dehydrated" in normalized -> {
                HydrationAlertContent(
                    title = getString(R.string.water_status_dehydrated),
                    message = getString(R.string.water_alert_msg_dehydrated),
                    backgroundColorRes = R.color.water_alert_orange
                )
            }
            "over" in normalized && "hydrated" in normalized -> {
                HydrationAlertContent(
                    title = getString(R.string.water_status_over_hydrated),
                    message = getString(R.string.water_alert_msg_over_hydrated),
                    backgroundColorRes = R.color.water_alert_green
                )
            }
            "fair" in normalized -> {
                HydrationAlertContent(
                    title = getString(R.string.water_status_fair),
                    message = getString(R.string.water_alert_msg_fair),
                    backgroundColorRes = R.color.water_alert_green
                )
            }
            "good" in normalized -> {
                HydrationAlertContent(
                    title = getString(R.string.water_status_good),
                    message = getString(R.string.water_alert_msg_good),
                    backgroundColorRes = R.color.water_alert_green
                )
            }
            else -> {
                // Unmatched text is shown as the title itself, on the same red background and
                // message as the most severe case.
                HydrationAlertContent(
                    title = status.ifBlank { getString(R.string.very_low) },
                    message = getString(R.string.low_water_intake_message),
                    backgroundColorRes = R.color.water_alert_red
                )
            }
        }
    }

    override fun setupAlertView(alertView: View) {
        // The cast throws ClassCastException unless the base dialog supplies a HealthAlertView.
        alertView as HealthAlertView

        val content = resolveHydrationAlertContent(hydrationStatus)
        alertView.setBackgroundColor(
            ContextCompat.getColor(requireContext(), content.backgroundColorRes)
        )
        alertView.setBadgeTextColor(
            ContextCompat.getColor(requireContext(), R.color.blue_text_color)
        )
        alertView.setTitleBadge(content.title)
        alertView.setMessage(content.message)
        // Both buttons only close the dialog. The state-loss variant lets them do so even after
        // the host's state has been saved.
        alertView.setOnCallClickListener { dismissAllowingStateLoss() }
        alertView.setOnChatClickListener { dismissAllowingStateLoss() }
    }

    private fun setupHydrationStatusCard(binding: ContentWaterResultHydrationStatusBinding) {
        // The card and the alert banner resolve the same hydrationStatus separately, with their
        // own keyword order and colours.
        val content = resolveHydrationStatusCard(hydrationStatus)

        binding.hydrationStatusTitle.setText(content.title)
        binding.hydrationStatusSubtitle.setText(content.subtitle)

        binding.hydrationStatusTitle.setTextColor(
            ContextCompat.getColor(requireContext(), content.textColorRes)
        )
        binding.hydrationStatusSubtitle.setTextColor(
            ContextCompat.getColor(requireContext(), content.textColorRes)
        )

        // An existing GradientDrawable background is recoloured in place, keeping its shape.
        // Without one, a new drawable with 10dp corners is created.
        val background = binding.hydrationStatusContainer.background as? GradientDrawable
            ?: GradientDrawable().apply {
                cornerRadius = dpToPx(10).toFloat()
            }
        background.setColor(ContextCompat.getColor(requireContext(), content.backgroundColorRes))
        binding.hydrationStatusContainer.background = background
    }

    /**
     * The branch order differs from the alert banner: "over"+"hydrated", "good", "fair" and
     * "lightly" come first. "very"+"dehydrated" is tested before "severely"/"very low", so "very
     * low", which lacks "dehydrated", still reaches the severely branch.
     */
    private fun resolveHydrationStatusCard(status: String): HydrationStatusCard {
        val normalized = status.trim().lowercase(Locale.US)
        return when {
            "over" in normalized && "hydrated" in normalized -> {
                HydrationStatusCard(
                    title = getString(R.string.water_hydration_status_over_hydrated),
                    subtitle = getString(R.string.water_hydration_status_over_note),
                    backgroundColorRes = R.color.water_status_over_hydrated_bg,
                    textColorRes = R.color.blue_text_color
                )
            }
            "good" in normalized -> {
                HydrationStatusCard(
                    title = getString(R.string.water_hydration_status_good),
                    subtitle = getString(R.string.water_hydration_status_color_note),
                    backgroundColorRes = R.color.water_status_good_bg,
                    textColorRes = R.color.blue_text_color
                )
            }
            "fair" in normalized -> {
                HydrationStatusCard(
                    title = getString(R.string.water_hydration_status_fair),
                    subtitle = getString(R.string.water_hydration_status_color_note),
                    backgroundColorRes = R.color.water_status_fair_bg,
                    textColorRes = R.color.blue_text_color
                )
            }
            "lightly" in normalized -> {
                HydrationStatusCard(
                    title = getString(R.string.water_hydration_status_lightly_dehydrated),
                    subtitle = getString(R.string.water_hydration_status_color_note),
                    backgroundColorRes = R.color.water_status_lightly_dehydrated_bg,
                    textColorRes = R.color.blue_text_color
                )
            }
            "very" in normalized && "dehydrated" in normalized -> {
                // The three dehydrated branches and the fallback use white text on their
                // backgrounds, while the milder states use blue text.
                HydrationStatusCard(
                    title = getString(R.string.water_hydration_status_very_dehydrated),
                    subtitle = getString(R.string.water_hydration_status_color_note),
                    backgroundColorRes = R.color.water_status_very_dehydrated_bg,
                    textColorRes = android.R.color.white
                )
            }
            "severely" in normalized || "very low" in normalized -> {
                HydrationStatusCard(
                    title = getString(R.string.water_hydration_status_severely_dehydrated),
                    subtitle = getString(R.string.water_hydration_status_color_note),
                    backgroundColorRes = R.color.water_status_severely_dehydrated_bg,
                    textColorRes = android.R.color.white
                )
            }
            "dehydrated" in normalized -> {
                HydrationStatusCard(
                    title = getString(R.string.water_hydration_status_dehydrated),
                    subtitle = getString(R.string.water_hydration_status_color_note),
                    backgroundColorRes = R.color.water_status_dehydrated_bg,
                    textColorRes = android.R.color.white
                )
            }
            else -> {
                // A blank status would fall here, but onCreate already replaces blank with the
                // very_low string. Any other unmatched text is shown as the title.
                HydrationStatusCard(
                    title = status.ifBlank { getString(R.string.water_hydration_status_severely_dehydrated) },
                    subtitle = getString(R.string.water_hydration_status_color_note),
                    backgroundColorRes = R.color.water_status_severely_dehydrated_bg,
                    textColorRes = android.R.color.white
                )
            }
        }
    }

    /**
     * Scales by screen density and rounds, so at density 2.75, 24dp gives 66 px and 10dp gives
     * 27.5, rounded to 28 px.
     */
    private fun dpToPx(dp: Int): Int {
        return (dp * resources.displayMetrics.density).roundToInt()
            }

    private fun setupIntakeCard(content: ContentWaterResultTopMiddlePart1Binding) {
        // The clamp repeats onCreate's range for values passed in directly, then rounds: 18.75
        // becomes 19.
        val progress = todayPercent.coerceIn(0f, 100f).roundToInt()
        setIntakeProgress(progress, content)

        // The guideline shows the recommended ounces and cups, both already forced positive in
        // onCreate.
        content.guideline.setText(
            getString(
                R.string.recommended_water_guideline,
                recommendedOz,
                recommendedCups
            )
        )
            }

    private fun setIntakeProgress(progress: Int, content: ContentWaterResultTopMiddlePart1Binding) {
        // The value is clamped a second time, to the progress view's own max, so a max of 50 turns
        // 80 into 50. The label shows that same clamped number.
        val safeProgress = progress.coerceIn(0, content.intakeProgress.max.toInt())
        content.intakeProgress.setProgress(safeProgress.toFloat())
        content.progressLabel.setText(getString(R.string.percent_format, safeProgress))
    }

    /**
     * This is an exact float comparison, so only 1.0 counts as singular and 0.99 or 1.01 do not.
     */
    private fun isSingularCupValue(value: Float): Boolean = value == 1f
}
