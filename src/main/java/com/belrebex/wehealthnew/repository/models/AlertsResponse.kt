/*
 * Holds one page of alert members and its pagination, either of which may be null.
 */
package com.belrebex.wehealthnew.repository.models

import com.google.gson.annotations.SerializedName

data class AlertsResponse(
    @SerializedName("alerts") val alerts: List<AlertMember>?,
    @SerializedName("pagination") val pagination: PaginationModel?
)
