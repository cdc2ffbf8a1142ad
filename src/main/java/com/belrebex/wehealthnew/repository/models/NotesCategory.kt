package com.belrebex.wehealthnew.repository.models

import com.google.gson.annotations.SerializedName

/**
 * The id doubles as the chip's view id, so it is never 0 (0 is the "All" chip).
 */
data class NotesCategory(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String?
)
