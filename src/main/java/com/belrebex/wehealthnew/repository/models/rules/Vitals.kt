/*
 * Holds the vitals section's rules: a Visibility level for vitals and a separate Edit level for
 * BMI.
 */
package com.belrebex.wehealthnew.repository.models.rules

import com.belrebex.wehealthnew.repository.models.rules.enums.Edit
import com.belrebex.wehealthnew.repository.models.rules.enums.Visibility
import com.google.gson.annotations.SerializedName

/**
 * Both levels default to HIDE.
 */
data class Vitals(
    @SerializedName("vitals")
    val vitals: Visibility = Visibility.HIDE,
    @SerializedName("bmi")
    val bmi: Edit = Edit.HIDE,
)
