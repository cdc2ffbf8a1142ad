/*
 * Gson-mapped response holding an optional list of SpecialityItem under "array".
 */
package com.belrebex.wehealthnew.repository.models

import com.google.gson.annotations.SerializedName

data class SpecialityResponse(
    @SerializedName("array")
    val array: List<SpecialityItem>?
)
