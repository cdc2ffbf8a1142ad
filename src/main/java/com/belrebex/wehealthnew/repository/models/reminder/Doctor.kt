/*
 * Read by Gson and flattened into a Parcel by hand. writeToParcel puts the four fields in a fixed
 * order, and CREATOR reads them back in that same order to rebuild the object. Reordering or
 * adding a field must change both sides together, or every later read shifts.
 */
package com.belrebex.wehealthnew.repository.models.reminder

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The doctor side of a reminder; push payloads also carry the patient side in this shape.
 */
data class Doctor(
    @SerializedName("id") val id: Long,
    @SerializedName("full_name") val fullName: String?,
    @SerializedName("avatar") val avatar: String?,
    @SerializedName("speciality") val speciality: String?
) : Parcelable {

    /**
     * Write order must match the argument order in createFromParcel: id, fullName, avatar,
     * speciality.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // id is a non-null Long, so writeLong needs no null marker.
        parcel.writeLong(id)
        // writeString keeps a null string as null.
        parcel.writeString(fullName)
        parcel.writeString(avatar)
        parcel.writeString(speciality)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Doctor> = object : Parcelable.Creator<Doctor> {
            override fun createFromParcel(parcel: Parcel): Doctor {
                // readString gives back null wherever null was written, so a missing name, avatar
                // or speciality survives the round trip.
                return Doctor(
                    parcel.readLong(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Doctor?> {
                return arrayOfNulls(size)
            }
        }
    }
}
