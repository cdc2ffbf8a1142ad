package com.belrebex.wehealthnew.repository.models

import com.google.gson.annotations.SerializedName

/**
 * Time the patient was monitored this billing period, in seconds; null when not tracked.
 */
data class BillingPreviewResponse(
    @SerializedName("rpm_monitored_time") val rpmMonitoredTime: Double?,
    @SerializedName("ccm_monitored_time") val ccmMonitoredTime: Double?
)
