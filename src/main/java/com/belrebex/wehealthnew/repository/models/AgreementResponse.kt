/*
 * Holds agreement text from the JSON content key, null by default.
 */
package com.belrebex.wehealthnew.repository.models

import com.google.gson.annotations.SerializedName

class AgreementResponse(
    @SerializedName("content")
    val content: String? = null
)
