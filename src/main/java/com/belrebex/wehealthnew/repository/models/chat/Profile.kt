package com.belrebex.wehealthnew.repository.models.chat

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * The patient card a message shares.
 */
data class Profile(
    @SerializedName("id") val id: Long?,
    @SerializedName("name") val name: String?,
    @SerializedName("avatar") val avatar: String?,
    @SerializedName("practice") val practice: String?,
    @SerializedName("birth") val birth: Date?
)
