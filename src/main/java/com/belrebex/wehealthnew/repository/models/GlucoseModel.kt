/*
 * Holds one glucose reading, value possibly null, with its created_at time.
 */
package com.belrebex.wehealthnew.repository.models

import com.google.gson.annotations.SerializedName
import java.util.Date

data class GlucoseModel(
    @SerializedName("glucose") val glucose: Double?,
    @SerializedName("created_at") val date: Date
)
