/*
 * Gson maps the seven_day_avg key into avg, which stays a String that callers must parse.
 */
package com.belrebex.wehealthnew.repository.models

import com.google.gson.annotations.SerializedName

data class PatientStepsResponse(
    @SerializedName("today")
    val today: PatientStepsToday?,
    @SerializedName("goal")
    val goal: PatientStepsGoal?,
    @SerializedName("seven_day_avg")
    val avg: String?,
)
