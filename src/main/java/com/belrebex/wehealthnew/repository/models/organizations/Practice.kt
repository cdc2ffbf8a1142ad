package com.belrebex.wehealthnew.repository.models.organizations

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A practice to filter patients by; parcelable because the filter travels as an argument.
 */
@Parcelize
data class Practice(
    @SerializedName("id") val id: Int,
    @SerializedName("corporate_name") val corporateName: String?
) : Parcelable
