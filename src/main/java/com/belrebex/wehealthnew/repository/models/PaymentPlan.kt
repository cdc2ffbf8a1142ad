/*
 * Payment plan record; every field defaults to zero or empty text, so PaymentPlan() builds a blank
 * plan.
 */
package com.belrebex.wehealthnew.repository.models

import com.google.gson.annotations.SerializedName

data class PaymentPlan(
    @SerializedName("amount")
    val amount: Double? = 0.0,
    @SerializedName("name")
    val name: String? = "",
    @SerializedName("description")
    val description: String? = "",
    @SerializedName("id")
    val id: Int? = 0,
)
