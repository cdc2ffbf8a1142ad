/*
 * Holds a medication together with items for all active medications; either stays null when the
 * JSON omits it.
 */
package com.belrebex.wehealthnew.repository.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MedicationMetricsResponse(
    @SerializedName("medication") val medication: MedicationResponse.Medication?,
    @SerializedName("all_active_medications") val allActiveMedications: List<MedicationMetricsItem>?,
): Serializable
