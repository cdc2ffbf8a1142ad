/*
 * Wraps one page of patient search results, pairing the decoded Patient list with the server's
 * pagination details.
 */
package com.belrebex.wehealthnew.repository.models.search_patients

import com.belrebex.wehealthnew.repository.models.PaginationModel
import com.google.gson.annotations.SerializedName

data class PatientSearchResponse (
    @SerializedName("patients")
    val patients: List<Patient>,
    @SerializedName("pagination")
    val pagination: PaginationModel
)
