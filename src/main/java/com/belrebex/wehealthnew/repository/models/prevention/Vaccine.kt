package com.belrebex.wehealthnew.repository.models.prevention

import com.google.gson.annotations.SerializedName

/**
 * A vaccine the doctor can pick for a prevention entry.
 */
data class Vaccine(
    @SerializedName("id") val id: Long,
    @SerializedName("name") val name: String
)
