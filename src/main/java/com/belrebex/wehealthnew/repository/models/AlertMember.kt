/*
 * Describes one alert entry from JSON: a member's identity fields and alert count, all nullable.
 */
package com.belrebex.wehealthnew.repository.models

import com.google.gson.annotations.SerializedName

data class AlertMember(
    @SerializedName("alert_count") val alertCount: Int?,
    @SerializedName("email") val email: String?,
    @SerializedName("full_name") val fullName: String?,
    @SerializedName("id") val id: Long?
)
