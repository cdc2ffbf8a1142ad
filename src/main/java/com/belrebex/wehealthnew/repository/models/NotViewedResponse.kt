package com.belrebex.wehealthnew.repository.models

import com.google.gson.annotations.SerializedName

/**
 * Unread counts: the total and one per tab. Gson leaves a missing count at 0.
 */
data class NotViewedResponse(
    @SerializedName("count") val count: Int,
    @SerializedName("notification") val notification: Int,
    @SerializedName("invitation") val invitation: Int,
    @SerializedName("reminders") val reminders: Int
)
