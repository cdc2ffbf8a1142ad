package com.belrebex.wehealthnew.repository.models

import com.google.gson.annotations.SerializedName

/**
 * Model of response on create group
 */
class CreateGroupResponse(
    @SerializedName("group_code") val code: Int,
)
