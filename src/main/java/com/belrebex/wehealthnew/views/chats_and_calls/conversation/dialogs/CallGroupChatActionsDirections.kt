/*
 * Builds the navigation action that opens the conversation graph for one conversation id, stored
 * in its arguments under "conversation_id"; the private class is reachable only through the
 * companion factory.
 */
package com.belrebex.wehealthnew.views.chats_and_calls.conversation.dialogs

import android.os.Bundle
import androidx.navigation.NavDirections
import com.belrebex.wehealthnew.R

class CallGroupChatActionsDirections private constructor() {
    private data class ToConversationNavigation2(
        val conversationId: Long
    ) : NavDirections {
        override val actionId: Int = R.id.to_conversation_navigation2

        /**
         * A new Bundle is built on each read.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putLong("conversation_id", this.conversationId)
                return result
            }
    }

    companion object {
        fun toConversationNavigation2(conversationId: Long): NavDirections = ToConversationNavigation2(conversationId)
    }
}
