/*
 * Holds a single nullable id read from the JSON key id.
 */
package com.belrebex.wehealthnew.repository.models.health_team

import com.google.gson.annotations.SerializedName

data class CheckCaregiverResponse(
    @SerializedName("id")
    val id: Long?,
)
