/*
 * Holds one wound together with metrics for each active wound; either part may be null.
 */
package com.belrebex.wehealthnew.repository.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Serializable, as is each item it lists.
 */
data class WoundMetricsResponse(
    @SerializedName("wound") val wound: WoundResponse.Wound?,
    @SerializedName("all_active_wounds") val allActiveWounds: List<WoundMetricsItem>?
) : Serializable
