/*
 * Result key that AddDiagnoseDialog sets to true once a diagnosis has been added to the patient.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main.ccm

const val ADD_DIAGNOSE_ACTION = "com.belrebex.wehealthnew.views.doctor.patient_info_main.ccm.AddDiagnoseDialog.add"
