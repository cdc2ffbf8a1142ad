/*
 * Gson-mapped reply for a call, pairing its room with one interlocutor.
 */
package com.belrebex.wehealthnew.repository.models

import com.google.gson.annotations.SerializedName

data class CallResponse(
    @SerializedName("room") val room: Room,
    @SerializedName("interlocutor") val interlocutor: InterlocutorCall
)
