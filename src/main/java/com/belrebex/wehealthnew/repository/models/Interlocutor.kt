/*
 * Describes a person's profile (role, names, avatar, email, speciality, practice) that Gson reads
 * from snake_case keys and that Android can carry between components as a Parcelable.
 * writeToParcel and CREATOR share one sequence: role, lastName, the id flag with the optional id,
 * avatar, firstName, email, speciality, practice. Adding or reordering a field means changing
 * both.
 */
package com.belrebex.wehealthnew.repository.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Email, speciality and practice have no defaults, so Kotlin callers must pass them, even as null.
 */
data class Interlocutor(
    @SerializedName("role") val role: String? = "",
    @SerializedName("last_name") val lastName: String? = "",
    @SerializedName("id") val id: Long? = 0L,
    @SerializedName("avatar") val avatar: String? = "",
    @SerializedName("first_name") val firstName: String? = "",
    @SerializedName("email") val email: String?,
    @SerializedName("speciality") val speciality: String?,
    @SerializedName("practice") val practice: String?
) : Parcelable {

    /**
     * Null names become empty, so the space always stays: a null first name with "Smith" gives "
     * Smith".
     */
    val name: String get() {
        return firstName.orEmpty() + " " + lastName.orEmpty()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(role)
        parcel.writeString(lastName)
        // A presence flag precedes the nullable id
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Written as a long, so the reader must use readLong after the flag.
            parcel.writeLong(id)
        }
        parcel.writeString(avatar)
        parcel.writeString(firstName)
        parcel.writeString(email)
        parcel.writeString(speciality)
        parcel.writeString(practice)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Interlocutor> = object : Parcelable.Creator<Interlocutor> {
            override fun createFromParcel(parcel: Parcel): Interlocutor {
                // The arguments follow the constructor's parameter order, which matches the write
                // order.
                return Interlocutor(
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Interlocutor?> {
                return arrayOfNulls(size)
            }
        }
    }
}
