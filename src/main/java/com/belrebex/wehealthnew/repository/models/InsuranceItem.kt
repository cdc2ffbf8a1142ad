package com.belrebex.wehealthnew.repository.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One insurance of the patient with the photo of its card; parcelable for navigation arguments.
 */
@Parcelize
data class InsuranceItem(
    @SerializedName("id") val id: Long?,
    @SerializedName("name") val name: String?,
    @SerializedName("code") val code: String?,
    @SerializedName("state") val state: String?,
    @SerializedName("image") val image: String
) : Parcelable
