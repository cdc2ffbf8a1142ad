package com.belrebex.wehealthnew.repository.models

import com.google.gson.annotations.SerializedName

/**
 * Gson omits performed_at from the JSON when it is null.
 */
data class PatientStepData(
    @SerializedName("activity_keys") val activityKeys: List<String>,
    @SerializedName("performed_at") val performed_at: String? = null
)
