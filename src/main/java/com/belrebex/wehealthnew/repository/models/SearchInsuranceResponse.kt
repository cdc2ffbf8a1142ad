/*
 * Wraps the nullable list of insurance search items found under the JSON key array.
 */
package com.belrebex.wehealthnew.repository.models

import com.google.gson.annotations.SerializedName

data class SearchInsuranceResponse(
    @SerializedName("array")
    val array: List<InsuranceSearchItem>?
)
