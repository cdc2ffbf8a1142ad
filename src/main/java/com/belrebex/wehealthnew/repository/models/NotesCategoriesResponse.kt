/*
 * Wraps the notes categories list; null when the key is absent.
 */
package com.belrebex.wehealthnew.repository.models

import com.google.gson.annotations.SerializedName

data class NotesCategoriesResponse(
    @SerializedName("categories") val categories: List<NotesCategory>?
)
