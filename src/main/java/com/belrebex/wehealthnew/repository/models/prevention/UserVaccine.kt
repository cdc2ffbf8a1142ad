package com.belrebex.wehealthnew.repository.models.prevention

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A vaccine given to the patient with its dates, the latest last; parcelable for navigation
 * arguments.
 */
@Parcelize
data class UserVaccine(
    @SerializedName("id") val id: Long,
    @SerializedName("name") val name: String?,
    @SerializedName("dates") val dates: List<VaccinationDate>
) : Parcelable
