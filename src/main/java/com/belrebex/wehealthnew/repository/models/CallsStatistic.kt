/*
 * Gson-mapped call counts by outcome, plus a total; each count is nullable, so a field absent from
 * the JSON stays null.
 */
package com.belrebex.wehealthnew.repository.models

import com.google.gson.annotations.SerializedName

data class CallsStatistic(
    @SerializedName("cancelled") val cancelled: Int?,
    @SerializedName("declined") val declined: Int?,
    @SerializedName("incoming") val incoming: Int?,
    @SerializedName("missed") val missed: Int?,
    @SerializedName("outcoming") val outcoming: Int?,
    @SerializedName("total") val total: Int?
)
