/*
 * Shows a full-screen dialog that lists fourteen manual vital types in a three-column grid and
 * reports the one the user taps. The companion show() stores the caller's callback on a new
 * instance and displays it. setupViews() builds the list and wires the adapter, whose tap handler
 * first forwards the chosen type and then calls close(). close() fades the inherited drawable's
 * alpha out and dismisses the dialog only when that fade ends. On API 35 and later, the close
 * button's bottom margin is raised by the navigation bar inset.
 */
package com.belrebex.wehealthnew.views.patient.manual_vitals

import android.animation.Animator
import android.animation.ObjectAnimator
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.adapter.ManualVitalSelectionAdapter
import com.belrebex.wehealthnew.adapter.ManualVitalType
import com.belrebex.wehealthnew.customView.BaseFullScreenDialog
import com.belrebex.wehealthnew.databinding.DialogManualVitalsSelectionBinding

class ManualVitalsSelectionDialog : BaseFullScreenDialog<DialogManualVitalsSelectionBinding>() {

    /**
     * Only show() sets this. An instance created any other way, such as one the fragment manager
     * restores, keeps null here, so a tap then just closes the dialog without reporting a choice.
     */
    private var onVitalSelectedCallback: ((ManualVitalType) -> Unit)? = null

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogManualVitalsSelectionBinding {
        return DialogManualVitalsSelectionBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    override fun setupViews() {
        // Setup vitals recycler
        val vitalsList = getVitalTypes()
        binding.vitalsRecycler.apply {
            setHasFixedSize(true)
            // With three columns, the fourteen entries fill four full rows and a fifth row of two.
            layoutManager = GridLayoutManager(requireContext(), 3)
            setLayerType(View.LAYER_TYPE_HARDWARE, null)
            // The callback runs before close(), so the caller gets the choice at once while the
            // dialog is still fading out. close() does not wait for the caller to finish.
            adapter = ManualVitalSelectionAdapter(vitalsList) { selectedVital ->
                onVitalSelectedCallback?.invoke(selectedVital)
                close()
            }
        }

        // Close button
        binding.closeButton.setOnClickListener { close() }

        applyNavigationBarBottomMargin(binding.closeButton)
    }

    /**
     * Counts from 255 (fully opaque) down to 0 (transparent) over 200 ms and writes each step into
     * the inherited drawable's alpha, so the backdrop fades before dismiss() runs.
     */
    override fun close() {
        val animator = ObjectAnimator.ofInt(
            255,
            0
        ).apply {
            addUpdateListener {
                val value = it.animatedValue as Int
                drawable.alpha = value
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(p0: Animator) {}
                // Dismissing here, and not right after start(), keeps the dialog on screen for the
                // whole fade.
                override fun onAnimationEnd(p0: Animator) {
                    dismiss()
                }

                override fun onAnimationCancel(p0: Animator) {}
                override fun onAnimationRepeat(p0: Animator) {}
            })
            duration = 200
        }
        animator.start()
    }

    companion object {
        /**
         * The callback is assigned before show() is called, so it is in place by the time any item
         * can be tapped. The tag lets the fragment manager find this dialog by name.
         */
        fun show(fragmentManager: FragmentManager, onVitalSelected: (ManualVitalType) -> Unit) {
            ManualVitalsSelectionDialog().apply {
                onVitalSelectedCallback = onVitalSelected
            }.show(fragmentManager, "ManualVitalsSelectionDialog")
        }
    }

    /**
     * Builds the entries in display order. Each entry pairs a localized label with an icon
     * drawable and four color resources, all read through requireContext(), so this only works
     * while the dialog is attached.
     */
    private fun getVitalTypes(): List<ManualVitalType> {
        return with(requireContext()) {
            listOf(
                ManualVitalType(
                    getString(R.string.bpm),
                    R.drawable.em_bmp,
                    R.color.vital_bpm_color,
                    R.color.vital_bpm_gradient_start,
                    R.color.vital_bpm_gradient_middle,
                    R.color.vital_bpm_gradient_end
                ),
                ManualVitalType(
                    getString(R.string.spo2),
                    R.drawable.em_spo2,
                    R.color.vital_spo2_color,
                    R.color.vital_spo2_gradient_start,
                    R.color.vital_spo2_gradient_middle,
                    R.color.vital_spo2_gradient_end
                ),
                ManualVitalType(
                    getString(R.string.glucose),
                    R.drawable.em_glucose,
                    R.color.vital_glucose_color,
                    R.color.vital_glucose_gradient_start,
                    R.color.vital_glucose_gradient_middle,
                    R.color.vital_glucose_gradient_end
                ),
                ManualVitalType(
                    getString(R.string.cgm),
                    R.drawable.em_cgm,
                    R.color.vital_cgm_color,
                    R.color.vital_cgm_gradient_start,
                    R.color.vital_cgm_gradient_middle,
                    R.color.vital_cgm_gradient_end
                ),
                ManualVitalType(
                    getString(R.string.weight),
                    R.drawable.em_weight,
                    R.color.vital_weight_color,
                    R.color.vital_weight_gradient_start,
                    R.color.vital_weight_gradient_middle,
                    R.color.vital_weight_gradient_end
                ),
                ManualVitalType(
                    getString(R.string.temperature),
                    R.drawable.em_temperature,
                    R.color.vital_temperature_color,
                    R.color.vital_temperature_gradient_start,
                    R.color.vital_temperature_gradient_middle,
                    R.color.vital_temperature_gradient_end
                ),
                ManualVitalType(
                    getString(R.string.food_diary),
                    R.drawable.em_food_diary,
                    R.color.vital_food_diary_color,
                    R.color.vital_food_diary_gradient_start,
                    R.color.vital_food_diary_gradient_middle,
                    R.color.vital_food_diary_gradient_end
                ),
                ManualVitalType(
                    getString(R.string.water_intake),
                    R.drawable.em_water_intake,
                    R.color.vital_water_intake_color,
                    R.color.vital_water_intake_gradient_start,
                    R.color.vital_water_intake_gradient_middle,
                    R.color.vital_water_intake_gradient_end
                ),
                ManualVitalType(
                    getString(R.string.medication),
                    R.drawable.em_medication,
                    R.color.vital_medication_color,
                    R.color.vital_medication_gradient_start,
                    R.color.vital_medication_gradient_middle,
                    R.color.vital_medication_gradient_end
                ),
                ManualVitalType(
                    getString(R.string.wound),
                    R.drawable.em_wound,
                    R.color.vital_wound_color,
                    R.color.vital_wound_gradient_start,
                    R.color.vital_wound_gradient_middle,
                    R.color.vital_wound_gradient_end
                ),
                ManualVitalType(
                    getString(R.string.activity),
                    R.drawable.em_activity,
                    R.color.vital_activity_color,
                    R.color.vital_activity_gradient_start,
                    R.color.vital_activity_gradient_middle,
                    R.color.vital_activity_gradient_end
                ),
                ManualVitalType(
                    getString(R.string.steps),
                    R.drawable.em_steps,
                    R.color.vital_steps_color,
                    R.color.vital_steps_gradient_start,
                    R.color.vital_steps_gradient_middle,
                    R.color.vital_steps_gradient_end
                ),
                ManualVitalType(
                    getString(R.string.mood),
                    R.drawable.em_mood,
                    R.color.vital_mood_color,
                    R.color.vital_mood_gradient_start,
                    R.color.vital_mood_gradient_middle,
                    R.color.vital_mood_gradient_end
                ),
                ManualVitalType(
                    getString(R.string.sleep),
                    R.drawable.em_sleep,
                    R.color.vital_sleep_color,
                    R.color.vital_sleep_gradient_start,
                    R.color.vital_sleep_gradient_middle,
                    R.color.vital_sleep_gradient_end
                )
            )
        }
    }

    /**
     * Moves targetView up above the navigation bar, but only on API 35 (VANILLA_ICE_CREAM) and
     * later. On older versions no listener is installed and the margin stays as laid out.
     */
    private fun applyNavigationBarBottomMargin(targetView: View) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) return
        ViewCompat.setOnApplyWindowInsetsListener(targetView) { view, insets ->
            val bottomInset = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            // Views whose layout params carry no margins are left unchanged.
            val params = view.layoutParams as? ViewGroup.MarginLayoutParams
            if (bottomInset > 0 && params != null) {
                // The first nonzero inset saves the layout's own margin in the view tag, and later
                // passes reuse it, so repeated inset dispatches do not stack. For example, with a
                // 16 px base and a 48 px inset, the margin is 64 px every time, not 112 px on the
                // second pass. A zero inset leaves the margin as it was.
                val baseBottomMargin = (view.tag as? Int) ?: params.bottomMargin.also {
                    view.tag = it
                }
                params.bottomMargin = baseBottomMargin + bottomInset
                view.layoutParams = params
            }
            // The insets are returned unconsumed, so other views still receive them.
            insets
        }
    }
}
