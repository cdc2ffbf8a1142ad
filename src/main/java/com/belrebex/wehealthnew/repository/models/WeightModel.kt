/*
 * One weight reading, value possibly null, with its created_at time.
 */
package com.belrebex.wehealthnew.repository.models

import com.google.gson.annotations.SerializedName
import java.util.Date

data class WeightModel(
    @SerializedName("weight") val weight: Double?,
    @SerializedName("created_at") val date: Date
)
