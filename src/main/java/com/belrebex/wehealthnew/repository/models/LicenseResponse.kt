/*
 * Gson model for a license lookup: the dea and npi strings plus a nullable list of LicenseItem
 * entries.
 */
package com.belrebex.wehealthnew.repository.models

import com.google.gson.annotations.SerializedName

data class LicenseResponse(
    @SerializedName("dea") val dea: String? = "",
    @SerializedName("licenses") val licenses: List<LicenseItem>?,
    @SerializedName("npi") val npi: String? = ""
)
