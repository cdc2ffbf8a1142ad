/*
 * Maps one group entry from JSON, and every field is nullable, including the id and the current
 * flag.
 */
package com.belrebex.wehealthnew.repository.models

import com.google.gson.annotations.SerializedName

data class SelectedGroupItem(
    @SerializedName("id") val id: Int?,
    @SerializedName("current") val current: Boolean?,
    @SerializedName("code") val code: String?,
    @SerializedName("corporate_name") val corporateName: String?
)
