package com.belrebex.wehealthnew.repository.models

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * The signed-in user as the server sends it and as PreferencesUtils stores it. Every field is
 * nullable because Gson leaves a missing key null; patients and doctors fill different subsets.
 */
data class User(
    @SerializedName("id") val id: Long?,
    @SerializedName("role") val role: String?,
    @SerializedName("email") val email: String?,
    @SerializedName("prefix") val prefix: String?,
    @SerializedName("first_name") val firstName: String?,
    @SerializedName("last_name") val lastName: String?,
    @SerializedName("phone_number") val phoneNumber: String?,
    @SerializedName("avatar") val avatar: String?,
    @SerializedName("date_of_birth") val birth: Date?,
    @SerializedName("gender") val gender: String?,
    @SerializedName("blood_type") val bloodType: String?,
    @SerializedName("address") val address: String?,
    @SerializedName("city") val city: String?,
    @SerializedName("state") val state: String?,
    @SerializedName("zip") val zip: String?,
    @SerializedName("emergency_contact_name") val emergencyContactName: String?,
    @SerializedName("emergency_contact_phone_number") val emergencyContactPhoneNumber: String?,
    @SerializedName("emergency_contact_relationship") val emergencyContactRelationship: String?,
    @SerializedName("verified") val verified: Boolean?,
    @SerializedName("active") val active: Boolean?,
    @SerializedName("speciality_id") val specialityId: Int?,
    @SerializedName("affiliation") val affiliation: String?,
    @SerializedName("languages") val languages: List<String>?,
    @SerializedName("general_agreement") val generalAgreement: String?,
    @SerializedName("doctor_agreements_confirmed") val doctorAgreementsConfirmed: Boolean?,
    @SerializedName("two_factor_token_expires_at") val twoFactorTokenExpiresAt: Date?,
    @SerializedName("date_of_death") val dateOfDeath: Date?,
    @SerializedName("account_blocked_at") val accountBlockedAt: Date?
)
