package com.belrebex.wehealthnew.repository.models.filter

import com.belrebex.wehealthnew.repository.models.organizations.Practice
import com.google.gson.annotations.SerializedName

/**
 * A practice saved in the patients filter.
 */
data class Organization(
    @SerializedName("practice") val practice: Practice
)
