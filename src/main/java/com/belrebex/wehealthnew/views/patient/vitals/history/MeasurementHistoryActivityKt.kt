/*
 * Defines the key used to pass and save the device address.
 */
@file:JvmName("MeasurementHistoryActivityKt")

package com.belrebex.wehealthnew.views.patient.vitals.history

const val ARG_MAC = "com.belrebex.wehealthnew.views.patient.vitals.history.MeasurementHistoryActivity.mac"
