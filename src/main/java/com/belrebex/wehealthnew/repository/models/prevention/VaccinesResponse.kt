/*
 * Wraps the list of vaccines to pick from; null when the key is absent.
 */
package com.belrebex.wehealthnew.repository.models.prevention

import com.google.gson.annotations.SerializedName

data class VaccinesResponse(
    @SerializedName("vaccines") val vaccines: List<Vaccine>?
)
