/*
 * Wraps the patient's vaccines list; null when the key is absent.
 */
package com.belrebex.wehealthnew.repository.models.prevention

import com.google.gson.annotations.SerializedName

data class UserVaccineResponse(
    @SerializedName("vaccines") val vaccines: List<UserVaccine>?
)
