/*
 * Top-level shape of the activity response: Gson fills four optional sections, each left null when
 * its key is missing or null in the JSON.
 */
package com.belrebex.wehealthnew.repository.models

import com.google.gson.annotations.SerializedName

data class PatientLifeActivityResponse(
    @SerializedName("last_activity") val lastActivity: PatientLifeActivityLastActivity?,
    @SerializedName("today") val today: PatientLifeActivityToday?,
    @SerializedName("goal") val goal: PatientLifeActivityGoal?,
    @SerializedName("seven_day_stats") val sevenDayStats: PatientLifeActivitySevenDayStats?
)
