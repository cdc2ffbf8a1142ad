package com.belrebex.wehealthnew.repository.models

import com.google.gson.annotations.SerializedName

/**
 * billing is null when the patient has saved no billing info yet.
 */
data class BillingResponse(
    @SerializedName("billing_info") val billing: BillingModel?
)
