package com.belrebex.wehealthnew.repository.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A saved mood with its scores; Serializable because the result dialog receives it as an
 * argument. score and sevenDayAvg arrive as "n/10" strings.
 */
data class MoodEntry(
    @SerializedName("mood_key") val moodKey: String?,
    @SerializedName("mood_label") val moodLabel: String?,
    @SerializedName("score") val score: String?,
    @SerializedName("seven_day_avg") val sevenDayAvg: String?,
    @SerializedName("energy_score") val energyScore: Int?,
    @SerializedName("mental_state") val mentalState: String?,
    @SerializedName("domain_breakdown") val domainBreakdown: MoodDomainBreakdown?
) : Serializable
