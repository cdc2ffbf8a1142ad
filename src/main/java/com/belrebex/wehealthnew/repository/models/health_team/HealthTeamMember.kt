/*
 * Describes one health team member read by Gson. The invitation_step key fills status, and two
 * derived properties give a display name and a Members value.
 */
package com.belrebex.wehealthnew.repository.models.health_team

import com.google.gson.annotations.SerializedName
import unnamed.Members

data class HealthTeamMember(
    @SerializedName("id")
    val id: Long,
    @SerializedName("avatar")
    val avatar: String?,
    @SerializedName("first_name")
    val firstName: String?,
    @SerializedName("last_name")
    val lastName: String?,
    @SerializedName("email")
    val email: String?,
    @SerializedName("home_phone_number")
    val homePhoneNumber: String?,
    @SerializedName("phone_number")
    val phoneNumber: String?,
    @SerializedName("role")
    val role: String,
    @SerializedName("practice")
    val practice: Practice?,
    @SerializedName("speciality")
    val speciality: String?,
    @SerializedName("relationship"
    )
    val relationship: String?,
    @SerializedName("invitation_step")
    val status:String?,

) {
    /**
     * A null part prints as the text null, so firstName Ann with lastName null gives "Ann null".
     */
    val name: String get() = "$firstName $lastName"
    /**
     * Builds a new Members on each access from id, email, names, avatar and speciality.
     */
    val member: Members get() = Members(id,email,firstName,lastName,avatar,speciality,)
}
