/*
 * Supplies the fragment itself as the ViewModel owner, so resolved ViewModels are scoped to that
 * fragment's lifecycle.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main.vitals.statistic

import androidx.fragment.app.Fragment

import org.koin.android.viewmodel.ViewModelOwner

class ViewModelOwnerProvider(private val fragment: Fragment) : () -> ViewModelOwner {

    override fun invoke(): ViewModelOwner = ViewModelOwner.from(fragment)
}
