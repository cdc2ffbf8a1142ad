/*
 * Adapts the fragment's startCall into a two-argument function, forwarding the call response and
 * the list of Long values unchanged and in the same order.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main

import com.belrebex.wehealthnew.repository.models.CallResponseTo

internal class PatientInfoMainFragmentCallObserver(private val fragment: PatientInfoMainFragment) :
    Function2<CallResponseTo, List<Long>, Unit> {
    override fun invoke(p1: CallResponseTo, p2: List<Long>) {
        fragment.startCall(p1, p2)
    }
}
