/*
 * Holds one insurance record, deserialized by Gson from snake_case JSON keys, and parcels it for
 * passing between Android components. The Parcel constructor must read values in the order
 * writeToParcel writes them: code, creation date, id flag and value, card, state, then company
 * name.
 */
package com.belrebex.wehealthnew.repository.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Date

data class PatientInsurance(
        @SerializedName("code")
        val code: String?,
        @SerializedName("created_at")
        val createdAt: Date?,
        @SerializedName("id")
        val id: Long?,
        @SerializedName("insurance_card")
        val insuranceCard: String?,
        @SerializedName("state")
        val state: String?,
        @SerializedName("insurance_company_name")
        val insuranceCompanyName: String?
) : Parcelable {
    /**
     * Mirrors writeToParcel's order. The id comes after an int flag, so a null id takes one int,
     * and a present id such as 7 takes the flag 1 plus a long. Reading out of order would
     * misassign every later field.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readSerializable() as Date?,
            if (parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeSerializable(createdAt)
        // presence flag, then the value
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
        parcel.writeString(insuranceCard)
        parcel.writeString(state)
        parcel.writeString(insuranceCompanyName)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * CREATOR is the entry point Android uses to rebuild instances from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<PatientInsurance> {
        override fun createFromParcel(parcel: Parcel): PatientInsurance {
            return PatientInsurance(parcel)
        }

        override fun newArray(size: Int): Array<PatientInsurance?> {
            return arrayOfNulls(size)
        }
    }
}
