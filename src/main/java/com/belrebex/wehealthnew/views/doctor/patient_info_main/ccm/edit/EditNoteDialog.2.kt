package com.belrebex.wehealthnew.views.doctor.patient_info_main.ccm.edit

/**
 * Action strings namespaced by the dialog's class name so they cannot clash with other actions.
 */
const val NOTE_ACTION_EDIT = "com.belrebex.wehealthnew.views.doctor.patient_info_main.ccm.edit.EditNoteDialog.edit"
const val NOTE_ACTION_NEW = "com.belrebex.wehealthnew.views.doctor.patient_info_main.ccm.edit.EditNoteDialog.new"
