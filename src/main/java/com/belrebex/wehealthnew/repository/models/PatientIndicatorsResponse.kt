/*
 * Holds day numbers sent as strings; days converts them to integers on each access.
 */
package com.belrebex.wehealthnew.repository.models

import com.google.gson.annotations.SerializedName

data class PatientIndicatorsResponse(
        @SerializedName("days_numbers")
        val daysNumbers: List<String>?
) {
    val days get() = this.daysNumbers?.map { it -> it.toInt() }
        ?: emptyList()
}
