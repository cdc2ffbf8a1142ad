/*
 * Gson target holding the insurance list read from the "array" key.
 */
package com.belrebex.wehealthnew.repository.models

import com.google.gson.annotations.SerializedName

data class InsurancesResponse(
    @SerializedName("array")
    val array: List<InsuranceItem>?
)
