/*
 * One page of member summaries plus paging data, and members may be null.
 */
package com.belrebex.wehealthnew.repository.models

import com.google.gson.annotations.SerializedName

data class MembersResponse(
    @SerializedName("pagination")
    val pagination: PaginationModel,
    @SerializedName("members")
    val members: List<MembersItem>?
)
