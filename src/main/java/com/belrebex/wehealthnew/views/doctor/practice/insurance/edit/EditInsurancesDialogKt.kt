/*
 * Result keys used by the insurance edit dialog: one flags a completed save, the other carries the
 * returned selection.
 */
@file:JvmName("EditInsurancesDialogKt")

package com.belrebex.wehealthnew.views.doctor.practice.insurance.edit

const val ARG_EDIT_INSURANCES = "com.belrebex.wehealthnew.views.doctor.practice.insurance.edit.EditInsurancesDialog.onEdit"
const val ARG_RETURN_INSURANCES = "com.belrebex.wehealthnew.views.doctor.practice.insurance.edit.EditInsurancesDialog.returnInsurances"
