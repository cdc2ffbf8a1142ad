/*
 * Holds one dashboard document as Gson maps it from JSON keys, and lets it pass between Android
 * components as a Parcelable. writeToParcel and CREATOR.createFromParcel must go through the ten
 * fields in the same constructor order. Adding, removing or reordering a field in only one of them
 * shifts every later read onto the wrong bytes.
 */
package com.belrebex.wehealthnew.repository.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.Date

data class DashboardDocumentItem(
    @SerializedName("content_type")
    val contentType: String?,
    @SerializedName("created_at")
    val createdAt: Date?,
    @SerializedName("document_category_id")
    val documentCategoryId: Int?,
    @SerializedName("category")
    val categoryName: String?,
    @SerializedName("file_name")
    val fileName: String?,
    @SerializedName("hidden")
    val hidden: Boolean?,
    @SerializedName("id")
    val id: Long?,
    @SerializedName("size")
    val size: Long?,
    @SerializedName("url")
    val url: String?,
    @SerializedName("user_id")
    val userId: Long?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(contentType)
        // The Date is written as a Serializable, so a null createdAt is written as null and read
        // back as null through the nullable cast.
        parcel.writeSerializable(this.createdAt)
        if (documentCategoryId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(documentCategoryId)
        }
        parcel.writeString(categoryName)
        parcel.writeString(fileName)
        if (hidden == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The Boolean is stored as an int after its flag. For false, 1 then 0 is written. On
            // reading, flag 1 is non-zero and 0 != 0 gives false.
            parcel.writeInt(if (hidden) 1 else 0)
        }
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
        if (size == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(size)
        }

        parcel.writeString(url)

        // userId is written last, so it must also be the last value the creator reads. The creator
        // tests the flag with != 0, which is the same check as == 0 with the branches swapped.
        if (userId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(userId)
        }

    }

    /**
     * Returning 0 declares no special contents, such as file descriptors, in the parcel.
     */
    override fun describeContents(): Int = 0

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<DashboardDocumentItem> = object : Parcelable.Creator<DashboardDocumentItem> {

            // Nullable numbers and booleans are preceded by a presence flag (0 = null)
            override fun createFromParcel(parcel: Parcel) = DashboardDocumentItem(
                parcel.readString(),
                parcel.readSerializable() as Date?,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readLong() else null
            )

            // Parcel uses this when it reads typed arrays. Every slot starts as null until filled.
            override fun newArray(size: Int): Array<DashboardDocumentItem?> = arrayOfNulls(size)
        }
    }
}
