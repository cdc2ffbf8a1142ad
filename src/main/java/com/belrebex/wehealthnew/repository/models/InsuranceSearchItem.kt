/*
 * Holds an insurance search result that Gson maps from the "name" and "id" keys and that Android
 * can pass between components as a Parcelable. writeToParcel and CREATOR must agree on the field
 * order: the name string, then an int flag, then the id only when that flag is 1.
 */
package com.belrebex.wehealthnew.repository.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class InsuranceSearchItem(
    @SerializedName("name") val name: String? = "",
    @SerializedName("id") val id: Int? = 0,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        // A presence flag precedes the nullable id
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
    }

    /**
     * Returning 0 reports that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InsuranceSearchItem> = object :
            Parcelable.Creator<InsuranceSearchItem> {
            override fun createFromParcel(parcel: Parcel): InsuranceSearchItem {
                // Reads in write order, and a zero flag restores a null id.
                return InsuranceSearchItem(
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<InsuranceSearchItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
