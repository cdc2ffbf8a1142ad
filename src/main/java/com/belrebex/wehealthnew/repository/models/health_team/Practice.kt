package com.belrebex.wehealthnew.repository.models.health_team

import com.google.gson.annotations.SerializedName

/**
 * The practice of a health team member; code is what a patient joins it with.
 */
data class Practice(
    @SerializedName("code") val code: String?,
    @SerializedName("corporate_name") val corporateName: String?,
    @SerializedName("email") val email: String?,
    @SerializedName("phone_number") val phoneNumber: String?
)
