package com.belrebex.wehealthnew.repository.models

import com.google.gson.annotations.SerializedName

/**
 * pagination is non-null in Kotlin, yet Gson leaves it null when the key is absent.
 */
data class NotesResponse(
    @SerializedName("notes") val notes: List<Note>?,
    @SerializedName("pagination") val pagination: PaginationModel
)
