/*
 * Wraps the practices a search finds; null when the key is absent.
 */
package com.belrebex.wehealthnew.repository.models.organizations

import com.google.gson.annotations.SerializedName

data class SearchOrganizationsResponse(
    @SerializedName("practices") val practices: List<Practice>?
)
