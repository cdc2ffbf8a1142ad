/*
 * Wraps the nullable User read from the JSON key user.
 */
package com.belrebex.wehealthnew.repository.models

import com.google.gson.annotations.SerializedName

class RegistrationData(
    @SerializedName("user")
    val user: User?
)
