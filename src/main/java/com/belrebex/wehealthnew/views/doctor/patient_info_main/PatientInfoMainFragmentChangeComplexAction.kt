/*
 * Wraps the fragment's changeComplex call as a no-argument action that runs again on every
 * invocation.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main

internal class PatientInfoMainFragmentChangeComplexAction(private val fragment: PatientInfoMainFragment) :
    Function0<Unit> {
    override fun invoke() {
        fragment.changeComplex()
    }
}
