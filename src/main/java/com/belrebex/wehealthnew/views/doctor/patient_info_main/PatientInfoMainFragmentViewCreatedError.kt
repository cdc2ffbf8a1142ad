/*
 * Forwards an ErrorModel to the fragment's showError extension, so the fragment's error display
 * can be used as a one-argument callback.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main

import com.belrebex.wehealthnew.utils.errors.ErrorModel
import com.belrebex.wehealthnew.utils.errors.showError

internal class PatientInfoMainFragmentViewCreatedError(private val fragment: PatientInfoMainFragment) :
    Function1<ErrorModel, Unit> {
    override fun invoke(it: ErrorModel) {
        fragment.showError(it)
    }
}
