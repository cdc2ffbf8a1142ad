package com.belrebex.wehealthnew.repository.models

import com.google.gson.annotations.SerializedName

/**
 * The saved water intake with the day's total and the seven-day average, in cups; either may be null.
 */
data class WaterIntakeResponse(
    @SerializedName("cups_today") val cupsToday: Float?,
    @SerializedName("avg_cups") val avgCups: Float?
)
