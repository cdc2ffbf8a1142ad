/*
 * Declares one constant key string, namespaced under the DoctorStatusFragment class path.
 */
@file:JvmName("DoctorStatusFragmentKt")

package com.belrebex.wehealthnew.views.doctor.status

const val RECEIVE_TO_UNANSWERED =
    "com.belrebex.wehealthnew.views.doctor.status.DoctorStatusFragment.toUnansweredTab"
