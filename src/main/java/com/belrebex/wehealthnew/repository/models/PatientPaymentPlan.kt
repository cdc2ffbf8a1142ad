package com.belrebex.wehealthnew.repository.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.util.Date

/**
 * The plan a patient pays for and since when; parcelable for navigation arguments.
 */
@Parcelize
data class PatientPaymentPlan(
    @SerializedName("id") val id: Long?,
    @SerializedName("plan_name") val planName: String?,
    @SerializedName("icon") val icon: String?,
    @SerializedName("created_at") val createdAt: Date?
) : Parcelable
