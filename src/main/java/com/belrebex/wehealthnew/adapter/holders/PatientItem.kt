/*
 * Binds one Patient to a collapsible card. The holder keeps no open state: the adapter passes
 * isOpen in, and the arrow calls onOpen with the flipped value so the adapter can record it and
 * rebind. Every bind resets every view, including the diagnosis chips, so a recycled holder never
 * shows the previous patient. Missing fields fall back to "-" or to empty text.
 */
package com.belrebex.wehealthnew.adapter.holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.databinding.ItemPatientBinding
import com.belrebex.wehealthnew.databinding.PatientSearchDiagnosisBinding
import com.belrebex.wehealthnew.repository.models.search_patients.Patient
import com.belrebex.wehealthnew.utils.Validation
import com.belrebex.wehealthnew.utils.formatPhone
import com.belrebex.wehealthnew.utils.getInflater
import com.belrebex.wehealthnew.utils.getYearDifference
import com.belrebex.wehealthnew.utils.load
import com.belrebex.wehealthnew.utils.setVisible
import com.belrebex.wehealthnew.utils.transformations.CircleTransformation
import com.belrebex.wehealthnew.utils.upperFirst
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * A patient of the doctor's list. The card shows who the patient is and the alerts; opened with
 * the arrow it also shows the contact, practice, insurance, assignee, latest activity, plan,
 * compliance, the monitored RPM and CCM time of the billing preview, which is loaded on the
 * first opening, and the diagnosis codes.
 */
class PatientItem(private val binding: ItemPatientBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Made once per holder and reused for every avatar this holder loads.
     */
    private val transform = CircleTransformation()
    private val dateFormatter = SimpleDateFormat("MM/dd/yyyy", Locale.US)
    private val dateTimeFormatter = SimpleDateFormat("MM/dd/yyyy hh:mm aaa", Locale.US)

    /**
     * The rows shown only while the card is open.
     */
    private val details: List<View> = with(binding) {
        // Listed once so that opening and closing at the end of bind is a single loop. A new
        // detail view must be added here, or it will not hide when the card closes.
        listOf(
            dottedView, phoneText, phone, organizationText, organization, insuranceText, insurance,
            assignedText, assign, measureText, measure, communicText, communic, subscriptionText,
            subscription, complianceText, compliance, dottedView2, prmText, prm, prmTime, ccmText,
            ccm, ccmTime, diagnosesLayout
        )
    }

    fun bind(
        patient: Patient,
        isOpen: Boolean,
        onOpen: (Patient, Boolean) -> Unit
    ) {
        with(binding) {
            image.load(patient.avatar, transform, R.drawable.patient_placeholder)
            // A missing first or last name becomes empty text, never the word null.
            name.text = "${patient.firstName ?: ""} ${patient.lastName ?: ""}"
            dob.text = patient.dob?.let { dateFormatter.format(it) } ?: "-"
            // Uses getYearDifference on the birth date and shows text such as "42 yrs."; with no
            // birth date the text is empty.
            age.text = patient.dob?.let { "${it.getYearDifference()} yrs." } ?: ""
            gender.text = patient.gender?.upperFirst() ?: ""
            val blood = patient.bloodType
            // The blood row shows only for a non-null value that Validation.isBloodValid accepts.
            // bloodType.text is still set either way.
            bloodLayout.setVisible(blood != null && Validation.isBloodValid(blood, true))
            bloodType.text = blood
            // Shown only for a patient with a date of death.
            imageDod.setVisible(patient.dod != null)
            // The indicator is red with any alert and green with none; the count itself is hidden
            // at zero.
            indicator.setImageResource(
                if (patient.alerts > 0) R.drawable.ic_indicator_red else R.drawable.ic_indicator_green
            )
            alertsCount.text = patient.alerts.toString()
            alertsCount.setVisible(patient.alerts > 0)
            deviceType.setVisible(patient.assignedDevice)
            // Either flag is enough, and a null flag counts as false.
            tcmComplex.setVisible(patient.tcm == true || patient.complex == true)

            phone.text = patient.phoneNumber?.formatPhone(root.context) ?: "-"
            organization.text = patient.practice
            // Only the first insurance is shown; an empty list shows "-".
            insurance.text = patient.insurances.firstOrNull()?.companyName ?: "-"
            assign.text = patient.assignedTo?.let { "${it.firstName ?: ""} ${it.lastName ?: ""}" } ?: "-"
            measure.text = patient.latestMeasurements?.let { dateTimeFormatter.format(it) } ?: "-"
            communic.text = patient.latestCommunication?.let { dateTimeFormatter.format(it) } ?: "-"
            subscription.text = patient.currentPaymentPlan ?: "-"
            compliance.text = patient.compliance?.let { "$it%" } ?: "-"
            // With no billing, both time rows show "-".
            prmTime.text = patient.billing?.rpmMonitoredTime.minutes()
            ccmTime.text = patient.billing?.ccmMonitoredTime.minutes()
            // Removes the chips from an earlier bind first; without this a recycled holder would
            // pile up diagnosis codes.
            diagnosesLayout.removeAllViews()
            patient.diagnoses.forEach {
                // attachToParent is true, so each chip is added straight to diagnosesLayout, one
                // per diagnosis in list order.
                PatientSearchDiagnosisBinding.inflate(diagnosesLayout.getInflater(), diagnosesLayout, true).root.text = it.dxCode
            }

            // Detail rows follow isOpen on every bind, so the adapter's state decides what shows,
            // not the last click.
            details.forEach { it.setVisible(isOpen) }
            showMore.setImageResource(if (isOpen) R.drawable.ic_arrow_up else R.drawable.ic_down_arrow)
            showMore.setOnClickListener {
                // Asks for the opposite state. Nothing changes here until the adapter rebinds with
                // it.
                onOpen(patient, !isOpen)
            }
        }
    }

    /**
     * Monitored seconds as whole minutes, "-" when unknown.
     */
    private fun Double?.minutes(): String = this?.let { "${(it / 60).toLong()} min" } ?: "-"
}
