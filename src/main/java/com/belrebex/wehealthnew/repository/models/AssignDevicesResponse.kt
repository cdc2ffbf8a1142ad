/*
 * Wraps the practice's device counts; devices is null when absent from JSON.
 */
package com.belrebex.wehealthnew.repository.models

import com.google.gson.annotations.SerializedName

data class AssignDevicesResponse(
    @SerializedName("devices") val devices: AssignDevices?
)
