package com.belrebex.wehealthnew.views.doctor.patients.filter

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable filter choice: three flags plus the id of the selected organization.
 */
@Parcelize
class OrganizationSelection(
    val all: Boolean,
    val organization: Boolean,
    val health: Boolean,
    val selectedOrganizationId: Int
) : Parcelable
