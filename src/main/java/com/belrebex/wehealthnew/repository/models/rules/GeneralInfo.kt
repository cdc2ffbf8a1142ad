/*
 * Maps the general-info rules of a payload: six keys are read as Visibility and two as Edit, and
 * each stays HIDE when Gson finds no matching key.
 */
package com.belrebex.wehealthnew.repository.models.rules

import com.belrebex.wehealthnew.repository.models.rules.enums.Edit
import com.belrebex.wehealthnew.repository.models.rules.enums.Visibility
import com.google.gson.annotations.SerializedName

/**
 * Parsing follows the SerializedName keys, not the property names; for example, the
 * "subscriptions" key fills subscription, and editing a key string changes what gets read.
 */
data class GeneralInfo(
    @SerializedName("dob")
    val dob: Visibility = Visibility.HIDE,
    @SerializedName("device")
    val device: Visibility = Visibility.HIDE,
    @SerializedName("insurance")
    val insurance: Visibility = Visibility.HIDE,
    @SerializedName("subscriptions")
    val subscription: Visibility = Visibility.HIDE,
    @SerializedName("mobile")
    val mobile: Visibility = Visibility.HIDE,
    @SerializedName("rpm_ccm")
    val rpmCcm: Visibility = Visibility.HIDE,
    @SerializedName("assigned_to")
    val assignedTo: Edit = Edit.HIDE,
    @SerializedName("tcm_complex")
    val tcmComplex: Edit = Edit.HIDE,
)
