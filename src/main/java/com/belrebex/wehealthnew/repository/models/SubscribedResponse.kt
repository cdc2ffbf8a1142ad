/*
 * Gson-mapped response wrapping one Subscription object read from the "subscription" field.
 */
package com.belrebex.wehealthnew.repository.models

import com.google.gson.annotations.SerializedName

data class SubscribedResponse(
    @SerializedName("subscription")
    val subscription: Subscription
)
