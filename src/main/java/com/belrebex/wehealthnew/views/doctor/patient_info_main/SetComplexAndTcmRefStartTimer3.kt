/*
 * Binds the fragment's setComplexAndTcm as a four-argument callback taking two nullable Longs and
 * two nullable Booleans.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main

import kotlin.jvm.internal.FunctionReferenceImpl

internal class SetComplexAndTcmRefStartTimer3(receiver: PatientInfoMainFragment) :
  FunctionReferenceImpl(4, receiver, PatientInfoMainFragment::class.java, "setComplexAndTcm", "setComplexAndTcm(Ljava/lang/Long;Ljava/lang/Long;Ljava/lang/Boolean;Ljava/lang/Boolean;)V", 0),
  Function4<Long?, Long?, Boolean?, Boolean?, Unit> {
  /**
   * Passes all four values, nulls included, unchanged and in order to the fragment given to the
   * constructor.
   */
  @Override
  override fun invoke(p1: Long?, p2: Long?, p3: Boolean?, p4: Boolean?) {
    (this.receiver as PatientInfoMainFragment).setComplexAndTcm(p1, p2, p3, p4)
  }
}
