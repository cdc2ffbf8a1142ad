/*
 * Hands any ErrorModel it is given to the fragment's showError extension, so the fragment can
 * serve as a one-argument error handler.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main

import com.belrebex.wehealthnew.utils.errors.ErrorModel
import com.belrebex.wehealthnew.utils.errors.showError

internal class PatientInfoMainFragmentComplexTcmError(private val fragment: PatientInfoMainFragment) :
    Function1<ErrorModel, Unit> {
    override fun invoke(p1: ErrorModel) {
        fragment.showError(p1)
    }
}
