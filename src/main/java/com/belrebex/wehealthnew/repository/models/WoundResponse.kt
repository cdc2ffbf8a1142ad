/*
 * Maps a JSON payload onto a tree of Kotlin data classes that Gson can fill in: the outer response
 * wraps one wound record, which holds a nested progress block. Each @SerializedName ties a
 * snake_case JSON key to a camelCase property. Every property is nullable, so a missing key or an
 * explicit null leaves that property null instead of failing, and callers must null-check.
 */
package com.belrebex.wehealthnew.repository.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The wound property is null when the payload has no "wound" key or sets it to null.
 */
data class WoundResponse(
    @SerializedName("wound")
    val wound: Wound?
) : Serializable {
    /**
     * Dimensions are Doubles in centimetres, and timestamp fields stay raw strings because nothing
     * here parses them.
     */
    data class Wound(
        @SerializedName("id") val id: Long?,
        @SerializedName("patient_id") val patientId: Long?,
        @SerializedName("doctor_id") val doctorId: Long?,
        @SerializedName("wound_type") val woundType: String?,
        @SerializedName("infection_signs") val infectionSigns: String?,
        @SerializedName("severity_level") val severityLevel: String?,
        @SerializedName("length_cm") val lengthCm: Double?,
        @SerializedName("width_cm") val widthCm: Double?,
        @SerializedName("depth_cm") val depthCm: Double?,
        @SerializedName("processing_state") val processingState: String?,
        @SerializedName("wound_progress") val woundProgress: String?,
        @SerializedName("actioned_at") val actionedAt: String?,
        @SerializedName("estimated_healing_time_days") val estimatedHealingTimeDays: Int?,
        @SerializedName("first_photo_url") val firstPhotoUrl: String?,
        @SerializedName("second_photo_url") val secondPhotoUrl: String?,
        @SerializedName("created_at") val createdAt: String?,
        @SerializedName("progress_days") val progressDays: ProgressDays?
    ) : Serializable {
        /**
         * This class must also implement Serializable because Wound holds it, and Java
         * serialization throws NotSerializableException on any non-serializable object it reaches.
         */
        data class ProgressDays(
            @SerializedName("current") val current: Int?,
            @SerializedName("total") val total: Int?,
            @SerializedName("last_entry") val lastEntry: String?,
            @SerializedName("days_since_last_entry") val daysSinceLastEntry: Int?,
            @SerializedName("last_missing_entry") val lastMissingEntry: String?,
            @SerializedName("days_since_last_missing") val daysSinceLastMissing: Int?
        ) : Serializable
    }
}
