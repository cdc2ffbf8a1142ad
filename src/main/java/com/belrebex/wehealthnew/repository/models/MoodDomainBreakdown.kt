package com.belrebex.wehealthnew.repository.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * How much each area of health weighs on the mood; any domain may be missing.
 */
data class MoodDomainBreakdown(
    @SerializedName("sleep") val sleep: MoodDomain?,
    @SerializedName("nutrition_hydration") val nutritionHydration: MoodDomain?,
    @SerializedName("activity") val activity: MoodDomain?,
    @SerializedName("blood_sugar") val bloodSugar: MoodDomain?,
    @SerializedName("blood_pressure") val bloodPressure: MoodDomain?
) : Serializable
