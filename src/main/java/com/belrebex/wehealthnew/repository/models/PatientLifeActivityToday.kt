/*
 * Today's totals from the response: active minutes arrive as a String, calories as an Int.
 */
package com.belrebex.wehealthnew.repository.models

import com.google.gson.annotations.SerializedName

data class PatientLifeActivityToday(
    @SerializedName("active_minutes") val activeMinutes: String?,
    @SerializedName("calories_burned") val caloriesBurned: Int?
)
