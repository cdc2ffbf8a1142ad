/*
 * Gson model of a call's room SID and interlocutors; absent JSON keys leave fields null.
 */
package com.belrebex.wehealthnew.firebase

import com.belrebex.wehealthnew.repository.models.InterlocutorCall
import com.google.gson.annotations.SerializedName

class CallData(
    @SerializedName("chat_room_sid") val roomSID: String?,
    @SerializedName("interlocators") val interlocators: List<InterlocutorCall>?
)
