/*
 * Takes a water amount in ounces, either typed or added up from the cup buttons, and accepts 1 to
 * 300. It posts the amount, with the time held in selectedCalendar, through Rest instead of a view
 * model. The RxJava subscription sits in a CompositeDisposable that onDestroyView clears along
 * with dismissing the loading dialog, so no reply is handled after the view is gone. A successful
 * HTTP reply closes the form and opens WaterResultDialog with the cup figures from the body. A
 * failed status or an exception is turned into an ErrorModel and shown.
 */
package com.belrebex.wehealthnew.views.patient.manual_vitals.water_intake

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.databinding.ContentWaterIntakeBinding
import com.belrebex.wehealthnew.repository.Rest
import com.belrebex.wehealthnew.utils.DialogUtils
import com.belrebex.wehealthnew.utils.errors.ErrorModel
import com.belrebex.wehealthnew.utils.errors.showError
import com.belrebex.wehealthnew.views.patient.manual_vitals.VitalBaseFullScreenDialog

import io.reactivex.disposables.CompositeDisposable

import org.koin.android.ext.android.inject

/**
 * Dialog for manual entry of the water drunk, in ounces. The cup buttons add their size to the
 * total; the total is posted to water_intakes and shown by WaterResultDialog.
 */
class WaterIntakeDialog : VitalBaseFullScreenDialog() {

    /**
     * ManualVitalsViewModel has no water intake call, so the request goes through Rest directly,
     * as the result dialogs do for their own requests.
     */
    private val rest: Rest by inject()
    /**
     * clear() rather than dispose() leaves the container usable, so a save from a later view of
     * this fragment can still be added to it.
     */
    private val disposables = CompositeDisposable()
    /**
     * Replaced on each save and dismissed by the request's doOnEvent or by onDestroyView.
     */
    private var loadingDialog: AlertDialog? = null

    private lateinit var contentBinding: ContentWaterIntakeBinding

    override fun getContentView(inflater: LayoutInflater, parent: ViewGroup?): View {
        contentBinding = ContentWaterIntakeBinding.inflate(inflater, parent, false)
        return contentBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupCupButtons()
        contentBinding.waterIntakeInput.disableErrorOnTextChange()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        loadingDialog?.dismiss()
        disposables.clear()
    }

    private fun setupCupButtons() {
        contentBinding.smallCupButton.setOnClickListener { addCup(SMALL_CUP_OZ) }
        contentBinding.mediumCupButton.setOnClickListener { addCup(MEDIUM_CUP_OZ) }
        contentBinding.largeCupButton.setOnClickListener { addCup(LARGE_CUP_OZ) }
        contentBinding.xlargeCupButton.setOnClickListener { addCup(XLARGE_CUP_OZ) }
    }

    /**
     * Adds one cup to the entered total; an empty or unparsable total counts as 0.
     */
    private fun addCup(oz: Int) {
        // For example, empty + 8 gives 8, 12 + 20 gives 32, and 296 + 8 gives 300; there is no
        // lower clamp because cups only add. A typed fraction such as "10.5" fails toIntOrNull, so
        // the total restarts from 0.
        val current = contentBinding.waterIntakeInput.text?.trim()?.toIntOrNull() ?: 0
        contentBinding.waterIntakeInput.text = (current + oz).coerceAtMost(MAX_OZ).toString()
    }

    /**
     * The text is parsed as a Float, so fractions pass: "0.5" is below MIN_OZ and rejected, while
     * "12.7" passes. The checks run missing, too low, too high, and the first failure sets the
     * field error.
     */
    override fun validateInput(): ValidationResult {
        val amount = contentBinding.waterIntakeInput.text?.trim()?.toFloatOrNull()

        return when {
            amount == null -> {
                contentBinding.waterIntakeInput.setError(getString(R.string.value_required))
                ValidationResult(false, getString(R.string.value_required), getString(R.string.water_intake))
            }

            amount < MIN_OZ -> {
                contentBinding.waterIntakeInput.setError(getString(R.string.value_too_low, "$MIN_OZ"))
                ValidationResult(false, getString(R.string.value_too_low, "$MIN_OZ"), getString(R.string.water_intake))
            }

            amount > MAX_OZ -> {
                contentBinding.waterIntakeInput.setError(getString(R.string.value_too_high, "$MAX_OZ"))
                ValidationResult(false, getString(R.string.value_too_high, "$MAX_OZ"), getString(R.string.water_intake))
            }

            else -> ValidationResult(true)
        }
    }

    override fun onSave() {
        // The amount is parsed again, and the method returns silently if the text is not a number.
        val amount = contentBinding.waterIntakeInput.text?.trim()?.toFloatOrNull() ?: return

        loadingDialog = context?.let { DialogUtils.getLoadingDialog(it) }
        loadingDialog?.show()

        // The server takes whole ounces, so a fraction is dropped.
        disposables.add(
            rest.createWaterIntake(amount.toInt(), selectedCalendar.time)
                .doOnEvent { _, _ -> loadingDialog?.dismiss() }
                .subscribe({
                    // isSuccessful means a 2xx status. cupsToday and avgCups are null when the
                    // body is missing and are passed on as they are.
                    if (it.isSuccessful) {
                        dismiss()
                        // The amount shown is the truncated value that was sent, so 12.7 is shown
                        // as 12.0.
                        WaterResultDialog.newInstance(waterIntakeOz = amount.toInt().toFloat(),
                            cupsToday = it.body()?.cupsToday, avgCups = it.body()?.avgCups)
                            .show(parentFragmentManager, "WaterResultDialog")
                    } else {
                        // A non-2xx reply becomes an ErrorModel with its status and raw error
                        // body; string() consumes that body, so it can only be read here once.
                        showError(
                            ErrorModel(
                                rote = "createWaterIntake",
                                code = it.code(),
                                body = it.errorBody()?.string(),
                                message = addWaterIntakeError
                            )
                        )
                    }
                }, {
                    // Exceptions from the request reach this callback instead, carrying the
                    // exception rather than a status.
                    showError(ErrorModel(exception = it, rote = "createWaterIntake", message = addWaterIntakeError))
                })
        )
    }

    override fun getVitalIcon(): Int = R.drawable.em_water_intake
    override fun getIconContainerBackgroundColor(): Int = R.color.vital_water_intake_color
    override fun getHeaderGradientStartColorRes(): Int? = R.color.vital_water_intake_gradient_start
    override fun getHeaderGradientMiddleColorRes(): Int? = R.color.vital_water_intake_gradient_middle
    override fun getHeaderGradientEndColorRes(): Int? = R.color.vital_water_intake_gradient_end
    override fun getTitleText(): String = getString(R.string.water_intake)
    override fun getSubtitleText(): String = getString(R.string.enter_your_data_manually)
    override fun getMotivationalBannerText(): String = getString(R.string.every_reading_step_toward_health)
    override fun getMotivationalBannerIcon(): Int = R.drawable.em_strong

    override fun getMotivationalBannerMainColor(): Int =
        ContextCompat.getColor(requireContext(), R.color.vital_water_intake_gradient_start)

    override fun getMotivationalBannerGradientStartColor(): Int =
        ContextCompat.getColor(requireContext(), R.color.vital_water_intake_gradient_start)

    override fun getMotivationalBannerGradientEndColor(): Int =
        ContextCompat.getColor(requireContext(), R.color.vital_water_intake_gradient_end)

    override fun getMotivationalBannerShadowColor(): Int =
        ContextCompat.getColor(requireContext(), R.color.vital_water_intake_color)

    companion object {
        // Fixed English text, not a string resource, used as the message on both failure paths.
        private const val addWaterIntakeError = "Can't add water intake data."

        // Eight ounces make one cup, as in WaterResultDialog.
        private const val SMALL_CUP_OZ = 8
        private const val MEDIUM_CUP_OZ = 12
        private const val LARGE_CUP_OZ = 16
        private const val XLARGE_CUP_OZ = 20

        // Bounds for validateInput; MAX_OZ also caps the cup buttons.
        private const val MIN_OZ = 1
        private const val MAX_OZ = 300
    }
}
