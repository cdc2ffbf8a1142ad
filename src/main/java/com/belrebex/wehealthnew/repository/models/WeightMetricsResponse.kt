package com.belrebex.wehealthnew.repository.models

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * The patient's last weight, height and weight goal. height is the whole height in inches, and
 * heightFt with inches is the same height split into feet and the rest. Any value may be null.
 */
data class WeightMetricsResponse(
    @SerializedName("weight") val weight: Double?,
    @SerializedName("height") val height: Double?,
    @SerializedName("height_ft") val heightFt: Int?,
    @SerializedName("inches") val inches: Int?,
    @SerializedName("target_weight") val targetWeight: Double?,
    @SerializedName("target_date") val targetDate: Date?
)
