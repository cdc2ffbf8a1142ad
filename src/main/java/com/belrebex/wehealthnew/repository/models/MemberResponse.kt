/*
 * Wraps one member under the "member" key, and is null if that key is missing.
 */
package com.belrebex.wehealthnew.repository.models

import com.google.gson.annotations.SerializedName

data class MemberResponse(
    @SerializedName("member")
    val member: Member?
)
