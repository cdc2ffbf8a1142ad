/*
 * Holds the email and name of an assignee, parsed by Gson; each field may be null when the key is
 * absent.
 */
package com.belrebex.wehealthnew.repository.models.search_patients

import com.google.gson.annotations.SerializedName

data class AssignedTo(
    @SerializedName("email")
    val email: String?,
    @SerializedName("first_name")
    val firstName: String?,
    @SerializedName("last_name")
    val lastName: String?
)
