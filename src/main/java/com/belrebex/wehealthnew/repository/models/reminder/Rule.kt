/*
 * Describes when a reminder fires: a start date, whether and how it repeats, on which days, and
 * when repetition stops, by count or by end date. Gson fills it from JSON, and Parcelable carries
 * it across Android components. writeToParcel and the parcel constructor must keep one field
 * order, because the parcel stores no field names.
 */
package com.belrebex.wehealthnew.repository.models.reminder

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Date

data class Rule(@SerializedName("date") var date: Date? = null,
                @SerializedName("repeat") var repeat: Boolean = false,
                @SerializedName("repeat_period_interval") var repeatPeriodInterval: Int? = null,
                @SerializedName("repeat_period_name") var repeatPeriodName: String? = null,
                @SerializedName("days_when_repeat") var daysWhenRepeat: ArrayList<Int>?,
                @SerializedName("repeat_times") var repeatTimes: Int? = null,
                @SerializedName("repeat_end_date") var repeatEndDate: Date? = null
) : Parcelable {
    /**
     * Reads the fields back in writeToParcel's order. Dates come back through Java serialization,
     * and each nullable Int and the day list sit behind a 0/1 presence flag.
     */
    constructor(parcel: Parcel) : this(
            parcel.readSerializable() as Date?,
            parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else ArrayList<Int>().apply {
                // The size is read before the elements. For example, days [1, 3] arrive as 1
                // (flag), 2 (size), 1, 3.
                val size = parcel.readInt()
                for (i in 0 until size) {
                    add(parcel.readInt())
                }
            },
            if (parcel.readInt() != 0) parcel.readInt() else null,
            parcel.readSerializable() as Date?
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(date)
        // Stored as int 1 or 0, and read back by comparing with 0.
        parcel.writeInt(if (repeat) 1 else 0)
        if (repeatPeriodInterval == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(repeatPeriodInterval as Int)
        }
        parcel.writeString(repeatPeriodName)

        if (daysWhenRepeat == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(daysWhenRepeat?.size ?: 0)
            daysWhenRepeat?.forEach(parcel::writeInt)
        }

        if (repeatTimes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(repeatTimes as Int)
        }

        // Written last, so the constructor's final read takes it.
        parcel.writeSerializable(repeatEndDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Rule> {
        override fun createFromParcel(parcel: Parcel): Rule {
            return Rule(parcel)
        }

        override fun newArray(size: Int): Array<Rule?> {
            return arrayOfNulls(size)
        }
    }
}
