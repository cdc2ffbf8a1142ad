package com.belrebex.wehealthnew.repository.models.tfa

import com.belrebex.wehealthnew.repository.models.RegistrationData
import com.google.gson.annotations.SerializedName

/**
 * Answer to a two-factor code request; the user in it carries when the sent code expires.
 */
data class TFAResponse(
    @SerializedName("data") val data: RegistrationData?
)
