/*
 * Carries one diagnosis record, with JSON keys bound through Gson annotations, and makes it
 * Parcelable so Android components can pass it between them. writeToParcel and the private Parcel
 * constructor form a pair that must keep the same field order. Each nullable Long is written as a
 * presence int, followed by the long only when present.
 */
package com.belrebex.wehealthnew.repository.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Date

data class Diagnose(
    @SerializedName("created_at")
    val createdAt: Date?,
    @SerializedName("dx_code")
    val dxCode: String?,
    @SerializedName("id")
    val id: Long?,
    @SerializedName("doctor_id")
    val doctorId: Long?,
    @SerializedName("long_description")
    val longDescription: String?
) : Parcelable {

    companion object {
        /**
         * The platform uses this field to rebuild instances from a Parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Diagnose> = object : Parcelable.Creator<Diagnose> {
            override fun createFromParcel(parcel: Parcel): Diagnose {
                return Diagnose(parcel)
            }

            override fun newArray(size: Int): Array<Diagnose?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Reads fields in writeToParcel's order. A 0 flag yields null and no long is read, so any
     * change to the order shifts every later field.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readSerializable() as Date?,
        parcel.readString(),
        if (parcel.readInt() == 0 ) null else parcel.readLong(),
        if (parcel.readInt() == 0 ) null else parcel.readLong(),
        parcel.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(this.createdAt)
        dest.writeString(this.dxCode)
        this.id?.let {
            dest.writeInt(1)
            dest.writeLong(it)
        } ?: kotlin.run { dest.writeInt(0) }
        this.doctorId?.let {
            dest.writeInt(1)
            dest.writeLong(it)
        } ?: kotlin.run { dest.writeInt(0) }
        dest.writeString(this.longDescription)
    }
}
