/*
 * Holds the result key used to post the chosen filter category.
 */
@file:JvmName("DocumentCategoryDialogKt")

package com.belrebex.wehealthnew.views.doctor.patient_info_main.general.documents.upload

const val FILTER = "com.belrebex.wehealthnew.views.doctor.patient_info_main.general.documents.upload.filter"
