/*
 * Holds the key under which the chosen insurance item is returned.
 */
@file:JvmName("SelectInsuranceDialogKt")

package com.belrebex.wehealthnew.views.patient.payment.insurance

const val ARG_INSURANCE = "com.belrebex.wehealthnew.views.patient.payment.insurance.SelectInsuranceDialog.insurance"
