package com.belrebex.wehealthnew.repository.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.util.Date

/**
 * A document category; the filter list adds a "None" entry with id -1. Parcelable for navigation
 * arguments.
 */
@Parcelize
data class DocumentCategoryItem(
    @SerializedName("created_at") val createdAt: Date? = null,
    @SerializedName("id") val id: Int?,
    @SerializedName("name") val name: String?,
    @SerializedName("updated_at") val updatedAt: Date? = null
) : Parcelable
