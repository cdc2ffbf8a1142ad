/*
 * Collects a weight and a height split into feet and inches, shows a live BMI with its category
 * colour, and takes an optional target weight and target date, which it submits through the shared
 * view model. Once the view exists, input watchers, the keyboard focus chain and the view-model
 * observers are wired, and then the user's past weight metrics are fetched to prefill the form.
 * Every edit to the three inputs reruns calculateBMI, which shows or hides the BMI section and
 * recolours the four range bars. targetDateCalendar is shared by the date picker, the prefill and
 * the save. loadingDialog is opened by onSave and closed by whichever result or error observer
 * fires.
 */
package com.belrebex.wehealthnew.views.patient.manual_vitals.weight

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.databinding.ContentWeightBinding
import com.belrebex.wehealthnew.databinding.ViewDesiredWeightBinding
import com.belrebex.wehealthnew.repository.models.WeightMetricsResponse
import com.belrebex.wehealthnew.utils.DataTimeManager
import com.belrebex.wehealthnew.utils.DialogUtils
import com.belrebex.wehealthnew.utils.PreferencesUtils
import com.belrebex.wehealthnew.utils.errors.showError
import com.belrebex.wehealthnew.views.patient.manual_vitals.ManualVitalsViewModel
import com.belrebex.wehealthnew.views.patient.manual_vitals.VitalBaseFullScreenDialog
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.math.pow
import kotlin.math.roundToInt
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel

/**
 * Hands header colours, icon, texts and banner colours to the base dialog through overrides, and
 * fills its main and optional areas with the weight form and the desired-weight form.
 */
class WeightDialog : VitalBaseFullScreenDialog() {
    /**
     * Assigned in getContentView. Every method that reads the inputs or the BMI views depends on
     * that having run first.
     */
    private lateinit var contentBinding: ContentWeightBinding
    private val viewModel: ManualVitalsViewModel by viewModel()
    private val preferences: PreferencesUtils by inject()
    /**
     * A new loader is created and shown for each save. It is dismissed by the vital-result,
     * vital-error and general-error observers, and stays null until the first save.
     */
    private var loadingDialog: AlertDialog? = null

    /**
     * Nullable because it exists only after getOptionalView. Prefill and save reach it through
     * safe calls, so a missing view gives no target weight.
     */
    private var desiredWeightBinding: ViewDesiredWeightBinding? = null
    /**
     * Used as the picker's starting date, overwritten by prefill and by picks, and read in onSave.
     * The picker changes only year, month and day, so the time of day is kept.
     */
    private var targetDateCalendar: Calendar = Calendar.getInstance().apply {
        add(Calendar.YEAR, 1) // Default to 1 year from now
    }
    // Guards against re-entry while the inches field is rewritten
    private var isNormalizingHeight = false
    /**
     * Shows the target date with an abbreviated month, a two-digit day and a four-digit year in
     * the device locale.
     */
    private val dateFormat = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())
    /**
     * Formats BMI with at most one decimal, truncating rather than rounding, and always uses '.'
     * whatever the device locale: 24.29 shows as 24.2 and 24.0 as 24.
     */
    private val mFormatter = DecimalFormat("#.#", DecimalFormatSymbols(Locale.US).apply { decimalSeparator = '.' }).apply {
        roundingMode = RoundingMode.DOWN
    }
    /**
     * Used only for prefilled weights that are not whole. It keeps one optional decimal with '.',
     * so 72.46 becomes 72.5.
     */
    private val weightFormatter = DecimalFormat("0.#", DecimalFormatSymbols(Locale.US).apply { decimalSeparator = '.' })

    /**
     * These overrides only pass colour, icon and string resources to the base dialog. The banner
     * main colour and the gradient start resolve to the same colour.
     */
    override fun getIconContainerBackgroundColor(): Int = R.color.vital_weight_color

    override fun getVitalIcon(): Int = R.drawable.em_weight

    override fun getHeaderGradientStartColorRes(): Int? = R.color.vital_weight_gradient_start

    override fun getHeaderGradientMiddleColorRes(): Int? = R.color.vital_weight_gradient_middle

    override fun getHeaderGradientEndColorRes(): Int? = R.color.vital_weight_gradient_end

    override fun getTitleText(): String = getString(R.string.weight_plus_bmi)

    override fun getSubtitleText(): String = getString(R.string.enter_your_weight_manually)

    override fun getMotivationalBannerText(): String = getString(R.string.every_reading_step_toward_health)

    override fun getMotivationalBannerIcon(): Int = R.drawable.em_strong

    override fun getMotivationalBannerMainColor(): Int {
        return ContextCompat.getColor(requireContext(), R.color.weight_banner_gradient_start)
    }

    override fun getMotivationalBannerGradientStartColor(): Int {
        return ContextCompat.getColor(requireContext(), R.color.weight_banner_gradient_start)
    }

    override fun getMotivationalBannerGradientEndColor(): Int {
        return ContextCompat.getColor(requireContext(), R.color.weight_banner_gradient_end)
    }

    override fun getMotivationalBannerShadowColor(): Int {
        return ContextCompat.getColor(requireContext(), R.color.weight_banner_shadow_color)
    }

    /**
     * Inflates the main weight form without attaching it to parent, and keeps the binding for all
     * later access to the inputs and BMI views.
     */
    override fun getContentView(inflater: LayoutInflater, parent: ViewGroup?): View {
        contentBinding = ContentWeightBinding.inflate(inflater, parent, false)
        return contentBinding.root
    }

    /**
     * The date label is filled and the picker is wired before the view is returned, so the default
     * target date shows from the start.
     */
    override fun getOptionalView(inflater: LayoutInflater, parent: ViewGroup?): View? {
        desiredWeightBinding = ViewDesiredWeightBinding.inflate(inflater, parent, false)
        setupDesiredWeightView()
        return desiredWeightBinding?.root
    }

    /**
     * One listener is shared by the container, the calendar icon and the date text, so tapping any
     * of them opens the same picker, seeded with targetDateCalendar.
     */
    private fun setupDesiredWeightView() {
        desiredWeightBinding?.let { binding ->
            updateTargetDateText()
            
            val onDatePickerClick = View.OnClickListener {
                // Does nothing once the fragment has no context.
                context?.let { ctx ->
                    DataTimeManager.showDatePicker(
                        ctx,
                        false,
                        false,
                        targetDateCalendar
                    ) { year, month, dayOfMonth ->
                        targetDateCalendar.set(Calendar.YEAR, year.toInt())
                        targetDateCalendar.set(Calendar.MONTH, month.toInt())
                        targetDateCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth.toInt())
                        // Refreshes the label after every pick. The chosen date is not checked
                        // against today here.
                        updateTargetDateText()
                    }
                }
            }
            
            binding.targetDateContainer.setOnClickListener(onDatePickerClick)
            binding.targetDateCalendarIcon.setOnClickListener(onDatePickerClick)
            binding.targetDateText.setOnClickListener(onDatePickerClick)
        }
    }

    private fun updateTargetDateText() {
        desiredWeightBinding?.targetDateText?.text = dateFormat.format(targetDateCalendar.time)
    }

    /**
     * Order matters. Watchers and focus handlers are attached before the prefill, so text written
     * by populateFieldsFromMetrics passes through the same BMI and inch-carry logic as typed text.
     * The observers are registered before the fetch starts.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupInputs()
        setupInputFocus()

        // Disable error on text change for all input views
        contentBinding.weightInput.disableErrorOnTextChange()
        contentBinding.heightFeetInput.disableErrorOnTextChange()
        contentBinding.heightInchesInput.disableErrorOnTextChange()

        // Initialize BMI ranges with default colors
        resetBMIRanges()

        // Observe ViewModel result
        setupViewModel()

        // Fetch weight metrics and auto-populate fields
        fetchWeightMetricsData()
    }

    /**
     * Registers three observers on the view lifecycle: saved-vital results, weight-metrics results
     * for prefill, and a general error stream. Every path except the metrics error closes the
     * loading dialog.
     */
    private fun setupViewModel() {
        viewModel.observeVitalResult(
            viewLifecycleOwner,
            { vital ->
                loadingDialog?.dismiss()
                // Show BMI Result Dialog
                if (vital != null) {
                    // This form is closed before the result dialog is shown on the parent fragment
                    // manager, so the result replaces it. A null vital only closes the loader and
                    // leaves the form open.
                    dismiss()
                    WeightBMIResultDialog
                        .newInstance(vital)
                        .show(parentFragmentManager, "WeightBMIResultDialog")
                }
            },
            { error ->
                loadingDialog?.dismiss()
                showError(error)
            },
        )
        
        viewModel.observeWeightMetricsResult(
            viewLifecycleOwner,
            { weightMetrics ->
                // Auto-populate fields when weight metrics are fetched successfully
                weightMetrics?.let { populateFieldsFromMetrics(it) }
            },
            { error ->
                // Weight metrics fetch failures are not shown to the user
                if (error.code == 401) {
                }
            },
        )
        
        // Null emissions are ignored. Any other error closes an open loader and is shown to the
        // user.
        viewModel.observeError(viewLifecycleOwner) { error ->
            error?.let {
                loadingDialog?.dismiss()
                showError(it)
            }
        }
    }
    
    /**
     * With no stored user id, no request is made and the form stays blank with BMI hidden.
     */
    private fun fetchWeightMetricsData() {
        val userId = preferences.getUser()?.id
        userId?.let { viewModel.fetchWeightMetrics(it) }
    }
    
    /**
     * Copies saved metrics into the form and treats zero or negative numbers as absent. With
     * height 70 and heightFt 5 the inches field gets 70 - 60 = 10. A remainder of 0, as with 72
     * and 6, becomes null and falls back to the inches field, which is also ignored when it is 0.
     */
    private fun populateFieldsFromMetrics(weightMetrics: WeightMetricsResponse) {
        // Fetch heightFt - only populate if > 0
        val heightFt = weightMetrics.heightFt?.takeIf { it > 0 }
        
        // Height is in total inches, so the remaining inches are: totalInches - (heightFt * 12)
        val heightInches = (if (heightFt != null && weightMetrics.height != null && weightMetrics.height > 0) {
            val totalHeightInches = weightMetrics.height.toDouble()
            val feetInInches = heightFt * 12
            val remainingInches = totalHeightInches - feetInInches
            // A fractional remainder is rounded to the nearest whole inch, so 9.6 becomes 10.
            remainingInches.roundToInt().takeIf { it > 0 }
        } else {
            null
        }) ?: weightMetrics.inches?.takeIf { it > 0 } // Otherwise fall back to the inches field
        
        // Populate heightFeetInput if heightFt is valid
        if (heightFt != null) {
            // Writing feet and inches fires their watchers, so BMI is recomputed as each field
            // fills.
            contentBinding.heightFeetInput.editText.setText(heightFt.toString())
        }
        
        // Populate heightInchesInput
        if (heightInches != null) {
            contentBinding.heightInchesInput.editText.setText(heightInches.toString())
        }
        
        // Populate targetWeight and targetDate
        weightMetrics.targetWeight?.takeIf { it > 0 }?.let { targetWeight ->
            desiredWeightBinding?.targetWeightInput?.editText?.setText(formatWeightValue(targetWeight))
        }
        
        // Populate targetDate if available
        weightMetrics.targetDate?.let { targetDate ->
            targetDateCalendar.time = targetDate
            // Runs only when the metrics carry a date. Otherwise the one-year default stays in the
            // picker and the label.
            updateTargetDateText()
        }
        
        // Populate weight only if we have heightFt or height (for BMI calculation)
        weightMetrics.weight?.takeIf { it > 0 }?.let { weight ->
            if (heightFt != null || heightInches != null) {
                contentBinding.weightInput.editText?.setText(formatWeightValue(weight))
                // Trigger BMI calculation after populating fields
                calculateBMI()
            }
        }
    }

    /**
     * Whole values print as plain integers, so 150.0 shows as 150. Other values go through
     * weightFormatter with one decimal. toInt truncates, so the equality test is what picks the
     * branch.
     */
    private fun formatWeightValue(value: Double): String {
        val intValue = value.toInt()
        return if (value == intValue.toDouble()) {
            intValue.toString()
        } else {
            weightFormatter.format(value)
        }
    }

    /**
     * Weight and feet recompute BMI after each edit. The inches field gets its own watcher because
     * it may rewrite both height fields before recomputing.
     */
    private fun setupInputs() {
        // Add text change listeners for BMI calculation
        contentBinding.weightInput.addTextChangedListener(
            createTextWatcher {
                calculateBMI()
            },
        )

        contentBinding.heightFeetInput.addTextChangedListener(
            createTextWatcher {
                calculateBMI()
            },
        )

        contentBinding.heightInchesInput.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                // Works in onTextChanged, during the edit. Typing 14 sets feet to 1 and inches to
                // 2, replacing whatever feet held. A value under 12, empty text or non-numeric
                // text skips the carry and only recomputes BMI.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    if (isNormalizingHeight) return

                    // Carry 12 or more inches over into the feet field
                    val totalInches = s?.toString()?.toIntOrNull()
                    if (totalInches != null && totalInches >= 12) {
                        val feet = totalInches / 12
                        val inches = totalInches % 12
                        
                        // The nested setText on the inches field re-enters this method. The flag
                        // makes that inner call return at once, and the outer call recomputes BMI
                        // after both fields hold their new values.
                        isNormalizingHeight = true
                        
                        contentBinding.heightFeetInput.editText.setText(feet.toString())
                        contentBinding.heightInchesInput.editText.setText(inches.toString())
                        
                        // setText leaves the cursor at the start, so it is moved to the end and
                        // typing continues after the carried digits.
                        contentBinding.heightInchesInput.editText.setSelection(
                            contentBinding.heightInchesInput.editText.text?.length ?: 0,
                        )
                        
                        isNormalizingHeight = false
                    }
                    calculateBMI()
                }

                override fun afterTextChanged(s: Editable?) {}
            },
        )
    }

    /**
     * Runs the callback in afterTextChanged, once the editable holds its final text.
     */
    private fun createTextWatcher(onTextChanged: () -> Unit) =
        object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                onTextChanged()
            }
        }

    /**
     * Reads the three inputs as doubles, with empty or unparsable text counting as 0, and applies
     * BMI = 703 × pounds / inches². For 150 and 5 ft 6 in: 66 in, 66² = 4356, 105450 / 4356 ≈
     * 24.21, shown as 24.2 in the normal band. If weight or both height parts are missing, the
     * section is hidden and colours and bars are reset.
     */
    private fun calculateBMI() {
        val weight = contentBinding.weightInput.text?.toDoubleOrNull() ?: 0.0
        val heightFeet = contentBinding.heightFeetInput.text?.toDoubleOrNull() ?: 0.0
        val heightInches = contentBinding.heightInchesInput.text?.toDoubleOrNull() ?: 0.0

        if (weight > 0 && (heightFeet > 0 || heightInches > 0)) {
            val totalHeightInInches = (heightFeet * 12) + heightInches

            // The total can still be zero or negative when one part is negative: 1 ft and -12 in
            // gives 0. That case is handled like missing input, so the division never uses 0.
            if (totalHeightInInches > 0) {
                val bmi = (weight * 703) / (totalHeightInInches.pow(2))
                val bmiText = mFormatter.format(bmi)
                contentBinding.bmiValueText.text = bmiText
                
                showBMISection()
                updateBMIDisplay(bmi)
                updateBMIRanges(bmi)
            } else {
                contentBinding.bmiValueText.text = ""
                hideBMISection()
                resetBMIDisplay()
                resetBMIRanges()
            }
        } else {
            contentBinding.bmiValueText.text = ""
            hideBMISection()
            resetBMIDisplay()
            resetBMIRanges()
        }
    }

    /**
     * Picks the border, background and text colours by band. Each boundary belongs to the higher
     * band, so 18.5 is normal, 25.0 overweight and 30.0 obese. The 2dp border and 12dp corners are
     * converted to pixels with the screen density.
     */
    private fun updateBMIDisplay(bmi: Double) {
        println(bmi)

        val (colorRes, bgColorRes, textColorRes) =
            when {
                bmi < 18.5 -> Triple(R.color.bmi_under_color, R.color.bmi_under_bg, R.color.bmi_under_color)
                bmi >= 18.5 && bmi < 25.0 -> Triple(R.color.bmi_normal_color, R.color.bmi_normal_bg, R.color.bmi_normal_color)
                bmi >= 25.0 && bmi < 30.0 -> Triple(R.color.bmi_over_color, R.color.bmi_over_bg, R.color.bmi_over_color)
                else -> Triple(R.color.bmi_obese_color, R.color.bmi_obese_bg, R.color.bmi_obese_color)
            }

        val color = ContextCompat.getColor(requireContext(), colorRes)
        val bgColor = ContextCompat.getColor(requireContext(), bgColorRes)
        val textColor = ContextCompat.getColor(requireContext(), textColorRes)

        val drawable =
            android.graphics.drawable.GradientDrawable().apply {
                cornerRadius = 12f * resources.displayMetrics.density
                setColor(bgColor)
                setStroke((2 * resources.displayMetrics.density).toInt(), color)
            }

        contentBinding.bmiDisplayContainer.background = drawable
        contentBinding.bmiValueText.setTextColor(textColor)
    }
    
    /**
     * The label, the value box and the range bars are always shown or hidden together.
     */
    private fun showBMISection() {
        contentBinding.bmiDisplayContainer.visibility = View.VISIBLE
        contentBinding.bmiSectionLabel.visibility = View.VISIBLE
        contentBinding.bmiRangesContainer.visibility = View.VISIBLE
    }
    
    private fun hideBMISection() {
        contentBinding.bmiDisplayContainer.visibility = View.GONE
        contentBinding.bmiSectionLabel.visibility = View.GONE
        contentBinding.bmiRangesContainer.visibility = View.GONE
    }

    /**
     * Restores a fixed look, built from the overweight colours, whenever BMI is cleared, so the
     * hidden box never keeps a stale band colour. The text takes the border colour.
     */
    private fun resetBMIDisplay() {
        val color = ContextCompat.getColor(requireContext(), R.color.bmi_over_color)
        val bgColor = ContextCompat.getColor(requireContext(), R.color.bmi_over_bg)

        val drawable =
            android.graphics.drawable.GradientDrawable().apply {
                cornerRadius = 12f * resources.displayMetrics.density
                setColor(bgColor)
                setStroke((2 * resources.displayMetrics.density).toInt(), color)
            }

        contentBinding.bmiDisplayContainer.background = drawable
        contentBinding.bmiValueText.setTextColor(color)
    }

    /**
     * All bars are reset first, so exactly one is enlarged afterwards. The band tests match
     * updateBMIDisplay, so the bar and the value box always show the same band.
     */
    private fun updateBMIRanges(bmi: Double) {
        // Reset all BMI ranges to default colors
        resetBMIRanges()

        when {
            bmi < 18.5 -> {
                // Under weight
                highlightBMIRange(contentBinding.underRange, R.color.bmi_under_color)
            }
            bmi >= 18.5 && bmi < 25.0 -> {
                // Normal weight
                highlightBMIRange(contentBinding.normalRange, R.color.bmi_normal_color)
            }
            bmi >= 25.0 && bmi < 30.0 -> {
                // Over weight
                highlightBMIRange(contentBinding.overRange, R.color.bmi_over_color)
            }
            else -> {
                // Obese
                highlightBMIRange(contentBinding.obeseRange, R.color.bmi_obese_color)
            }
        }
    }

    /**
     * The chosen bar keeps its band colour but grows from the 14dp default to 18dp. Its layout
     * params are reassigned and a layout is requested so the new height is measured.
     */
    private fun highlightBMIRange(rangeView: View, colorRes: Int) {
        val color = ContextCompat.getColor(requireContext(), colorRes)
        val drawable = android.graphics.drawable.GradientDrawable().apply {
            cornerRadius = 4f * resources.displayMetrics.density
            setColor(color)
        }
        rangeView.background = drawable
        // Make the selected range slightly larger
        val layoutParams = rangeView.layoutParams
        layoutParams.height = (18 * resources.displayMetrics.density).toInt()
        rangeView.layoutParams = layoutParams
        rangeView.requestLayout()
    }

    /**
     * Gives each bar its band colour, 4dp corners and the 14dp default height. Called at start,
     * before every highlight and whenever BMI is cleared.
     */
    private fun resetBMIRanges() {
        val defaultHeight = (14 * resources.displayMetrics.density).toInt()
        listOf(
            contentBinding.underRange to R.color.bmi_under_color,
            contentBinding.normalRange to R.color.bmi_normal_color,
            contentBinding.overRange to R.color.bmi_over_color,
            contentBinding.obeseRange to R.color.bmi_obese_color
        ).forEach { (view, colorRes) ->
            val color = ContextCompat.getColor(requireContext(), colorRes)
            val drawable = android.graphics.drawable.GradientDrawable().apply {
                cornerRadius = 4f * resources.displayMetrics.density
                setColor(color)
            }
            view.background = drawable
            // Reset size
            val layoutParams = view.layoutParams
            layoutParams.height = defaultHeight
            view.layoutParams = layoutParams
            view.requestLayout()
        }
    }

    /**
     * Checks weight, then feet, then inches, and returns at the first failure, so only that field
     * shows an error. Weight may be fractional, from 0 to 1000. Feet and inches must be whole
     * numbers, from 0 to 10 and 0 to 120, so 5.5 in the feet field counts as missing. Unlike
     * calculateBMI, an empty feet or inches field fails here.
     */
    override fun validateInput(): ValidationResult {
        val weight = contentBinding.weightInput.text?.toFloatOrNull()
        val heightFeet = contentBinding.heightFeetInput.text?.toIntOrNull()
        val heightInches = contentBinding.heightInchesInput.text?.toIntOrNull()

        // Weight validation
        if (weight == null) {
            val errorMsg = getString(R.string.value_required)
            contentBinding.weightInput.setError(errorMsg)
            return ValidationResult(false, getString(R.string.value_required), getString(R.string.weight_field))
        }
        if (weight < 0) {
            val errorMsg = getString(R.string.value_too_low, "0")
            contentBinding.weightInput.setError(errorMsg)
            return ValidationResult(false, getString(R.string.value_too_low, "0"), getString(R.string.weight_field))
        }
        if (weight > 1000) {
            val errorMsg = getString(R.string.value_too_high, "1000")
            contentBinding.weightInput.setError(errorMsg)
            return ValidationResult(false, getString(R.string.value_too_high, "1000"), getString(R.string.weight_field))
        }

        // Height Feet validation
        if (heightFeet == null) {
            val errorMsg = getString(R.string.value_required)
            contentBinding.heightFeetInput.setError(errorMsg)
            return ValidationResult(false, getString(R.string.value_required), getString(R.string.height_feet_field))
        }
        if (heightFeet < 0) {
            val errorMsg = getString(R.string.value_too_low, "0")
            contentBinding.heightFeetInput.setError(errorMsg)
            return ValidationResult(false, getString(R.string.value_too_low, "0"), getString(R.string.height_feet_field))
        }
        if (heightFeet > 10) {
            val errorMsg = getString(R.string.value_too_high, "10")
            contentBinding.heightFeetInput.setError(errorMsg)
            return ValidationResult(false, getString(R.string.value_too_high, "10"), getString(R.string.height_feet_field))
        }

        // Height Inches validation
        if (heightInches == null) {
            val errorMsg = getString(R.string.value_required)
            contentBinding.heightInchesInput.setError(errorMsg)
            return ValidationResult(false, getString(R.string.value_required), getString(R.string.height_inches_field))
        }
        if (heightInches < 0) {
            val errorMsg = getString(R.string.value_too_low, "0")
            contentBinding.heightInchesInput.setError(errorMsg)
            return ValidationResult(false, getString(R.string.value_too_low, "0"), getString(R.string.height_inches_field))
        }
        if (heightInches > 120) {
            val errorMsg = getString(R.string.value_too_high, "120")
            contentBinding.heightInchesInput.setError(errorMsg)
            return ValidationResult(false, getString(R.string.value_too_high, "120"), getString(R.string.height_inches_field))
        }

        return ValidationResult(true)
    }

    /**
     * Recomputes BMI from the fields as floats with the same formula instead of reading the shown
     * text, so the saved value is not truncated to one decimal. Nothing is sent when weight is
     * unparsable or total height is not positive.
     */
    override fun onSave() {
        val weight = contentBinding.weightInput.text?.toFloatOrNull() ?: return
        val heightFeet = contentBinding.heightFeetInput.text?.toFloatOrNull() ?: 0f
        val heightInches = contentBinding.heightInchesInput.text?.toFloatOrNull() ?: 0f
        val totalHeightInInches = (heightFeet * 12) + heightInches

        if (totalHeightInInches > 0) {
            val bmi = (weight * 703) / (totalHeightInInches.pow(2))

            // Get target weight and target date from input fields
            // The target date is only sent when a target weight is entered
            val targetWeight = desiredWeightBinding?.targetWeightInput?.text?.toDoubleOrNull()
            val targetDate = targetDateCalendar.time
            // The target date is sent only when a target weight is typed. Otherwise it is null,
            // even though the date picker always holds a value.
            val payloadTargetDate = if (targetWeight != null) targetDate else null

            // The loader is closed by the observers in setupViewModel, not here. Without a context
            // no loader appears, but the request is still sent.
            loadingDialog = context?.let { DialogUtils.getLoadingDialog(it) }
            loadingDialog?.show()

            // height carries only the inches field. The feet are sent separately as heightFt.
            viewModel.addVital(
                height = heightInches,
                heightFt = heightFeet,
                weight = weight,
                bmi = bmi,
                createdAt = selectedCalendar.time,
                targetWeight = targetWeight,
                targetDate = payloadTargetDate,
            )
        }
    }

    /**
     * Each field is clamped only when it loses focus, so the field that keeps focus holds its text
     * exactly as typed.
     */
    private fun setupInputFocus() {
        // Setup focus flow: Weight -> Height Feet -> Height Inches
        val weightEditText = contentBinding.weightInput.editText
        val heightFeetEditText = contentBinding.heightFeetInput.editText
        val heightInchesEditText = contentBinding.heightInchesInput.editText

        // Weight field - max 1000
        weightEditText.imeOptions = EditorInfo.IME_ACTION_NEXT
        weightEditText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                heightFeetEditText.requestFocus()
                true
            } else {
                false
            }
        }
        weightEditText.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) validateAndClampFloatValue(weightEditText, 0f, 1000f)
        }

        // Height Feet field - max 10
        heightFeetEditText.imeOptions = EditorInfo.IME_ACTION_NEXT
        heightFeetEditText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                heightInchesEditText.requestFocus()
                true
            } else {
                false
            }
        }
        heightFeetEditText.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) validateAndClampValue(heightFeetEditText, 0, 10)
        }

        // Height Inches field - max 120
        heightInchesEditText.imeOptions = EditorInfo.IME_ACTION_DONE
        heightInchesEditText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                heightInchesEditText.clearFocus()
                // Clearing focus fires the inches clamp. The keyboard is then hidden through
                // InputMethodManager using the field's window token.
                val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(heightInchesEditText.windowToken, 0)
                true
            } else {
                false
            }
        }
        heightInchesEditText.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) validateAndClampValue(heightInchesEditText, 0, 120)
        }
    }

    /**
     * Empty or non-integer text is left alone. An out-of-range integer is replaced by the nearest
     * bound, so 14 in the feet field becomes 10 and -3 becomes 0.
     */
    private fun validateAndClampValue(editText: TextView, minValue: Int, maxValue: Int) {
        val text = editText.text?.toString()?.trim()
        if (!text.isNullOrEmpty()) {
            val value = text.toIntOrNull() ?: return
            if (value !in minValue..maxValue) {
                val clampedValue = value.coerceIn(minValue, maxValue)
                editText.text = clampedValue.toString()
            }
        }
    }

    /**
     * Follows the same rule for decimals, and the clamped value drops a .0 ending, so 1200.5
     * becomes 1000. A value already in range keeps its text as typed.
     */
    private fun validateAndClampFloatValue(editText: TextView, minValue: Float, maxValue: Float) {
        val text = editText.text?.toString()?.trim()
        if (!text.isNullOrEmpty()) {
            val value = text.toFloatOrNull() ?: return
            if (value !in minValue..maxValue) {
                val clampedValue = value.coerceIn(minValue, maxValue)
                editText.text =
                    if (clampedValue == clampedValue.toInt().toFloat()) {
                        clampedValue.toInt().toString()
                    } else {
                        clampedValue.toString()
                    }
            }
        }
    }
}
