package com.belrebex.wehealthnew.views.doctor.patient_info_main.thresholds.edit

/**
 * Key under which the dialog reports a completed edit; it is built from the fully qualified dialog
 * name so it does not collide with other result keys.
 */
const val ARG_ON_EDIT_THRESHOLD = "com.belrebex.wehealthnew.views.doctor.patient_info_main.thresholds.edit.EditThresholdsDialog.onEdit"
