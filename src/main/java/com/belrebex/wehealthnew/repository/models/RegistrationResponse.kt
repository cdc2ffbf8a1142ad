/*
 * Adds a nullable data payload to the fields inherited from ErrorResponse.
 */
package com.belrebex.wehealthnew.repository.models

import com.google.gson.annotations.SerializedName

class RegistrationResponse(
        @SerializedName("data")
        val data: RegistrationData?
) : ErrorResponse()
