/*
 * Pairs one wound with its latest entry and the days since that entry, parsed by Gson.
 */
package com.belrebex.wehealthnew.repository.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Any field may be null.
 */
data class WoundMetricsItem(
    @SerializedName("wound") val wound: WoundResponse.Wound?,
    @SerializedName("last_entry") val lastEntry: String?,
    @SerializedName("days_since_last_entry") val daysSinceLastEntry: Int?
) : Serializable
