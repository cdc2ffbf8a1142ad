/*
 * Wraps the subscription holding the client token; null when absent.
 */
package com.belrebex.wehealthnew.repository.models

import com.google.gson.annotations.SerializedName

data class BrainTreeTokenResponse(
    @SerializedName("subscription") val subscription: BrainTreeSubscription?
)
