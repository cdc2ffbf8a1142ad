/*
 * Read by Gson and flattened into a Parcel by hand, in one fixed order on both sides: the long id,
 * three strings, then the birth date as a Serializable. createFromParcel has to read exactly what
 * writeToParcel wrote, or every later field comes from the wrong position.
 */
package com.belrebex.wehealthnew.repository.models.reminder

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * The patient side of a reminder, also what the patient picker returns.
 */
data class Patient(
    @SerializedName("id") val id: Long,
    @SerializedName("full_name") val fullName: String?,
    @SerializedName("email") val email: String?,
    @SerializedName("avatar") val avatar: String?,
    @SerializedName("date_of_birth") val dateOfBirth: Date?
) : Parcelable {

    /**
     * Write order must match the argument order in createFromParcel: id, fullName, email, avatar,
     * dateOfBirth.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // id is a non-null Long, so it goes in without a null marker.
        parcel.writeLong(id)
        parcel.writeString(fullName)
        parcel.writeString(email)
        parcel.writeString(avatar)
        // Date goes through Java serialization, so a null date round-trips as null.
        parcel.writeSerializable(dateOfBirth)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Patient> = object : Parcelable.Creator<Patient> {
            override fun createFromParcel(parcel: Parcel): Patient {
                // The cast to Date? depends on the last slot holding a Date or null, as
                // writeToParcel writes it.
                return Patient(
                    parcel.readLong(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readSerializable() as Date?
                )
            }

            override fun newArray(size: Int): Array<Patient?> {
                return arrayOfNulls(size)
            }
        }
    }
}
