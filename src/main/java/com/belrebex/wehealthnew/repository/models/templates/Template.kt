package com.belrebex.wehealthnew.repository.models.templates

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A saved chat message template; parcelable for navigation arguments.
 */
@Parcelize
data class Template(
    @SerializedName("id") val id: Long,
    @SerializedName("body") val body: String?
) : Parcelable
