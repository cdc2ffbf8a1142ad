package com.belrebex.wehealthnew.views.patient.payment.agreement

/**
 * Request code used by this fragment; it must stay distinct from other request codes handled by
 * the same host so that results are routed correctly.
 */
private const val REQUEST_CODE = 124
