/*
 * Holds total sleep time as hours and minutes, both nullable doubles.
 */
package com.belrebex.wehealthnew.repository.models

import com.google.gson.annotations.SerializedName

data class SleepTotalSleepTime(
    @SerializedName("hours") val hours: Double?,
    @SerializedName("minutes") val minutes: Double?
)
