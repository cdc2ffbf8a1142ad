/*
 * Immutable row for the day-data list: id, device type, time, title and nullable second text.
 */
package com.belrebex.wehealthnew.views.patient.vitals.statistics.show_day

import com.belrebex.wehealthnew.ble.DeviceType

data class DayDataItem(
    val id: Long,
    val type: DeviceType,
    val time: String,
    val title: String,
    val second: String?
)
