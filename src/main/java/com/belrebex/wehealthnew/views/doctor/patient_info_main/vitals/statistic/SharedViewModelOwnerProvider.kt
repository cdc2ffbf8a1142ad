/*
 * Supplies the hosting activity as the ViewModel owner, so its fragments share resolved
 * ViewModels. requireActivity throws if the fragment is not attached.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main.vitals.statistic

import androidx.fragment.app.Fragment

import org.koin.android.viewmodel.ViewModelOwner

class SharedViewModelOwnerProvider(private val fragment: Fragment) :
    () -> ViewModelOwner {

    override fun invoke(): ViewModelOwner = ViewModelOwner.from(fragment.requireActivity())
}
