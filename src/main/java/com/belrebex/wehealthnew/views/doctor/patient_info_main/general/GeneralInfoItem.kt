package com.belrebex.wehealthnew.views.doctor.patient_info_main.general

/**
 * One title and value row of the patient's general info; a row with an onClick can be tapped.
 */
data class GeneralInfoItem(
    val title: String,
    val info: String,
    val onClick: (() -> Unit)?
)
