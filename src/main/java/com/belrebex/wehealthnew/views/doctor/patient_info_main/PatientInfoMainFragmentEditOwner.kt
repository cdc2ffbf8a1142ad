/*
 * Supplies the fragment itself as the Koin view model owner, so view models resolved through it
 * are scoped to that fragment rather than to its activity.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main

import androidx.fragment.app.Fragment
import org.koin.android.viewmodel.ViewModelOwner

internal class PatientInfoMainFragmentEditOwner(private val fragment: Fragment) :
    Function0<ViewModelOwner> {
    override fun invoke(): ViewModelOwner = ViewModelOwner.from(fragment)
}
