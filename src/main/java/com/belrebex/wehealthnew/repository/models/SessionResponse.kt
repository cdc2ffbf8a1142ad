/*
 * Gson-mapped reply carrying care-program session ids, monitored times and checked flags, each
 * tied to its snake_case JSON key through SerializedName.
 */
package com.belrebex.wehealthnew.repository.models

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so callers must handle keys absent from the JSON as null.
 */
data class SessionResponse(
    @SerializedName("ccm_monitored_time") val ccmMonitoredTime: Double?,
    @SerializedName("ccm_session_id") val ccmSessionId: Long?,
    @SerializedName("complex_checked") val complexChecked: Boolean?,
    @SerializedName("complex_session_id") val complexSessionId: Long?,
    @SerializedName("rpm_monitored_time") val rpmMonitoredTime: Double?,
    @SerializedName("rpm_session_id") val rpmSessionId: Long?,
    @SerializedName("tcm_session_id") val tcmSessionId: Long?,
    @SerializedName("tcm_checked") val tcmChecked: Boolean?
)
