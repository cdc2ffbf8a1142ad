/*
 * Gson target for a response body that holds a list of diagnosis notes.
 */
package com.belrebex.wehealthnew.repository.models

import com.google.gson.annotations.SerializedName

data class DiagnoseNotesResponse (
    @SerializedName("notes")
    val notes: List<DiagnoseNote>?
)
