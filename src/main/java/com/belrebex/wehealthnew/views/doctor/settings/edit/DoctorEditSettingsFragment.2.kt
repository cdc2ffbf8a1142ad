package com.belrebex.wehealthnew.views.doctor.settings.edit

/**
 * Key shared between the edit screen and its callers for passing the edit-profile result.
 */
const val EDIT_DOCTOR_PROFILE = "com.belrebex.wehealthnew.views.doctor.settings.edit.DoctorEditSettingsFragment.edit"
