/*
 * Wraps the RuleModel that arrives under the JSON key "responsibility".
 */
package com.belrebex.wehealthnew.repository.models.rules

import com.google.gson.annotations.SerializedName

data class ResponsibilityResponse(
    @SerializedName("responsibility")
    val ruleModel: RuleModel,
)
