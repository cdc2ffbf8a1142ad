/*
 * Shows a wound assessment result inside the shared vital result dialog. newInstance stores the
 * wound and up to two image sources as fragment arguments, and onCreate reads them back into
 * fields. The header, alert and middle hooks fill their views from those fields, so they depend on
 * onCreate having run first. When wound data is absent, the headers show "unknown" strings and the
 * measurements show zero. The middle section shows day counts, dimensions to one decimal, and two
 * images, each picked from a remote URL, a local file or a placeholder icon.
 */
package com.belrebex.wehealthnew.views.patient.manual_vitals.wound_monitoring

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.customView.GradientAlertView
import com.belrebex.wehealthnew.databinding.ContentWoundResultHeader1Binding
import com.belrebex.wehealthnew.databinding.ContentWoundResultHeader2Binding
import com.belrebex.wehealthnew.databinding.ContentWoundResultMiddleBinding
import com.belrebex.wehealthnew.repository.models.WoundResponse
import com.belrebex.wehealthnew.utils.load
import com.belrebex.wehealthnew.views.patient.manual_vitals.VitalBaseResultDialog
import com.squareup.picasso.Picasso
import java.io.File
import java.util.Locale
import kotlin.math.roundToInt

class WoundResultDialog : VitalBaseResultDialog() {

    /**
     * Stays null when the arguments lack a wound or hold another type, so every reader falls back
     * to a default instead of failing.
     */
    private var wound: WoundResponse.Wound? = null
    /**
     * The path fields name local image files and the URL fields name remote images; any of the
     * four may be null.
     */
    private var imagePath1: String? = null
    private var imagePath2: String? = null
    private var imageUrl1: String? = null
    private var imageUrl2: String? = null

    private lateinit var header1Binding: ContentWoundResultHeader1Binding
    private lateinit var header2Binding: ContentWoundResultHeader2Binding
    private lateinit var middleBinding: ContentWoundResultMiddleBinding

    companion object {
        private const val ARG_WOUND = "wound"
        private const val ARG_IMAGE_PATH_1 = "imagePath1"
        private const val ARG_IMAGE_PATH_2 = "imagePath2"
        private const val ARG_IMAGE_URL_1 = "imageUrl1"
        private const val ARG_IMAGE_URL_2 = "imageUrl2"

        /**
         * Passing values through the arguments Bundle, rather than a constructor, keeps them
         * available when Android recreates the fragment.
         */
        fun newInstance(
            wound: WoundResponse.Wound,
            imagePath1: String? = null,
            imagePath2: String? = null,
            imageUrl1: String? = null,
            imageUrl2: String? = null
        ): WoundResultDialog {
            val fragment = WoundResultDialog()
            val args = Bundle().apply {
                putSerializable(ARG_WOUND, wound)
                putString(ARG_IMAGE_PATH_1, imagePath1)
                putString(ARG_IMAGE_PATH_2, imagePath2)
                putString(ARG_IMAGE_URL_1, imageUrl1)
                putString(ARG_IMAGE_URL_2, imageUrl2)
            }
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The safe cast as? yields null rather than throwing when the stored value is not a Wound.
        wound = arguments?.getSerializable(ARG_WOUND) as? WoundResponse.Wound
        imagePath1 = arguments?.getString(ARG_IMAGE_PATH_1)
        imagePath2 = arguments?.getString(ARG_IMAGE_PATH_2)
        imageUrl1 = arguments?.getString(ARG_IMAGE_URL_1)
        imageUrl2 = arguments?.getString(ARG_IMAGE_URL_2)
    }

    override fun getHeaderGradientStartColorRes(): Int? =
        R.color.vital_wound_gradient_start

    override fun getHeaderGradientMiddleColorRes(): Int? =
        R.color.vital_wound_gradient_middle

    override fun getHeaderGradientEndColorRes(): Int? =
        R.color.vital_wound_gradient_end

    override fun getTitleText(): String = getString(R.string.wound_result_title)

    override fun getHeaderContent1(inflater: LayoutInflater, parent: ViewGroup?): View {
        header1Binding = ContentWoundResultHeader1Binding.inflate(inflater, parent, false)
        header1Binding.woundType.text = wound?.woundType ?: getString(R.string.wound_type_unknown)
        return header1Binding.root
    }

    override fun getHeaderContent2(inflater: LayoutInflater, parent: ViewGroup?): View {
        header2Binding = ContentWoundResultHeader2Binding.inflate(inflater, parent, false)
        header2Binding.infectionValue.text =
            wound?.infectionSigns ?: getString(R.string.wound_infection_unknown)
        // The severity text falls back to its own unknown string, separate from the infection
        // fallback.
        val severity = wound?.severityLevel ?: getString(R.string.wound_severity_unknown)
        header2Binding.severityValue.text = severity
        return header2Binding.root
    }

    override fun getVitalIcon(): Int = R.drawable.em_wound

    override fun getIconContainerBackgroundColor(): Int =
        R.color.vital_wound_gradient_start

    override fun getAlertViewType(): AlertViewType = AlertViewType.GRADIENT

    /**
     * The hard cast relies on the base class building a GradientAlertView because getAlertViewType
     * returns GRADIENT, and it throws ClassCastException for any other view. Both the call and the
     * chat actions only dismiss the dialog.
     */
    override fun setupAlertView(alertView: View) {
        val gradientAlert = alertView as GradientAlertView
        gradientAlert.setDescription(getString(R.string.wound_detected_title))
        gradientAlert.setOnCallClickListener { dismissAllowingStateLoss() }
        gradientAlert.setOnChatClickListener { dismissAllowingStateLoss() }
    }

    override fun getNoteText(): String = getString(R.string.wound_alert_note)

    override fun getTopMiddleContent(inflater: LayoutInflater, parent: ViewGroup?): View {
        middleBinding = ContentWoundResultMiddleBinding.inflate(inflater, parent, false)
        bindMiddle()
        return middleBinding.root
    }

    override fun getBottomContent(inflater: LayoutInflater, parent: ViewGroup?): View? = null

    override fun getBottomButtons(): BottomButtonsConfig? = null

    private fun bindMiddle() {
        // A missing wound or missing progress data is shown as 0 days.
        val currentDays = wound?.progressDays?.current ?: 0
        val healingDays = wound?.estimatedHealingTimeDays ?: 0

        middleBinding.progressValue.text = getString(R.string.wound_days_format, currentDays)
        middleBinding.healingValue.text = getString(R.string.wound_days_format, healingDays)

        val lengthCm = wound?.lengthCm ?: 0.0
        val widthCm = wound?.widthCm ?: 0.0
        val depthCm = wound?.depthCm ?: 0.0

        middleBinding.lengthValue.text = formatCm(lengthCm)
        middleBinding.widthValue.text = formatCm(widthCm)
        middleBinding.depthValue.text = formatCm(depthCm)

        // Left image priority: a non-blank URL through Picasso, then a non-null local path, then
        // the placeholder. A blank URL such as "  " is skipped. A path whose file does not exist
        // gives the placeholder.
        when {
            !imageUrl1.isNullOrBlank() ->
                Picasso.get().load(imageUrl1).into(middleBinding.imageLeft)

            imagePath1 != null -> {
                // The !! is needed because imagePath1 is a mutable property, so Kotlin cannot
                // smart-cast it after the null check.
                val f = File(imagePath1!!)
                if (f.exists()) middleBinding.imageLeft.load(f)
                else middleBinding.imageLeft.setImageResource(R.drawable.ic_wound_capture)
            }

            else -> middleBinding.imageLeft.setImageResource(R.drawable.ic_wound_capture)
        }

        // Without a second image the right side falls back to the first one
        when {
            // The right image's own sources take priority. A non-null imagePath2 whose file is
            // missing shows the placeholder and does not fall through to the first image's
            // sources.
            !imageUrl2.isNullOrBlank() ->
                Picasso.get().load(imageUrl2).into(middleBinding.imageRight)

            imagePath2 != null -> {
                val f = File(imagePath2!!)
                if (f.exists()) middleBinding.imageRight.load(f)
                else middleBinding.imageRight.setImageResource(R.drawable.ic_wound_capture)
            }

            !imageUrl1.isNullOrBlank() ->
                Picasso.get().load(imageUrl1).into(middleBinding.imageRight)

            imagePath1 != null -> {
                val f = File(imagePath1!!)
                if (f.exists()) middleBinding.imageRight.load(f)
                else middleBinding.imageRight.setImageResource(R.drawable.ic_wound_capture)
            }

            else -> middleBinding.imageRight.setImageResource(R.drawable.ic_wound_capture)
        }
    }

    /**
     * Example: 2.46 becomes 24.6, rounds to 25, and divides back to 2.5, giving "2.5". Locale.US
     * keeps a period as the decimal separator in every device locale. The number and the unit
     * string are then inserted into the format resource.
     */
    private fun formatCm(value: Double): String {
        // roundToInt throws IllegalArgumentException for NaN, so a NaN dimension would fail here.
        val rounded = (value * 10).roundToInt() / 10.0
        val numberStr = String.format(Locale.US, "%.1f", rounded)
        return getString(R.string.wound_cm_value_format, numberStr, getString(R.string.wound_cm_unit))
    }
}
