/*
 * One reading of oxygen and pul, either possibly null, with its time.
 */
package com.belrebex.wehealthnew.repository.models

import com.google.gson.annotations.SerializedName
import java.util.Date

data class POModel(
    @SerializedName("oxygen") val oxygen: Int?,
    @SerializedName("pul") val pul: Int?,
    @SerializedName("created_at") val date: Date
)
