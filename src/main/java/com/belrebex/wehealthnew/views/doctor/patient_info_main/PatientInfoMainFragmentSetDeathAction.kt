/*
 * Wraps the fragment's setDeath call as a no-argument action, repeated on each invocation.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main

internal class PatientInfoMainFragmentSetDeathAction(private val fragment: PatientInfoMainFragment) :
    Function0<Unit> {
    override fun invoke() {
        fragment.setDeath()
    }
}
