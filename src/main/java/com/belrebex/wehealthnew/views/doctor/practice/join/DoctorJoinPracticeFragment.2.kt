package com.belrebex.wehealthnew.views.doctor.practice.join

/**
 * The value is prefixed with the full class path so it does not collide with other keys in the
 * same bundle.
 */
private const val STEP = "com.belrebex.wehealthnew.views.doctor.practice.join.DoctorJoinPracticeFragment.step"
