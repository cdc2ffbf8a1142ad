/*
 * Holds the patient-list filter choices. The nullable fields may stay unset, while the list fields
 * are never null but may be empty. @Parcelize makes it Parcelable, so it can travel as the
 * dialog's "filter" argument.
 */
package com.belrebex.wehealthnew.views.doctor.patients.filter

import android.os.Parcelable
import com.belrebex.wehealthnew.repository.models.InsuranceSearchItem
import com.belrebex.wehealthnew.repository.models.organizations.Practice
import kotlinx.parcelize.Parcelize
import unnamed.Members

@Parcelize
data class PatientsFilter(
	var status: String?,
	var deceasedInactive: Boolean?,
	var alerts: Boolean?,
	var compliance: Boolean?,
	var assign: String?,
	var assignId: List<Members>,
	var organizationSelection: OrganizationSelection?,
	var insurances: List<InsuranceSearchItem>,
	var diagnoses: List<Pair<String, String>>,
	var organization : List<Practice>,
) : Parcelable
