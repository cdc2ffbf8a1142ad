/*
 * Resolves the CallViewModel for a fragment through Koin, with the owner function deciding which
 * view model store holds the instance.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.belrebex.wehealthnew.views.call.CallViewModel
import org.koin.android.viewmodel.ViewModelOwner
import org.koin.android.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class PatientInfoMainFragmentCallViewModel(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val owner: Function0<ViewModelOwner>,
    private val parameters: ParametersDefinition?,
) : Function0<ViewModel> {
    /**
     * Qualifier, owner and parameters go straight to getViewModel, and the result is typed only as
     * ViewModel, so callers see CallViewModel members only after a cast.
     */
    override fun invoke(): ViewModel = fragment.getViewModel<CallViewModel>(qualifier, owner, CallViewModel::class, parameters)
}
