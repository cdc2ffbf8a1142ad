/*
 * Gson target that pairs a page of reminders with its pagination data. Either field is null when
 * missing from the JSON.
 */
package com.belrebex.wehealthnew.repository.models.reminder

import com.belrebex.wehealthnew.repository.models.PaginationModel
import com.google.gson.annotations.SerializedName

data class RemindersResponse(
        @SerializedName("reminders") val reminders: List<ReminderModel>?,
        @SerializedName("pagination") var pagination: PaginationModel?
)
