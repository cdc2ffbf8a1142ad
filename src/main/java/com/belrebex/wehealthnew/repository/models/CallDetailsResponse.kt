package com.belrebex.wehealthnew.repository.models

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Members of one past call and when it started.
 */
data class CallDetailsResponse(
    @SerializedName("members") val members: List<CallMember>?,
    @SerializedName("start") val start: Date?
)
