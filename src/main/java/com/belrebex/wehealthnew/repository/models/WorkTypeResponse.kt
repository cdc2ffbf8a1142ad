package com.belrebex.wehealthnew.repository.models

import com.google.gson.annotations.SerializedName

/**
 * Non-null in Kotlin, yet Gson leaves workTypes null when the key is absent.
 */
data class WorkTypeResponse(
    @SerializedName("work_types") val workTypes: WorkTypes
)
