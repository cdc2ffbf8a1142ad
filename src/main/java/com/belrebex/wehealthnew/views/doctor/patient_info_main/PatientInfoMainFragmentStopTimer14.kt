/*
 * Function object that passes an ErrorModel to the fragment's showError, for use as an error
 * callback such as TimerManager's.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main

import com.belrebex.wehealthnew.utils.errors.ErrorModel
import com.belrebex.wehealthnew.utils.errors.showError

class PatientInfoMainFragmentStopTimer14(private val receiver: PatientInfoMainFragment) : (ErrorModel) -> Unit {
    override fun invoke(p0: ErrorModel) {
        receiver.showError(p0)
    }
}
