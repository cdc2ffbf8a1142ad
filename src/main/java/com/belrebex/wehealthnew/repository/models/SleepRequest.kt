/*
 * Outer request envelope that nests the sleep times under a JSON key named sleep.
 */
package com.belrebex.wehealthnew.repository.models

import com.google.gson.annotations.SerializedName

data class SleepRequest(
    @SerializedName("sleep") val sleep: SleepRequestBody
)
