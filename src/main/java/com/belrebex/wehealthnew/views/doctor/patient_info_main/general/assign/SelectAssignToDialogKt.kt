/*
 * Defines the result key under which the assign dialog posts true after a successful change.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main.general.assign

const val ARG_ASSIGN = "com.belrebex.wehealthnew.views.doctor.patient_info_main.general.assign.SelectAssignToDialog.on_new_assign"
