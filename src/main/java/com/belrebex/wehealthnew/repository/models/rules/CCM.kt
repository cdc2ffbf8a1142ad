/*
 * Gson maps the CCM section of a rules payload onto this class. Every property has a default, so a
 * key missing from the JSON keeps its HIDE value.
 */
package com.belrebex.wehealthnew.repository.models.rules

import com.belrebex.wehealthnew.repository.models.rules.enums.CreateRule
import com.belrebex.wehealthnew.repository.models.rules.enums.Visibility
import com.google.gson.annotations.SerializedName

data class CCM(
    @SerializedName("diagnoses")
    val diagnoses: CreateRule = CreateRule.HIDE,
    @SerializedName("preventative_care")
    val preventativeCare: CreateRule = CreateRule.HIDE,
    @SerializedName("time_tracker")
    val timeTracker: Visibility = Visibility.HIDE,
)
