/*
 * Offers factory functions that return NavDirections for four actions leaving the chats-and-calls
 * screen. Each private holder class pairs a fixed action id with a getter that builds a fresh
 * Bundle from its fields on every access. Callers see only the NavDirections interface returned
 * from the companion. The private constructor means the outer class is never instantiated. The
 * keys written here must match the names the destination screens read; for example, the group
 * action uses camel-case interlocutors and isChat, while the conversation action uses
 * conversation_id and rule.
 */
package com.belrebex.wehealthnew.views.chats_and_calls

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.repository.models.Interlocutor
import com.belrebex.wehealthnew.repository.models.rules.enums.Edit
import java.io.Serializable

class ChatAndCallsFragmentDirections private constructor() {
    /**
     * As a data class with an array field, equals and hashCode compare interlocutors by reference,
     * so two instances with equal contents in different arrays are not equal.
     */
    private data class ChatAndCallsFragmentToCallGroupChatActions(
        val interlocutors: Array<Interlocutor>,

        val isChat: Boolean
    ) : NavDirections {
        override val actionId: Int = R.id.chatAndCallsFragment_to_callGroupChatActions

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Passing the array to putParcelableArray requires Interlocutor to be Parcelable.
                result.putParcelableArray("interlocutors", this.interlocutors)
                result.putBoolean("isChat", this.isChat)
                return result
            }
    }

    private data class ToConversationNavigation(
        val conversationId: Long,

        val rule: Edit
    ) : NavDirections {
        override val actionId: Int = R.id.to_conversation_navigation

        override val arguments: Bundle
            @Suppress("UNCHECKED_CAST")
            get() {
                val result = Bundle()
                result.putLong("conversation_id", this.conversationId)
                // The test is on the Edit class rather than the instance, so the same branch runs
                // on every call. An enum that is not Parcelable takes the Serializable branch
                // because every enum is Serializable.
                if (Parcelable::class.java.isAssignableFrom(Edit::class.java)) {
                    result.putParcelable("rule", this.rule as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Edit::class.java)) {
                    result.putSerializable("rule", this.rule as Serializable)
                } else {
                    // This is reached only if Edit is neither Parcelable nor Serializable.
                    throw UnsupportedOperationException(Edit::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    private data class ToCallActionsDialog(
        val userId: Long,

        val name: String,

        val role: String
    ) : NavDirections {
        override val actionId: Int = R.id.to_callActionsDialog

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The destination reads these three camel-case keys; name and role are non-null
                // here.
                result.putLong("userId", this.userId)
                result.putString("name", this.name)
                result.putString("role", this.role)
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
                // Only the id is passed, under the key "id".
                result.putLong("id", this.id)
                return result
            }
    }

    companion object {
        /**
         * These factories are the only way to obtain the private holder types, exposed as
         * NavDirections.
         */
        fun chatAndCallsFragmentToCallGroupChatActions(
            interlocutors: Array<Interlocutor>,
            isChat: Boolean
        ): NavDirections = ChatAndCallsFragmentToCallGroupChatActions(interlocutors, isChat)

        fun toConversationNavigation(conversationId: Long, rule: Edit):
                NavDirections = ToConversationNavigation(conversationId, rule)

        fun toCallActionsDialog(
            userId: Long,
            name: String,
            role: String
        ): NavDirections = ToCallActionsDialog(userId, name, role)

        fun toDoctorDetailInfoFragment(id: Long): NavDirections = ToDoctorDetailInfoFragment(id)
    }
}
