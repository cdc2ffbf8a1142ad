/*
 * Holds a corporate code parsed from JSON by Gson and lets it pass between Android components as a
 * Parcelable. writeToParcel and createFromParcel must keep the same field order: code, expiry,
 * name, id, admin name, payment plan.
 */
package com.belrebex.wehealthnew.repository.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Date

data class CorporateCode(
    @SerializedName("code") val code: String? = "",

    @SerializedName("expires_at") val expiresAt: Date? = null,

    @SerializedName("name") val name: String? = "",

    @SerializedName("id") val id: Int? = 0,

    @SerializedName("admin_name") val adminName: String? = null,

    @SerializedName("payment_plan") val paymentPlan: String? = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        // The Date goes through Java serialization, so a null expiry is written and read back as
        // null.
        parcel.writeSerializable(expiresAt)
        parcel.writeString(name)
        // Presence flag followed by the value when id is set
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(adminName)
        parcel.writeString(paymentPlan)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CorporateCode> {
        override fun createFromParcel(parcel: Parcel): CorporateCode {
            // Reads fields in the order writeToParcel wrote them; for id, a 0 flag gives null and
            // otherwise the next int is the value, e.g. the ints 1 then 42 give id 42.
            return CorporateCode(
                parcel.readString(),
                parcel.readSerializable() as Date?,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CorporateCode?> = arrayOfNulls(size)
    }
}
