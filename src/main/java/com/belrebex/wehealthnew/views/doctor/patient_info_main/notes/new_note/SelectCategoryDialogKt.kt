/*
 * Defines the result key under which the dialog returns the chosen category id.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main.notes.new_note

const val ARG_SELECTED_CATEGORY =
  "com.belrebex.wehealthnew.views.doctor.patient.notes.new_note.SelectCategoryDialog.selected_category"
