/*
 * One version history entry: version number, date and change list, filled by Gson.
 */
package com.belrebex.wehealthnew.repository.models

import com.google.gson.annotations.SerializedName

data class AppUpdate(
    @SerializedName("versionNumber") val versionNumber: String,
    @SerializedName("date") val date: String,
    @SerializedName("changes") val changes: List<String>
)
