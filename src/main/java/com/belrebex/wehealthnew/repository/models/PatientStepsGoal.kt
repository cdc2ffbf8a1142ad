package com.belrebex.wehealthnew.repository.models

import com.google.gson.annotations.SerializedName

/**
 * The day's steps goal; null when the JSON leaves it out.
 */
data class PatientStepsGoal(
        @SerializedName("daily_goal_steps")
        val dailyGoalSteps: Int?
)
