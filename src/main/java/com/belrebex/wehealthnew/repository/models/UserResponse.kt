/*
 * Adds an optional Gson-filled user to ErrorResponse; code outside this class cannot reassign it.
 */
package com.belrebex.wehealthnew.repository.models

import com.google.gson.annotations.SerializedName

class UserResponse : ErrorResponse() {
    @SerializedName("user")
    var user: User? = null
        private set
}
