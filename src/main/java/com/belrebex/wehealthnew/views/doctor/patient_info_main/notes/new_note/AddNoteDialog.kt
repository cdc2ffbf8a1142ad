package com.belrebex.wehealthnew.views.doctor.patient_info_main.notes.new_note

/**
 * Bundle key for the category; it has to stay identical wherever the value is put and read.
 */
const val ARG_CATEGORY =
    "com.belrebex.wehealthnew.views.doctor.patient.notes.new_note.AddNoteDialog.new_note_category"
