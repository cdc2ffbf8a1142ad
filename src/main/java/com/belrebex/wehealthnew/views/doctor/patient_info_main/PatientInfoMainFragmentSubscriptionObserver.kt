/*
 * Passes each Boolean it receives straight to the fragment's onShowSubscription, without changing
 * it.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main

internal class PatientInfoMainFragmentSubscriptionObserver(private val fragment: PatientInfoMainFragment) :
    Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        fragment.onShowSubscription(p1)
    }
}
