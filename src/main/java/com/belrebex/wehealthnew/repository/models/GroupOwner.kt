/*
 * A parcelable that carries no state: writeToParcel writes nothing, and createFromParcel returns a
 * new empty instance. A field added here has to be written and read in the same order on both
 * sides.
 */
package com.belrebex.wehealthnew.repository.models

import android.os.Parcel
import android.os.Parcelable

/**
 * The owner of a group; the app reads no field of it, so nothing is written to the parcel.
 */
class GroupOwner : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GroupOwner> = object : Parcelable.Creator<GroupOwner> {
            override fun createFromParcel(parcel: Parcel): GroupOwner {
                return GroupOwner()
            }

            override fun newArray(size: Int): Array<GroupOwner?> {
                return arrayOfNulls(size)
            }
        }
    }
}
