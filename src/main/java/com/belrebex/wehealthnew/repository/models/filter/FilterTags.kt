/*
 * Groups the filter settings with lists of Diagnose, Organization and InsuranceSearchItem entries.
 * Each is nullable and read by Gson from its annotated JSON key.
 */
package com.belrebex.wehealthnew.repository.models.filter

import com.belrebex.wehealthnew.repository.models.InsuranceSearchItem
import com.google.gson.annotations.SerializedName

class FilterTags(
    @SerializedName("filter")
    val filter: Filter?,
    @SerializedName("diagnosis")
    val diagnosis: List<Diagnose>?,
    @SerializedName("organizations")
    val organizations: List<Organization>?,
    @SerializedName("insurances")
    val insurances: List<InsuranceSearchItem>?,


)
