/*
 * Wraps the thresholds array; a missing key yields null, not an empty list.
 */
package com.belrebex.wehealthnew.repository.models

import com.google.gson.annotations.SerializedName

data class PatientThresholdsResponse(
    @SerializedName("thresholds")
    val thresholds: List<PatientThreshold>?,
)
