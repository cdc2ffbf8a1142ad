/*
 * Holds bed and wake times as raw strings that this class does not parse.
 */
package com.belrebex.wehealthnew.repository.models

import com.google.gson.annotations.SerializedName

data class SleepWindow(
    @SerializedName("bed_time") val bedTime: String?,
    @SerializedName("wake_time") val wakeTime: String?
)
