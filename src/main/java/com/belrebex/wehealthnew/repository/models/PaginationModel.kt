package com.belrebex.wehealthnew.repository.models

import com.google.gson.annotations.SerializedName

/**
 * Paging data of a list response. View models build one with only perPage as the starting page
 * size, so the page counts stay null until the first response replaces it.
 */
data class PaginationModel(
    @SerializedName("per_page") val perPage: Int?,
    @SerializedName("total_pages") val totalPages: Int? = null,
    @SerializedName("current_page") val currentPage: Int? = null
)
