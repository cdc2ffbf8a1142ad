/*
 * Holds the seven-day average, kept as a nullable String as received.
 */
package com.belrebex.wehealthnew.repository.models

import com.google.gson.annotations.SerializedName

data class PatientLifeActivitySevenDayStats(
    @SerializedName("seven_day_avg") val sevenDayAvg: String?
)
