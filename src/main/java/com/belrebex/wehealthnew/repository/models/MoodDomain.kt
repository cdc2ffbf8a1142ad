/*
 * Holds one mood domain's figures from JSON, and is Serializable so it can be written with Java
 * serialization.
 */
package com.belrebex.wehealthnew.repository.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every field defaults to null, so a no-arg constructor exists and Gson leaves missing keys null.
 * currentValue is text, while the percents and energy score are whole numbers.
 */
data class MoodDomain(
    @SerializedName("contribution_percent")
    val contributionPercent: Int? = null,
    @SerializedName("assessment")
    val assessment: String? = null,
    @SerializedName("current_value")
    val currentValue: String? = null,
    @SerializedName("change_percent")
    val changePercent: Int? = null,
    @SerializedName("progress_percent")
    val progressPercent: Int? = null,
    @SerializedName("energy_score")
    val energyScore: Int? = null
):Serializable
