package com.belrebex.wehealthnew.repository.models

import com.google.gson.annotations.SerializedName

/*
 * Links to recordings and participants
 */
data class Links(
    @SerializedName("recordings")
    val recordings: String = "",

    @SerializedName("participants")
    val participants: String = ""
)
