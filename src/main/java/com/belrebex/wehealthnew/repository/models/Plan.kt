/*
 * Maps one payment plan from JSON, with each property bound to its snake_case key through Gson's
 * SerializedName. Implementing Serializable lets a whole Plan go through Java serialization.
 */
package com.belrebex.wehealthnew.repository.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Plan (

    @SerializedName("benefits") val benefits: String = "",
    @SerializedName("subscribed") val subscribed: Boolean = false,
    @SerializedName("amount") val amount: Int = 0,
    @SerializedName("name") val name: String = "",
    @SerializedName("icon") val icon: String = "",
    @SerializedName("description") val description: String = "",
    @SerializedName("benefits_short") val benefitsShort: List<String>?,
    @SerializedName("id") val id: Int = 0,
    @SerializedName("can_subscribe") val canSubscribe: Boolean = true,
    @SerializedName("cancelation_cost") val cancelation: Double = 0.0,
    @SerializedName("min_use_term") val minUse: String? = "",
    @SerializedName("best_value") val isBest: Boolean? = false
) : Serializable
