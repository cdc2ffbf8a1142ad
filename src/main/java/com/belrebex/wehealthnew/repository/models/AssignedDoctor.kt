/*
 * Holds an assigned doctor's id and name as read from JSON. It also carries them between Android
 * components as a Parcelable, written field by field and rebuilt by CREATOR in the same order.
 */
package com.belrebex.wehealthnew.repository.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The doctor a patient is assigned to; a null id means nobody is assigned.
 */
data class AssignedDoctor(
    @SerializedName("id") val id: Long?,
    @SerializedName("first_name") val firstName: String?,
    @SerializedName("last_name") val lastName: String?
) : Parcelable {

    /**
     * Write order must match the argument order in createFromParcel: flagged id, firstName,
     * lastName.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A presence flag precedes the nullable id
        if (id == null) {
            // A 0 tells createFromParcel to skip the long and use null.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Example: id 42 writes 1 then 42, so the reader sees a non-zero flag and reads the
            // long.
            parcel.writeLong(id)
        }
        parcel.writeString(firstName)
        parcel.writeString(lastName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AssignedDoctor> = object : Parcelable.Creator<AssignedDoctor> {
            // Arguments are evaluated left to right, matching the write order; readString restores
            // null names as null.
            override fun createFromParcel(parcel: Parcel): AssignedDoctor {
                return AssignedDoctor(
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<AssignedDoctor?> {
                return arrayOfNulls(size)
            }
        }
    }
}
