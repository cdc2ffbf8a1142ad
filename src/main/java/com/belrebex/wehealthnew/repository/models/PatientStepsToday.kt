/*
 * One day's steps, active minutes and calories from JSON; any field may be null.
 */
package com.belrebex.wehealthnew.repository.models

import com.google.gson.annotations.SerializedName

data class PatientStepsToday(
    @SerializedName("steps")
    val steps: Int?,
    @SerializedName("active_minutes")
    val activeMinutes: Int?,
    @SerializedName("calories_burned")
    val caloriesBurned: Int?,
)
