/*
 * A parcelable that carries no state: writeToParcel puts nothing in the parcel, and
 * createFromParcel builds a fresh empty instance. Any field given to the class must be written and
 * read in the same order in both places.
 */
package com.belrebex.wehealthnew.repository.models

import android.os.Parcel
import android.os.Parcelable

/**
 * A member listed in a group; the app reads no field of it, so nothing is written to the parcel.
 */
class GroupMember : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GroupMember> = object : Parcelable.Creator<GroupMember> {
            override fun createFromParcel(parcel: Parcel): GroupMember {
                // Reads nothing, which matches the empty writeToParcel.
                return GroupMember()
            }

            override fun newArray(size: Int): Array<GroupMember?> {
                return arrayOfNulls(size)
            }
        }
    }
}
