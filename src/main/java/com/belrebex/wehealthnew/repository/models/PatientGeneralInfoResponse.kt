/*
 * Wraps the JSON "user" object as general info; null when missing.
 */
package com.belrebex.wehealthnew.repository.models

import com.google.gson.annotations.SerializedName

data class PatientGeneralInfoResponse(
        @SerializedName("user")
        val user: PatientGeneralInfo?
)
