/*
 * Summary of one member in a list, read from snake_case keys.
 */
package com.belrebex.wehealthnew.repository.models

import com.google.gson.annotations.SerializedName

/**
 * Because email has no default, Kotlin makes no no-arg constructor, so Gson skips these defaults
 * and leaves missing keys null rather than empty.
 */
data class MembersItem(
    @SerializedName("speciality")
    val speciality: String? = "",
    @SerializedName("last_name")
    val lastName: String? = "",
    @SerializedName("id")
    val id: Long = 0L,
    @SerializedName("email")
    val email: String?,
    @SerializedName("avatar")
    val avatar: String? = "",
    @SerializedName("first_name")
    val firstName: String? = ""
)
