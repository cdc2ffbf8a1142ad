/*
 * Holds the id of a newly created conversation, read from the conversation_id key.
 */
package com.belrebex.wehealthnew.repository.models.chat

import com.google.gson.annotations.SerializedName

data class CreateChatResponse(
    @SerializedName("conversation_id") val conversationId: Long
)
