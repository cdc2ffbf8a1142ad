/*
 * Gson-mapped corporate reply carrying the id of its payment plan.
 */
package com.belrebex.wehealthnew.repository.models

import com.google.gson.annotations.SerializedName

class CorporateResponse(
    @SerializedName("payment_plan_id") val planId: Int
)
