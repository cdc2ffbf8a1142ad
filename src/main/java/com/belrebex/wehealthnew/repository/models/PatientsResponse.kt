/*
 * A members page plus pagination; Gson may still leave these non-null fields null.
 */
package com.belrebex.wehealthnew.repository.models

import com.google.gson.annotations.SerializedName

data class PatientsResponse(
    @SerializedName("members")
    val members: List<Patient>,
    @SerializedName("pagination")
    val pagination: PaginationModel
)
