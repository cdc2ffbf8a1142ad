/*
 * A single water entry in whole ounces; the time property is written to JSON as "consumed_at".
 */
package com.belrebex.wehealthnew.repository.models

import com.google.gson.annotations.SerializedName

data class WaterIntakeData(
    @SerializedName("amount_oz")
    val amountOz: Int,
    @SerializedName("consumed_at")
    val createdAt: String? = null
)
