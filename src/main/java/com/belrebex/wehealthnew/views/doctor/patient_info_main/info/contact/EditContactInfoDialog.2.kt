package com.belrebex.wehealthnew.views.doctor.patient_info_main.info.contact

/**
 * Result key this dialog uses when reporting an edit.
 */
const val ARG_EDIT_CONTACT_INFO = "com.belrebex.wehealthnew.views.doctor.patient_info_main.info.contact.EditContactInfoDialog.edit"
