package com.belrebex.wehealthnew.views.doctor.patient_info_main.info.corporate

/**
 * Result key this dialog uses when reporting an added code.
 */
const val ARG_ADD_CORPORATE = "com.belrebex.wehealthnew.views.doctor.patient_info_main.info.corporate.AddCorporateCodeDialog.add"
