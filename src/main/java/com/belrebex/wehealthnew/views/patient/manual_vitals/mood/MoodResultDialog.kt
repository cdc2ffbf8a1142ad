/*
 * Shows the outcome of a mood entry as a result dialog built on VitalBaseResultDialog, which calls
 * the overridden hooks here to get colours, icon, title and each content section. newInstance
 * packs the mood values into arguments, and onCreate reads them back and then lets any non-null,
 * parseable fields of the attached MoodEntry replace them. The header hooks and the top-middle
 * hook each inflate their own binding and fill it from that state. The top-middle section shows
 * five factor rows from the entry's domain breakdown. Each row shows either its value, trend and
 * progress, or an add button that dismisses this dialog and opens the matching manual-entry
 * dialog.
 */
package com.belrebex.wehealthnew.views.patient.manual_vitals.mood

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.customView.GradientAlertView
import com.belrebex.wehealthnew.databinding.ContentMoodResultHeader1Binding
import com.belrebex.wehealthnew.databinding.ContentMoodResultHeader2Binding
import com.belrebex.wehealthnew.databinding.ContentMoodResultTopMiddleBinding
import com.belrebex.wehealthnew.repository.models.MoodDomain
import com.belrebex.wehealthnew.repository.models.MoodEntry
import com.belrebex.wehealthnew.utils.DialogUtils
import com.belrebex.wehealthnew.views.patient.manual_vitals.VitalBaseResultDialog
import com.belrebex.wehealthnew.views.patient.manual_vitals.activity.ActivityDialog
import com.belrebex.wehealthnew.views.patient.manual_vitals.bp.BloodPressureDialog
import com.belrebex.wehealthnew.views.patient.manual_vitals.food_diary.FoodDiaryDialog
import com.belrebex.wehealthnew.views.patient.manual_vitals.glucose.GlucoseDialog
import com.belrebex.wehealthnew.views.patient.manual_vitals.sleep.SleepDialog
import java.util.Locale

class MoodResultDialog : VitalBaseResultDialog() {

    /**
     * Each binding is assigned only inside its inflate hook, so reading it before the base class
     * calls that hook throws UninitializedPropertyAccessException.
     */
    private lateinit var header1Binding: ContentMoodResultHeader1Binding
    private lateinit var header2Binding: ContentMoodResultHeader2Binding
    private lateinit var topMiddleBinding: ContentMoodResultTopMiddleBinding

    /**
     * These defaults apply only when no arguments are set; avg7Day and energyScore use the same
     * values as the newInstance defaults.
     */
    private var moodType: MoodDialog.MoodType = MoodDialog.MoodType.HAPPY
    private var intensity: Int = 0
    private var avg7Day: Int = 8
    private var energyScore: Int = 80
    private var mentalState: String = "Mentally Tired"
    private var moodResult: MoodEntry? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are read first so that the moodResult block below can replace them with entry
        // data.
        arguments?.let { args ->
            moodResult = args.getSerializable(ARG_MOOD_RESULT) as? MoodEntry
            // valueOf throws on an unknown name; runCatching turns that into null, so a missing or
            // unknown type falls back to HAPPY.
            moodType = args.getString(ARG_MOOD_TYPE)
                ?.let { runCatching { MoodDialog.MoodType.valueOf(it) }.getOrNull() }
                ?: MoodDialog.MoodType.HAPPY
            intensity = args.getInt(ARG_INTENSITY, 0)
            avg7Day = args.getInt(ARG_AVG_7DAY, 8)
            energyScore = args.getInt(ARG_ENERGY_SCORE, 80)
            // newInstance stores a null mental state when none is passed, so getString returns
            // null here and the placeholder resource is used instead of the field's literal
            // default.
            mentalState = args.getString(ARG_MENTAL_STATE) ?: getString(R.string.mood_result_mental_state_placeholder)
        }

        // Each entry field replaces the argument value only when it is non-null and parses; for
        // example, a sevenDayAvg of "abc" leaves the argument's avg7Day in place.
        moodResult?.let { result ->
            result.moodKey?.let { key ->
                moodType = parseMoodType(key) ?: moodType
            }
            // The score uses the part before the slash. For example, "7/10" sets intensity to 7.
            result.score?.let { score ->
                val current = parseScoreValue(score, useFirst = true)
                if (current != null) intensity = current
            }
            // The first part of the average is taken, so "6/10" sets avg7Day to 6.
            result.sevenDayAvg?.let { avg ->
                val best = parseScoreValue(avg, useFirst = true)
                if (best != null) avg7Day = best
            }
            result.energyScore?.let { energyScore = it }
            result.mentalState?.let { mentalState = it }
        }
    }


    override fun getIconContainerBackgroundColor(): Int = R.color.vital_mood_color

    override fun getVitalIcon(): Int = R.drawable.em_mood

    override fun getHeaderGradientStartColorRes(): Int? = R.color.vital_mood_gradient_start

    override fun getHeaderGradientMiddleColorRes(): Int? = R.color.vital_mood_gradient_middle

    override fun getHeaderGradientEndColorRes(): Int? = R.color.vital_mood_gradient_end

    override fun getTitleText(): String = getString(R.string.mood)

    override fun getHeaderContent1(inflater: LayoutInflater, parent: ViewGroup?): View {
        header1Binding = ContentMoodResultHeader1Binding.inflate(inflater, parent, false)
        header1Binding.apply {
            // The entry's own label wins over the enum's localized name when present.
            moodName.text = moodResult?.moodLabel ?: getMoodDisplayName(moodType)
            moodScore.text = getString(R.string.mood_result_header_score_format, intensity)
        }
        return header1Binding.root
    }

    override fun getHeaderContent2(inflater: LayoutInflater, parent: ViewGroup?): View {
        header2Binding = ContentMoodResultHeader2Binding.inflate(inflater, parent, false)
        header2Binding.apply {
            // With the defaults this shows "8/10" and "80%".
            avg7DayValue.text = "$avg7Day/10"
            energyScoreValue.text = "$energyScore%"
            mentalStateValue.text = mentalState
        }
        return header2Binding.root
    }

    override fun getTopMiddleContent(inflater: LayoutInflater, parent: ViewGroup?): View? {
        // The binding must be assigned before bindTopMiddle runs, because that method reads the
        // field.
        topMiddleBinding = ContentMoodResultTopMiddleBinding.inflate(inflater, parent, false)
        bindTopMiddle()
        return topMiddleBinding.root
    }

    override fun getBottomContent(inflater: LayoutInflater, parent: ViewGroup?): View? {
        return null
    }

    override fun getBottomButtons(): BottomButtonsConfig? {
        return null
    }

    override fun getAlertViewType(): AlertViewType = AlertViewType.GRADIENT

    override fun setupAlertView(alertView: View) {
        (alertView as GradientAlertView).apply {
            setDescription(getString(R.string.mood_result_alert_text))
            setOnCallClickListener {
                dismissAllowingStateLoss()
            }
            setOnChatClickListener {
                dismissAllowingStateLoss()
            }
        }
    }

    override fun getNoteText(): String {
        return getString(R.string.all_information_estimates_note)
    }

    private fun getMoodDisplayName(type: MoodDialog.MoodType): String {
        // The when is used as an expression over an enum, so it must cover every MoodType; adding
        // a new entry stops compilation until it is mapped here.
        return when (type) {
            MoodDialog.MoodType.HAPPY -> getString(R.string.mood_happy)
            MoodDialog.MoodType.EXCITED -> getString(R.string.mood_excited)
            MoodDialog.MoodType.GRATEFUL -> getString(R.string.mood_grateful)
            MoodDialog.MoodType.RELAXED -> getString(R.string.mood_relaxed)
            MoodDialog.MoodType.CONTENT -> getString(R.string.mood_content)
            MoodDialog.MoodType.CALM -> getString(R.string.mood_calm)
            MoodDialog.MoodType.TIRED -> getString(R.string.mood_tired)
            MoodDialog.MoodType.ANXIOUS -> getString(R.string.mood_anxious)
            MoodDialog.MoodType.STRESSED -> getString(R.string.mood_stressed)
            MoodDialog.MoodType.SAD -> getString(R.string.mood_sad)
            MoodDialog.MoodType.FRUSTRATED -> getString(R.string.mood_frustrated)
            MoodDialog.MoodType.ANGRY -> getString(R.string.mood_angry)
            MoodDialog.MoodType.LONELY -> getString(R.string.mood_lonely)
            MoodDialog.MoodType.OVERWHELMED -> getString(R.string.mood_overwhelmed)
            MoodDialog.MoodType.CONFUSED -> getString(R.string.mood_confused)
        }
    }

    private fun bindTopMiddle() {
        val binding = topMiddleBinding
        binding.moodFactorsTitle.text = getString(R.string.mood_result_top_title)

        val domainBreakdown = moodResult?.domainBreakdown
        // Only currentValue decides this. If the breakdown is null, or all five domains lack a
        // current value, the empty state is shown and the factor list is hidden.
        val hasFactorValues = listOf(
            domainBreakdown?.sleep,
            domainBreakdown?.nutritionHydration,
            domainBreakdown?.activity,
            domainBreakdown?.bloodSugar,
            domainBreakdown?.bloodPressure
        ).any { it?.currentValue != null }

        binding.emptyStateContainer.visibility = if (hasFactorValues) View.GONE else View.VISIBLE
        binding.factorsContainer.visibility = if (hasFactorValues) View.VISIBLE else View.GONE

        binding.addVitalsButton.setOnClickListener {
            // The chosen vital is matched by its display name against these localized strings, and
            // blood pressure is matched against R.string.bpm. A name that matches none of them
            // opens nothing.
            val selectedSleep = getString(R.string.sleep)
            val selectedActivity = getString(R.string.activity)
            val selectedFoodDiary = getString(R.string.food_diary)
            val selectedGlucose = getString(R.string.glucose)
            val selectedBloodPressure = getString(R.string.bpm)

            // The manager is captured before dismissing so the selection callback can still show
            // the next dialog after this one is gone.
            val fragmentManager = parentFragmentManager
            dismissAllowingStateLoss()
            DialogUtils.showManualVitalsSelectionDialog(fragmentManager) { vital ->
                when (vital.name) {
                    selectedSleep -> SleepDialog().show(fragmentManager, "SleepDialog")
                    selectedActivity -> ActivityDialog().show(fragmentManager, "ActivityDialog")
                    selectedFoodDiary -> FoodDiaryDialog().show(fragmentManager, "FoodDiaryDialog")
                    selectedGlucose -> GlucoseDialog().show(fragmentManager, "GlucoseDialog")
                    selectedBloodPressure -> BloodPressureDialog().show(fragmentManager, "BloodPressureDialog")
                }
            }
        }

        // Sleep
        val sleepDomain = domainBreakdown?.sleep
        binding.factorSleepLabel.text = getString(R.string.mood_result_factor_sleep)
        // Each row gets its own add action, which dismisses this dialog and opens the entry dialog
        // for that vital through showAddDialog.
        bindFactor(
            domain = sleepDomain,
            valueContainer = binding.factorSleepValueContainer,
            valueView = binding.factorSleepValue,
            trendView = binding.factorSleepTrend,
            progressView = binding.factorSleepProgress,
            addButton = binding.factorSleepAddButton.root,
            onAddClick = { showAddDialog(SleepDialog(), "SleepDialog") }
        )

        // Food
        val foodDomain = domainBreakdown?.nutritionHydration
        binding.factorFoodLabel.text = getString(R.string.mood_result_factor_food)
        bindFactor(
            domain = foodDomain,
            valueContainer = binding.factorFoodValueContainer,
            valueView = binding.factorFoodValue,
            trendView = binding.factorFoodTrend,
            progressView = binding.factorFoodProgress,
            addButton = binding.factorFoodAddButton.root,
            onAddClick = { showAddDialog(FoodDiaryDialog(), "FoodDiaryDialog") }
        )

        // Activity
        val activityDomain = domainBreakdown?.activity
        binding.factorActivityLabel.text = getString(R.string.mood_result_factor_activity)
        bindFactor(
            domain = activityDomain,
            valueContainer = binding.factorActivityValueContainer,
            valueView = binding.factorActivityValue,
            trendView = binding.factorActivityTrend,
            progressView = binding.factorActivityProgress,
            addButton = binding.factorActivityAddButton.root,
            onAddClick = { showAddDialog(ActivityDialog(), "ActivityDialog") }
        )

        // Blood sugar
        val bloodSugarDomain = domainBreakdown?.bloodSugar
        binding.factorBloodSugarLabel.text = getString(R.string.mood_result_factor_blood_sugar)
        bindFactor(
            domain = bloodSugarDomain,
            valueContainer = binding.factorBloodSugarValueContainer,
            valueView = binding.factorBloodSugarValue,
            trendView = binding.factorBloodSugarTrend,
            progressView = binding.factorBloodSugarProgress,
            addButton = binding.factorBloodSugarAddButton.root,
            onAddClick = { showAddDialog(GlucoseDialog(), "GlucoseDialog") }
        )

        // Blood pressure
        val bloodPressureDomain = domainBreakdown?.bloodPressure
        binding.factorBloodPressureLabel.text = getString(R.string.mood_result_factor_blood_pressure)
        bindFactor(
            domain = bloodPressureDomain,
            valueContainer = binding.factorBloodPressureValueContainer,
            valueView = binding.factorBloodPressureValue,
            trendView = binding.factorBloodPressureTrend,
            progressView = binding.factorBloodPressureProgress,
            addButton = binding.factorBloodPressureAddButton.root,
            onAddClick = { showAddDialog(BloodPressureDialog(), "BloodPressureDialog") }
        )

        // Life impact
        binding.lifeImpactValue.text = getString(R.string.mood_result_life_impact_value)
        binding.lifeImpactLabel.text = getString(R.string.mood_result_life_impact_label)
    }

    /**
     * Toggles one factor row. With no current value, it hides the value and progress views and
     * shows the add button wired to onAddClick. With a value, it does the reverse and fills the
     * text, trend and progress.
     */
    private fun bindFactor(
        domain: MoodDomain?,
        valueContainer: View,
        valueView: TextView,
        trendView: TextView,
        progressView: RoundCornerProgressBar,
        addButton: View,
        onAddClick: () -> Unit
    ) {
        val value = domain?.currentValue
        if (value == null) {
            valueContainer.visibility = View.GONE
            progressView.visibility = View.GONE
            addButton.visibility = View.VISIBLE
            addButton.setOnClickListener { onAddClick() }
        } else {
            valueContainer.visibility = View.VISIBLE
            progressView.visibility = View.VISIBLE
            addButton.visibility = View.GONE

            valueView.text = value
            val trendPercent = domain.changePercent
            // A null changePercent counts as 0 for the sign check. For example, 5 gives "⚡ +5%",
            // -3 gives "⚡ -3%" because the minus comes from the number, 0 gives "⚡ 0%", and null
            // clears the text.
            val trendSign = if ((trendPercent ?: 0) > 0) "+" else ""
            trendView.text = if (trendPercent == null) "" else "⚡ $trendSign$trendPercent%"

            // The bar runs from 0 to 100, and a missing progressPercent draws it empty.
            progressView.max = 100f
            progressView.progress = (domain.progressPercent ?: 0).toFloat()
        }
    }

    // Splits "a/b" and returns the first part when useFirst is set, otherwise the second.
    private fun parseScoreValue(score: String?, useFirst: Boolean): Int? {
        // Parts are trimmed, so "7 / 10" gives 7 or 10. A null score gives null. A missing part
        // gives null, as in "7" with useFirst false, and so does a non-numeric part.
        val parts = score?.split("/")?.map { it.trim() } ?: return null
        val index = if (useFirst) 0 else 1
        return parts.getOrNull(index)?.toIntOrNull()
    }

    private fun parseMoodType(key: String): MoodDialog.MoodType? {
        // Locale.US keeps the uppercasing independent of the device locale, so a key such as
        // "tired" still matches TIRED under locales with different casing rules for i.
        return runCatching { MoodDialog.MoodType.valueOf(key.uppercase(Locale.US)) }.getOrNull()
    }

    /**
     * This dialog is dismissed first, then the given dialog is shown on the same parent fragment
     * manager under the given tag.
     */
    private fun showAddDialog(dialog: DialogFragment, tag: String) {
        dismissAllowingStateLoss()
        dialog.show(parentFragmentManager, tag)
    }

    companion object {
        private const val ARG_MOOD_RESULT = "mood_result"
        private const val ARG_MOOD_TYPE = "mood_type"
        private const val ARG_INTENSITY = "intensity"
        private const val ARG_AVG_7DAY = "avg_7day"
        private const val ARG_ENERGY_SCORE = "energy_score"
        private const val ARG_MENTAL_STATE = "mental_state"

        /**
         * The mood type is stored by enum name and read back with valueOf in onCreate. A null
         * moodResult or mentalState is stored as null, and onCreate then falls back to the
         * argument values or the placeholder text.
         */
        fun newInstance(
            moodType: MoodDialog.MoodType,
            intensity: Int,
            moodResult: MoodEntry? = null,
            avg7Day: Int = 8,
            energyScore: Int = 80,
            mentalState: String? = null
        ): MoodResultDialog {
            val dialog = MoodResultDialog()
            val args = Bundle().apply {
                putString(ARG_MOOD_TYPE, moodType.name)
                putInt(ARG_INTENSITY, intensity)
                putInt(ARG_AVG_7DAY, avg7Day)
                putInt(ARG_ENERGY_SCORE, energyScore)
                putString(ARG_MENTAL_STATE, mentalState)
                putSerializable(ARG_MOOD_RESULT, moodResult)
            }
            dialog.arguments = args
            return dialog
        }
    }
}
