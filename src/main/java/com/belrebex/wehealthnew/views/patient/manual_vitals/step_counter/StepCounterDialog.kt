/*
 * Builds a list of walks from eight buttons and shows it as text rows. The list's API keys are
 * sent, with the time held in selectedCalendar, through ManualVitalsViewModel. The walks list is
 * the only state: the buttons and the clear button change it, updateWalks redraws rows and
 * visibility from it, and validateInput and onSave read it. On success the form closes and the
 * response's today, average and goal figures open the result dialog, with 0 or an empty string in
 * place of missing parts. Errors from either stream close the loading dialog and are shown.
 */
package com.belrebex.wehealthnew.views.patient.manual_vitals.step_counter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.databinding.ContentStepCounterBinding
import com.belrebex.wehealthnew.utils.DialogUtils
import com.belrebex.wehealthnew.utils.errors.showError
import com.belrebex.wehealthnew.views.patient.manual_vitals.ManualVitalsViewModel
import com.belrebex.wehealthnew.views.patient.manual_vitals.VitalBaseFullScreenDialog
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo

import org.koin.android.viewmodel.ext.android.viewModel

/**
 * Dialog for logging walks; each tap on a walk adds its key, the server turns the keys into steps
 * and StepCounterResultDialog shows the day's totals.
 */
class StepCounterDialog : VitalBaseFullScreenDialog() {

    private val viewModel: ManualVitalsViewModel by viewModel()
    /**
     * Created in onSave and dismissed by both observers and by onDestroyView.
     */
    private var loadingDialog: AlertDialog? = null

    private lateinit var contentBinding: ContentStepCounterBinding

    /**
     * The walks added so far, in the order they were tapped; the same walk may be added twice.
     */
    private val walks = mutableListOf<WalkType>()

    /**
     * apiKey, not the constant name, is what createPatientSteps receives, so changing an apiKey
     * changes what is sent.
     */
    enum class WalkType(val apiKey: String) {
        AROUND_BLOCK("around_block"),
        HALF_MILE("half_mile"),
        ONE_MILE("one_mile"),
        STAIRS("stairs"),
        GROCERY("grocery"),
        PARK("park"),
        MALL("mall"),
        TO_STORE("to_store")
    }

    override fun getContentView(inflater: LayoutInflater, parent: ViewGroup?): View {
        contentBinding = ContentStepCounterBinding.inflate(inflater, parent, false)
        return contentBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupWalkButtons()
        // Drawing here makes the section start hidden while walks is empty. Because walks is a
        // field of the fragment, walks added before a view was destroyed are drawn again when a
        // new view is created.
        updateWalks()
        setupViewModel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        loadingDialog?.dismiss()
    }

    private fun setupViewModel() {
        // Missing today, avg or goal parts become 0 or "", so the result dialog always receives
        // values; avg is passed on as a string.
        viewModel.observePatientStepsResult(viewLifecycleOwner, { response ->
            loadingDialog?.dismiss()
            dismiss()
            StepCounterResultDialog.newInstance(
                steps = response.today?.steps ?: 0,
                avg7Day = response.avg ?: "",
                dailyGoal = response.goal?.dailyGoalSteps ?: 0,
                calories = response.today?.caloriesBurned ?: 0,
                activeMinutes = response.today?.activeMinutes ?: 0
            ).show(parentFragmentManager, "StepCounterResultDialog")
        }, { error ->
            loadingDialog?.dismiss()
            showError(error)
        })

        // Null values on the shared error stream are skipped.
        viewModel.observeError(viewLifecycleOwner) { error ->
            error?.let {
                loadingDialog?.dismiss()
                showError(it)
            }
        }
    }

    /**
     * Each walk button appends to the list, so tapping one twice lists it twice and sends its key
     * twice. Clear all empties the list and redraws it.
     */
    private fun setupWalkButtons() {
        with(contentBinding) {
            aroundBlockButton.setOnClickListener { addWalk(WalkType.AROUND_BLOCK) }
            halfMileButton.setOnClickListener { addWalk(WalkType.HALF_MILE) }
            oneMileButton.setOnClickListener { addWalk(WalkType.ONE_MILE) }
            stairsButton.setOnClickListener { addWalk(WalkType.STAIRS) }
            groceryButton.setOnClickListener { addWalk(WalkType.GROCERY) }
            parkButton.setOnClickListener { addWalk(WalkType.PARK) }
            mallButton.setOnClickListener { addWalk(WalkType.MALL) }
            toStoreButton.setOnClickListener { addWalk(WalkType.TO_STORE) }
            clearAllButton.setOnClickListener {
                walks.clear()
                updateWalks()
            }
        }
    }

    private fun addWalk(walk: WalkType) {
        walks.add(walk)
        updateWalks()
    }

    /**
     * Lists the added walks by the titles of their buttons; the section is hidden while empty.
     */
    private fun updateWalks() {
        // Rows are rebuilt from scratch every time, so the container always mirrors walks in tap
        // order; for example, [PARK, PARK, MALL] gives three rows.
        contentBinding.walksListContainer.removeAllViews()
        walks.forEach { walk ->
            contentBinding.walksListContainer.addView(TextView(requireContext()).apply {
                // Copies the current text of the matching title view, so each row reads the same
                // as its button's title.
                text = walkTitle(walk).text
            })
        }
        // The section and the clear button share one condition, so they hide together when the
        // list empties.
        contentBinding.walksSection.isVisible = walks.isNotEmpty()
        contentBinding.clearAllButton.isVisible = walks.isNotEmpty()
    }

    /**
     * The when is an expression over the enum and must be exhaustive, so adding a WalkType without
     * a branch here fails to compile.
     */
    private fun walkTitle(walk: WalkType): TextView = when (walk) {
        WalkType.AROUND_BLOCK -> contentBinding.aroundBlockTitle
        WalkType.HALF_MILE -> contentBinding.halfMileTitle
        WalkType.ONE_MILE -> contentBinding.oneMileTitle
        WalkType.STAIRS -> contentBinding.stairsTitle
        WalkType.GROCERY -> contentBinding.groceryTitle
        WalkType.PARK -> contentBinding.parkTitle
        WalkType.MALL -> contentBinding.mallTitle
        WalkType.TO_STORE -> contentBinding.toStoreTitle
    }

    /**
     * Only emptiness is checked; any number of walks, duplicates included, is accepted.
     */
    override fun validateInput(): ValidationResult {
        return if (walks.isEmpty()) {
            // As with the glucose timing, a missing choice is shown by bouncing the choices.
            YoYo.with(Techniques.Bounce).duration(400).repeat(1).playOn(contentBinding.addStepsLabel)
            ValidationResult(false, getString(R.string.walk_required))
        } else {
            ValidationResult(true)
        }
    }

    /**
     * The guard repeats the emptiness check so nothing is sent without a walk. Keys go in tap
     * order; for example, [ONE_MILE, STAIRS] sends ["one_mile", "stairs"].
     */
    override fun onSave() {
        if (walks.isEmpty()) return
        // Without a context no loading dialog appears, but the request is still sent.
        loadingDialog = context?.let { DialogUtils.getLoadingDialog(it) }
        loadingDialog?.show()
        viewModel.createPatientSteps(
            activityKeys = walks.map { it.apiKey },
            performedAt = selectedCalendar.time
        )
    }

    override fun getVitalIcon(): Int = R.drawable.em_steps
    override fun getIconContainerBackgroundColor(): Int = R.color.vital_steps_color
    override fun getHeaderGradientStartColorRes(): Int? = R.color.vital_steps_gradient_start
    override fun getHeaderGradientMiddleColorRes(): Int? = R.color.vital_steps_gradient_middle
    override fun getHeaderGradientEndColorRes(): Int? = R.color.vital_steps_gradient_end
    override fun getTitleText(): String = getString(R.string.step_counter)
    override fun getSubtitleText(): String = getString(R.string.enter_your_data_manually)
    override fun getMotivationalBannerText(): String = getString(R.string.every_reading_step_toward_health)
    override fun getMotivationalBannerIcon(): Int = R.drawable.em_strong

    override fun getMotivationalBannerMainColor(): Int =
        ContextCompat.getColor(requireContext(), R.color.vital_steps_gradient_start)

    override fun getMotivationalBannerGradientStartColor(): Int =
        ContextCompat.getColor(requireContext(), R.color.vital_steps_gradient_start)

    override fun getMotivationalBannerGradientEndColor(): Int =
        ContextCompat.getColor(requireContext(), R.color.vital_steps_gradient_end)

    override fun getMotivationalBannerShadowColor(): Int =
        ContextCompat.getColor(requireContext(), R.color.vital_steps_color)
}
