/*
 * Bundles an optional reminder with its doctor and patient from the JSON payload and parcels the
 * three in a fixed order. Only the reminder is nullable, so only it gets a 0/1 presence flag;
 * doctor and patient are written and read directly through their own Parcelable implementations.
 */
package com.belrebex.wehealthnew.repository.models.reminder

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ReminderModel(
    @SerializedName("reminder") val reminder: Reminder?,
    @SerializedName("doctor") val doctor: Doctor,
    @SerializedName("patient") val patient: Patient
) : Parcelable {
    /**
     * The read order mirrors writeToParcel: the reminder flag and reminder first, then doctor,
     * then patient.
     */
    private constructor(source: Parcel) : this(
        if (source.readInt() == 0) null else Reminder.CREATOR.createFromParcel(source),
        Doctor.CREATOR.createFromParcel(source),
        Patient.CREATOR.createFromParcel(source)
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (reminder == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            reminder.writeToParcel(dest, flags)
        }
        doctor.writeToParcel(dest, flags)
        patient.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReminderModel> =
            object : Parcelable.Creator<ReminderModel> {
                override fun createFromParcel(source: Parcel): ReminderModel =
                    ReminderModel(source)

                override fun newArray(size: Int): Array<ReminderModel?> =
                    arrayOfNulls(size)
            }
    }
}
