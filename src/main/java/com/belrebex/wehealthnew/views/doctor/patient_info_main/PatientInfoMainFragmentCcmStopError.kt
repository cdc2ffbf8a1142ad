/*
 * Forwards an ErrorModel to the fragment's showError extension, so error display can be passed
 * wherever a one-argument error callback is expected.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main

import com.belrebex.wehealthnew.utils.errors.ErrorModel
import com.belrebex.wehealthnew.utils.errors.showError

internal class PatientInfoMainFragmentCcmStopError(private val fragment: PatientInfoMainFragment) :
    Function1<ErrorModel, Unit> {
    override fun invoke(p1: ErrorModel) {
        fragment.showError(p1)
    }
}
