package com.belrebex.wehealthnew.repository.models.invitation

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Contact data an invitation was sent to; it prefills the sign-up form.
 */
@Parcelize
data class InvitationInfo(
    @SerializedName("role") val role: String?,
    @SerializedName("email") val email: String?,
    @SerializedName("phone_number") val phoneNumber: String?
) : Parcelable
