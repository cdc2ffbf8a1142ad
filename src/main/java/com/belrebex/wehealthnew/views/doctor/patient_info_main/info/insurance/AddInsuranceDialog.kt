package com.belrebex.wehealthnew.views.doctor.patient_info_main.info.insurance

/**
 * Result key for the add-insurance dialog, qualified by package and class so it cannot clash with
 * other result keys.
 */
const val ARG_ADD_INSURANCE = "com.belrebex.wehealthnew.views.doctor.patient_info_main.info.insurance.AddInsuranceDialog.add"
