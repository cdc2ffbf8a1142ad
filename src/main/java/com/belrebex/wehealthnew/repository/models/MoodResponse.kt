/*
 * Wraps the saved mood entry; null when the mood key is absent.
 */
package com.belrebex.wehealthnew.repository.models

import com.google.gson.annotations.SerializedName

data class MoodResponse(
    @SerializedName("mood") val mood: MoodEntry?
)
