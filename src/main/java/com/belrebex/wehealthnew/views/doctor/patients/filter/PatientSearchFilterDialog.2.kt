package com.belrebex.wehealthnew.views.doctor.patients.filter

/**
 * A fully qualified key keeps it from clashing with other bundle keys.
 */
const val ARG_PATIENTS_FILTERS = "com.belrebex.wehealthnew.views.doctor.patients.filter.PatientSearchFilterDialog.filters"
