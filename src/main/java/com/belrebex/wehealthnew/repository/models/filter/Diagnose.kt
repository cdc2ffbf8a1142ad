package com.belrebex.wehealthnew.repository.models.filter

import com.google.gson.annotations.SerializedName

/**
 * A diagnosis saved in the patients filter, by its code.
 */
data class Diagnose(
    @SerializedName("name") val name: String
)
