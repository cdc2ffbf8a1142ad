package com.belrebex.wehealthnew.views.doctor.practice.edit

/**
 * Key for the edit-practice dialog's result.
 */
const val ARG_EDIT_PRACTICE = "com.belrebex.wehealthnew.views.doctor.practice.edit.EditPracticeDialog.edit"
