/*
 * Resolves the PatientCardRulesViewModel for a fragment through Koin, with the owner function
 * deciding which store holds it.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import org.koin.android.viewmodel.ViewModelOwner
import org.koin.android.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class PatientInfoMainFragmentSharedViewModel(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val owner: Function0<ViewModelOwner>,
    private val parameters: ParametersDefinition?,
) : Function0<ViewModel> {
    /**
     * When the owner function returns the activity, fragments of that activity receive the same
     * instance; the result is typed only as ViewModel.
     */
    override fun invoke(): ViewModel = fragment.getViewModel<PatientCardRulesViewModel>(qualifier, owner, PatientCardRulesViewModel::class, parameters)
}
