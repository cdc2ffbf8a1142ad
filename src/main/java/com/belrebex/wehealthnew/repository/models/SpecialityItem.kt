/*
 * Describes a speciality by name and id with three flags, and implements Parcelable through
 * @Parcelize.
 */
package com.belrebex.wehealthnew.repository.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The properties license, npi and dea are bound to the show_ JSON keys, and the defaults apply
 * only when the constructor is called without those arguments.
 */
@Parcelize
data class SpecialityItem(

    @SerializedName("name") val name: String = "",

    @SerializedName("id") val id: Int = 0,

    @SerializedName("show_licenses") val license: Boolean = false,

    @SerializedName("show_npi") val npi: Boolean = false,

    @SerializedName("show_dea") val dea: Boolean = false,

    ) : Parcelable
