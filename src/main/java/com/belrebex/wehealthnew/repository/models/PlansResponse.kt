/*
 * Holds a nullable current corporate plan and the payment plans, which default to an empty list.
 */
package com.belrebex.wehealthnew.repository.models

import com.google.gson.annotations.SerializedName

class PlansResponse(
    @SerializedName("current_plan") val currentCorporate: CorporatePlan?,
    @SerializedName("payment_plans") val plans: List<Plan> = emptyList()
)
