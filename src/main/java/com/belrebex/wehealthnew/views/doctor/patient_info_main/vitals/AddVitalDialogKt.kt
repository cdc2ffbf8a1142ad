/*
 * Result key that AddVitalDialog sets to true after a successful save.
 */
@file:JvmName("AddVitalDialogKt")

package com.belrebex.wehealthnew.views.doctor.patient_info_main.vitals

const val ARG_ON_ADD_VITAL = "com.belrebex.wehealthnew.views.doctor.patient_info_main.vitals.AddVitalDialog.newVital"
