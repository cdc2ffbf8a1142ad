/*
 * Gson-mapped corporate payment plan, holding only its nullable name.
 */
package com.belrebex.wehealthnew.repository.models

import com.google.gson.annotations.SerializedName

class CorporatePlan(
    @SerializedName("name") val name: String?
)
