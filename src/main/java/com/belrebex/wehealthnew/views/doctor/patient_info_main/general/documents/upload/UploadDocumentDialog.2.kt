package com.belrebex.wehealthnew.views.doctor.patient_info_main.general.documents.upload

/**
 * Result key signalling that an upload finished; it must match the listener's key exactly.
 */
const val UPLOADED = "com.belrebex.wehealthnew.views.doctor.patient_info_main.general.documents.uploaded"

/**
 * Result key for the chosen category.
 */
const val CATEGORY = "com.belrebex.wehealthnew.views.doctor.patient_info_main.general.documents.upload.category"
