/*
 * Holds a reminder mapped from JSON by Gson, turns its optional repeat rule into a readable
 * schedule line, and flattens itself into an Android Parcel. ruleText picks a builder by the
 * rule's period name, and each builder appends an interval phrase followed by an end clause from
 * getRepeatEnd or getRepeatEndYear. Parceling writes the fields in a fixed order, with 0/1
 * presence flags ahead of the nullable numbers and nested objects. The private Parcel constructor
 * must read them back in exactly that order.
 */
package com.belrebex.wehealthnew.repository.models.reminder

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class Reminder(
    @SerializedName("id") var id: Long? = null,
    @SerializedName("active") var active: Boolean? = null,
    @SerializedName("body") var body: String? = null,
    @SerializedName("time") var time: String? = null,
    @SerializedName("day") var day: String? = null,
    @SerializedName("day_and_time") var date: Date? = null,
    @SerializedName("reminder_for") var reminderFor: String? = null,
    @SerializedName("reminder_type") var reminderType: ReminderTypes? = null,
    @SerializedName("rrule") var rule: Rule? = null
) : Parcelable {

    /**
     * These formatters are declared in the class body, so they are left out of equals, copy and
     * the parcel. Locale.US keeps month and weekday names in English whatever the device locale
     * is.
     */
    private val dayFormatter = SimpleDateFormat("dd", Locale.US)
    private val dayAndMonthFormatter = SimpleDateFormat("MMM dd", Locale.US)
    private val repeatFormatter = SimpleDateFormat("EEE, MMM dd", Locale.US)
    private val repeatYearFormatter = SimpleDateFormat("EEE, MMM dd, yyyy", Locale.US)

    val ruleText: String get() {
        return rule?.run {
            // A null rule (through the elvis below) and a rule with repeat false both give Once.
            if (!repeat) return@run "Once"
            // an unknown or missing period falls back to Unit
            val name = when (repeatPeriodName) {
                "day" -> {
                    dayText(this)
                }
                "week" -> {
                    weekText(this)
                }
                "month" -> {
                    monthText(this)
                }
                "year" -> {
                    yearText(this)
                }
                else -> Unit
            }
            // For a daily rule with interval 3 and repeatTimes 5, this yields Repeat every 3 days,
            // 5 time(s).
            return@run "Repeat every $name"
        } ?: "Once"
    }

    //day or days
    private fun dayText(self: Rule) = buildString {
        // A null interval or an interval of 1 counts as single, so only intervals of 2 or more put
        // a number in the text.
        val moreDays = (self.repeatPeriodInterval ?: 0) > 1
        val name = if (moreDays) {
            "${self.repeatPeriodInterval} days"
        } else {
            "day"
        }
        append(name)
        // A comma comes before until only when the interval is plural, so interval 1 with an end
        // date gives day until followed by the date.
        append(getRepeatEnd(self, moreDays))
    }

    //week or number of weeks
    private fun weekText(self: Rule) = buildString {
        val moreWeeks = (self.repeatPeriodInterval ?: 0) > 1
        val daysAvaliable = self.daysWhenRepeat?.size ?: 0
        when {
            // When all seven weekdays are selected, no day list is printed.
            daysAvaliable == 7 -> {
                val name = if (moreWeeks) {
                    "${self.repeatPeriodInterval} week(s)"
                } else {
                    "day"
                }
                append(name)
                append(getRepeatEnd(self, moreWeeks))
            }
            else -> {
                // With interval 2 and days 1 and 3 this gives 2 week(s) on Mon, Wed; with interval
                // 1 only the day list remains.
                val name = buildString {
                    if (moreWeeks)
                        append("${self.repeatPeriodInterval} week(s) on ")
                    append(repeatsDays(self))
                }
                append(name)
                // Passing true here puts a comma before until whenever an end date is present,
                // since the text ends in a day list.
                append(getRepeatEnd(self, true))
            }
        }
    }

    //month or months
    private fun monthText(self: Rule) = buildString {
        val moreMonths = (self.repeatPeriodInterval ?: 0) > 1
        val name = if (moreMonths) {
            "${self.repeatPeriodInterval} months"
        } else {
            "month"
        }
        append(name)
        // The rule date must be non-null or !! throws; only its day of month is shown, for example
        // on 07.
        append(" on ${dayFormatter.format(self.date!!)}")
        append(getRepeatEnd(self, true))
    }

    //year or years
    private fun yearText(self: Rule) = buildString {
        val moreYears = (self.repeatPeriodInterval ?: 0) > 1
        val name = if (moreYears) {
            "${self.repeatPeriodInterval} years"
        } else {
            "year"
        }
        append(name)
        // The rule date must also be non-null here; it shows month and day, and the end clause
        // comes from getRepeatEndYear so the end date includes the year.
        append(", on ${dayAndMonthFormatter.format(self.date!!)}")
        append(getRepeatEndYear(self, true))

    }


    /**
     * An end date takes precedence over a repeat count, and with neither set the clause is empty.
     * The repeat-count clause always starts with a comma, whatever moreOneDay is.
     */
    private fun getRepeatEnd(self: Rule, moreOneDay: Boolean): String {
        return self.run {
            when {
                repeatEndDate != null -> {
                    val comma = if (moreOneDay) "," else ""
                    "$comma until ${repeatEndDate?.let { repeatFormatter.format(it) }}"
                }
                repeatTimes != null -> {
                    ", $repeatTimes time(s)"
                }
                else -> ""
            }
        }
    }

    /**
     * Same precedence as getRepeatEnd; the only difference is that the end date is printed with
     * its year.
     */
    private fun getRepeatEndYear(self: Rule, moreOneDay: Boolean): String {
        return self.run {
            when {
                repeatEndDate != null -> {
                    val comma = if (moreOneDay) "," else ""
                    "$comma until ${repeatEndDate?.let { repeatYearFormatter.format(it) }}"
                }
                repeatTimes != null -> {
                    ", $repeatTimes time(s)"
                }
                else -> ""
            }
        }
    }

    // day numbers start at 0 for Sunday
    private fun repeatsDays(self: Rule): String =
        java.lang.String.join(", ", self.daysWhenRepeat?.map {
            // Any value outside 0 to 5 becomes Sat, and a null list joins to an empty string.
            when (it) {
                0 -> "Sun"
                1 -> "Mon"
                2 -> "Tue"
                3 -> "Wed"
                4 -> "Thu"
                5 -> "Fri"
                else -> "Sat"
            }
        }.orEmpty())

    /**
     * A flag of 0 means the value after it was never written, so the field becomes null.
     */
    private constructor(source: Parcel) : this(
        if (source.readInt() == 0) null else source.readLong(),
        if (source.readInt() == 0) null else source.readInt() != 0,
        source.readString(),
        source.readString(),
        source.readString(),
        source.readSerializable() as Date?,
        source.readString(),
        if (source.readInt() == 0) null else ReminderTypes.CREATOR.createFromParcel(source),
        if (source.readInt() == 0) null else Rule.CREATOR.createFromParcel(source)
    )

    override fun describeContents() = 0

    /**
     * writeString and writeSerializable accept null directly, so only the Long, the Boolean and
     * the nested Parcelables need a preceding presence flag.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong((id as Long))
        }
        if (active == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt((if (active == true) 1 else 0))
        }
        dest.writeString(body)
        dest.writeString(time)
        dest.writeString(day)
        dest.writeSerializable(date)
        dest.writeString(reminderFor)
        if (reminderType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            reminderType!!.writeToParcel(dest, flags)
        }
        if (rule == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            rule!!.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Reminder> = object : Parcelable.Creator<Reminder> {
            override fun createFromParcel(source: Parcel): Reminder =
                Reminder(source)

            override fun newArray(size: Int): Array<Reminder?> = arrayOfNulls(size)
        }
    }
}
