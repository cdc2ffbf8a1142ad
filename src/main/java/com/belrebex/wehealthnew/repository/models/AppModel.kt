package com.belrebex.wehealthnew.repository.models

import com.google.gson.annotations.SerializedName

/**
 * The version history read from the raw versions resource, oldest first.
 */
data class AppModel(
    @SerializedName("versions") val versions: List<AppUpdate>
)
