package com.belrebex.wehealthnew.repository.models.chat

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * One chat message. A message carries text in body, a file in fileUrl or a patient card in
 * profile (messageFileId). Close and new-participant events are built with only conversationId and
 * createdAt set; socket events name their kind in type.
 */
data class Message(
    @SerializedName("id") val id: Long = 0,
    @SerializedName("conversation_id") val conversationId: Long = 0,
    @SerializedName("body") val body: String? = null,
    @SerializedName("read") var read: Boolean = false,
    @SerializedName("author") val author: Boolean = false,
    @SerializedName("created_at") val createdAt: Date,
    @SerializedName("creator") val creator: Creator? = null,
    @SerializedName("profile") val profile: Profile? = null,
    @SerializedName("message_file_id") val messageFileId: Long? = null,
    @SerializedName("file_url") val fileUrl: String? = null,
    @SerializedName("type") val type: String? = null
)
