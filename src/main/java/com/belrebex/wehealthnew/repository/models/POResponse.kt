/*
 * One page of POModel history with its paging data; either is null when its key is absent.
 */
package com.belrebex.wehealthnew.repository.models

import com.google.gson.annotations.SerializedName

data class POResponse(
    @SerializedName("history") val history: List<POModel>?,
    @SerializedName("pagination") val pagination: PaginationModel?
)
