/*
 * Binds a practice member row: a circular avatar with a patient or doctor placeholder, a display
 * name, an optional speciality and two click callbacks that receive the member id.
 */
package com.belrebex.wehealthnew.adapter.holders

import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.databinding.ItemPracticeMemberBinding
import com.belrebex.wehealthnew.repository.models.MembersItem
import com.belrebex.wehealthnew.utils.BaseSelectionViewHolder
import com.belrebex.wehealthnew.utils.load
import com.belrebex.wehealthnew.utils.setVisible
import com.belrebex.wehealthnew.utils.transformations.CircleTransformation

class ItemPracticeMember(binding: ItemPracticeMemberBinding) : BaseSelectionViewHolder(binding = binding) {

    /**
     * One circle transformation per holder, reused for every avatar it loads.
     */
    private val transform = CircleTransformation()

    private var member: MembersItem? = null
    override fun getKey(): String = member?.id.toString()


    fun bind(member: MembersItem,isPatient: Boolean,onCall: (Long) -> Unit,onInfo: (Long, ItemPracticeMemberBinding) -> Unit) {
        binding as ItemPracticeMemberBinding
        this.member = member
        binding.image.load( member.avatar,transform, if (isPatient) R.drawable.patient_placeholder
            else R.drawable.doctor_placeholder)
        // Uses whichever name part is present: first name "Ann" with no last name gives "Ann",
        // both set gives "Ann Lee", and neither falls back to the email.
        binding.name.text = when {
            !member.firstName.isNullOrEmpty() && member.lastName.isNullOrEmpty() -> member.firstName
            member.firstName.isNullOrEmpty() && !member.lastName.isNullOrEmpty() -> member.lastName
            member.firstName.isNullOrEmpty() && member.lastName.isNullOrEmpty() -> member.email
            else -> member.firstName + " " + member.lastName
        }


        // Listeners are replaced on every bind, so a recycled row reports the newly bound member's
        // id.
        binding.call.setOnClickListener {
            onCall.invoke(member.id)
        }
        binding.root.setOnClickListener {
            onInfo.invoke(member.id, binding)
        }

        // Shown only for non-patients with a non-empty speciality.
        binding.speciality.setVisible( !isPatient && !member.speciality.isNullOrEmpty())
        binding.speciality.text = member.speciality
    }
}
