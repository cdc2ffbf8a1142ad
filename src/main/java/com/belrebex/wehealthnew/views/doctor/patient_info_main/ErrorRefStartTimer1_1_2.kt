/*
 * Adapts a PatientInfoMainFragment into a one-argument ErrorModel callback that forwards to the
 * showError extension.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main

import com.belrebex.wehealthnew.utils.errors.ErrorModel
import com.belrebex.wehealthnew.utils.errors.showError
import kotlin.jvm.internal.AdaptedFunctionReference

internal class ErrorRefStartTimer1_1_2(receiver: PatientInfoMainFragment) :
  AdaptedFunctionReference(1, receiver, Class.forName("com.belrebex.wehealthnew.utils.errors.ErrorsUtilsKt"), "showError", "showError(Landroidx/fragment/app/Fragment;Lcom/belrebex/wehealthnew/utils/errors/ErrorModel;Lkotlin/jvm/functions/Function0;)V", 1),
  Function1<ErrorModel, Unit> {
  /**
   * The cast holds because the constructor only accepts this fragment type. The function-typed
   * third parameter named in the signature string is not passed here.
   */
  @Override
  override fun invoke(p1: ErrorModel) {
    (this.receiver as PatientInfoMainFragment).showError(p1)
  }
}
