/*
 * Holds one medication record parsed from JSON by Gson, where each @SerializedName maps a
 * snake_case key to a camelCase property. The response wraps the record under a "medication" key,
 * and both levels implement Serializable so the whole object can go through Java serialization.
 */
package com.belrebex.wehealthnew.repository.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Medication is null when the JSON has no "medication" key or it is null, so callers must check it
 * before reading any field.
 */
data class MedicationResponse(
    @SerializedName("medication")
    val medication: Medication?
) : Serializable {

    /**
     * Must stay Serializable, or serializing a response whose medication is non-null throws
     * NotSerializableException. Every field is nullable because Gson leaves absent keys null.
     * Quantity, refills and duration arrive as strings and must be parsed before arithmetic.
     */
    data class Medication(
        @SerializedName("id")
        val id: Long?,

        @SerializedName("patient_id")
        val patientId: Long?,

        @SerializedName("doctor_id")
        val doctorId: Long?,

        @SerializedName("medication_name")
        val medicationName: String?,

        @SerializedName("sig")
        val sig: String?,

        @SerializedName("quantity")
        val quantity: String?,

        @SerializedName("refills")
        val refills: String?,

        @SerializedName("prescriber_name")
        val prescriberName: String?,

        @SerializedName("brand_name")
        val brandName: String?,

        @SerializedName("generic_name")
        val genericName: String?,

        @SerializedName("form")
        val form: String?,

        @SerializedName("pharmacy_name")
        val pharmacyName: String?,

        @SerializedName("likely_diagnosis_codes")
        val likelyDiagnosisCodes: List<String>?,

        @SerializedName("comment")
        val comment: String?,

        @SerializedName("duration")
        val duration: String?,

        @SerializedName("processing_state")
        val processingState: String?,

        @SerializedName("photo_front_url")
        val photoFrontUrl: String?,

        @SerializedName("photo_side_url")
        val photoSideUrl: String?,

        @SerializedName("created_at")
        val createdAt: String?
    ) : Serializable
}
