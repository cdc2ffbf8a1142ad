/*
 * Lets the patient pick one of fifteen moods, shows that mood's default intensity out of ten, and
 * saves it through the shared vitals view model. getContentView inflates the binding, and
 * onViewCreated then wires the mood buttons and the observers. A tap records selectedMood, and
 * validateInput blocks saving until a mood is chosen. onSave shows a loading dialog and sends the
 * request. The success observer closes this dialog and opens the result dialog. The remaining
 * overrides supply the header, banner and icon styling.
 */
package com.belrebex.wehealthnew.views.patient.manual_vitals.mood

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.DrawableRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.databinding.ContentMoodBinding
import com.belrebex.wehealthnew.utils.DialogUtils
import com.belrebex.wehealthnew.utils.errors.showError
import com.belrebex.wehealthnew.views.patient.manual_vitals.ManualVitalsViewModel
import com.belrebex.wehealthnew.views.patient.manual_vitals.VitalBaseFullScreenDialog
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo

import java.util.Locale

import org.koin.android.viewmodel.ext.android.viewModel

class MoodDialog : VitalBaseFullScreenDialog() {

    /**
     * Stays null until a mood button is tapped. validateInput and onSave both depend on it, and it
     * is passed on to the result dialog.
     */
    private var selectedMood: MoodType? = null
    private val viewModel: ManualVitalsViewModel by viewModel()
    /**
     * Kept so that every response path and onDestroyView can dismiss it. It stays null if there
     * was no context when saving.
     */
    private var loadingDialog: AlertDialog? = null
    /**
     * Assigned in getContentView. That must run before onViewCreated, because setupMoodButtons
     * reads this binding.
     */
    private lateinit var contentBinding: ContentMoodBinding

    /**
     * defaultIntensity is shown as "n/10" next to iconResId. For example, TIRED shows its icon
     * with 4/10.
     */
    enum class MoodType(val defaultIntensity: Int, @DrawableRes val iconResId: Int) {
        HAPPY(9, R.drawable.ic_mood_happy),
        EXCITED(10, R.drawable.ic_mood_excited),
        GRATEFUL(8, R.drawable.ic_mood_grateful),
        RELAXED(7, R.drawable.ic_mood_relaxed),
        CONTENT(7, R.drawable.ic_mood_content),
        CALM(6, R.drawable.ic_mood_calm),
        TIRED(4, R.drawable.ic_mood_tired),
        ANXIOUS(3, R.drawable.ic_mood_anxious),
        STRESSED(3, R.drawable.ic_mood_stressed),
        SAD(2, R.drawable.ic_mood_sad),
        FRUSTRATED(3, R.drawable.ic_mood_frustrated),
        ANGRY(2, R.drawable.ic_mood_angry),
        LONELY(2, R.drawable.ic_mood_lonely),
        OVERWHELMED(2, R.drawable.ic_mood_overwhelmed),
        CONFUSED(4, R.drawable.ic_mood_confused)
    }

    override fun getContentView(inflater: LayoutInflater, parent: ViewGroup?): View {
        contentBinding = ContentMoodBinding.inflate(inflater, parent, false)

        return contentBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupMoodButtons()
        setupViewModel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dismisses the loading dialog so it does not outlive the view, for example when the
        // dialog closes while a save is still pending.
        loadingDialog?.dismiss()
    }

    private fun setupViewModel() {
        viewModel.observeMoodResult(
            viewLifecycleOwner,
            observer = { response ->
                loadingDialog?.dismiss()
                response?.mood?.let { moodEntry ->
                    dismiss()
                    // Runs only when the response carries a mood entry. The HAPPY and 0 fallbacks
                    // apply only if selectedMood is null. A null response or a missing mood just
                    // removes the loading dialog and leaves this dialog open.
                    MoodResultDialog.newInstance(
                        moodType = selectedMood ?: MoodType.HAPPY,
                        intensity = selectedMood?.defaultIntensity ?: 0,
                        moodResult = moodEntry
                    )
                        .show(parentFragmentManager, "MoodResultDialog")
                }
            },
            onErrorAction = { error ->
                loadingDialog?.dismiss()
                showError(error)
            }
        )

        // A second error channel that is separate from the mood result. Null values are ignored,
        // so the loading dialog stays up for them.
        viewModel.observeError(
            viewLifecycleOwner
        ) { error ->
            error?.let {
                loadingDialog?.dismiss()
                showError(it)
            }
        }
    }

    private fun setupMoodButtons() {
        // Pairs each button with its mood so that one loop can wire all fifteen buttons.
        val moodViews = listOf(
            contentBinding.happyButton to MoodType.HAPPY,
            contentBinding.excitedButton to MoodType.EXCITED,
            contentBinding.gratefulButton to MoodType.GRATEFUL,
            contentBinding.relaxedButton to MoodType.RELAXED,
            contentBinding.contentButton to MoodType.CONTENT,
            contentBinding.calmButton to MoodType.CALM,
            contentBinding.tiredButton to MoodType.TIRED,
            contentBinding.anxiousButton to MoodType.ANXIOUS,
            contentBinding.stressedButton to MoodType.STRESSED,
            contentBinding.sadButton to MoodType.SAD,
            contentBinding.frustratedButton to MoodType.FRUSTRATED,
            contentBinding.angryButton to MoodType.ANGRY,
            contentBinding.lonelyButton to MoodType.LONELY,
            contentBinding.overwhelmedButton to MoodType.OVERWHELMED,
            contentBinding.confusedButton to MoodType.CONFUSED
        )

        moodViews.forEach { (view, moodType) ->
            view.setOnClickListener {

                // Clearing every button first keeps the choice single: only the tapped button
                // remains selected.
                moodViews.forEach { (moodView, _) ->
                    moodView.isSelected = false
                }

                view.isSelected = true
                selectedMood = moodType
                updateIntensityDisplay(moodType)
            }
        }
    }


    private fun updateIntensityDisplay(moodType: MoodType) {

        // Nothing here hides the container again, so once the first mood is picked it stays
        // visible.
        contentBinding.intensityContainer.isVisible = true


        contentBinding.intensityEmoji.setImageResource(moodType.iconResId)


        val hexColor = "#003462"
        // The intensity is bold, larger and coloured, and is followed by "/10" in the same colour.
        // EXCITED, for example, renders a big bold "10" and then "/10".
        val htmlText =
            "<b><font color='$hexColor'><big>${moodType.defaultIntensity}</big></font></b>" +
                    "<font color='$hexColor'>/10</font>"
        // The flags overload exists only from API 24 (N). Older devices fall back to the
        // single-argument form, and FROM_HTML_MODE_LEGACY keeps both renderings alike.
        contentBinding.intensityValue.text =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(htmlText, Html.FROM_HTML_MODE_LEGACY)
            } else {
                @Suppress("DEPRECATION")
                Html.fromHtml(htmlText)
            }
    }


    override fun validateInput(): ValidationResult {
        return when {
            // With no mood chosen, the label bounces and validation fails with the mood_required
            // message.
            selectedMood == null -> {
                animateMoodSelection()
                ValidationResult(false, getString(R.string.mood_required))
            }

            else -> ValidationResult(true)
        }
    }

    /**
     * The bounce lasts 400 ms, and repeat(1) plays it one extra time.
     */
    private fun animateMoodSelection() =
        YoYo.with(Techniques.Bounce)
            .duration(400)
            .repeat(1)
            .playOn(contentBinding.feelingLabel)

    override fun getTitleText(): String = getString(R.string.mood)
    override fun getSubtitleText(): String = getString(R.string.enter_your_data_manually)
    override fun getHeaderGradientStartColorRes(): Int? = R.color.vital_mood_gradient_start
    override fun getHeaderGradientMiddleColorRes(): Int? = R.color.vital_mood_gradient_middle
    override fun getHeaderGradientEndColorRes(): Int? = R.color.vital_mood_gradient_end
    override fun getMotivationalBannerText(): String =
        getString(R.string.mood_every_reading_step_toward_health)

    override fun getMotivationalBannerIcon(): Int = R.drawable.em_strong
    override fun getMotivationalBannerMainColor(): Int =
        ContextCompat.getColor(requireContext(), R.color.mood_banner_gradient_start)

    override fun getMotivationalBannerGradientStartColor(): Int =
        ContextCompat.getColor(requireContext(), R.color.mood_banner_gradient_start)

    override fun getMotivationalBannerGradientEndColor(): Int =
        ContextCompat.getColor(requireContext(), R.color.mood_banner_gradient_end)

    override fun getMotivationalBannerShadowColor(): Int =
        ContextCompat.getColor(requireContext(), R.color.mood_banner_shadow_color)

    /**
     * This returns a colour resource ID, while the banner colour getters above resolve actual
     * colour ints through ContextCompat.
     */
    override fun getIconContainerBackgroundColor(): Int = R.color.vital_mood_color
    override fun getVitalIcon(): Int = R.drawable.em_mood

    override fun onSave() {
        // Without a selection nothing is sent and no loading dialog appears.
        val data = selectedMood ?: return
        loadingDialog = context?.let { DialogUtils.getLoadingDialog(it) }
        loadingDialog?.show()
        // The key is the lower-cased enum name, for example OVERWHELMED becomes "overwhelmed".
        // Locale.US keeps that result independent of the device language. The time comes from the
        // base class's selectedCalendar.
        viewModel.createMood(
            moodKey = data.toApiKey(),
            recordedAt = selectedCalendar.time
        )
    }

    // The API expects the mood name in lower case
    private fun MoodType.toApiKey(): String = name.lowercase(Locale.US)

}
