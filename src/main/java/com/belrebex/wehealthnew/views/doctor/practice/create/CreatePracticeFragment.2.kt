package com.belrebex.wehealthnew.views.doctor.practice.create

/**
 * Full package path keeps this saved-state key from clashing with keys other classes store.
 */
private const val STEP = "com.belrebex.wehealthnew.views.doctor.practice.create.CreatePracticeFragment.step"
