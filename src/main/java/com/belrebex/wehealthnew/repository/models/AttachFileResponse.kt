package com.belrebex.wehealthnew.repository.models

import com.google.gson.annotations.SerializedName

/**
 * The id of the uploaded file, sent with the chat message that carries it.
 */
data class AttachFileResponse(
    @SerializedName("id") val id: Long?
)
