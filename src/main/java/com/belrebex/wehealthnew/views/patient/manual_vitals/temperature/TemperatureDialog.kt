/*
 * Takes one body temperature reading from a text field and keeps it between 90 and 110 in three
 * places: the arrow buttons, a clamp when the field loses focus, and validateInput. onSave sends
 * the value as a Double, with the time held in selectedCalendar, through addIndicatorsManual of
 * ManualVitalsViewModel. The indicators result observer passes the response to the result dialog.
 * Errors from the result stream or the shared error stream close the loading dialog and are shown.
 */
package com.belrebex.wehealthnew.views.patient.manual_vitals.temperature

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.databinding.ContentTemperatureBinding
import com.belrebex.wehealthnew.utils.DialogUtils
import com.belrebex.wehealthnew.utils.errors.showError
import com.belrebex.wehealthnew.views.patient.manual_vitals.ManualVitalsViewModel
import com.belrebex.wehealthnew.views.patient.manual_vitals.VitalBaseFullScreenDialog

import java.util.Locale

import org.koin.android.viewmodel.ext.android.viewModel

/**
 * Dialog for manual entry of the body temperature in °F; the reading is sent with the other
 * indicators and answered by TemperatureResultDialog.
 */
class TemperatureDialog : VitalBaseFullScreenDialog() {

    private val viewModel: ManualVitalsViewModel by viewModel()
    /**
     * Created in onSave and dismissed from the observers.
     */
    private var loadingDialog: AlertDialog? = null

    private lateinit var contentBinding: ContentTemperatureBinding

    override fun getContentView(inflater: LayoutInflater, parent: ViewGroup?): View {
        contentBinding = ContentTemperatureBinding.inflate(inflater, parent, false)
        return contentBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupStepButtons()
        setupInputFocus()
        setupViewModel()
    }

    private fun setupViewModel() {
        // The loading dialog is closed before the null check, so it never stays up after a reply
        // arrives.
        viewModel.observeIndicatorsResult(viewLifecycleOwner, { response ->
            loadingDialog?.dismiss()
            // A null response leaves the dialog open, as in the other vital dialogs.
            if (response != null) {
                dismiss()
                TemperatureResultDialog.newInstance(response)
                    .show(parentFragmentManager, "TemperatureResultDialog")
            }
        }, { error ->
            loadingDialog?.dismiss()
            showError(error)
        })

        // Null error models are skipped; real ones are handled the same way as the indicators
        // failure callback.
        viewModel.observeError(viewLifecycleOwner, { errorModel ->
            if (errorModel != null) {
                loadingDialog?.dismiss()
                showError(errorModel)
            }
        })
    }

    /**
     * The arrows move the value by 0.1 °F; an empty field starts from the lowest accepted value.
     */
    private fun setupStepButtons() {
        contentBinding.incrementButton.setOnClickListener { stepValue(STEP) }
        contentBinding.decrementButton.setOnClickListener { stepValue(-STEP) }
    }

    /**
     * Empty or non-numeric text starts at 90.0 without applying the step; otherwise the step is
     * added and the result clamped to 90..110. For example, "98.6" up gives 98.7, "110" up stays
     * 110.0, and "" down gives 90.0. Formatting to one decimal hides float rounding noise, and
     * Locale.US keeps the dot that toFloatOrNull reads back.
     */
    private fun stepValue(step: Float) {
        val current = contentBinding.temperatureValueText.text?.toString()?.trim()?.toFloatOrNull()
        val value = ((current ?: MIN_TEMPERATURE) + if (current == null) 0f else step)
            .coerceIn(MIN_TEMPERATURE, MAX_TEMPERATURE)
        contentBinding.temperatureValueText.setText(String.format(Locale.US, "%.1f", value))
        contentBinding.temperatureValueText.error = null
    }

    private fun setupInputFocus() {
        contentBinding.temperatureValueText.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                // Clamps to the range validateInput enforces when the user leaves the field.
                validateAndClampFloatValue(contentBinding.temperatureValueText, MIN_TEMPERATURE, MAX_TEMPERATURE)
            }
        }
    }

    /**
     * Empty or unparsable text is left as it is for validateInput to report. In-range values are
     * untouched, so "98.65" keeps two decimals. Out-of-range values are replaced by the bound in
     * plain Float form, so 120 becomes "110.0" and 85.25 becomes "90.0".
     */
    private fun validateAndClampFloatValue(editText: TextView, min: Float, max: Float) {
        val value = editText.text?.toString()?.trim()?.toFloatOrNull() ?: return
        if (value !in min..max) {
            editText.text = value.coerceIn(min, max).toString()
        }
    }

    /**
     * The checks run in order (missing, too low, too high), and the first failure sets the field
     * error and is returned. The messages quote "90" and "110" as literals, so they must change
     * together with MIN_TEMPERATURE and MAX_TEMPERATURE.
     */
    override fun validateInput(): ValidationResult {
        val temperature = contentBinding.temperatureValueText.text?.toString()?.trim()?.toFloatOrNull()

        return when {
            temperature == null -> {
                contentBinding.temperatureValueText.error = getString(R.string.value_required)
                ValidationResult(false, getString(R.string.value_required), getString(R.string.temperature))
            }

            temperature < MIN_TEMPERATURE -> {
                contentBinding.temperatureValueText.error = getString(R.string.value_too_low, "90")
                ValidationResult(false, getString(R.string.value_too_low, "90"), getString(R.string.temperature))
            }

            temperature > MAX_TEMPERATURE -> {
                contentBinding.temperatureValueText.error = getString(R.string.value_too_high, "110")
                ValidationResult(false, getString(R.string.value_too_high, "110"), getString(R.string.temperature))
            }

            else -> ValidationResult(true)
        }
    }

    /**
     * The field is parsed again and the method returns silently if it is not a number. Widening
     * Float to Double carries float precision, so 98.6f is sent as about 98.59999847.
     */
    override fun onSave() {
        val temperature = contentBinding.temperatureValueText.text?.toString()?.trim()?.toFloatOrNull() ?: return

        loadingDialog = context?.let { DialogUtils.getLoadingDialog(it) }
        loadingDialog?.show()

        // Only the temperature and time are named, so every other indicator parameter takes its
        // default value.
        viewModel.addIndicatorsManual(
            bodyTemperature = temperature.toDouble(),
            createdAt = selectedCalendar.time
        )
    }

    override fun getVitalIcon(): Int = R.drawable.em_temperature
    override fun getIconContainerBackgroundColor(): Int = R.color.vital_temperature_color
    override fun getHeaderGradientStartColorRes(): Int? = R.color.vital_temperature_gradient_start
    override fun getHeaderGradientMiddleColorRes(): Int? = R.color.vital_temperature_gradient_middle
    override fun getHeaderGradientEndColorRes(): Int? = R.color.vital_temperature_gradient_end
    override fun getTitleText(): String = getString(R.string.body_temperature)
    override fun getSubtitleText(): String = getString(R.string.enter_your_data_manually)
    override fun getMotivationalBannerText(): String = getString(R.string.every_reading_step_toward_health)
    override fun getMotivationalBannerIcon(): Int = R.drawable.em_strong

    override fun getMotivationalBannerMainColor(): Int =
        ContextCompat.getColor(requireContext(), R.color.vital_temperature_gradient_start)

    override fun getMotivationalBannerGradientStartColor(): Int =
        ContextCompat.getColor(requireContext(), R.color.vital_temperature_gradient_start)

    override fun getMotivationalBannerGradientEndColor(): Int =
        ContextCompat.getColor(requireContext(), R.color.vital_temperature_gradient_end)

    override fun getMotivationalBannerShadowColor(): Int =
        ContextCompat.getColor(requireContext(), R.color.vital_temperature_color)

    /**
     * Bounds and arrow step in °F, shared by the arrows, the focus clamp and validateInput.
     */
    companion object {
        private const val MIN_TEMPERATURE = 90f
        private const val MAX_TEMPERATURE = 110f
        private const val STEP = 0.1f
    }
}
