/*
 * Carries seven Edit rules for patient-info sections, read by Gson and defaulting to Edit.HIDE for
 * any key the payload omits.
 */
package com.belrebex.wehealthnew.repository.models.rules

import com.belrebex.wehealthnew.repository.models.rules.enums.Edit
import com.google.gson.annotations.SerializedName

/**
 * Some keys differ from their properties: "corporate_code" fills corporate and "insurances" fills
 * insurance.
 */
data class PatientInfo(
    @SerializedName("general_info")
    val generalInfo: Edit = Edit.HIDE,
    @SerializedName("contact_info")
    val contactInfo: Edit = Edit.HIDE,
    @SerializedName("emergency_contact")
    val emergencyContact: Edit = Edit.HIDE,
    @SerializedName("practice")
    val practice: Edit = Edit.HIDE,
    @SerializedName("subscription")
    val subscription: Edit = Edit.HIDE,
    @SerializedName("corporate_code")
    val corporate: Edit = Edit.HIDE,
    @SerializedName("insurances")
    val insurance: Edit = Edit.HIDE,
)
