/*
 * Holds one member's full profile as read by Gson from JSON, with each property bound to its
 * snake_case key by @SerializedName and the class made Serializable so instances can be written
 * with Java serialization.
 */
package com.belrebex.wehealthnew.repository.models

import com.belrebex.wehealthnew.repository.models.search_patients.Insurance
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Only id is non-nullable, and every other field may come back null. Writing this object with Java
 * serialization also writes the licenses and insurances lists, so LicenseItem and Insurance must
 * be Serializable as well.
 */
data class Member(
    @SerializedName("id")
    val id: Long,
    @SerializedName("first_name")
    val firstName: String?,
    @SerializedName("last_name")
    val lastName: String?,
    @SerializedName("avatar")
    val avatar: String?,
    @SerializedName("speciality")
    val speciality: String?,
    @SerializedName("phone_number")
    val phone_number: String?,
    @SerializedName("email")
    val email: String?,
    @SerializedName("role")
    val role: String?,
    @SerializedName("zip")
    val zip: String?,
    @SerializedName("state")
    val state: String?,
    @SerializedName("city")
    val city: String?,
    @SerializedName("address")
    val address: String?,
    @SerializedName("npi")
    val npi: String?,
    @SerializedName("dea")
    val dea: String?,
    @SerializedName("licenses")
    val licenses: List<LicenseItem>?,
    @SerializedName("membership_type")
    val membershipType: String?,
    @SerializedName("insurances")
    val insurances: List<Insurance>?
):Serializable
