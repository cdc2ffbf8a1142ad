/*
 * Carries one outgoing conversation message, either as Gson-annotated fields or as a plain map
 * whose keys repeat the serialized names.
 */
package com.belrebex.wehealthnew.views.chats_and_calls.conversation.web_socket.models

import com.google.gson.annotations.SerializedName

data class WSConversationMessage(
    @SerializedName("conversation_id") val conversationId: Long,
    @SerializedName("message") val message: String?,
    @SerializedName("message_file_id") val fileId: Long?,
    @SerializedName("profile_id") val profileId: Long?
) {

    fun getMap(): Map<String, Any> {
        val map = HashMap<String, Any>()

        map["conversation_id"] = conversationId

        // Null optional fields are left out of the map rather than stored, so only conversation_id
        // is always present.
        message?.let { map["message"] = it }
        fileId?.let { map["message_file_id"] = it }
        profileId?.let { map["profile_id"] = it }

        return map
    }
}
