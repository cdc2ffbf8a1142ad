package com.belrebex.wehealthnew.views.doctor.patient_info_main.info.emergency

/**
 * Key for passing emergency-contact edit results, scoped by this dialog's full class path.
 */
const val ARG_EDIT_EMERGENCY_INFO = "com.belrebex.wehealthnew.views.doctor.patient_info_main.info.emergency.EditEmergencyContactDialog.edit"
