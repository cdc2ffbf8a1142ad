/*
 * Resolves the EditPatientInfoViewModel for a fragment through Koin, with the owner function
 * choosing the store that keeps the instance.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.belrebex.wehealthnew.views.doctor.patient_info_main.info.EditPatientInfoViewModel
import org.koin.android.viewmodel.ViewModelOwner
import org.koin.android.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class PatientInfoMainFragmentEditViewModel(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val owner: Function0<ViewModelOwner>,
    private val parameters: ParametersDefinition?,
) : Function0<ViewModel> {
    /**
     * All four inputs pass unchanged to getViewModel, so a repeat call with the same owner returns
     * the stored instance instead of creating a new one.
     */
    override fun invoke(): ViewModel =
        fragment.getViewModel<EditPatientInfoViewModel>(qualifier, owner, EditPatientInfoViewModel::class, parameters)
}
