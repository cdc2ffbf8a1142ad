/*
 * Wraps the practices list Gson reads; null when the key is absent.
 */
package com.belrebex.wehealthnew.repository.models

import com.google.gson.annotations.SerializedName

data class GroupListResponse(
    @SerializedName("practices") val practices: List<SelectedGroupItem>?
)
