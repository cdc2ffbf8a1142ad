/*
 * Maps group flags and codes from JSON into Kotlin fields whose names differ from the JSON keys.
 */
package com.belrebex.wehealthnew.repository.models

import com.google.gson.annotations.SerializedName

/**
 * Built in Kotlin without arguments, all flags are false and the code list is empty.
 */
data class WorkTypes(
    @SerializedName("can_edit_public_group") val edit: Boolean = false,
    @SerializedName("has_own_group") val create: Boolean = false,
    @SerializedName("joined_to_public_group") val join: Boolean = false,
    @SerializedName("group_code") val codes: List<String> = emptyList())
