/*
 * Activity data sent in a request: key and duration are required, while performed_at defaults to
 * null.
 */
package com.belrebex.wehealthnew.repository.models

import com.google.gson.annotations.SerializedName

data class PatientLifeActivityRequestData(
    @SerializedName("activity_key") val activityKey: String,
    @SerializedName("duration_minutes") val durationMinutes: Int,
    @SerializedName("performed_at") val performedAt: String? = null
)
