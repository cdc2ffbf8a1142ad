/*
 * One body-measurement record parsed by Gson: weight, height in two units, BMI with status labels,
 * and a weight goal with target weight and date. Every field is nullable.
 */
package com.belrebex.wehealthnew.repository.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.Date

data class Vital(
    @SerializedName("bmi")
    val bmi: Double?,
    @SerializedName("created_at")
    val createdAt: Date?,
    @SerializedName("height")
    val height: Double?,
    @SerializedName("height_ft")
    val heightFt: Double?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("weight")
    val weight: Double?,
    @SerializedName("bmi_status")
    val bmiStatus: List<String>?,
    @SerializedName("seven_day_avg")
    val sevenDayAvg: String?,
    @SerializedName("goal")
    val goal: String?,
    @SerializedName("target_weight")
    val targetWeight: Double?,
    @SerializedName("target_date")
    val targetDate: Date?
) : Serializable
