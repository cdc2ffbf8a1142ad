package com.belrebex.wehealthnew.repository.models

import com.google.gson.annotations.SerializedName

/**
 * The room access token; null when the key is absent.
 */
data class JoinCallResponse(
    @SerializedName("token") val token: String?
)
