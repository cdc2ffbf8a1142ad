/*
 * Gson-mapped call reply pairing a room with the list of its interlocutors.
 */
package com.belrebex.wehealthnew.repository.models

import com.google.gson.annotations.SerializedName

data class CallResponseTo(
        @SerializedName("room") val room: Room,
        @SerializedName("interlocutors") val interlocutors: List<InterlocutorCallTo>
)
