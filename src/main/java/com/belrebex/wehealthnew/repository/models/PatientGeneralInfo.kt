package com.belrebex.wehealthnew.repository.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.util.Date

/**
 * Gson-mapped patient record, parcelable for passing between Android components. Every field is
 * nullable because a key missing from the JSON is left null. The Date fields
 * depend on the Gson instance being set up with a date format that matches the server's strings,
 * and Parcelize needs every nested type, including AssignedDoctor, to be Parcelable.
 */
@Parcelize
data class PatientGeneralInfo(
    @SerializedName("active") val active: Boolean?,
    @SerializedName("address") val address: String?,
    @SerializedName("agreements_confirmed") val agreementsConfirmed: Boolean?,
    @SerializedName("avatar") val avatar: String?,
    @SerializedName("by_mason_device_serial_number") val peldeLioDeviceSerialNumber: String?,
    @SerializedName("city") val city: String?,
    @SerializedName("created_at") val createdAt: Date?,
    @SerializedName("date_of_birth") val dateOfBirth: Date?,
    @SerializedName("email") val email: String?,
    @SerializedName("emergency_contact_name") val emergencyContactName: String?,
    @SerializedName("emergency_contact_phone_number") val emergencyContactPhoneNumber: String?,
    @SerializedName("emergency_contact_relationship") val emergencyContactRelationship: String?,
    @SerializedName("first_name") val firstName: String?,
    @SerializedName("gender") val gender: String?,
    @SerializedName("home_phone_number") val homePhoneNumber: String?,
    @SerializedName("id") val id: Int?,
    @SerializedName("last_name") val lastName: String?,
    @SerializedName("phone_number") val phoneNumber: String?,
    @SerializedName("prefix") val prefix: String?,
    @SerializedName("prn") val prn: String?,
    @SerializedName("role") val role: String?,
    @SerializedName("state") val state: String?,
    @SerializedName("verified") val verified: Boolean?,
    @SerializedName("zip") val zip: String?,
    @SerializedName("practice_name") val practiceName: String?,
    @SerializedName("rpm_on_boarding_date") val rpm: Date?,
    @SerializedName("ccm_on_boarding_date") val ccm: Date?,
    @SerializedName("assigned_doctor") val assign: AssignedDoctor?,
    @SerializedName("primary_care_provider") val provider: AssignedDoctor?,
    @SerializedName("corporate_code") val corporateCode: PatientCorporateCode?,
    @SerializedName("insurances") val insurances: PatientInsurances?,
    @SerializedName("payment_plan") val paymentPlan: PatientPaymentPlan?,
    @SerializedName("blood_type") val bloodType: String?,
    @SerializedName("date_of_death") val dateOfDeath: Date?,
    @SerializedName("account_blocked_at") val accountBlockedAt: Date?
) : Parcelable
