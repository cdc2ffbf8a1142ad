package com.belrebex.wehealthnew.repository.models.search_patients

import com.google.gson.annotations.SerializedName

/**
 * A diagnosis of a found patient; its row shows the code.
 */
data class Diagnosis(
    @SerializedName("dx_code")
    val dxCode: String?
)
