/*
 * Wraps the single PaymentPlan found under the JSON key payment_plan.
 */
package com.belrebex.wehealthnew.repository.models

import com.google.gson.annotations.SerializedName

data class PlanResponse(
    @SerializedName("payment_plan") val paymentPlan: PaymentPlan
)
