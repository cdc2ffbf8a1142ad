/*
 * Wraps the history list of readings; null when the key is absent.
 */
package com.belrebex.wehealthnew.repository.models

import com.google.gson.annotations.SerializedName

data class PatientMeasuresResponse(
    @SerializedName("history") val history: List<PatientMeasure>?
)
