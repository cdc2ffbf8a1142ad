/*
 * Holds the user's age, sex, weight in pounds and BMI, all nullable, as read from JSON.
 */
package com.belrebex.wehealthnew.repository.models

import com.google.gson.annotations.SerializedName

data class SleepUserProfile(
    @SerializedName("age") val age: Int?,
    @SerializedName("sex") val sex: String?,
    @SerializedName("weight_lb") val weightLb: Double?,
    @SerializedName("bmi") val bmi: Double?
)
