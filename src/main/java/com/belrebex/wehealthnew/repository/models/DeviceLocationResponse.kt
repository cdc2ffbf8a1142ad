/*
 * Gson wrapper for the "location" key, which may be absent or null.
 */
package com.belrebex.wehealthnew.repository.models

import com.google.gson.annotations.SerializedName

data class DeviceLocationResponse(
    @SerializedName("location")
    val location: DeviceLocation?
)
