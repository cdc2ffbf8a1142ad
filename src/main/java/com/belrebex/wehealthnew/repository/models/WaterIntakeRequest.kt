/*
 * Request body wrapping one WaterIntakeData under the "water_intake" key.
 */
package com.belrebex.wehealthnew.repository.models

import com.google.gson.annotations.SerializedName

data class WaterIntakeRequest(
    @SerializedName("water_intake")
    val waterIntake: WaterIntakeData,
)
