/*
 * Carries sleep start and end as strings; createdAt defaults to null, so callers may supply just
 * the two times.
 */
package com.belrebex.wehealthnew.repository.models

import com.google.gson.annotations.SerializedName

data class SleepRequestBody(
    @SerializedName("sleep_start") val sleepStart: String,
    @SerializedName("sleep_end") val sleepEnd: String,
    @SerializedName("created_at") val createdAt: String? = null
)
