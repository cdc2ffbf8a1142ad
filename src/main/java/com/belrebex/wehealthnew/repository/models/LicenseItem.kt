/*
 * A license that a form fills in place through its var number and state. The license has no id
 * until it is saved.
 */
package com.belrebex.wehealthnew.repository.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A doctor's license. A new one is built empty and filled from the form, and has no id until the
 * server saves it. The error flags are form state only and sit outside the constructor.
 */
data class LicenseItem(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("number") var number: String? = null,
    @SerializedName("state") var state: String? = null
) : Serializable {
    /**
     * These flags sit outside the constructor, so equals, hashCode and copy ignore them.
     */
    var isNumberError = false
    var isStateError = false
}
