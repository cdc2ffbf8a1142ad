/*
 * Fills the medication version of the shared vital result dialog: the base class asks the
 * overridden getters for title, icon, colors, alert type and content views, and this class returns
 * medication values, or null for slots it leaves empty. Input comes only through newInstance,
 * which packs a medication and up to two local paths and two URLs into the fragment arguments.
 * onCreate copies them into fields that the view getters read, so those getters rely on onCreate
 * having run first. The middle section shows prescription details with bold values and two images,
 * and the Add more button swaps this dialog for MedicationAdherenceDialog.
 */
package com.belrebex.wehealthnew.views.patient.manual_vitals.medication_adherence

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.customView.GradientAlertView
import com.belrebex.wehealthnew.databinding.ContentMedicationResultBottomBinding
import com.belrebex.wehealthnew.databinding.ContentMedicationResultHeaderBinding
import com.belrebex.wehealthnew.databinding.ContentMedicationResultMiddleBinding
import com.belrebex.wehealthnew.repository.models.MedicationResponse
import com.belrebex.wehealthnew.utils.load
import com.belrebex.wehealthnew.views.patient.manual_vitals.VitalBaseResultDialog
import com.squareup.picasso.Picasso
import java.io.File

class MedicationResultDialog : VitalBaseResultDialog() {
    
    /**
     * Each binding is assigned only inside its own content getter, so touching it before that
     * getter runs throws an uninitialized-property exception.
     */
    private lateinit var headerBinding: ContentMedicationResultHeaderBinding
    private lateinit var middleBinding: ContentMedicationResultMiddleBinding
    private lateinit var bottomBinding: ContentMedicationResultBottomBinding
    
    private var medication: MedicationResponse.Medication? = null
    private var imagePath1: String? = null
    private var imagePath2: String? = null
    private var imageUrl1: String? = null
    private var imageUrl2: String? = null
    
    companion object {
        private const val ARG_MEDICATION = "medication"
        private const val ARG_IMAGE_PATH_1 = "imagePath1"
        private const val ARG_IMAGE_PATH_2 = "imagePath2"
        private const val ARG_IMAGE_URL_1 = "imageUrl1"
        private const val ARG_IMAGE_URL_2 = "imageUrl2"
        
        fun newInstance(
            medication: MedicationResponse.Medication,
            imagePath1: String? = null,
            imagePath2: String? = null,
            imageUrl1: String? = null,
            imageUrl2: String? = null
        ): MedicationResultDialog {
            return MedicationResultDialog().apply {
                arguments = Bundle().apply {
                    // The medication travels as a Serializable, so it comes back as a new object
                    // from the arguments, not the instance passed in.
                    putSerializable(ARG_MEDICATION, medication)
                    putString(ARG_IMAGE_PATH_1, imagePath1)
                    putString(ARG_IMAGE_PATH_2, imagePath2)
                    putString(ARG_IMAGE_URL_1, imageUrl1)
                    putString(ARG_IMAGE_URL_2, imageUrl2)
                }
            }
        }
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { bundle ->
            medication = bundle.getSerializable(ARG_MEDICATION) as? MedicationResponse.Medication
            imagePath1 = bundle.getString(ARG_IMAGE_PATH_1)
            imagePath2 = bundle.getString(ARG_IMAGE_PATH_2)
            imageUrl1 = bundle.getString(ARG_IMAGE_URL_1)
            imageUrl2 = bundle.getString(ARG_IMAGE_URL_2)
        }
    }
    
    override fun getTitleText(): String = getString(R.string.medication)
    
    override fun getVitalIcon(): Int = R.drawable.em_medication

    override fun getIconContainerBackgroundColor(): Int = R.color.vital_medication_color
    
    override fun getHeaderContent1(inflater: LayoutInflater, parent: ViewGroup?): View? {
        headerBinding = ContentMedicationResultHeaderBinding.inflate(inflater, parent, false)
        // Use the medication name directly from the Medication object
        headerBinding.medicationName.text = medication?.medicationName ?: "--"
        return headerBinding.root
    }
    
    override fun getHeaderContent2(inflater: LayoutInflater, parent: ViewGroup?): View? {
        // Not used for medication
        return null
    }

    override fun getHeaderGradientStartColorRes(): Int? = R.color.vital_medication_gradient_start

    override fun getHeaderGradientMiddleColorRes(): Int? = R.color.vital_medication_gradient_middle

    override fun getHeaderGradientEndColorRes(): Int? = R.color.vital_medication_gradient_end

    override fun getTopMiddleContent(inflater: LayoutInflater, parent: ViewGroup?): View? {
        middleBinding = ContentMedicationResultMiddleBinding.inflate(inflater, parent, false)
        
        // Use dynamic data from Medication object; a missing value shows as "--" (no instructions
        // leave that line empty)
        val instructions = medication?.sig ?: ""
        val quantity = medication?.quantity ?: "--"
        val refills = medication?.refills ?: "--"
        val prescriberName = medication?.prescriberName ?: "--"
        val pharmacyName = medication?.pharmacyName ?: "--"

        middleBinding.instructions.text = instructions
        // For quantity "30" and refills "2" this gives "Qty: 30  Refills: 2" with only "30" and
        // "2" in bold.
        middleBinding.quantity.text = buildLabelValueText(
            "Qty: ", quantity,
            "  Refills: ", refills
        )
        middleBinding.prescriber.text = buildLabelValueText("Prescriber: ", prescriberName)
        middleBinding.pharmacy.text = buildLabelValueText("Pharmacy: ", pharmacyName)

        // Load images from local paths, falling back to URLs
        if (!imagePath1.isNullOrBlank()) {
            // The !! only repeats the check above, because a mutable property is not smart-cast.
            val file = File(imagePath1!!)
            middleBinding.image1.load(file)
        } else if (!imageUrl1.isNullOrBlank()) {
            Picasso.get().load(imageUrl1).into(middleBinding.image1)
        }
        
        if (!imagePath2.isNullOrBlank()) {
            val file = File(imagePath2!!)
            middleBinding.image2.load(file)
        } else if (!imageUrl2.isNullOrBlank()) {
            Picasso.get().load(imageUrl2).into(middleBinding.image2)
        }
        
        return middleBinding.root
    }
    
    override fun getBottomContent(inflater: LayoutInflater, parent: ViewGroup?): View? {
        // Not used for medication
        return null
    }

    /**
     * The span starts at the length measured after the label, so only the value is bold; with
     * "Qty: " (5 chars) and "30", bold covers indexes 5 to 7.
     */
    private fun buildLabelValueText(label: String, value: String): SpannableStringBuilder {
        return SpannableStringBuilder().apply {
            append(label)
            val start = length
            append(value)
            setSpan(
                StyleSpan(Typeface.BOLD),
                start,
                length,
                0
            )
        }
    }

    /**
     * Same as the single-pair version, but both pairs share one builder; start2 is taken after
     * label2 is appended, so the second label stays plain.
     */
    private fun buildLabelValueText(
        label1: String, value1: String,
        label2: String, value2: String
    ): SpannableStringBuilder {
        return SpannableStringBuilder().apply {
            append(label1)
            val start1 = length
            append(value1)
            setSpan(
                StyleSpan(Typeface.BOLD),
                start1,
                length,
                0
            )
            append(label2)
            val start2 = length
            append(value2)
            setSpan(
                StyleSpan(Typeface.BOLD),
                start2,
                length,
                0
            )
        }
    }

    override fun getNoteText(): String = getString(R.string.all_information_estimates_note)
    
    override fun getNoteExtraContent(inflater: LayoutInflater, parent: ViewGroup?): View? {
        bottomBinding = ContentMedicationResultBottomBinding.inflate(inflater, parent, false)
        
        // The new dialog is shown through parentFragmentManager, the manager this dialog belongs
        // to, not its child manager, so dismissing this dialog right after does not remove the new
        // one.
        bottomBinding.addMoreButton.setOnClickListener {
            // Open MedicationAdherenceDialog when "Add more" is clicked
            val medicationAdherenceDialog = MedicationAdherenceDialog.newInstance()
            medicationAdherenceDialog.show(parentFragmentManager, "MedicationAdherenceDialog")
            dismiss() // Close the current dialog
        }
        
        return bottomBinding.root
    }
    
    override fun getAlertViewType(): AlertViewType = AlertViewType.GRADIENT
    
    override fun setupAlertView(alertView: View) {
        (alertView as GradientAlertView).apply {
            setDescription("Need Refills, call us and we will send it to your Pharmacy.")
            setOnCallClickListener { }
            setOnChatClickListener { }
        }
    }
    
    override fun getBottomButtons(): BottomButtonsConfig? {
        // Medication doesn't use bottom buttons
        return null
    }
}
