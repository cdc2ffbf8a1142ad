/*
 * Creates the navigation directions used to leave the conversation screen. Each public companion
 * function either wraps its arguments in a private data class or returns an
 * ActionOnlyNavDirections holding only an action id. The data classes store their values and write
 * them into a new Bundle under fixed string keys whenever arguments is read. Callers hand the
 * result to navigation, and the destination reads the same keys.
 */
package com.belrebex.wehealthnew.views.chats_and_calls.conversation

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.repository.models.Interlocutor

/**
 * The private constructor means the class has no instances, so the companion functions are the
 * only way to use it.
 */
class ConversationFragmentDirections private constructor() {
    private data class ToActionsDialog(
        val users: LongArray,
        val groupId: Long
    ) : NavDirections {
        override val actionId: Int = R.id.to_actionsDialog

        /**
         * A new Bundle is built on every read, so changes made to one returned Bundle never reach
         * later reads.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The keys "users" and "groupId" must match the argument names the destination
                // reads, or it will not find the values.
                result.putLongArray("users", this.users)
                result.putLong("groupId", this.groupId)
                return result
            }
    }

    private data class ToNewGroupChatActions(
        val interlocutors: Array<Interlocutor>
    ) : NavDirections {
        override val actionId: Int = R.id.to_newGroupChatActions

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The element type has to be Parcelable for this call to compile, so
                // Interlocutor's declaration must keep it Parcelable.
                result.putParcelableArray("interlocutors", this.interlocutors)
                return result
            }
    }

    private data class ToCallGroupChatActions(
        val interlocutors: Array<Interlocutor>,
        val isChat: Boolean
    ) : NavDirections {
        override val actionId: Int = R.id.to_callGroupChatActions

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putParcelableArray("interlocutors", this.interlocutors)
                // For example, isChat = true stores true under "isChat", which the destination can
                // read to pick chat over call handling.
                result.putBoolean("isChat", this.isChat)
                return result
            }
    }

    private data class ToImageFragment(
        val image: String
    ) : NavDirections {
        override val actionId: Int = R.id.to_imageFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("image", this.image)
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

    companion object {
        fun toActionsDialog(users: LongArray, groupId: Long): NavDirections =
            ToActionsDialog(users, groupId)

        fun toNewGroupChatActions(interlocutors: Array<Interlocutor>): NavDirections =
            ToNewGroupChatActions(interlocutors)

        fun toCallGroupChatActions(
            interlocutors: Array<Interlocutor>,
            isChat: Boolean
        ): NavDirections = ToCallGroupChatActions(interlocutors, isChat)

        /**
         * This sends only the action id, and its arguments Bundle is empty.
         */
        fun toFileTypeDialog(): NavDirections =
            ActionOnlyNavDirections(R.id.to_fileTypeDialog)

        fun toImageFragment(image: String): NavDirections = ToImageFragment(image)

        fun toDoctorDetailInfoFragment(id: Long): NavDirections =
            ToDoctorDetailInfoFragment(id)

        fun toTemplateDialog(): NavDirections = ActionOnlyNavDirections(R.id.to_templateDialog)

        fun toAddPatientDialog(): NavDirections = ActionOnlyNavDirections(R.id.to_addPatientDialog)
    }
}
