/*
 * Holds one blood pressure reading and computes the midnight that starts its day.
 */
package com.belrebex.wehealthnew.repository.models

import com.google.gson.annotations.SerializedName
import java.util.Calendar
import java.util.Date

/**
 * One blood pressure reading. isDate sits outside the constructor, so it is never read from JSON;
 * it marks the date header rows the adapter inserts, which carry only a date.
 */
data class BPModel(
    @SerializedName("sys") val sys: Int?,
    @SerializedName("dia") val dia: Int?,
    @SerializedName("pul") val pul: Int?,
    @SerializedName("created_at") val date: Date
) {
    var isDate = false

    // Start of the day of date in the calendar's time zone; the calendar passed in is changed.
    fun getDayInMillis(calendar: Calendar): Long {
        // Example: a reading at 14:35 local time yields that day's 00:00:00.000 in the calendar's
        // zone, so all readings of one day return the same value.
        calendar.time = date
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        return calendar.time.time
    }
}
