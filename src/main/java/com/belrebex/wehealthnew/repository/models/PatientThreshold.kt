/*
 * One patient threshold with min and max bounds, read by Gson and Parcelable so it fits in a
 * Bundle.
 */
package com.belrebex.wehealthnew.repository.models

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class PatientThreshold(
    @SerializedName("created_at")
	val createdAt: String?,
    @SerializedName("id")
	val id: Int?,
    @SerializedName("label")
	val label: String?,
    @SerializedName("max")
	val max: Int?,
    @SerializedName("measurement")
	val measurement: String?,
    @SerializedName("min")
	val min: Int?,
    @SerializedName("name")
	val name: String?,
    @SerializedName("threshold_type")
	val thresholdType: String?,
    @SerializedName("user_id")
	val userId: Long?
) : Parcelable
