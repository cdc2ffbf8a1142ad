/*
 * Gson wrapper for one page of documents plus its pagination; either may be null.
 */
package com.belrebex.wehealthnew.repository.models

import com.google.gson.annotations.SerializedName

data class DashboardDocumentsResponse(
    @SerializedName("documents")
    val documents: List<DashboardDocumentItem>?,
    @SerializedName("pagination")
    val pagination: PaginationModel?
)
