/*
 * Wraps one page of device records, read from by_mason_devices, with its pagination details.
 */
package com.belrebex.wehealthnew.repository.models

import com.google.gson.annotations.SerializedName

data class MasonDevicesResponse(
    @SerializedName("by_mason_devices") val devices: List<MasonDeviceModel>,
    @SerializedName("pagination") val pagination: PaginationModel
)
