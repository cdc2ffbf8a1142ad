/*
 * Holds a reminder type's id and name, which Gson fills from JSON and Android passes between
 * components as a Parcelable. The parcel constructor must read the fields in the same order that
 * writeToParcel writes them.
 */
package com.belrebex.wehealthnew.repository.models.reminder

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ReminderTypes(
        @SerializedName("id")
        var id: Int?,
        @SerializedName("name")
        var name: String?
) : Parcelable {
    /**
     * Reads a presence flag first. A flag of 0 means id was null; otherwise the next int is the
     * id. The name is read after that.
     */
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A flag int comes before id so that null survives the trip. For example, id 5 writes 1
        // then 5, and null writes only 0.
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id as Int)
        }
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReminderTypes> {
        override fun createFromParcel(parcel: Parcel): ReminderTypes {
            return ReminderTypes(parcel)
        }

        override fun newArray(size: Int): Array<ReminderTypes?> {
            return arrayOfNulls(size)
        }
    }


}
