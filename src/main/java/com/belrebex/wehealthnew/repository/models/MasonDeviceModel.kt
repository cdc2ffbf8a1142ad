/*
 * Holds one device record that Gson decodes, filling each property from the JSON key in its
 * SerializedName.
 */
package com.belrebex.wehealthnew.repository.models

import com.google.gson.annotations.SerializedName
import java.util.Date

data class MasonDeviceModel(
    @SerializedName("id") val id: Long,
    @SerializedName("serial_number") val serial: String?,
    @SerializedName("google_device_id") val googleDeviceId: String?,
    @SerializedName("uuid") val uuid: String?,
    @SerializedName("assigned_at") val date: Date?,
    @SerializedName("patient_id") val patientId: Long?,
    @SerializedName("patient_name") val patientName: String?,
    @SerializedName("patient_phone_number") val patientPhone: String?
)
