/*
 * A full-screen dialog collects systolic, diastolic and pulse readings and clamps each field to a
 * fixed range when it loses focus. validateInput checks the fields again and reports the first
 * failing one. onSave shows a loading dialog and passes the parsed readings and selected date to
 * the view model. The observers registered in setupViewModel then close the loading dialog and
 * either open a result dialog or show the error. onViewCreated reads contentBinding, so
 * getContentView must already have run, or the lateinit access throws.
 */
package com.belrebex.wehealthnew.views.patient.manual_vitals.bp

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
import com.belrebex.wehealthnew.databinding.ContentBloodPressureBinding
import com.belrebex.wehealthnew.utils.DialogUtils
import com.belrebex.wehealthnew.utils.errors.showError
import com.belrebex.wehealthnew.views.patient.manual_vitals.ManualVitalsViewModel
import com.belrebex.wehealthnew.views.patient.manual_vitals.VitalBaseFullScreenDialog

import org.koin.android.viewmodel.ext.android.viewModel

class BloodPressureDialog : VitalBaseFullScreenDialog() {

    /**
     * Assigned only in getContentView; every other member reads it and depends on that call having
     * happened first.
     */
    private lateinit var contentBinding: ContentBloodPressureBinding
    private val viewModel by viewModel<ManualVitalsViewModel>()
    /**
     * Stays null until onSave creates one, so the safe-call dismissals in the observers do nothing
     * if a result or error arrives before any save.
     */
    private var loadingDialog: AlertDialog? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupInputFocus()
        // Disable error clearing on text change
        contentBinding.systolicInput.disableErrorOnTextChange()
        contentBinding.diastolicInput.disableErrorOnTextChange()
        contentBinding.pulseInput.disableErrorOnTextChange()
        setupViewModel()
    }

    private fun setupViewModel() {
        val dialog = this   // capture a stable reference to the dialog

        viewModel.observeIndicatorsResult(
            viewLifecycleOwner,
            { response ->
                loadingDialog?.dismiss()
                // A null response only closes the loading dialog. A non-null one closes this
                // dialog and hands the response to the result dialog.
                response?.let {
                    dialog.dismiss()

                    // The result dialog is shown on this dialog's parent manager rather than its
                    // child manager, because this dialog is being dismissed in the line above.
                    BloodPressureResultDialog.newInstance(it)
                        .show(
                            dialog.parentFragmentManager,
                            "BloodPressureResultDialog"
                        )
                }
            },
            { error ->
                loadingDialog?.dismiss()
                // On failure this dialog stays open with its entered values, so the user can
                // correct them and save again.
                dialog.showError(error)
            }
        )

        viewModel.observeError(
            this.viewLifecycleOwner
        ) {
            // A null error is ignored entirely, including the loading-dialog dismissal.
            it?.let {
                loadingDialog?.dismiss()
                dialog.showError(it)
            }
        }
    }

    /**
     * Chains the keyboard actions so Next moves from systolic to diastolic to pulse, and Done on
     * pulse ends editing. Each field's focus listener clamps its value with the same limits that
     * validateInput enforces.
     */
    private fun setupInputFocus() {
        val systolicEditText = contentBinding.systolicInput.editText
        val diastolicEditText = contentBinding.diastolicInput.editText
        val pulseEditText = contentBinding.pulseInput.editText

        systolicEditText.apply {
            imeOptions = EditorInfo.IME_ACTION_NEXT
            setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    diastolicEditText.requestFocus()
                    // Returning true consumes the action, so the keyboard's default handling does
                    // not also move focus.
                    true
                } else {
                    false
                }
            }
            // Validate and clamp value when focus is lost: min 50, max 500
            onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    validateAndClampValue(this, 50, 500)
                }
            }
        }

        diastolicEditText.apply {
            imeOptions = EditorInfo.IME_ACTION_NEXT
            setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    pulseEditText.requestFocus()
                    true
                } else {
                    false
                }
            }
            // Validate and clamp value when focus is lost: min 25, max 400
            onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    validateAndClampValue(this, 25, 400)
                }
            }
        }

        pulseEditText.apply {
            imeOptions = EditorInfo.IME_ACTION_DONE
            setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // Clear focus to trigger validation on focus change
                    clearFocus()
                    // Hide keyboard explicitly
                    val inputMethodManager = requireContext().getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    // Uses the pulse field's window token, so the keyboard is hidden for the
                    // window this dialog's fields are in.
                    inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
                    true
                } else {
                    false
                }
            }
            // Validate and clamp value when focus is lost: min 25, max 600
            onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    validateAndClampValue(this, 25, 600)
                }
            }
        }
    }

    /**
     * Leaves empty or non-numeric text untouched, so validateInput still reports it. For example,
     * pulse "620" becomes "600" and systolic "12" becomes "50", while "abc" stays as it is.
     */
    private fun validateAndClampValue(editText: TextView, minValue: Int, maxValue: Int) {
        val text = editText.text?.toString()?.trim()
        if (!text.isNullOrEmpty()) {
            val value = text.toIntOrNull()
            if (value != null) {
                val clampedValue = when {
                    value < minValue -> minValue
                    value > maxValue -> maxValue
                    else -> value
                }
                // Only update if the value was changed
                if (value != clampedValue) {
                    // Setting text fires the field's text listeners, so the text is written only
                    // when clamping actually changed the number.
                    editText.text = clampedValue.toString()
                }
            }
        }
    }

    /**
     * The header getters return color resource ids, while the banner getters below resolve actual
     * color ints through requireContext, which throws if the dialog is detached.
     */
    override fun getHeaderGradientStartColorRes(): Int? {
        return R.color.vital_bpm_gradient_start
    }

    override fun getHeaderGradientMiddleColorRes(): Int? {
        return R.color.vital_bpm_gradient_middle
    }

    override fun getHeaderGradientEndColorRes(): Int? {
        return R.color.vital_bpm_gradient_end
    }

    override fun getTitleText(): String {
        return getString(R.string.blood_pressure)
    }

    override fun getSubtitleText(): String {
        return getString(R.string.enter_your_blood_pressure_manually)
    }

    override fun getMotivationalBannerText(): String {
        return getString(R.string.every_reading_step_toward_health)
    }

    /**
     * The main color and the gradient start share the same resource.
     */
    override fun getMotivationalBannerMainColor(): Int {
        return ContextCompat.getColor(requireContext(), R.color.bp_banner_gradient_start)
    }

    override fun getMotivationalBannerGradientStartColor(): Int {
        return ContextCompat.getColor(requireContext(), R.color.bp_banner_gradient_start)
    }

    override fun getMotivationalBannerGradientEndColor(): Int {
        return ContextCompat.getColor(requireContext(), R.color.bp_banner_gradient_end)
    }

    override fun getMotivationalBannerShadowColor(): Int {
        return ContextCompat.getColor(requireContext(), R.color.bp_item_color)
    }

    override fun getContentView(inflater: LayoutInflater, parent: ViewGroup?): View {
        // Inflated without attaching; parent only supplies layout params.
        contentBinding = ContentBloodPressureBinding.inflate(inflater, parent, false)
        return contentBinding.root
    }

    /**
     * Checks systolic, diastolic and pulse in that order and returns at the first failure, so at
     * most one field shows an error at a time. For example, systolic 120 with diastolic 20 marks
     * only diastolic, with value_too_low formatted with "25".
     */
    override fun validateInput(): ValidationResult {
        // toIntOrNull yields null for empty text, non-digits or numbers outside the Int range, and
        // all of these are reported as value_required.
        val systolic = contentBinding.systolicInput.text?.toIntOrNull()
        val diastolic = contentBinding.diastolicInput.text?.toIntOrNull()
        val pulse = contentBinding.pulseInput.text?.toIntOrNull()

        // Validate systolic: min 50, max 500
        if (systolic == null) {
            contentBinding.systolicInput.setError(getString(R.string.value_required))
            return ValidationResult(false, getString(R.string.value_required), getString(R.string.systolic))
        }
        if (systolic < 50) {
            contentBinding.systolicInput.setError(getString(R.string.value_too_low, "50"))
            return ValidationResult(false, getString(R.string.value_too_low, "50"), getString(R.string.systolic))
        }
        if (systolic > 500) {
            contentBinding.systolicInput.setError(getString(R.string.value_too_high, "500"))
            return ValidationResult(false, getString(R.string.value_too_high, "500"), getString(R.string.systolic))
        }

        // Validate diastolic: min 25, max 400
        if (diastolic == null) {
            contentBinding.diastolicInput.setError(getString(R.string.value_required))
            return ValidationResult(false, getString(R.string.value_required), getString(R.string.diastolic))
        }
        if (diastolic < 25) {
            contentBinding.diastolicInput.setError(getString(R.string.value_too_low, "25"))
            return ValidationResult(false, getString(R.string.value_too_low, "25"), getString(R.string.diastolic))
        }
        if (diastolic > 400) {
            contentBinding.diastolicInput.setError(getString(R.string.value_too_high, "400"))
            return ValidationResult(false, getString(R.string.value_too_high, "400"), getString(R.string.diastolic))
        }

        // Validate pulse: min 25, max 600
        if (pulse == null) {
            contentBinding.pulseInput.setError(getString(R.string.value_required))
            return ValidationResult(false, getString(R.string.value_required), getString(R.string.heart_rate))
        }
        if (pulse < 25) {
            contentBinding.pulseInput.setError(getString(R.string.value_too_low, "25"))
            return ValidationResult(false, getString(R.string.value_too_low, "25"), getString(R.string.heart_rate))
        }
        if (pulse > 600) {
            contentBinding.pulseInput.setError(getString(R.string.value_too_high, "600"))
            return ValidationResult(false, getString(R.string.value_too_high, "600"), getString(R.string.heart_rate))
        }

        return ValidationResult(true)
    }

    /**
     * Parses the fields again without checking ranges. Only when all three parse does it show the
     * loading dialog and send the request; otherwise it returns without any feedback.
     */
    override fun onSave() {
        val systolic = contentBinding.systolicInput.text?.toIntOrNull()
        val diastolic = contentBinding.diastolicInput.text?.toIntOrNull()
        val pulse = contentBinding.pulseInput.text?.toIntOrNull()

        if (systolic != null && diastolic != null && pulse != null) {
            // If the context is gone, no loading dialog is created, but the request is still sent.
            loadingDialog = context?.let { DialogUtils.getLoadingDialog(it) }
            loadingDialog?.show()

            // createdAt comes from selectedCalendar, which this class reads but does not set.
            viewModel.addIndicatorsManual(
                sys = systolic,
                dia = diastolic,
                pul = pulse,
                createdAt = selectedCalendar.time
            )
        }
    }

    /**
     * Returns a color resource id rather than a resolved color, unlike the banner color getters.
     */
    override fun getIconContainerBackgroundColor(): Int {
        return R.color.vital_bpm_color
    }

    override fun getMotivationalBannerIcon(): Int {
        return R.drawable.em_strong
    }

    override fun getVitalIcon(): Int {
        return R.drawable.em_bmp
    }
}
