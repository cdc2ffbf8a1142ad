/*
 * Holds one blood glucose reading as Gson deserializes it, binds each field to its snake_case JSON
 * key, and derives the local calendar day on which the reading was created.
 */
package com.belrebex.wehealthnew.repository.models.statistic

import com.google.gson.annotations.SerializedName
import java.time.LocalDate
import java.time.ZoneId
import java.util.Date

data class BloodGlucoseMonitor (
    @SerializedName("id")
    var id: Long,
    @SerializedName("by_mason_device_id")
    var peldeLioDeviceId: Int?,
    @SerializedName("created_at")
    var createdAt: Date,
    @SerializedName("glucose")
    var glucose: Double,
    @SerializedName("alert")
    var alert: Boolean,
    @SerializedName("device_name")
    var deviceName: String,
    @SerializedName("finished_at")
    var finishedAt: String
) {
    /**
     * Declared outside the constructor, so equals, hashCode, toString and copy ignore it, and a
     * copy starts with an empty cache.
     */
    private var _local: LocalDate? = null

    // Computed once from createdAt in the system time zone, then cached
    val localDate: LocalDate
        get() {
            // Copied to a local val so the null check can smart-cast, which Kotlin does not allow
            // on a mutable property.
            val date = _local
            if (date == null) {
                val date1 = createdAt.toInstant().atZone(ZoneId.systemDefault()).toLocalDate()
                _local = date1
                return date1!!
            }
            return date
        }
}
