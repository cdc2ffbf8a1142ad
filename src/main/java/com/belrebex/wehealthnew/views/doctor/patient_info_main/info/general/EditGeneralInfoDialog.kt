package com.belrebex.wehealthnew.views.doctor.patient_info_main.info.general

/**
 * Key for edit results from this dialog, scoped by its full class path so it cannot clash with the
 * emergency key.
 */
const val ARG_EDIT_GENERAL_INFO = "com.belrebex.wehealthnew.views.doctor.patient_info_main.info.general.EditGeneralInfoDialog.edit"
