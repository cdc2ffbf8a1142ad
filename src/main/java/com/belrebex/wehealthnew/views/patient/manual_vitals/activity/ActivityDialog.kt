/*
 * Collects an activity type from twelve toggle buttons and a duration in minutes from a field with
 * step arrows. It validates both and sends them, with the time held in selectedCalendar, through
 * ManualVitalsViewModel. The chosen type and the sent duration live in fields so that the success
 * observer can build the result dialog after the reply. Observers are bound to viewLifecycleOwner.
 * The loading dialog opened in onSave is closed on success, on either error stream, or when the
 * view is destroyed. The remaining overrides only supply icons, colors and texts for
 * VitalBaseFullScreenDialog.
 */
package com.belrebex.wehealthnew.views.patient.manual_vitals.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.databinding.ContentActivityBinding
import com.belrebex.wehealthnew.utils.DialogUtils
import com.belrebex.wehealthnew.utils.errors.showError
import com.belrebex.wehealthnew.views.patient.manual_vitals.ManualVitalsViewModel
import com.belrebex.wehealthnew.views.patient.manual_vitals.VitalBaseFullScreenDialog
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo

import java.util.Locale

import org.koin.android.viewmodel.ext.android.viewModel

/**
 * Dialog for logging a physical activity: its type and how many minutes it lasted. The result is
 * shown by ActivityResultDialog.
 */
class ActivityDialog : VitalBaseFullScreenDialog() {

    private val viewModel: ManualVitalsViewModel by viewModel()
    /**
     * A new dialog is created on each save and kept here so the observers and onDestroyView can
     * dismiss it; it stays null until the first save or when no context is attached.
     */
    private var loadingDialog: AlertDialog? = null

    private lateinit var contentBinding: ContentActivityBinding

    /**
     * Null until a button is tapped; validateInput blocks saving while it is null, and onSave
     * returns early on it.
     */
    private var selectedActivity: ActivityType? = null

    /**
     * The minutes sent with the request, kept so the result dialog shows what was saved.
     */
    private var savedDuration: Int = 0

    /**
     * The lower-cased constant name is the key sent to the API, so renaming a constant changes
     * what is sent; for example, PILATES is sent as "pilates".
     */
    enum class ActivityType {
        WALKING, RUNNING, CYCLING, SWIMMING, YOGA, STRETCHING, LIFTING, DANCING, HIKING, SPORTS, PILATES, SEX
    }

    override fun getContentView(inflater: LayoutInflater, parent: ViewGroup?): View {
        contentBinding = ContentActivityBinding.inflate(inflater, parent, false)
        return contentBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupActivityButtons()
        setupDurationButtons()
        setupViewModel()
    }

    /**
     * Dismissing here keeps a request still running when the view is destroyed from leaving the
     * loading dialog on screen.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        loadingDialog?.dismiss()
    }

    private fun setupViewModel() {
        // On success the form is dismissed before ActivityResultDialog is shown on the parent
        // fragment manager. The WALKING fallback is not reached through onSave, which sends
        // nothing without a type.
        viewModel.observePatientLifeActivityResult(viewLifecycleOwner, { response ->
            loadingDialog?.dismiss()
            dismiss()
            ActivityResultDialog.newInstance(
                selectedActivity ?: ActivityType.WALKING,
                savedDuration,
                response
            ).show(parentFragmentManager, "ActivityResultDialog")
        }, { error ->
            loadingDialog?.dismiss()
            showError(error)
        })

        // This is the view model's general error stream; null values are skipped.
        viewModel.observeError(viewLifecycleOwner) { error ->
            error?.let {
                loadingDialog?.dismiss()
                showError(it)
            }
        }
    }

    /**
     * The list is rebuilt from contentBinding on every read, so setupActivityButtons reads it once
     * and shares that single list with all the listeners.
     */
    private val activityButtons: List<Pair<View, ActivityType>>
        get() = with(contentBinding) {
            listOf(
                walkingButton to ActivityType.WALKING,
                runningButton to ActivityType.RUNNING,
                cyclingButton to ActivityType.CYCLING,
                swimmingButton to ActivityType.SWIMMING,
                yogaButton to ActivityType.YOGA,
                stretchingButton to ActivityType.STRETCHING,
                liftingButton to ActivityType.LIFTING,
                dancingButton to ActivityType.DANCING,
                hikingButton to ActivityType.HIKING,
                sportsButton to ActivityType.SPORTS,
                pilatesButton to ActivityType.PILATES,
                sexButton to ActivityType.SEX
            )
        }

    /**
     * Exactly one activity stays selected once one is tapped, as with the mood buttons.
     */
    private fun setupActivityButtons() {
        // Every button is cleared before the tapped one is set, so a second tap on the same button
        // leaves it selected instead of toggling it off.
        val buttons = activityButtons
        buttons.forEach { (button, type) ->
            button.setOnClickListener {
                buttons.forEach { (other, _) -> other.isSelected = false }
                button.isSelected = true
                selectedActivity = type
            }
        }
    }

    /**
     * The arrows change the duration by 5 minutes within the accepted range.
     */
    private fun setupDurationButtons() {
        contentBinding.incrementButton.setOnClickListener { stepDuration(DURATION_STEP) }
        contentBinding.decrementButton.setOnClickListener { stepDuration(-DURATION_STEP) }
    }

    /**
     * Empty or non-numeric text counts as 0; the step is then added and the result clamped to
     * 1..1440. For example, empty + 5 gives 5, empty − 5 gives 1, and 1438 + 5 gives 1440. The
     * field error is cleared because the new value is always in range.
     */
    private fun stepDuration(step: Int) {
        val current = contentBinding.durationValueEdit.text?.toString()?.trim()?.toIntOrNull() ?: 0
        contentBinding.durationValueEdit.setText((current + step).coerceIn(MIN_DURATION, MAX_DURATION).toString())
        contentBinding.durationValueEdit.error = null
    }

    /**
     * The checks run in order (type, presence, lower bound, upper bound), so only the first
     * failure is reported. A non-integer such as "12.5" parses to null and is reported as missing.
     */
    override fun validateInput(): ValidationResult {
        val duration = contentBinding.durationValueEdit.text?.toString()?.trim()?.toIntOrNull()

        return when {
            selectedActivity == null -> {
                // The type buttons have no field error to set, so the label bounces for 400 ms
                // instead.
                YoYo.with(Techniques.Bounce).duration(400).repeat(1).playOn(contentBinding.activityTypeLabel)
                ValidationResult(false, getString(R.string.activity_type_required))
            }

            duration == null -> {
                contentBinding.durationValueEdit.error = getString(R.string.value_required)
                ValidationResult(false, getString(R.string.value_required), getString(R.string.ly_duration))
            }

            duration < MIN_DURATION -> {
                contentBinding.durationValueEdit.error = getString(R.string.value_too_low, "$MIN_DURATION")
                ValidationResult(false, getString(R.string.value_too_low, "$MIN_DURATION"), getString(R.string.ly_duration))
            }

            duration > MAX_DURATION -> {
                contentBinding.durationValueEdit.error = getString(R.string.value_too_high, "$MAX_DURATION")
                ValidationResult(false, getString(R.string.value_too_high, "$MAX_DURATION"), getString(R.string.ly_duration))
            }

            else -> ValidationResult(true)
        }
    }

    /**
     * The field is read again rather than relying on validateInput, and the method returns
     * silently if the type or a whole number is missing.
     */
    override fun onSave() {
        val activity = selectedActivity ?: return
        val duration = contentBinding.durationValueEdit.text?.toString()?.trim()?.toIntOrNull() ?: return
        savedDuration = duration

        // Without an attached context no loading dialog is shown, but the request is still sent.
        loadingDialog = context?.let { DialogUtils.getLoadingDialog(it) }
        loadingDialog?.show()
        // The API expects the activity name in lower case, as for moods.
        viewModel.createPatientLifeActivity(
            activityKey = activity.name.lowercase(Locale.US),
            durationMinutes = duration,
            performedAt = selectedCalendar.time
        )
    }

    override fun getVitalIcon(): Int = R.drawable.em_activity
    override fun getIconContainerBackgroundColor(): Int = R.color.vital_activity_color
    override fun getHeaderGradientStartColorRes(): Int? = R.color.vital_activity_gradient_start
    override fun getHeaderGradientMiddleColorRes(): Int? = R.color.vital_activity_gradient_middle
    override fun getHeaderGradientEndColorRes(): Int? = R.color.vital_activity_gradient_end
    override fun getTitleText(): String = getString(R.string.activity)
    override fun getSubtitleText(): String = getString(R.string.enter_your_data_manually)
    override fun getMotivationalBannerText(): String = getString(R.string.every_reading_step_toward_health)
    override fun getMotivationalBannerIcon(): Int = R.drawable.em_strong

    override fun getMotivationalBannerMainColor(): Int =
        ContextCompat.getColor(requireContext(), R.color.vital_activity_gradient_start)

    override fun getMotivationalBannerGradientStartColor(): Int =
        ContextCompat.getColor(requireContext(), R.color.vital_activity_gradient_start)

    override fun getMotivationalBannerGradientEndColor(): Int =
        ContextCompat.getColor(requireContext(), R.color.vital_activity_gradient_end)

    override fun getMotivationalBannerShadowColor(): Int =
        ContextCompat.getColor(requireContext(), R.color.vital_activity_color)

    /**
     * These bounds are shared by the arrow buttons and validateInput.
     */
    companion object {
        private const val MIN_DURATION = 1
        private const val MAX_DURATION = 1440
        private const val DURATION_STEP = 5
    }
}
