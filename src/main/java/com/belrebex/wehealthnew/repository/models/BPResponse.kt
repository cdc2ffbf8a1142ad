/*
 * One page of BPModel history with its paging data; either is null when its key is absent.
 */
package com.belrebex.wehealthnew.repository.models

import com.google.gson.annotations.SerializedName

data class BPResponse(
    @SerializedName("history") val history: List<BPModel>?,
    @SerializedName("pagination") val pagination: PaginationModel?
)
