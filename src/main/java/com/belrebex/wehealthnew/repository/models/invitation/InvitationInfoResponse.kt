/*
 * Wraps the invitation contact data; null when the key is absent.
 */
package com.belrebex.wehealthnew.repository.models.invitation

import com.google.gson.annotations.SerializedName

data class InvitationInfoResponse(
    @SerializedName("invitation_info") val invitationInfo: InvitationInfo?
)
