/*
 * One page of weight history with its paging data; either is null when its key is absent.
 */
package com.belrebex.wehealthnew.repository.models

import com.google.gson.annotations.SerializedName

data class WeightResponse(
    @SerializedName("history") val history: List<WeightModel>?,
    @SerializedName("pagination") val pagination: PaginationModel?
)
