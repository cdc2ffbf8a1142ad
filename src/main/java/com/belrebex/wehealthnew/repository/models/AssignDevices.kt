package com.belrebex.wehealthnew.repository.models

import com.google.gson.annotations.SerializedName

/**
 * Device counts of the practice; a missing count is read as 0 by the screens.
 */
data class AssignDevices(
    @SerializedName("assigned_mason") val assignedMason: Int?,
    @SerializedName("assigned_esper") val assignedEsper: Int?,
    @SerializedName("not_assigned") val notAssigned: Int?,
    @SerializedName("patients_own_devices") val patientsOwnDevices: Int?
)
