/*
 * Gson target for a body whose "reminders" key holds a list.
 */
package com.belrebex.wehealthnew.repository.models.reminder

import com.google.gson.annotations.SerializedName

data class ReminderTypesResponse(@SerializedName("reminders") val reminders: List<ReminderType>?)
