/*
 * Result key under which the dialog returns its selected members on save.
 */
package com.belrebex.wehealthnew.views.doctor.patients.filter

const val ARG_MEMBERS = "com.belrebex.wehealthnew.views.doctor.patients.filter.AssignedToDialog.doctors"
