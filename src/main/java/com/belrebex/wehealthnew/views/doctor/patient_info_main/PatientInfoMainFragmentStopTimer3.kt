/*
 * Function object that forwards TCM and complex session ids and checked flags to setComplexAndTcm,
 * matching onTcmOrComplex's shape.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main

class PatientInfoMainFragmentStopTimer3(private val receiver: PatientInfoMainFragment) : (Long?, Long?, Boolean?, Boolean?) -> Unit {
    override fun invoke(p0: Long?, p1: Long?, p2: Boolean?, p3: Boolean?) {
        receiver.setComplexAndTcm(p0, p1, p2, p3)
    }
}
