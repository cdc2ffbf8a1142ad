/*
 * Holds a daily activity goal in minutes and a progress percent, both kept as JSON strings.
 */
package com.belrebex.wehealthnew.repository.models

import com.google.gson.annotations.SerializedName

data class PatientLifeActivityGoal(
        @SerializedName("daily_goal_minutes")
        val dailyGoalMinutes: String?,
        @SerializedName("progress_percent")
        val progressPercent: String?
)
