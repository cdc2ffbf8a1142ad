package com.belrebex.wehealthnew.repository.models

import com.google.gson.annotations.SerializedName

/**
 * Non-null in Kotlin, yet Gson leaves either field null when its key is absent.
 */
data class HistoryResponse(
    @SerializedName("data") val data: Data,
    @SerializedName("pagination") val pagination: PaginationModel
)
