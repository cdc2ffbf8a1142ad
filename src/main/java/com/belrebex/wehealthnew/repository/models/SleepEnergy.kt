/*
 * Wraps one nullable percent value read from the energy object of a sleep analysis.
 */
package com.belrebex.wehealthnew.repository.models

import com.google.gson.annotations.SerializedName

data class SleepEnergy(
    @SerializedName("percent") val percent: Double?
)
