/*
 * Maps one JSON response of health indicator values onto a Gson data class. Each property takes
 * its value from the key named in its SerializedName annotation. Every property is nullable, so a
 * key missing from the JSON leaves that property null. Serializable lets a whole instance be
 * passed on as one object.
 */
package com.belrebex.wehealthnew.repository.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date

/**
 * Types follow the JSON rather than one scheme: Gson must turn created_at into a Date, while
 * finished_at stays text. The status fields are string lists, and the seven-day averages are text
 * for blood pressure and oxygen but numbers for glucose.
 */
data class AddIndicatorsResponse(
    @SerializedName("id") val id: Int?,
    @SerializedName("created_at") val createdAt: Date?,
    @SerializedName("finished_at") val finishedAt: String?,
    @SerializedName("sys") val sys: Int?,
    @SerializedName("dia") val dia: Int?,
    @SerializedName("pul") val pul: Int?,
    @SerializedName("oxygen") val oxygen: Int?,
    @SerializedName("glucose") val glucose: Double?,
    @SerializedName("weight") val weight: Double?,
    @SerializedName("body_temperature") val bodyTemperature: Double?,
    @SerializedName("glucose_timing") val glucoseTiming: String?,
    @SerializedName("glucose_type") val glucoseType: String?,
    @SerializedName("device_name") val deviceName: String?,
    @SerializedName("readings_alert") val readingsAlert: Boolean?,
    @SerializedName("bt_status") val btStatus: List<String>?,
    @SerializedName("bp_status") val bpStatus: List<String>?,
    @SerializedName("po_status") val poStatus: List<String>?,
    @SerializedName("bgm_status") val bgmStatus: List<String>?,
    @SerializedName("po_seven_day_avg") val poSevenDayAvg: String?,
    @SerializedName("bgm_seven_day_avg") val bgmSevenDayAvg: Double?,
    @SerializedName("bp_seven_day_avg") val bpSevenDayAvg: String?,
    @SerializedName("cgm_seven_day_avg") val cgmSevenDayAvg: Double?,
    @SerializedName("bp_goal") val bpGoal: String?,
    @SerializedName("po_goal") val poGoal: String?,
    @SerializedName("bgm_goal") val bgmGoal: String?
) : Serializable
