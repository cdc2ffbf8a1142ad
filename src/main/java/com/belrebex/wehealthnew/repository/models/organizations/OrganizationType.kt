/*
 * One organization type by id and name, both non-null in Kotlin.
 */
package com.belrebex.wehealthnew.repository.models.organizations

import com.google.gson.annotations.SerializedName

data class OrganizationType(
    @SerializedName("id") val id: Long,
    @SerializedName("name") val name: String
)
