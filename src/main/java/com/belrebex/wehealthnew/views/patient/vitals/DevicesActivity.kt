package com.belrebex.wehealthnew.views.patient.vitals

/**
 * Intent extra key for the page to open.
 */
private const val ARG_PAGE = "com.belrebex.wehealthnew.views.patient.vitals.DevicesActivity.page"
