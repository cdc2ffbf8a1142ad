/*
 * Gson-mapped channel identifier for one conversation; the channel field sits outside the
 * constructor, so equals and toString ignore it.
 */
package com.belrebex.wehealthnew.views.chats_and_calls.conversation.web_socket.models

import com.google.gson.annotations.SerializedName

data class WSConversationChannel(
    @SerializedName("conversation_id") val conversationId: Long,
) {
    @SerializedName("channel") val channel = "ConversationsChannel"
}
