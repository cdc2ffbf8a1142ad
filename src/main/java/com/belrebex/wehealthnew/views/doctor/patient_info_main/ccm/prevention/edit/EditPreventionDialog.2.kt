package com.belrebex.wehealthnew.views.doctor.patient_info_main.ccm.prevention.edit

/**
 * Fully qualified key, so it cannot clash with keys set by other screens.
 */
const val ARG_PREVENTION_ADDED =
        "com.belrebex.wehealthnew.views.doctor.patient_info_main.ccm.prevention.edit.EditPreventionDialog.added"
