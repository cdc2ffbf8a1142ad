/*
 * Full-screen dialog for entering one glucose reading by hand, together with a required timing
 * choice of fasting, after meal or random. It supplies the base dialog's colours, texts, icons and
 * content view, then wires the timing buttons, keyboard and focus handling and the view-model
 * observers once the view exists. onSave shows a loading dialog and sends the reading to the view
 * model. Each observer closes that loading dialog; a non-null result also closes this dialog and
 * opens CGMResultDialog with it. selectedTiming and loadingDialog are the state shared between the
 * click handlers, the save path and the observers.
 */
package com.belrebex.wehealthnew.views.patient.manual_vitals.cgm

import android.content.Context
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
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

class CGMDialog : VitalBaseFullScreenDialog() {
    /**
     * Assigned only in getContentView; every other method reads it, so they must run after that
     * inflation or they throw UninitializedPropertyAccessException.
     */
    private lateinit var contentBinding : ContentGlucoseBinding
    /**
     * Koin supplies a view model scoped to this fragment.
     */
    private val viewModel : ManualVitalsViewModel by viewModel()

    /**
     * The header getters return colour resource IDs, while the banner getters below return colours
     * already resolved through ContextCompat.
     */
    override fun getHeaderGradientStartColorRes(): Int? = R.color.vital_cgm_gradient_start
    override fun getHeaderGradientMiddleColorRes(): Int? = R.color.vital_cgm_gradient_middle
    override fun getHeaderGradientEndColorRes(): Int? = R.color.vital_cgm_gradient_end
    override fun getTitleText(): String = getString(R.string.cgm)
    override fun getSubtitleText(): String = getString(R.string.enter_your_glucose_manually)
    override fun getMotivationalBannerText(): String = getString(R.string.every_reading_step_toward_health)
    override fun getMotivationalBannerMainColor(): Int = ContextCompat.getColor(requireContext(), R.color.cgm_banner_gradient_start)
    override fun getMotivationalBannerGradientStartColor(): Int = ContextCompat.getColor(requireContext(), R.color.cgm_banner_gradient_start)
    override fun getMotivationalBannerGradientEndColor(): Int = ContextCompat.getColor(requireContext(), R.color.cgm_banner_gradient_end)
    override fun getMotivationalBannerShadowColor(): Int = ContextCompat.getColor(requireContext(), R.color.cgm_banner_shadow_color)
    override fun getContentView(inflater: LayoutInflater, parent: ViewGroup?): View {
        // attachToRoot is false, so the returned root is left for the caller to attach.
        contentBinding = ContentGlucoseBinding.inflate(inflater, parent, false)
        return contentBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupTimingButtons()
        setupInputFocus()
        contentBinding.glucoseInput.disableErrorOnTextChange()
        setupViewModel()
    }
    private fun setupViewModel() {
        // The first lambda handles a result; a null result only hides the loading dialog and
        // leaves this dialog open for another try. The second lambda handles failure of that
        // request.
        viewModel.observeIndicatorsResult(viewLifecycleOwner, {
            loadingDialog?.dismiss()
            it?.let {
                dismiss()
                CGMResultDialog.newInstance(it).show(parentFragmentManager,"CGMResultDialog")
            }
        }){
            loadingDialog?.dismiss()
            showError(it)
        }
        // Null errors are ignored, so only a real error hides the loading dialog.
        viewModel.observeError(viewLifecycleOwner){
            it?.let {
                loadingDialog?.dismiss()
                showError(it)
            }
        }
    }

    /**
     * Stays null until a timing button is tapped; validateInput and onSave both refuse to go on
     * while it is null.
     */
    private var selectedTiming: TimingType? = null

    enum class TimingType {
        FASTING,
        AFTER_MEAL,
        RANDOM
    }

    private fun setupTimingButtons() {
        // All three buttons start unselected with untinted icons.
        setButtonSelected(contentBinding.fastingButton,contentBinding.fastingIcon,false)
        setButtonSelected(contentBinding.afterMealButton,contentBinding.afterMealIcon,false)
        setButtonSelected(contentBinding.randomButton,contentBinding.randomIcon,false)
        listOf(
            contentBinding.fastingButton to TimingType.FASTING,
            contentBinding.afterMealButton to TimingType.AFTER_MEAL,
            contentBinding.randomButton to TimingType.RANDOM
        ).forEach { (view, timing) ->
            view.setOnClickListener {
                selectTiming(timing)
            }
        }
    }

    /**
     * Clearing all three before selecting one keeps exactly one button highlighted; tapping the
     * current choice again just reselects it.
     */
    private fun selectTiming(timing: TimingType) {
        selectedTiming = timing
        setButtonSelected(contentBinding.fastingButton,contentBinding.fastingIcon,false)
        setButtonSelected(contentBinding.afterMealButton,contentBinding.afterMealIcon,false)
        setButtonSelected(contentBinding.randomButton,contentBinding.randomIcon,false)
        when(timing)
        {
            TimingType.FASTING -> setButtonSelected(contentBinding.fastingButton,contentBinding.fastingIcon,true)
            TimingType.AFTER_MEAL -> setButtonSelected(contentBinding.afterMealButton,contentBinding.afterMealIcon,true)
            TimingType.RANDOM ->  setButtonSelected(contentBinding.randomButton,contentBinding.randomIcon,true)
        }
    }

    private fun setButtonSelected(button: View, icon: ImageView, isSelected: Boolean) {
        button.isSelected = isSelected

        if (isSelected)
         // SRC_IN paints the icon white while keeping its alpha shape; clearColorFilter restores
         // the drawable's own colours.
         icon.setColorFilter(ContextCompat.getColor(requireContext(), android.R.color.white),PorterDuff.Mode.SRC_IN)
        else
            icon.clearColorFilter()
    }
    /**
     * Checks run in order: missing or unparseable, below 20, above 2460, then timing. So "15" with
     * no timing reports only the too-low error and the buttons do not bounce. The number cases
     * mark the input field; the timing case animates the buttons instead.
     */
    override fun validateInput(): ValidationResult {
        val value = contentBinding.glucoseInput.text?.toFloatOrNull()
        return when {
            value == null -> {
                contentBinding.glucoseInput.setError(getString(R.string.value_required))
                ValidationResult(false,  getString(R.string.value_required), getString(R.string.glucose_reading_field))

            }
            value < 20f -> {
                contentBinding.glucoseInput.setError(getString(R.string.value_too_low, "20"))
                ValidationResult(false, getString(R.string.value_too_low, "20"), getString(R.string.glucose_reading_field))
            }
            value > 2460f -> {
                contentBinding.glucoseInput.setError(getString(R.string.value_too_high, "2460"))

                ValidationResult(false, getString(R.string.value_too_high, "2460"), getString(R.string.glucose_reading_field))

            }
            selectedTiming == null -> {
                animateTimingButtons()
                ValidationResult(false,  getString(R.string.timing_required))
            }
            else -> ValidationResult(true)
        }
    }

    /**
     * Kept as a field so the observers in setupViewModel can dismiss it.
     */
    private var loadingDialog: AlertDialog? = null
    override fun onSave() {
        val value = contentBinding.glucoseInput.text?.toFloatOrNull()
        // Parses again and returns silently on bad state, so saving never depends on validateInput
        // having run.
        if (selectedTiming == null || value == null) {
            return
        }
        // These are the timing strings sent to the view model; else covers RANDOM.
        val timing = when(selectedTiming)
        {
            TimingType.FASTING -> "fasting"
            TimingType.AFTER_MEAL -> "after_meal"
            else -> "random"
        }
        // With no context, no loading dialog appears, but the reading is still sent.
        loadingDialog = context?.let { DialogUtils.getLoadingDialog(it) }
        loadingDialog?.show()
        // The reading's time comes from selectedCalendar in the base dialog rather than from the
        // current time.
        viewModel.addIndicatorsManual(glucose = value.toDouble(), glucoseType = "cgm", glucoseTiming = timing, createdAt = selectedCalendar.time)
    }
    private fun setupInputFocus()
    {
        val textView = contentBinding.glucoseInput.editText
        with(textView) {
            imeOptions = EditorInfo.IME_ACTION_DONE
            setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // Clearing focus fires the focus listener below, so pressing Done also clamps
                    // the value.
                    clearFocus()
                    // Hide keyboard
                    val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as android.view.inputmethod.InputMethodManager
                    imm.hideSoftInputFromWindow(windowToken, 0)
                    // Returning true consumes the Done action; other actions fall through to
                    // default handling.
                    true
                } else {
                    false
                }
            }

            // Validate and clamp value when focus is lost
            setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    // Uses the same limits as validateInput, so a clamped value always passes the
                    // range checks.
                    validateAndClampFloatValue(this, 20f, 2460f)
                }
            }
        }
    }
    /**
     * Empty or unparseable text is left unchanged so validateInput can report it; in-range values
     * are also untouched. Example: 5000 becomes 2460 and is written as "2460"; 3 becomes "20".
     */
    private fun validateAndClampFloatValue(editText: TextView, minValue: Float, maxValue: Float) {
        val inputText = editText.text?.toString()?.trim()
        if (!inputText.isNullOrEmpty()) {
            val inputValue = inputText.toFloatOrNull()
            if (inputValue != null && inputValue !in minValue..maxValue) {
                val clampedValue = when {
                    inputValue < minValue -> minValue
                    inputValue > maxValue -> maxValue
                    else -> inputValue
                }
                // A whole float such as 20.0 is written as "20"; a fractional one such as 20.5
                // keeps its decimals.
                val formatted = if (clampedValue == clampedValue.toInt().toFloat()) {
                    clampedValue.toInt().toString() // Clean output for whole numbers
                } else {
                    clampedValue.toString() // Preserve decimal precision
                }

                editText.text = formatted
            }
        }
    }
    /**
     * Each button bounces for 400 ms and the bounce runs once more; only the handle for the random
     * button's animation is returned.
     */
    private fun animateTimingButtons(): YoYo.YoYoString {
        YoYo.with(Techniques.Bounce).duration(400).repeat(1).playOn(contentBinding.fastingButton)
        YoYo.with(Techniques.Bounce).duration(400).repeat(1).playOn(contentBinding.afterMealButton)
        return YoYo.with(Techniques.Bounce).duration(400).repeat(1).playOn(contentBinding.randomButton)
    }

    /**
     * A colour resource ID, not a resolved colour.
     */
    override fun getIconContainerBackgroundColor(): Int = R.color.vital_cgm_color
    override fun getMotivationalBannerIcon(): Int = R.drawable.em_strong

    override fun getVitalIcon(): Int = R.drawable.em_cgm
}
