package com.belrebex.wehealthnew.views.doctor.settings.edit

/**------------------------------------ Speciality keys -----------------------------------------**/

const val SPECIALITY_RESULT = "com.belrebex.wehealthnew.views.doctor.settings.edit.SpecialityDialog.speciality"
