/*
 * Groups the deep, REM and light stages, each a nullable SleepStage filled from its JSON key.
 */
package com.belrebex.wehealthnew.repository.models

import com.google.gson.annotations.SerializedName

data class SleepStages(
    @SerializedName("deep") val deep : SleepStage?,
    @SerializedName("rem") val rem : SleepStage?,
    @SerializedName("light") val light: SleepStage?
)
