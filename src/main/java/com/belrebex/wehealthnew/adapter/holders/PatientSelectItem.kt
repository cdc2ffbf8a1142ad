/*
 * Fills a patient-picker row with an avatar, a display name and a checkbox that shows whether this
 * patient is the selected one.
 */
package com.belrebex.wehealthnew.adapter.holders

import androidx.recyclerview.widget.RecyclerView
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.databinding.ItemPatientSelectBinding
import com.belrebex.wehealthnew.repository.models.reminder.Patient
import com.belrebex.wehealthnew.utils.load
import com.belrebex.wehealthnew.utils.transformations.CircleTransformation

class PatientSelectItem(binding: ItemPatientSelectBinding) : RecyclerView.ViewHolder(binding.root) {

    private val transform = CircleTransformation()

    val image = binding.image
    val name = binding.name
    val dob = binding.dob
    val check = binding.checkBox

    fun bind(patient: Patient, selected: Long) {
        image.load(patient.avatar, transform, R.drawable.patient_placeholder)
        // A full name that is null, empty or only whitespace is replaced by the email.
        name.text = if (patient.fullName?.trim().isNullOrEmpty()) patient.email else patient.fullName
        // Checked only when the patient id equals selected, and unchecked on every other bind.
        check.isChecked = patient.id == selected
    }
}
