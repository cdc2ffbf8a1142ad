/*
 * A full-screen dialog where the user enters a blood glucose reading and picks one of three meal
 * timings, then sends them for saving. The base dialog class gets its header, banner, icons and
 * content view from the overrides here, and this class fills in the base's validateInput and
 * onSave hooks. selectedTiming is state shared by the timing buttons, the validation and the save.
 * Saving shows a loading dialog and calls addIndicatorsManual. The observers set up in
 * setupViewModel then close the loading dialog and either open GlucoseResultDialog or show the
 * error.
 */
package com.belrebex.wehealthnew.views.patient.manual_vitals.glucose

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.databinding.ContentGlucoseBinding
import com.belrebex.wehealthnew.utils.DialogUtils
import com.belrebex.wehealthnew.utils.errors.showError
import com.belrebex.wehealthnew.views.patient.manual_vitals.ManualVitalsViewModel
import com.belrebex.wehealthnew.views.patient.manual_vitals.VitalBaseFullScreenDialog
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo

import org.koin.android.viewmodel.ext.android.viewModel

class GlucoseDialog : VitalBaseFullScreenDialog() {

    private val viewModel: ManualVitalsViewModel by viewModel()
    /**
     * Created in onSave and dismissed in each observer callback. It stays null if the fragment has
     * no context when saving.
     */
    private var loadingDialog: AlertDialog? = null

    /**
     * Assigned only in getContentView, so any member that touches it has to run after the content
     * has been inflated.
     */
    private lateinit var contentBinding: ContentGlucoseBinding

    /**
     * Stays null until a timing button is tapped, and no code sets it back to null. While it is
     * null, validateInput fails and onSave sends nothing.
     */
    private var selectedTiming: TimingType? = null

    enum class TimingType {
        FASTING, AFTER_MEAL, RANDOM
    }

    override fun getHeaderGradientStartColorRes(): Int? = R.color.vital_glucose_gradient_start
    override fun getHeaderGradientMiddleColorRes(): Int? = R.color.vital_glucose_gradient_middle
    override fun getHeaderGradientEndColorRes(): Int? = R.color.vital_glucose_gradient_end
    override fun getTitleText(): String = getString(R.string.glucose_monitor)
    override fun getSubtitleText(): String = getString(R.string.enter_your_glucometer_data_manually)

    override fun getMotivationalBannerText(): String = getString(R.string.every_reading_step_toward_health)
    override fun getMotivationalBannerMainColor(): Int = ContextCompat.getColor(requireContext(), R.color.glucose_banner_gradient_start)
    override fun getMotivationalBannerGradientStartColor(): Int = ContextCompat.getColor(requireContext(), R.color.glucose_banner_gradient_start)
    override fun getMotivationalBannerGradientEndColor(): Int = ContextCompat.getColor(requireContext(), R.color.glucose_banner_gradient_end)
    override fun getMotivationalBannerShadowColor(): Int = ContextCompat.getColor(requireContext(), R.color.text_orange)

    override fun getContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        contentBinding = ContentGlucoseBinding.inflate(inflater, container, false)
        return contentBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupTimingButtons()
        setupInputFocus()
        // Clears the field's error as the user edits, so the message from a failed validateInput
        // does not stay on screen.
        contentBinding.glucoseInput.disableErrorOnTextChange()
        setupViewModel()
    }

    /**
     * Both error channels dismiss the loading dialog before showing the error, so a failed save
     * never leaves the spinner open.
     */
    private fun setupViewModel() {
        viewModel.observeIndicatorsResult(
            viewLifecycleOwner,
            observer = { result ->
                loadingDialog?.dismiss()
                result?.let { response ->
                    dismiss()
                    // Shown through parentFragmentManager, not this dialog's child manager,
                    // because this dialog was dismissed just above.
                    GlucoseResultDialog.newInstance(response)
                        .show(parentFragmentManager, "GlucoseResultDialog")
                }
            },
            onErrorAction = { errorModel ->
                loadingDialog?.dismiss()
                showError(errorModel)
            }
        )

        // A second, general error stream from the view model. Null values are ignored, so only
        // real errors dismiss the loading dialog.
        viewModel.observeError(viewLifecycleOwner) { errorModel ->
            errorModel?.let {
                loadingDialog?.dismiss()
                showError(it)
            }
        }
    }

    /**
     * All three buttons start unselected, so no timing is chosen until the user picks one.
     */
    private fun setupTimingButtons() {
        // Fasting button not selected
        setButtonSelected(contentBinding.fastingButton, contentBinding.fastingIcon, false)

// After Meal button not selected
        setButtonSelected(contentBinding.afterMealButton, contentBinding.afterMealIcon, false)

// Random button not selected
        setButtonSelected(contentBinding.randomButton, contentBinding.randomIcon, false)

        contentBinding.fastingButton.setOnClickListener { selectTiming(TimingType.FASTING) }
        contentBinding.afterMealButton.setOnClickListener { selectTiming(TimingType.AFTER_MEAL) }
        contentBinding.randomButton.setOnClickListener { selectTiming(TimingType.RANDOM) }
    }

    /**
     * Resets all three buttons and then selects one, so exactly one looks selected. Tapping the
     * selected button again keeps it selected.
     */
    private fun selectTiming(timing: TimingType) {
        selectedTiming = timing

        // Reset all buttons
        setButtonSelected(contentBinding.fastingButton, contentBinding.fastingIcon, false)
        setButtonSelected(contentBinding.afterMealButton, contentBinding.afterMealIcon, false)
        setButtonSelected(contentBinding.randomButton, contentBinding.randomIcon, false)

        // Select the chosen button
        when (timing) {
            TimingType.FASTING -> setButtonSelected(contentBinding.fastingButton, contentBinding.fastingIcon, true)
            TimingType.AFTER_MEAL -> setButtonSelected(contentBinding.afterMealButton, contentBinding.afterMealIcon, true)
            TimingType.RANDOM -> setButtonSelected(contentBinding.randomButton, contentBinding.randomIcon, true)
        }
    }

    /**
     * The checks run in order and the first one that fails wins. For example, "15" is reported as
     * too low even when no timing is chosen, and "abc" parses to null and is reported as a missing
     * value. Only the input checks pass the field name as a third argument.
     */
    override fun validateInput(): ValidationResult {
        val glucoseValue = contentBinding.glucoseInput.text?.toFloatOrNull()

        when {
            glucoseValue == null -> {
                contentBinding.glucoseInput.setError(getString(R.string.value_required))
                return ValidationResult(false,
                    getString(R.string.value_required),
                    getString(R.string.glucose_reading_field))
            }
            glucoseValue < 20f -> {
                contentBinding.glucoseInput.setError(getString(R.string.value_too_low, "20"))
                return ValidationResult(false,
                    getString(R.string.value_too_low, "20"),
                    getString(R.string.glucose_reading_field))
            }
            // These bounds match the 20 to 2460 clamp applied when the field loses focus, which
            // covers a value submitted while the field still has focus.
            glucoseValue > 2460f -> {
                contentBinding.glucoseInput.setError(getString(R.string.value_too_high, "2460"))
                return ValidationResult(false,
                    getString(R.string.value_too_high, "2460"),
                    getString(R.string.glucose_reading_field))
            }
            selectedTiming == null -> {
                // The missing timing is flagged by animating the buttons, not by an input error
                animateTimingButtons()
                return ValidationResult(false, getString(R.string.timing_required))
            }
            else -> return ValidationResult(true)
        }
    }


    /**
     * Parses the text again and maps the timing to the lowercase string the view model receives.
     * If either value is null, nothing is sent and no loading dialog appears.
     */
    override fun onSave() {
        val glucoseValue = contentBinding.glucoseInput.text?.toFloatOrNull()
        val timing = when (selectedTiming) {
            TimingType.FASTING -> "fasting"
            TimingType.AFTER_MEAL -> "after_meal"
            TimingType.RANDOM -> "random"
            else -> null
        }

        if (glucoseValue != null && timing != null) {
            // With no context, no loading dialog is shown, but the request is still sent.
            loadingDialog = context?.let { DialogUtils.getLoadingDialog(it) }
            loadingDialog?.show()
            viewModel.addIndicatorsManual(
                glucose = glucoseValue.toDouble(),
                glucoseTiming = timing,
                createdAt = selectedCalendar.time
            )
        }
    }

    /**
     * The Done key clears focus and hides the keyboard. That also fires the focus listener below,
     * which clamps the typed value.
     */
    private fun setupInputFocus() {
        contentBinding.glucoseInput.editText.apply {
            imeOptions = android.view.inputmethod.EditorInfo.IME_ACTION_DONE
            setOnEditorActionListener { _, actionId, _ ->
                if (actionId == android.view.inputmethod.EditorInfo.IME_ACTION_DONE) {
                    this.clearFocus()
                    val imm = requireContext().getSystemService(android.content.Context.INPUT_METHOD_SERVICE)
                            as android.view.inputmethod.InputMethodManager
                    imm.hideSoftInputFromWindow(windowToken, 0)
                    true
                } else {
                    false
                }
            }

            setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    validateAndClampFloatValue(this, 20f, 2460f)
                }
            }
        }
    }

    /**
     * Only rewrites the text when the value is out of range, so in-range text such as "95.0" keeps
     * its formatting. Empty or unparsable text is left for validateInput to report.
     */
    private fun validateAndClampFloatValue(editText: TextView, minValue: Float, maxValue: Float) {
        val currentText = editText.text?.toString()?.trim()
        if (currentText.isNullOrEmpty()) return

        val numValue = currentText.toFloatOrNull() ?: return

        if (numValue < minValue || numValue > maxValue) {
            // For example, 3000 becomes 2460 and 12.5 becomes 20. With the bounds used here, the
            // clamped value is always a whole number, so it is written as "2460" or "20".
            val clampedValue = when {
                numValue < minValue -> minValue
                numValue > maxValue -> maxValue
                else -> numValue
            }
            editText.text = if (clampedValue == clampedValue.toInt().toFloat()) {
                clampedValue.toInt().toString()
            } else {
                clampedValue.toString()
            }
        }
    }

    /**
     * Bounces all three timing buttons for 400 ms, repeated once, to point to the missing timing
     * choice. Only the last button's animation handle is returned.
     */
    private fun animateTimingButtons(): YoYo.YoYoString {
        YoYo.with(Techniques.Bounce).duration(400).repeat(1).playOn(contentBinding.fastingButton)
        YoYo.with(Techniques.Bounce).duration(400).repeat(1).playOn(contentBinding.afterMealButton)
        return YoYo.with(Techniques.Bounce).duration(400).repeat(1).playOn(contentBinding.randomButton)
    }

    /**
     * Returns a color resource ID, not a resolved color, unlike the banner colors above, which go
     * through ContextCompat.getColor.
     */
    override fun getIconContainerBackgroundColor(): Int = R.color.vital_glucose_color

    override fun getMotivationalBannerIcon(): Int = R.drawable.em_strong

    override fun getVitalIcon(): Int = R.drawable.em_glucose

    /**
     * isSelected drives the button's selected-state drawable. The icon is tinted solid white with
     * SRC_IN only while the button is selected, and the tint is cleared otherwise.
     */
    private fun setButtonSelected(button: View, icon: ImageView, selected: Boolean) {
        button.isSelected = selected
        if (selected) {
            icon.setColorFilter(
                ContextCompat.getColor(requireContext(), android.R.color.white),
                android.graphics.PorterDuff.Mode.SRC_IN
            )
        } else {
            icon.clearColorFilter()
        }
    }
}
