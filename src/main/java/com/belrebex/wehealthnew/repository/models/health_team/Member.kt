/*
 * Gson fills this from the invite search, with the member's practice when there is one.
 */
package com.belrebex.wehealthnew.repository.models.health_team

import com.google.gson.annotations.SerializedName

/**
 * A doctor or patient found when inviting health team members.
 */
data class Member(
    @SerializedName("id") val id: Long,
    @SerializedName("email") val email: String?,
    @SerializedName("first_name") val firstName: String?,
    @SerializedName("last_name") val lastName: String?,
    @SerializedName("avatar") val avatar: String?,
    @SerializedName("role") val role: String,
    @SerializedName("practice") val practice: Practice?
) {
    /**
     * The two parts are joined with one space, and a null part prints as the word null, so
     * firstName Sam with no last name gives "Sam null".
     */
    val name: String get() = "$firstName $lastName"
}
