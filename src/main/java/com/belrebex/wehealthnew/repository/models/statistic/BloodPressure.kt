/*
 * Holds one blood pressure reading (sys, dia, pul) as Gson deserializes it, maps each JSON key to
 * a field, and derives the local calendar day of createdAt.
 */
package com.belrebex.wehealthnew.repository.models.statistic

import com.google.gson.annotations.SerializedName
import java.time.LocalDate
import java.time.ZoneId
import java.util.Date

data class BloodPressure (
    @SerializedName("id")
    var id: Long,
    @SerializedName("by_mason_device_id")
    var peldeLioDeviceId: Int?,
    @SerializedName("sys")
    var sys: Int,
    @SerializedName("dia")
    var dia: Int,
    @SerializedName("pul")
    var pul: Int,
    @SerializedName("created_at")
    var createdAt: Date,
    @SerializedName("alert")
    var alert: Boolean,
    @SerializedName("device_name")
    var deviceName: String,
    @SerializedName("finished_at")
    var finishedAt: String
) {
    private var _local: LocalDate? = null

    // Computed once from createdAt in the system time zone, then cached
    val localDate: LocalDate
        get() {
            val date = _local
            if (date == null) {
                // An instant of 23:30 UTC read in a UTC+2 zone gives the next day, and a later
                // change of the default zone leaves the cached day unchanged.
                val date1 = createdAt.toInstant().atZone(ZoneId.systemDefault()).toLocalDate()
                _local = date1
                return date1!!
            }
            return date
        }
}
