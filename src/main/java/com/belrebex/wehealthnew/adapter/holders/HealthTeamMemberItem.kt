/*
 * Binds one health team member row in a recycled list. The caller's CreateRule and userId decide
 * whether the right-hand actions are shown. The avatar, name, contact fields and role-dependent
 * labels come from the HealthTeamMember. Tapping the chat, call, avatar, name, subtitle and delete
 * views passes user.id to the caller's lambdas. Every bind sets each visibility, text and listener
 * again in all branches, so state from an earlier item in the same holder is overwritten.
 */
package com.belrebex.wehealthnew.adapter.holders

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.databinding.ItemHealthTeamMemberBinding
import com.belrebex.wehealthnew.repository.models.health_team.HealthTeamMember
import com.belrebex.wehealthnew.repository.models.rules.enums.CreateRule
import com.belrebex.wehealthnew.utils.bigDot
import com.belrebex.wehealthnew.utils.formatPhone
import com.belrebex.wehealthnew.utils.getVisible
import com.belrebex.wehealthnew.utils.load
import com.belrebex.wehealthnew.utils.setVisible
import com.belrebex.wehealthnew.utils.transformations.CircleTransformation
import com.belrebex.wehealthnew.utils.upperFirst

class HealthTeamMemberItem(private val binding: ItemHealthTeamMemberBinding) : RecyclerView.ViewHolder(binding.root) {
    /**
     * One CircleTransformation per holder, reused for every avatar this holder loads.
     */
    private val transform = CircleTransformation()

    fun bind(
        user: HealthTeamMember,
        onChat: (Long) -> Unit,
        onCall: (Long) -> Unit,
        onClick: (Long, Boolean) -> Unit,
        onDelete: (Long) -> Unit,
        userId: Long?,
        rule: CreateRule
    ) {
        // CREATE_ALL shows the right layout for every member, CREATE_MY only for the row whose id
        // equals userId, and every other rule hides it.
        when (rule) {
            CreateRule.CREATE_ALL -> {
                binding.rightLayout.setVisible(true)
                resetSwipe(binding)
            }
            CreateRule.CREATE_MY -> {
                // A null userId always hides the actions; for example, userId 5 with user.id 7
                // hides them, and user.id 5 shows them.
                if (userId == null || userId != user.id) {
                    binding.rightLayout.setVisible(false)
                } else {
                    binding.rightLayout.setVisible(true)
                    // The swipe is reset only when the right layout is shown, so a shown row does
                    // not keep swipe state left by this holder's previous item.
                    resetSwipe(binding)
                }
            }
            else -> {
                binding.rightLayout.setVisible(false)
            }
        }

        binding.image.load(
            image = user.avatar,
            transform = transform,
            placeholder = R.drawable.patient_placeholder
        )
        // The member's name is shown when either the first or the last name is non-empty; only
        // when both are null or empty does the email appear.
        binding.name.text = if (!user.firstName.isNullOrEmpty()) {
            user.name
        } else if (!user.lastName.isNullOrEmpty()) {
            user.name
        } else {
            user.email
        }

        binding.open.setOnClickListener {
            // beginDelayedTransition animates the coming visibility change, and the arrow icon is
            // swapped so it always matches whether the info layout is open.
            TransitionManager.beginDelayedTransition(binding.root as ViewGroup)
            if (binding.infoLayout.getVisible()) {
                binding.infoLayout.setVisible(false)
                binding.open.setImageResource(R.drawable.ic_down_arrow)
            } else {
                binding.infoLayout.setVisible(true)
                binding.open.setImageResource(R.drawable.ic_arrow_up)
            }
        }

        // Each missing contact value shows "-", so no field keeps text from a previous item.
        binding.email.text = user.email ?: "-"
        binding.phone.text = phoneOrDash(user.phoneNumber)
        binding.practiceEmail.text = user.practice?.email ?: "-"
        binding.practicePhone.text = phoneOrDash(user.practice?.phoneNumber)
        // Doctors show their speciality and other roles their relationship, each falling back to
        // the role; for example, role "doctor" with a null speciality gives "doctor" with its
        // first letter upper-cased.
        val speciality = if (user.role == "doctor") {
            (user.speciality ?: user.role).upperFirst()
        } else {
            (user.relationship ?: user.role).upperFirst()
        }
        // A missing practice gives an empty corporate name, so the subtitle ends right after the
        // bigDot separator.
        binding.dob.text = "$speciality $bigDot ${(user.practice?.corporateName ?: "")}"

        binding.chat.setOnClickListener {
            onChat.invoke(user.id)
        }

        binding.call.setOnClickListener {
            onCall.invoke(user.id)
        }

        // The avatar, name and subtitle share one click action, and its Boolean is true only when
        // the role is exactly "doctor".
        binding.image.setOnClickListener {
            onClick.invoke(user.id, user.role == "doctor")
        }

        binding.name.setOnClickListener {
            onClick.invoke(user.id, user.role == "doctor")
        }

        binding.dob.setOnClickListener {
            onClick.invoke(user.id, user.role == "doctor")
        }

        binding.delete.setOnClickListener {
            // The swipe is animated back before onDelete runs, so the row is at rest when the
            // caller handles the removal.
            binding.memberSwipe.animateReset()
            onDelete.invoke(user.id)
        }

        // Both branches set the labels and the two extra rows, so a holder reused between a doctor
        // and a non-doctor shows the right set.
        if (user.role == "doctor") {
            binding.emailText.setText(R.string.doctor_email)
            binding.phoneText.setText(R.string.doctor_phone)
            binding.linearLayout15.setVisible(true)
            binding.linearLayout16.setVisible(true)

        } else {
            binding.emailText.setText(R.string.email)
            binding.phoneText.setText(R.string.phone)
            binding.linearLayout15.setVisible(false)
            binding.linearLayout16.setVisible(false)
        }
    }

    /**
     * An empty or missing number, or a formatting failure, shows "-" instead of crashing the bind.
     */
    private fun phoneOrDash(number: String?): String = if (!number.isNullOrEmpty()) {
        try {
            number.formatPhone(itemView.context)
        } catch (e: Exception) {
            "-"
        }
    } else {
        "-"
    }

    /**
     * Calls reset on the swipe view, then invalidate and requestLayout so that it is redrawn and
     * measured again.
     */
    private fun resetSwipe(binding: ItemHealthTeamMemberBinding) {
        binding.memberSwipe.reset()
        binding.memberSwipe.invalidate()
        binding.memberSwipe.requestLayout()
    }
}
