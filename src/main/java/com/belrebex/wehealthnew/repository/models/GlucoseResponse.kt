/*
 * One page of glucose history with its paging data; either is null when its key is absent.
 */
package com.belrebex.wehealthnew.repository.models

import com.google.gson.annotations.SerializedName

data class GlucoseResponse(
    @SerializedName("history") val history: List<GlucoseModel>?,
    @SerializedName("pagination") val pagination: PaginationModel?
)
