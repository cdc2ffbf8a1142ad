/*
 * Gson target for a response body that carries a single discount amount.
 */
package com.belrebex.wehealthnew.repository.models

import com.google.gson.annotations.SerializedName

class DiscountResponse {
    @SerializedName("amount")
    var amount: Double? = null
}
