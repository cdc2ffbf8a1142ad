package com.belrebex.wehealthnew.repository.models

import com.google.gson.annotations.SerializedName

/**
 * Serializes the step entry nested inside a JSON object under the patient_step key.
 */
data class PatientStepRequest(
    @SerializedName("patient_step") val patientStep: PatientStepData
)
