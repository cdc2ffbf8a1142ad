/*
 * Holds a patient's corporate code record, deserialized by Gson from snake_case JSON keys, and
 * passes it between Android components as a Parcelable. writeToParcel and the Parcel constructor
 * must handle the same seven values in the same field order, with id sent as a flag-plus-value
 * pair.
 */
package com.belrebex.wehealthnew.repository.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Date

data class PatientCorporateCode(
        @SerializedName("company_code")
        val companyCode: String?,
        @SerializedName("company_name")
        val companyName: String?,
        @SerializedName("payment_plan_name")
        val paymentPlanName: String?,
        @SerializedName("admin_name")
        val adminName: String,
        @SerializedName("created_at")
        val createdAt: Date?,
        @SerializedName("expires_at")
        val expires: Date?,
        @SerializedName("id")
        val id: Int?
) : Parcelable {
    /**
     * Reads values in exactly the order writeToParcel writes them, so any reordering shifts every
     * later field. adminName is forced non-null with !!, so a null string there throws. For id, a
     * flag of 0 gives null; otherwise the next int is the id, so id 42 arrives as 1 then 42.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()!!,
            parcel.readSerializable() as Date?,
            parcel.readSerializable() as Date?,
            if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(companyCode)
        parcel.writeString(companyName)
        parcel.writeString(paymentPlanName)
        parcel.writeString(adminName)
        parcel.writeSerializable(createdAt)
        parcel.writeSerializable(expires)
        // presence flag, then the value
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * CREATOR is what Android calls to rebuild instances and arrays of this class from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<PatientCorporateCode> {
        override fun createFromParcel(parcel: Parcel): PatientCorporateCode {
            return PatientCorporateCode(parcel)
        }

        override fun newArray(size: Int): Array<PatientCorporateCode?> {
            return arrayOfNulls(size)
        }
    }
}
