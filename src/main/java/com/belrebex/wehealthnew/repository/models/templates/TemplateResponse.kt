package com.belrebex.wehealthnew.repository.models.templates

import com.belrebex.wehealthnew.repository.models.PaginationModel
import com.google.gson.annotations.SerializedName

/**
 * Non-null in Kotlin, yet Gson leaves either field null when its key is absent.
 */
data class TemplateResponse(
    @SerializedName("templates") val templates: List<Template>,
    @SerializedName("pagination") val pagination: PaginationModel
)
