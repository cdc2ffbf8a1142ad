/*
 * Result key the add-license screen sets to true after saving.
 */
@file:JvmName("AddLicensesDialogKt")

package com.belrebex.wehealthnew.views.doctor.settings.licences

const val LICENSE_ADDED = "com.belrebex.wehealthnew.views.doctor.settings.licences.AddLicensesDialog.added"
