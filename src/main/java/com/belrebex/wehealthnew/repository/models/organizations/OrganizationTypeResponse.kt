/*
 * Reads the organization_types list into array; null when the key is absent.
 */
package com.belrebex.wehealthnew.repository.models.organizations

import com.google.gson.annotations.SerializedName

data class OrganizationTypeResponse(
    @SerializedName("organization_types") val array: List<OrganizationType>?
)
