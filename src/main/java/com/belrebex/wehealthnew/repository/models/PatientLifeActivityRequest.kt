/*
 * Gson serializes this wrapper, nesting the activity data under the patient_life_activity key.
 */
package com.belrebex.wehealthnew.repository.models

import com.google.gson.annotations.SerializedName

data class PatientLifeActivityRequest(
    @SerializedName("patient_life_activity") val patientLifeActivity: PatientLifeActivityRequestData
)
