package com.belrebex.wehealthnew.repository.models.health_team

import com.belrebex.wehealthnew.repository.models.PaginationModel
import com.google.gson.annotations.SerializedName

/**
 * Non-null in Kotlin, yet Gson leaves either field null when its key is absent.
 */
data class SearchMembersResponse(
    @SerializedName("members") val members: List<Member>,
    @SerializedName("pagination") val pagination: PaginationModel
)
