/*
 * One page of Vital records with its pagination details; either part may be null.
 */
package com.belrebex.wehealthnew.repository.models

import com.google.gson.annotations.SerializedName

data class VitalsResponse(
    @SerializedName("pagination")
    val pagination: PaginationModel?,
    @SerializedName("vitals")
    val vitals: List<Vital>?
)
