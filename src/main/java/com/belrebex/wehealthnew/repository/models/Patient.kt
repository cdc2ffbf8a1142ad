package com.belrebex.wehealthnew.repository.models

import com.google.gson.annotations.SerializedName
import unnamed.Members
import java.util.Date

/**
 * A patient in search and selection lists. Retrofit's Gson builds it through PatientDeserializer,
 * which also parses the "MM.dd.yyyy" dob.
 */
data class Patient(
    @SerializedName("id") val id: Long?,
    @SerializedName("email") val email: String?,
    @SerializedName("first_name") val firstName: String?,
    @SerializedName("last_name") val lastName: String?,
    @SerializedName("avatar") val avatar: String?,
    @SerializedName("dob") val dob: Date?
) {
    /**
     * Builds a new Members on every access from this patient's fields; a patient has no speciality.
     */
    val member: Members get() = Members(id, email, firstName, lastName, avatar, null)
}
