/*
 * Holds one diagnosis record. Gson fills each nullable field from its quoted JSON key, including
 * keys with spaces such as "DX Code", and leaves null when a key is absent.
 */
package com.belrebex.wehealthnew.repository.models.diagnose

import com.google.gson.annotations.SerializedName

data class DiagnoseItem(
    @SerializedName("DX Code")
    val dXCode: String?,
    @SerializedName("ID")
    val id: Long?,
    @SerializedName("Long Description")
    val longDescription: String?,
    @SerializedName("Medium Description")
    val mediumDescription: String?,
    @SerializedName("Short Description")
    val shortDescription: String?,
)
