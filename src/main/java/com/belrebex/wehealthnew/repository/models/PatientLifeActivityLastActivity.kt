/*
 * Holds the latest activity as Gson reads it from JSON; each field stays null when its key is
 * absent.
 */
package com.belrebex.wehealthnew.repository.models

import com.google.gson.annotations.SerializedName

data class PatientLifeActivityLastActivity(
    @SerializedName("calories_burned") val caloriesBurned: Int?,
    @SerializedName("duration_minutes") val durationMinutes: String?,
    @SerializedName("activity_label") val activityLabel: String?
)
