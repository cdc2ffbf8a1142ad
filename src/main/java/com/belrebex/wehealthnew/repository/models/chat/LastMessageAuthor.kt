package com.belrebex.wehealthnew.repository.models.chat

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Who wrote the last message of a chat, or who closed it; an empty one (null id) means nobody.
 */
data class LastMessageAuthor(
    @SerializedName("id") val id: Long? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("closed_at") val closedAt: Date? = null
)
