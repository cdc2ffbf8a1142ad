/*
 * Plain Gson-mapped record of a reminder type's name, creation time and integer id, without
 * Parcelable support.
 */
package com.belrebex.wehealthnew.repository.models.reminder

import com.google.gson.annotations.SerializedName
import java.util.Date

data class ReminderType(
    @SerializedName("active") val name: String,
    @SerializedName("created_at") val createdAt: Date?,
    @SerializedName("id") val id: Int
)
