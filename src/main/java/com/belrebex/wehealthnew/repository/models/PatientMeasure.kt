package com.belrebex.wehealthnew.repository.models

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * One reading of any device; only the values of its own kind are set, the others stay null.
 */
data class PatientMeasure(
    @SerializedName("id") val id: Long?,
    @SerializedName("created_at") val createdAt: Date,
    @SerializedName("readings_alert") val readingsAlert: Boolean?,
    @SerializedName("sys") val sys: Int?,
    @SerializedName("dia") val dia: Int?,
    @SerializedName("pul") val pul: Int?,
    @SerializedName("glucose") val glucose: Double?,
    @SerializedName("oxygen") val oxygen: Int?,
    @SerializedName("weight") val weight: Double?
)
