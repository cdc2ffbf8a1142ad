/*
 * Gson target for a response body that holds a list of diagnoses.
 */
package com.belrebex.wehealthnew.repository.models

import com.google.gson.annotations.SerializedName

data class DiagnosesResponse (
    @SerializedName("diagnoses")
    val diagnoses: List<Diagnose>?
)
