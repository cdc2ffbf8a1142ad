/*
 * Resolves CardStatisticsViewModel through Koin each time it is invoked, using the fragment, an
 * optional qualifier and parameters. The owner comes from a function, so the ViewModelStore
 * holding the instance is chosen only at call time.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main.vitals.statistic

import androidx.fragment.app.Fragment

import org.koin.android.viewmodel.ViewModelOwner
import org.koin.android.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class CardStatisticsViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val owner: () -> ViewModelOwner,
    private val parameters: ParametersDefinition?
) : () -> CardStatisticsViewModel {

    override fun invoke(): CardStatisticsViewModel = fragment.getViewModel(
        qualifier,
        owner,
        CardStatisticsViewModel::class,
        parameters
    )
}
