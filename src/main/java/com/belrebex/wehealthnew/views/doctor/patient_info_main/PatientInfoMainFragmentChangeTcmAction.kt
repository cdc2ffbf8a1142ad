/*
 * Wraps the fragment's changeTCM call as a no-argument action that runs again on every invocation.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main

internal class PatientInfoMainFragmentChangeTcmAction(private val fragment: PatientInfoMainFragment) :
    Function0<Unit> {
    override fun invoke() {
        fragment.changeTCM()
    }
}
