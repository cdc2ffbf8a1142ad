/*
 * Groups the corporate code, insurances and payment plan; a missing JSON key leaves that part
 * null.
 */
package com.belrebex.wehealthnew.repository.models

import com.google.gson.annotations.SerializedName

data class PatientSubscriptionsResponse(
    @SerializedName("corporate_code")
    val corporateCode: PatientCorporateCode?,
    @SerializedName("insurances")
    val insurances: PatientInsurances?,
    @SerializedName("payment_plan")
    val paymentPlan: PatientPaymentPlan?,
)
