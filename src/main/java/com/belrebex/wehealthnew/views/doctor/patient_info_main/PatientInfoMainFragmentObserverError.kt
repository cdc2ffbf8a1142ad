/*
 * Routes an incoming ErrorModel to the fragment's showError extension, so error display fits any
 * one-argument error callback.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main

import com.belrebex.wehealthnew.utils.errors.ErrorModel
import com.belrebex.wehealthnew.utils.errors.showError

internal class PatientInfoMainFragmentObserverError(private val fragment: PatientInfoMainFragment) :
    Function1<ErrorModel, Unit> {
    override fun invoke(it: ErrorModel) {
        fragment.showError(it)
    }
}
