/*
 * Sends each ErrorModel it is given on to the fragment's showError extension, giving error display
 * the form of a one-argument callback.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main

import com.belrebex.wehealthnew.utils.errors.ErrorModel
import com.belrebex.wehealthnew.utils.errors.showError

internal class PatientInfoMainFragmentStateError(private val fragment: PatientInfoMainFragment) :
    Function1<ErrorModel, Unit> {
    override fun invoke(p1: ErrorModel) {
        fragment.showError(p1)
    }
}
