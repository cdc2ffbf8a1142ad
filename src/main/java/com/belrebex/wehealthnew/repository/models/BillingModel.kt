package com.belrebex.wehealthnew.repository.models

import com.google.gson.annotations.SerializedName

/**
 * Billing address of the patient; only non-null fields are sent when it is saved.
 */
data class BillingModel(
    @SerializedName("first_name") val firstName: String?,
    @SerializedName("last_name") val lastName: String?,
    @SerializedName("zip") val zip: String?,
    @SerializedName("address") val address: String?,
    @SerializedName("state") val state: String?,
    @SerializedName("city") val city: String?
)
