/*
 * Holds an auth token response: the token, the uiid and the user, each read from its
 * SerializedName key.
 */
package com.belrebex.wehealthnew.repository.models

import com.google.gson.annotations.SerializedName

class MasonTokenResponse(
    @SerializedName("auth_token") val token: String? = null,
    @SerializedName("uiid") val uiid: String? = null,
    @SerializedName("user") val user: User
)
