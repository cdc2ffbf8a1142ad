/*
 * A full-screen dialog for entering an SpO2 reading and a heart rate by hand. The icon, colour and
 * text overrides fill the base dialog's header and banner, and getContentView supplies the
 * two-field form. On leaving a field, its value is clamped into range. The IME Next action moves
 * focus to the heart-rate field, and Done closes the keyboard. validateInput checks both fields
 * with the same bounds. onSave then shows a loading dialog and submits through
 * ManualVitalsViewModel. The observers set up in setupViewModel close the loading dialog, and on
 * success they replace this dialog with SpO2ResultDialog.
 */
package com.belrebex.wehealthnew.views.patient.manual_vitals.spo2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.databinding.ContentSpo2Binding
import com.belrebex.wehealthnew.utils.DialogUtils
import com.belrebex.wehealthnew.utils.errors.showError
import com.belrebex.wehealthnew.views.patient.manual_vitals.ManualVitalsViewModel
import com.belrebex.wehealthnew.views.patient.manual_vitals.VitalBaseFullScreenDialog
import org.koin.android.viewmodel.ext.android.viewModel

/**
 * Dialog for manual entry of SpO2 (oxygen saturation) readings.
 * Collects: SpO2 percentage, Heart Rate (BPM)
 */
class SpO2Dialog : VitalBaseFullScreenDialog() {
    /**
     * Set only in getContentView and read by every other method that touches the form, so reading
     * it before getContentView runs throws UninitializedPropertyAccessException.
     */
    private lateinit var contentBinding: ContentSpo2Binding
    /**
     * Resolved lazily through Koin the first time setupViewModel or onSave reads it.
     */
    private val viewModel: ManualVitalsViewModel by viewModel()
    /**
     * Null until the first onSave, then dismissed by whichever observer callback fires first, so
     * every dismissal uses a safe call.
     */
    private var loadingDialog: AlertDialog? = null

    override fun getVitalIcon(): Int = R.drawable.em_spo2

    override fun getIconContainerBackgroundColor(): Int = R.color.vital_spo2_color

    override fun getHeaderGradientStartColorRes(): Int? = R.color.vital_spo2_gradient_start

    override fun getHeaderGradientMiddleColorRes(): Int? = R.color.vital_spo2_gradient_middle

    override fun getHeaderGradientEndColorRes(): Int? = R.color.vital_spo2_gradient_end

    override fun getTitleText(): String = getString(R.string.pulse_oximeter)

    override fun getSubtitleText(): String = getString(R.string.enter_your_spo2_manually)

    override fun getMotivationalBannerText(): String = getString(R.string.every_reading_step_toward_health)

    override fun getMotivationalBannerIcon(): Int = R.drawable.em_strong

    /**
     * The colour getters below call requireContext, so they throw if the dialog is not attached to
     * a context.
     */
    override fun getMotivationalBannerMainColor(): Int = ContextCompat.getColor(requireContext(), R.color.spo2_banner_gradient_start)

    override fun getMotivationalBannerGradientStartColor(): Int = ContextCompat.getColor(requireContext(), R.color.spo2_banner_gradient_start)

    override fun getMotivationalBannerGradientEndColor(): Int = ContextCompat.getColor(requireContext(), R.color.spo2_banner_gradient_end)

    override fun getMotivationalBannerShadowColor(): Int = ContextCompat.getColor(requireContext(), R.color.po_item_color)

    override fun getContentView(inflater: LayoutInflater, parent: ViewGroup?): View {
        contentBinding = ContentSpo2Binding.inflate(inflater, parent, false)
        return contentBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set up input focus management
        setupInputFocus()
        
        // Keep errors shown while the user types
        contentBinding.spo2Input.disableErrorOnTextChange()
        contentBinding.bpmInput.disableErrorOnTextChange()
        
        setupViewModel()
    }

    private fun setupViewModel() {
        // The first lambda handles a result and the second handles a failure, and both close the
        // loading dialog. A null response only closes the loader and keeps the form open.
        viewModel.observeIndicatorsResult(viewLifecycleOwner, { response ->
            loadingDialog?.dismiss()

            if (response != null) {
                // Success - show result dialog
                dismiss()

                // Shown through parentFragmentManager, so it is not tied to this dialog, which was
                // dismissed just before.
                val resultDialog = SpO2ResultDialog.newInstance(response)
                resultDialog.show(parentFragmentManager, "SpO2ResultDialog")
            }
        }, { error ->
            loadingDialog?.dismiss()
            showError(error)
        })
        
        // Observe general errors
        viewModel.observeError(viewLifecycleOwner, { errorModel ->
            if (errorModel != null) {
                loadingDialog?.dismiss()
                showError(errorModel)
            }
        })
    }

    private fun setupInputFocus() {
        val spo2EditText = contentBinding.spo2Input.editText
        val bpmEditText = contentBinding.bpmInput.editText

        // Set IME options for SpO2 input (react on "next")
        spo2EditText.imeOptions = EditorInfo.IME_ACTION_NEXT
        // Returning true consumes the Next action. Moving focus makes the SpO2 field lose focus,
        // which runs its clamp listener below.
        spo2EditText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                bpmEditText.requestFocus()
                true
            } else {
                false
            }
        }
        
        // On-the-fly clamping for SpO2 when field loses focus
        spo2EditText.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                // Clamp to min/max when user leaves the field
                validateAndClampFloatValue(spo2EditText, 40f, 100f)
            }
        }

        // Set IME options for BPM input (react on "done")
        bpmEditText.imeOptions = EditorInfo.IME_ACTION_DONE
        // clearFocus makes the heart-rate field lose focus, so its clamp runs before the keyboard
        // is hidden. Returning false for other actions leaves them to default handling.
        bpmEditText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // Clear focus from BPM input
                bpmEditText.clearFocus()
                // Hide keyboard after clearing focus
                val inputMethodManager =
                    requireContext().getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(bpmEditText.windowToken, 0)
                true
            } else {
                false
            }
        }
        
        // On-the-fly clamping for BPM when field loses focus
        bpmEditText.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                // Clamp to min/max when user leaves the field
                validateAndClampValue(bpmEditText, 25, 600)
            }
        }
    }
    
    /**
     * Validate and automatically clamp integer values to min/max range
     */
    private fun validateAndClampValue(editText: TextView, min: Int, max: Int) {
        val text = editText.text?.toString()?.trim()
        if (!text.isNullOrEmpty()) {
            val value = text.toIntOrNull()
            if (value != null && (value < min || value > max)) {
                val clampedValue = value.coerceIn(min, max)
                // Value was clamped, update the text field automatically
                editText.text = clampedValue.toString()
            }
        }
    }
    
    /**
     * Validate and automatically clamp float values to min/max range
     */
    private fun validateAndClampFloatValue(editText: TextView, min: Float, max: Float) {
        val text = editText.text?.toString()?.trim()
        if (!text.isNullOrEmpty()) {
            val value = text.toFloatOrNull()
            if (value != null && value !in min..max) {
                val clampedValue = value.coerceIn(min, max)
                // Value was clamped, update the text field automatically
                val finalValue = if (clampedValue == clampedValue.toInt().toFloat()) {
                    clampedValue.toInt().toString()
                } else {
                    clampedValue.toString()
                }
                editText.text = finalValue
            }
        }
    }

    /**
     * Checks SpO2 before heart rate and stops at the first failure. It marks that field with an
     * error and returns the message together with the field's label. The bounds match the clamping
     * ranges, 40 to 100 and 25 to 600. A fractional heart rate such as "72.5" fails toIntOrNull
     * and is reported as required, not as out of range.
     */
    override fun validateInput(): ValidationResult {
        val spo2Value = contentBinding.spo2Input.text?.toFloatOrNull()
        val bpmValue = contentBinding.bpmInput.text?.toIntOrNull()

        return when {
            spo2Value == null -> {
                contentBinding.spo2Input.setError(getString(R.string.value_required))
                ValidationResult(
                    false,
                    getString(R.string.value_required),
                    getString(R.string.spo2_value)
                )
            }

            // Catches values typed without leaving the field, for example "39.9", which was never
            // clamped.
            spo2Value < 40 -> {
                contentBinding.spo2Input.setError(getString(R.string.value_too_low, "40"))
                ValidationResult(
                    false,
                    getString(R.string.value_too_low, "40"),
                    getString(R.string.spo2_value)
                )
            }

            spo2Value > 100 -> {
                contentBinding.spo2Input.setError(getString(R.string.value_too_high, "100"))
                ValidationResult(
                    false,
                    getString(R.string.value_too_high, "100"),
                    getString(R.string.spo2_value)
                )
            }

            bpmValue == null -> {
                contentBinding.bpmInput.setError(getString(R.string.value_required))
                ValidationResult(
                    false,
                    getString(R.string.value_required),
                    getString(R.string.heart_rate)
                )
            }

            bpmValue < 25 -> {
                contentBinding.bpmInput.setError(getString(R.string.value_too_low, "25"))
                ValidationResult(
                    false,
                    getString(R.string.value_too_low, "25"),
                    getString(R.string.heart_rate)
                )
            }

            bpmValue > 600 -> {
                contentBinding.bpmInput.setError(getString(R.string.value_too_high, "600"))
                ValidationResult(
                    false,
                    getString(R.string.value_too_high, "600"),
                    getString(R.string.heart_rate)
                )
            }
            else -> ValidationResult(true)
        }
    }

    /**
     * Parses again independently of validateInput. If either field does not parse, it returns
     * before showing a loader or submitting anything.
     */
    override fun onSave() {
        val spo2Value = contentBinding.spo2Input.text?.toFloatOrNull() ?: return
        val bpmValue = contentBinding.bpmInput.text?.toIntOrNull() ?: return

        // If the dialog has no context, no loading dialog is created, but the submission below
        // still runs.
        loadingDialog = context?.let { DialogUtils.getLoadingDialog(it) }
        loadingDialog?.show()

        // Submit SpO2 and heart rate; all other fields keep their defaults
        viewModel.addIndicatorsManual(
            pul = bpmValue,                    // Heart Rate
            oxygen = spo2Value.toInt(), // SpO2
            createdAt = selectedCalendar.time
        )
    }
}
