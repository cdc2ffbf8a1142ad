/*
 * Pairs an insurance company name with its total count, mapped from snake_case JSON keys by Gson.
 */
package com.belrebex.wehealthnew.repository.models.search_patients

import com.google.gson.annotations.SerializedName

data class Insurance(
    @SerializedName("company_name")
    val companyName: String,
    @SerializedName("total_count")
    val totalCount: Int
)
