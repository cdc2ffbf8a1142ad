/*
 * Holds one sleep record as read from JSON by Gson, with each field bound by @SerializedName to
 * its snake_case key.
 */
package com.belrebex.wehealthnew.repository.models

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable because Gson leaves a missing key null, and all timestamps stay unparsed
 * strings.
 */
data class SleepResponse(
    @SerializedName("id") val id: Long?,
    @SerializedName("sleep_started_at") val sleepStartedAt: String?,
    @SerializedName("sleep_ended_at") val sleepEndedAt: String?,
    @SerializedName("duration_hours") val durationHours: Double?,
    @SerializedName("created_at") val createdAt: String?,
    @SerializedName("sleep_goal") val sleepGoal: String?,
    @SerializedName("seven_day_avg") val sevenDayAvg: String?,
    @SerializedName("sleep_analysis") val sleepAnalysis: SleepAnalysis?
)
