/*
 * Holds one patient record decoded from JSON by Gson, with each constructor property bound to its
 * JSON key through @SerializedName, so a Kotlin name can differ from the key it reads. Properties
 * typed as nullable accept a null or absent value without a Kotlin null check. The billing
 * property is declared in the class body rather than in the constructor, so it can be set after
 * decoding, and it is left out of the generated equals, hashCode, toString and copy.
 */
package com.belrebex.wehealthnew.repository.models.search_patients

import com.belrebex.wehealthnew.repository.models.BillingPreviewResponse
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Several names are shortened from their keys: has_tcm fills tcm, has_complex fills complex, and
 * latest_measurements and latest_communication hold dates, not measurement or message objects.
 */
data class Patient (
    @SerializedName("id")
    val id: Long,
    @SerializedName("email")
    val email: String,
    @SerializedName("avatar")
    val avatar: String?,
    @SerializedName("first_name")
    val firstName: String?,
    @SerializedName("last_name")
    val lastName: String?,
    @SerializedName("gender")
    val gender: String?,
    @SerializedName("blood_type")
    val bloodType: String?,
    @SerializedName("dob")
    val dob: Date?,
    @SerializedName("dod")
    val dod: Date?,
    @SerializedName("account_blocked_at")
    val accountBlockedAt: Date?,
    @SerializedName("phone_number")
    val phoneNumber: String?,
    @SerializedName("home_phone_number")
    val homePhoneNumber: String?,
    @SerializedName("emergency_contact_phone_number")
    val emergencyContactPhoneNumber: String?,
    @SerializedName("practice")
    val practice: String,
    @SerializedName("alerts")
    val alerts: Int,
    @SerializedName("has_tcm")
    val tcm: Boolean?,
    @SerializedName("has_complex")
    val complex: Boolean?,
    @SerializedName("latest_measurements")
    val latestMeasurements: Date?,
    @SerializedName("latest_communication")
    val latestCommunication: Date?,
    @SerializedName("assigned_to")
    val assignedTo: AssignedTo?,
    @SerializedName("insurances")
    val insurances: List<Insurance>,
    @SerializedName("diagnoses")
    val diagnoses: List<Diagnosis>,
    @SerializedName("compliance")
    val compliance: Int?,
    @SerializedName("current_payment_plan")
    val currentPaymentPlan: String?,
    @SerializedName("assigned_device")
    val assignedDevice: Boolean,
    @SerializedName("have_health_team_members")
    val haveHealthTeamMembers: Boolean
) {
    // Dynamically attached object
    var billing: BillingPreviewResponse? = null
}
