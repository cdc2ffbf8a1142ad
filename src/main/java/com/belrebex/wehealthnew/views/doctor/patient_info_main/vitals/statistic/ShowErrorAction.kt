/*
 * Turns a CardStatisticFragment into the (ErrorModel) -> Unit callback that observeStatistic
 * takes, forwarding each error to the fragment's showError.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main.vitals.statistic

import com.belrebex.wehealthnew.utils.errors.ErrorModel
import com.belrebex.wehealthnew.utils.errors.showError

class ShowErrorAction(private val fragment: CardStatisticFragment) : (ErrorModel) -> Unit {

    override fun invoke(model: ErrorModel) = fragment.showError(model)
}
