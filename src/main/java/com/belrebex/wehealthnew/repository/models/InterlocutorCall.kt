/*
 * Holds a call participant's profile, which Gson fills from the serialized field names and which
 * Android passes between components as a Parcelable. writeToParcel writes the eleven constructor
 * values in a fixed order, and the Parcel constructor reads them back in that same order, so the
 * two must always change together. The date property formats the birth date and adds the age in
 * years, or in months when it is under one year. The name property prefers the full name.
 */
package com.belrebex.wehealthnew.repository.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale

data class InterlocutorCall(
    @SerializedName("role") val currentRole: String = "",
    @SerializedName("payment_plan") val paymentPlan: String? = null,
    @SerializedName("date_of_birth") val dateOfBirth: Date? = null,
    @SerializedName("name") val fullName: String? = null,
    @SerializedName("first_name") val firstName: String? = "",
    @SerializedName("last_name") val lastName: String? = "",
    @SerializedName("insurance") val insurance: String? = null,
    @SerializedName("id") val id: Int = 0,
    @SerializedName("avatar") var avatar: String? = null,
    @SerializedName("prefix") var prefix: String? = null,
    @SerializedName("user_sid") var userSID: String? = null
) : Parcelable {

    /**
     * This sits outside the primary constructor, so it is left out of equals, hashCode, copy and
     * the parcel; each instance builds its own.
     */
    private val dateFormatter: SimpleDateFormat = SimpleDateFormat("MM/dd/yyyy", Locale.US)

    /**
     * A null role read back becomes an empty string, and a date written as null comes back as null
     * through the safe cast.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString(),
        parcel.readSerializable() as? Date,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    // Whole years since the date of birth; a missing date counts as today.
    private fun getDiffYears(): Int {
        val birth = GregorianCalendar.getInstance(Locale.US).apply { time = dateOfBirth ?: Date() }
        val now = GregorianCalendar.getInstance(Locale.US)
        var diff = now[Calendar.YEAR] - birth[Calendar.YEAR]
        // The year gap drops by one until this year's birthday arrives: with a birthday on day 15
        // of this month and today on day 10, a gap of 24 becomes 23.
        if (birth[Calendar.MONTH] > now[Calendar.MONTH] ||
            birth[Calendar.MONTH] == now[Calendar.MONTH] &&
            birth[Calendar.DATE] > now[Calendar.DATE]
        ) {
            diff--
        }
        return diff;
    }

    // Whole months since the date of birth; a missing date counts as today.
    private fun getDiffMonth(): Int {
        val birth = GregorianCalendar.getInstance(Locale.US).apply { time = dateOfBirth ?: Date() }
        val now = GregorianCalendar.getInstance(Locale.US)
        // Example: birth month index 11 last year and now month index 1 gives 12 + 1 - 11 = 2; if
        // the birth day is 20 and today is 5, the result is 1.
        var monthsDiff =  ((now[Calendar.YEAR] - birth[Calendar.YEAR]) * 12) + now[Calendar.MONTH] - birth[Calendar.MONTH]
        if(birth[Calendar.DATE] > now[Calendar.DATE]) {
            monthsDiff--
        }
        return monthsDiff;
    }

    /**
     * Each getter call reads the current time again. A missing birth date formats today's date and
     * shows 0 month(s).
     */
    val date: String
        get() = (if (getDiffYears() > 0) {
            "${dateFormatter.format(dateOfBirth ?: Date())} - ${getDiffYears()} year(s)"
        } else {
            "${dateFormatter.format(dateOfBirth ?: Date())} - ${getDiffMonth()} month(s)"
        })

    /**
     * When fullName is null, a null first or last name is rendered by the template as the text
     * null.
     */
    val name: String
        get() = fullName ?: "$firstName $lastName"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(currentRole)
        parcel.writeString(paymentPlan)
        parcel.writeSerializable(dateOfBirth)
        parcel.writeString(fullName)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(insurance)
        parcel.writeInt(id)
        parcel.writeString(avatar)
        parcel.writeString(prefix)
        parcel.writeString(userSID)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes the static field that Android looks up to unparcel this
     * class.
     */
    companion object CREATOR : Parcelable.Creator<InterlocutorCall> {
        override fun createFromParcel(parcel: Parcel): InterlocutorCall {
            return InterlocutorCall(parcel)
        }

        override fun newArray(size: Int): Array<InterlocutorCall?> {
            return arrayOfNulls(size)
        }
    }

}
