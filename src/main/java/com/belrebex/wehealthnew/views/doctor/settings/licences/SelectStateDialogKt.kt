/*
 * Defines the result key under which SelectStateDialog hands back the chosen string.
 */
@file:JvmName("SelectStateDialogKt")

package com.belrebex.wehealthnew.views.doctor.settings.licences

const val STATE_RESULT =
    "com.belrebex.wehealthnew.views.doctor.settings.licences.SelectStateDialog.state"
