package com.belrebex.wehealthnew.views.doctor.main

/**
 * The key is prefixed with the fully qualified class name so it cannot clash with plain keys such
 * as "id" in the same Bundle.
 */
const val ARG_TAB = "com.belrebex.wehealthnew.views.doctor.main.DoctorMainFragment.tab"
