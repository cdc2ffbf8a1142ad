/*
 * Maps one room record from JSON: its identifiers, timestamps kept as plain strings, a JWT token,
 * links and a participant limit. Every field except links has a default.
 */
package com.belrebex.wehealthnew.repository.models

import com.google.gson.annotations.SerializedName

data class Room (
    @SerializedName("unique_name") val uniqueName: String = "",
    @SerializedName("date_updated") val dateUpdated: String = "",
    @SerializedName("date_created") val dateCreated: String = "",
    @SerializedName("jwt_token") val jwtToken: String = "",
    @SerializedName("links") val links: Links,
    @SerializedName("type") val type: String = "",
    @SerializedName("url") val url: String = "",
    @SerializedName("sid") val sid: String = "",
    @SerializedName("status") val status: String = "",
    @SerializedName("max_participants") val maxParticipants: Int = 0
)
