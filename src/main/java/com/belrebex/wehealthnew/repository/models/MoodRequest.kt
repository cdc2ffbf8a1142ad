package com.belrebex.wehealthnew.repository.models

import com.google.gson.annotations.SerializedName

/**
 * Serializes the entry nested inside a JSON object under the mood key.
 */
data class MoodRequest(
    @SerializedName("mood") val mood: MoodRequestBody
)
