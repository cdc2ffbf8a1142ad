/*
 * Identifies a device by name, MAC and type, and carries mutable reading fields and an optional
 * date.
 */
package com.belrebex.wehealthnew.ble

import java.util.Calendar
import java.util.Date

data class Device(val name: String, val mac: String, val type: DeviceType) {
    var firstData: String? = null
    var secondData: String? = null
    var date: Date? = null
    var isDate: Boolean = false


    /**
     * Overwrites the given calendar and returns the date's midnight in epoch millis in that
     * calendar's time zone, or 0 when date is null.
     */
    fun getDayInMillis(calendar: Calendar): Long {
        return this.date?.let {
            calendar.time = it
            calendar[Calendar.HOUR_OF_DAY] = 0
            calendar[Calendar.MINUTE] = 0
            calendar[Calendar.SECOND] = 0
            calendar[Calendar.MILLISECOND] = 0
            calendar.time.time
        } ?: run {
            0L
        }
    }
}
