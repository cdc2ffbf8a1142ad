package com.belrebex.wehealthnew.repository.models.chat

import com.google.gson.annotations.SerializedName

/**
 * The author of a chat message. avatar is a var because a pushed "nil" avatar is cleared to null
 * after parsing.
 */
data class Creator(
    @SerializedName("id") val id: Long?,
    @SerializedName("name") val name: String?,
    @SerializedName("role") val role: String?,
    @SerializedName("speciality") val speciality: String?,
    @SerializedName("avatar") var avatar: String?
)
