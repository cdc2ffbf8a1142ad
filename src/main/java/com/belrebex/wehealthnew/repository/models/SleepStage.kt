/*
 * Holds one sleep stage's length in hours and minutes, plus its share as a percent.
 */
package com.belrebex.wehealthnew.repository.models

import com.google.gson.annotations.SerializedName

data class SleepStage(
    @SerializedName("hours") val hours: Double?,
    @SerializedName("minutes") val minutes: Double?,
    @SerializedName("percent") val percent: Double?
)
