package com.belrebex.wehealthnew.repository.models.statistic

import com.google.gson.annotations.SerializedName

import `j$`.time.LocalDate
import `j$`.time.ZoneId
import `j$`.util.DesugarDate

import java.util.Date

data class Scale (
    @SerializedName("id")
    var id: Long,
    @SerializedName("by_mason_device_id")
    var peldeLioDeviceId: Int?,
    @SerializedName("created_at")
    var createdAt: Date,
    @SerializedName("alert")
    var alert: Boolean,
    @SerializedName("weight")
    var weight: Double,
    @SerializedName("device_name")
    var deviceName: String,
    @SerializedName("finished_at")
    var finishedAt: String
) {
    // Converting created_at date to LocalDate
    private var _local: LocalDate? = null
    val localDate: LocalDate get() {
        return _local
            ?: run {
                val newDate =
                    DesugarDate.toInstant(createdAt).atZone(ZoneId.systemDefault()).toLocalDate()
                _local = newDate
                newDate
            }
    }
}
