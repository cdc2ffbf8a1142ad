/*
 * Holds the key under which the dialog returns the chosen patient id.
 */
@file:JvmName("AddPatientDialogKt")

package com.belrebex.wehealthnew.views.chats_and_calls.conversation.add_patient

const val ARG_PATIENT_CARD = "com.belrebex.wehealthnew.views.chats_and_calls.conversation.add_patient.AddPatientDialog"
