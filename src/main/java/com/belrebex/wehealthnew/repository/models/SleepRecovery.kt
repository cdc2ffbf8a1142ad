/*
 * Holds a recovery label and a numeric score, each nullable, mapped by Gson.
 */
package com.belrebex.wehealthnew.repository.models

import com.google.gson.annotations.SerializedName

data class SleepRecovery(
    @SerializedName("label") val label: String?,
    @SerializedName("score") val score: Double?
)
