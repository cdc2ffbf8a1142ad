/*
 * Today's water-intake summary parsed by Gson: amount consumed and daily goal in both ounces and
 * cups, plus progress and display levels.
 */
package com.belrebex.wehealthnew.repository.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Gson builds this class without calling its constructor, so a missing key leaves 0 or null
 * despite the non-null types.
 */
data class TodayData(
    @SerializedName("consumed_oz")
    val consumedOz: Int,
    @SerializedName("consumed_cups")
    val consumedCups: Double,
    @SerializedName("daily_goal_oz")
    val dailyGoalOz: Double,
    @SerializedName("daily_goal_cups")
    val dailyGoalCups: Double,
    @SerializedName("progress_percent")
    val progressPercent: Int,
    @SerializedName("medical_level")
    val medicalLevel: String,
    @SerializedName("ui_level")
    val uiLevel: String,
    @SerializedName("ui_color")
    val uiColor: String
)  : Serializable
