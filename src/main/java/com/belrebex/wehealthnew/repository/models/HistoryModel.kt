/*
 * A call-history entry that Gson reads and that moves between screens as a Parcelable. The
 * parcelize plugin writes only the constructor properties, so isDate comes back false after
 * unparceling. getDayInMillis turns createdAt into a key for the whole day.
 */
package com.belrebex.wehealthnew.repository.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import java.util.Calendar
import java.util.Date

/**
 * One call of the call history. isDate sits outside the constructor, so it is never read from
 * JSON; it marks the date header rows the adapter inserts.
 */
@Parcelize
data class HistoryModel(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("type") val itemType: String? = null,
    @SerializedName("created_at") val createdAt: Date? = null,
    @SerializedName("started_at") val startedAt: Date? = null,
    @SerializedName("end_on") val endOn: Date? = null,
    @SerializedName("interlocutors") val interlocutors: List<Interlocutor>? = null
) : Parcelable {
    @IgnoredOnParcel
    var isDate = false

    // Start of the day of createdAt in the calendar's time zone; the calendar passed in is changed.
    fun getDayInMillis(calendar: Calendar): Long {
        // A null createdAt throws here, because Calendar.setTime reads the date's time.
        calendar.time = createdAt
        // Example: 14:35:10.250 on a given day becomes 00:00:00.000 of that same day.
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        return calendar.time.time
    }
}
