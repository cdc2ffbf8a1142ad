package com.belrebex.wehealthnew.repository.models

import com.google.gson.annotations.SerializedName

/**
 * Gson omits notes and recorded_at from the JSON when they are null.
 */
data class MoodRequestBody(
    @SerializedName("mood") val mood: String,
    @SerializedName("notes") val notes: String?,
    @SerializedName("recorded_at") val recorded_at: String?
)
