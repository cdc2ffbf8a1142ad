/*
 * Gson-mapped sleep report whose nested parts (profile, window, total time, stages, energy,
 * recovery) are each their own model class.
 */
package com.belrebex.wehealthnew.repository.models

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable; insights and assumptions are plain string lists that may be null rather
 * than empty.
 */
data class SleepAnalysis(
    @SerializedName("user_profile") val userProfile: SleepUserProfile?,
    @SerializedName("sleep_window") val sleepWindow: SleepWindow?,
    @SerializedName("total_sleep_time") val totalSleepTime: SleepTotalSleepTime?,
    @SerializedName("sleep_stages") val sleepStages: SleepStages?,
    @SerializedName("energy") val energy: SleepEnergy?,
    @SerializedName("recovery") val recovery: SleepRecovery?,
    @SerializedName("insights") val insights: List<String>?,
    @SerializedName("assumptions") val assumptions: List<String>?
)
