/*
 * One member of a past call: id, name, avatar and speciality, each null when missing from JSON.
 */
package com.belrebex.wehealthnew.repository.models

import com.google.gson.annotations.SerializedName

data class CallMember(
    @SerializedName("id") val id: Long?,
    @SerializedName("first_name") val firstName: String?,
    @SerializedName("last_name") val lastName: String?,
    @SerializedName("avatar") val avatar: String?,
    @SerializedName("speciality") val speciality: String?
)
