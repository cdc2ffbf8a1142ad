package com.belrebex.wehealthnew.repository.models

import com.google.gson.annotations.SerializedName

/**
 * The client token the payment drop-in is started with.
 */
data class BrainTreeSubscription(
    @SerializedName("token") val token: String?
)
