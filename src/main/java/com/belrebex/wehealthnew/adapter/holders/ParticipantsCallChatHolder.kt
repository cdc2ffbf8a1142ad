/*
 * Binds one participant row: a circle-cropped avatar with a role-based placeholder, a display
 * name, the capitalised role and practice, and optional chat and call buttons. Every click goes
 * through one callback as (chat, call, id), where both flags false means a plain tap on the
 * participant. The bound interlocutor is kept so getKey can return its id as the key
 * BaseSelectionViewHolder asks for.
 */
package com.belrebex.wehealthnew.adapter.holders

import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.databinding.ItemParticipantBinding
import com.belrebex.wehealthnew.repository.models.Interlocutor
import com.belrebex.wehealthnew.utils.BaseSelectionViewHolder
import com.belrebex.wehealthnew.utils.load
import com.belrebex.wehealthnew.utils.setVisible
import com.belrebex.wehealthnew.utils.transformations.CircleTransformation
import java.util.Locale

class ParticipantsCallChatHolder(binding: ItemParticipantBinding): BaseSelectionViewHolder(binding) {

    /**
     * Null until bind runs, so getKey returns the string "null" before the first bind.
     */
    private var interlocutor: Interlocutor? = null

    /**
     * One transformation per holder, reused on every bind.
     */
    private val transform = CircleTransformation()

    override fun getKey(): String {
        return interlocutor?.id.toString()
    }

    fun bind(isChat: Boolean, isCall: Boolean, userId: Long, onClick: (Boolean, Boolean, Long) -> Unit, interlocutor: Interlocutor) {
        val binding = this.binding as ItemParticipantBinding
        this.interlocutor = interlocutor
        // A role other than "doctor", including null, gets the patient placeholder.
        binding.image.load(
                interlocutor.avatar,
                transform,
                if (interlocutor.role == "doctor") R.drawable.doctor_placeholder else R.drawable.patient_placeholder
        )
        // Both name branches show interlocutor.name; email appears only when first and last name
        // are both null or empty.
        binding.name.text = when {
            !interlocutor.firstName.isNullOrEmpty() -> interlocutor.name
            !interlocutor.lastName.isNullOrEmpty() -> interlocutor.name
            else -> interlocutor.email
        }
        // Only the first letter changes, so "doctor" becomes "Doctor"; a null role leaves the text
        // null.
        binding.role.text = interlocutor.role?.replaceFirstChar {
            if (it.isLowerCase()) it.titlecase(
                Locale.getDefault()
            ) else it.toString()
        }
        binding.group.text = interlocutor.practice
        // A button shows only when the caller enables it and the row is not the current user.
        setVisible(binding.chat, userId != interlocutor.id && isChat)
        setVisible(binding.call, userId != interlocutor.id && isCall)
        // A missing id is reported as 0.
        binding.chat.setOnClickListener { onClick.invoke(true, false, interlocutor.id ?: 0) }
        binding.call.setOnClickListener { onClick.invoke(false, true, interlocutor.id ?: 0) }
        // With chat or call enabled, only the image and name take the plain tap, leaving the
        // buttons their own listeners; otherwise the whole row takes it.
        if (isCall || isChat) {
            binding.image.setOnClickListener { onClick.invoke(false, false, interlocutor.id ?: 0) }
            binding.name.setOnClickListener { onClick.invoke(false, false, interlocutor.id ?: 0) }
        } else binding.root.setOnClickListener { onClick.invoke(false, false, interlocutor.id ?: 0) }

    }
}
