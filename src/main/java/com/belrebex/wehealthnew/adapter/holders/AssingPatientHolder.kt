/*
 * Binds a patient row in a selectable assignment list. It loads the avatar cropped to a circle,
 * with a placeholder shown while loading and on failure. It shows a display name and reflects the
 * selection flag the adapter passes in. The patient's id is the selection key.
 */
package com.belrebex.wehealthnew.adapter.holders

import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.databinding.ItemAssignPatientBinding
import com.belrebex.wehealthnew.repository.models.Patient
import com.belrebex.wehealthnew.utils.BaseSelectionViewHolder
import com.belrebex.wehealthnew.utils.transformations.CircleTransformation
import com.squareup.picasso.Picasso

class AssingPatientHolder(binding: ItemAssignPatientBinding) :
    BaseSelectionViewHolder(binding) {
    private var member: Patient? = null
    /**
     * One transformation instance per holder, reused on every bind.
     */
    private val transform = CircleTransformation()

    override fun getKey() = member?.id.toString()

    fun bind(member: Patient, isSelected: Boolean) {
        val binding = binding as ItemAssignPatientBinding
        this.member = member
        Picasso.get()
            .load(member.avatar)
            .transform(transform)
            .placeholder(R.drawable.patient_placeholder)
            .error(R.drawable.patient_placeholder)
            .into(binding.image)
        binding.name.text = getName(member)
        binding.checkDrawable.isSelected = isSelected
    }

    /**
     * Uses the first name alone when the last is null or empty, and the last name alone in the
     * opposite case. Falls back to the email when both are null or empty, and otherwise returns
     * "first last".
     */
    private fun getName(member: Patient): String? {
        if (!member.firstName.isNullOrEmpty() &&
            member.lastName.isNullOrEmpty()
        ) {
            return member.firstName
        }

        if (member.firstName.isNullOrEmpty() &&
            !member.lastName.isNullOrEmpty()
        ) {
            return member.lastName
        }

        if (member.firstName.isNullOrEmpty() &&
            member.lastName.isNullOrEmpty()
        ) {
            return member.email
        }

        return "${member.firstName} ${member.lastName}"
    }
}
