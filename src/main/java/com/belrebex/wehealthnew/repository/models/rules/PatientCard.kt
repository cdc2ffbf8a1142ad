/*
 * Carries six Edit rules for the patient card, each read by Gson from its snake_case key and left
 * at Edit.HIDE when the key is absent.
 */
package com.belrebex.wehealthnew.repository.models.rules

import com.belrebex.wehealthnew.repository.models.rules.enums.Edit
import com.google.gson.annotations.SerializedName

/**
 * The JSON key "thresholders" fills the threshold property.
 */
data class PatientCard(
    @SerializedName("mark_tcm")
    val markTcm: Edit = Edit.HIDE,
    @SerializedName("mark_complex")
    val markComplex: Edit = Edit.HIDE,
    @SerializedName("thresholders")
    val threshold: Edit = Edit.HIDE,
    @SerializedName("report")
    val report: Edit = Edit.HIDE,
    @SerializedName("health_tracker")
    val healthTracker: Edit = Edit.HIDE,
    @SerializedName("time_tracker")
    val timeTracker: Edit = Edit.HIDE,
)
