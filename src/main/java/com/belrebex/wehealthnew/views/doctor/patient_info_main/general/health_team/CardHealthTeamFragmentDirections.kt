/*
 * Builds the navigation actions that leave the health team card screen: invite member dialog,
 * conversation navigation, doctor detail and invite caregiver dialog. Each private data class
 * pairs an action id from R with an arguments Bundle that the getter builds anew on every read.
 * The companion factories are the only way to create them, and they return each one as plain
 * NavDirections. The key strings ("id", "members_ids", "conversation_id", "rule") must match what
 * the target destinations read.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main.general.health_team

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.repository.models.rules.enums.Edit
import java.io.Serializable

/**
 * The private constructor means no instances exist, so callers only use the companion factories.
 */
class CardHealthTeamFragmentDirections private constructor() {
    /**
     * Because membersIds is a LongArray, the equals and hashCode of this data class compare the
     * array by identity, not by its contents.
     */
    private data class ToInviteMemberDialog(
        val id: Long,
        val membersIds: LongArray
    ) : NavDirections {
        override val actionId: Int = R.id.to_inviteMemberDialog

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putLong("id", this.id)
                result.putLongArray("members_ids", this.membersIds)
                return result
            }
    }

    private data class ToConversationNavigation(
        val conversationId: Long,
        val rule: Edit
    ) : NavDirections {
        override val actionId: Int = R.id.to_conversation_navigation

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putLong("conversation_id", this.conversationId)
                // The check is made at run time against Edit's class: Parcelable wins if Edit
                // implements it. A Kotlin enum is Serializable through java.lang.Enum and goes to
                // the second branch.
                if (Parcelable::class.java.isAssignableFrom(Edit::class.java)) {
                    result.putParcelable("rule", this.rule as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Edit::class.java)) {
                    result.putSerializable("rule", this.rule as Serializable)
                } else {
                    // Thrown only when arguments is read, not when the action is built, so a bad
                    // Edit type surfaces at navigation time.
                    throw UnsupportedOperationException(Edit::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    private data class ToDoctorDetailInfoFragment(
        val id: Long
    ) : NavDirections {
        override val actionId: Int = R.id.to_doctorDetailInfoFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putLong("id", this.id)
                return result
            }
    }

    private data class ToInviteCaregiverDialog(
        val id: Long,
        val membersIds: LongArray
    ) : NavDirections {
        override val actionId: Int = R.id.to_inviteCaregiverDialog

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putLong("id", this.id)
                result.putLongArray("members_ids", this.membersIds)
                return result
            }
    }

    companion object {
        /**
         * Both invite factories pass the same "id" and "members_ids" keys and differ only in the
         * action id they target.
         */
        fun toInviteMemberDialog(id: Long, membersIds: LongArray): NavDirections =
                ToInviteMemberDialog(id, membersIds)

        fun toConversationNavigation(conversationId: Long, rule: Edit): NavDirections =
                ToConversationNavigation(conversationId, rule)

        fun toDoctorDetailInfoFragment(id: Long): NavDirections = ToDoctorDetailInfoFragment(id)

        fun toInviteCaregiverDialog(id: Long, membersIds: LongArray): NavDirections =
                ToInviteCaregiverDialog(id, membersIds)
    }
}
