/*
 * Wraps a response whose "group" JSON field maps to a nullable Group.
 */
package com.belrebex.wehealthnew.repository.models

import com.google.gson.annotations.SerializedName

data class GroupDetailsResponse(
    @SerializedName("group")
    val group: Group?
)
