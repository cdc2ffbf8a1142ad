/*
 * Gson-filled subscription flags; each stays false when its key is absent, but an explicit JSON
 * null sets it to null.
 */
package com.belrebex.wehealthnew.repository.models

import com.google.gson.annotations.SerializedName

 class Subscription {
    val braintree: Boolean? = false
    val insurance: Boolean? = false
    @SerializedName("corporate_code")
    val corporateCode: Boolean? = false
    @SerializedName("insurance_verified")
    val insuranceVerified: Boolean? = false
}
