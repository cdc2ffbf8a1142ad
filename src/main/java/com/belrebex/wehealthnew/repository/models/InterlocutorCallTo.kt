/*
 * Describes a call participant in a network shape with different field names, and converts it into
 * InterlocutorCall.
 */
package com.belrebex.wehealthnew.repository.models

import com.google.gson.annotations.SerializedName
import java.util.Date

class InterlocutorCallTo(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("date_of_birth")
    val date_of_birth: Date,
    @SerializedName("current_role")
    val current_role: String,
    @SerializedName("payment_pan")
    val payment_pan: String,
    @SerializedName("insurence")
    val insurence: String,
    @SerializedName("avatar")
    val avatar: String
) {

    /**
     * The single name goes into firstName with an empty lastName, so InterlocutorCall.name yields
     * it with a trailing space; fullName, prefix and userSID stay null.
     */
    fun toInterlocutorCall(): InterlocutorCall {
        return InterlocutorCall(
            currentRole = current_role,
            paymentPlan = payment_pan,
            dateOfBirth = date_of_birth,
            firstName = name,
            lastName = "",
            insurance = insurence,
            id = id,
            avatar = avatar
        )
    }
}
