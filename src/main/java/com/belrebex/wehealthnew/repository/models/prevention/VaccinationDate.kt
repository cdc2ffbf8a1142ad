package com.belrebex.wehealthnew.repository.models.prevention

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.util.Date

/**
 * One date a vaccine was given; vaccinationDate is the same day as the server formats it for
 * display.
 */
@Parcelize
data class VaccinationDate(
    @SerializedName("id") val id: Long,
    @SerializedName("date") val date: Date,
    @SerializedName("vaccination_date") val vaccinationDate: String?
) : Parcelable
