package com.belrebex.wehealthnew.repository.models.tfa

import com.belrebex.wehealthnew.repository.models.User
import com.google.gson.annotations.SerializedName

/**
 * The session token and user once a two-factor code is accepted.
 */
data class VerificationResponse(
    @SerializedName("auth_token") val token: String?,
    @SerializedName("user") val user: User?
)
