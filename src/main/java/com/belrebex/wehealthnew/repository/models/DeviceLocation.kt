/*
 * Holds a device position whose accuracy and coordinates arrive as JSON strings, and parcels all
 * four fields in the order they are declared. The lat and lon getters turn the strings into
 * numbers each time they are read. The secondary constructor reads the parcel in exactly the order
 * writeToParcel writes it.
 */
package com.belrebex.wehealthnew.repository.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.Date

data class DeviceLocation(
    @SerializedName("accuracy")
    val accuracy: String?,
    @SerializedName("latitude")
    val latitude: String?,
    @SerializedName("longitude")
    val longitude: String?,
    @SerializedName("time")
    val time: Date?) : Parcelable
{

    val lat: Double
        get() = latitude?.toDouble() ?: 0.0


    val lon: Double
        get() = longitude?.toDouble() ?: 0.0

    // Reads must stay in step with writeToParcel below: accuracy, latitude, longitude, then the
    // serialized time.
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readSerializable() as Date?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accuracy)
        parcel.writeString(latitude)
        parcel.writeString(longitude)
        parcel.writeSerializable(time)
    }

    override fun describeContents(): Int {
        return 0
    }

    // Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
    // when it unparcels.
    companion object CREATOR : Parcelable.Creator<DeviceLocation> {
        override fun createFromParcel(parcel: Parcel): DeviceLocation {
            return DeviceLocation(parcel)
        }

        override fun newArray(size: Int): Array<DeviceLocation?> {
            return arrayOfNulls(size)
        }
    }
}
