/*
 * Pairs one medication with its last-taken time, which is kept as raw String text rather than a
 * parsed date.
 */
package com.belrebex.wehealthnew.repository.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MedicationMetricsItem(
    @SerializedName("medication") val medication: MedicationResponse.Medication?,
    @SerializedName("last_taken_pill_at") val lastTakenPillAt: String?
): Serializable
