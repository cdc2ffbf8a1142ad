/*
 * Resolves PatientCardRulesViewModel through Koin on each invoke. The owner supplier decides the
 * scope. With SharedViewModelOwnerProvider, all fragments of one activity get the same instance.
 * With ViewModelOwnerProvider, each fragment gets its own.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main.vitals.statistic

import androidx.fragment.app.Fragment

import com.belrebex.wehealthnew.views.doctor.patient_info_main.PatientCardRulesViewModel

import org.koin.android.viewmodel.ViewModelOwner
import org.koin.android.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class PatientCardRulesViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val owner: () -> ViewModelOwner,
    private val parameters: ParametersDefinition?
) : () -> PatientCardRulesViewModel {

    override fun invoke(): PatientCardRulesViewModel = fragment.getViewModel(
        qualifier,
        owner,
        PatientCardRulesViewModel::class,
        parameters
    )
}
