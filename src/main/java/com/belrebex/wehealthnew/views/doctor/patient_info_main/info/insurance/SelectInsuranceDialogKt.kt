/*
 * Result key under which SelectInsuranceDialog returns the chosen insurance item.
 */
@file:JvmName("SelectInsuranceDialogKt")

package com.belrebex.wehealthnew.views.doctor.patient_info_main.info.insurance

const val ARG_INSURANCE = "com.belrebex.wehealthnew.views.doctor.patient_info_main.info.insurance.SelectInsuranceDialog.insurance"
