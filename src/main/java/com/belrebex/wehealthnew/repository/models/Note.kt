package com.belrebex.wehealthnew.repository.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.util.Date

/**
 * A doctor's note on a patient; parcelable so it can be passed to the edit screen.
 */
@Parcelize
data class Note(
    @SerializedName("id") val id: Long?,
    @SerializedName("body") val body: String?,
    @SerializedName("category") val category: String?,
    @SerializedName("created_at") val createdAt: Date?,
    @SerializedName("doctor_id") val doctorId: Long?,
    @SerializedName("doctor_name") val doctorName: String?,
    @SerializedName("avatar") val avatar: String?
) : Parcelable
