/*
 * Supplies the host activity as the Koin view model owner, so view models resolved through it live
 * in the activity's store and are shared by its fragments.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main

import androidx.fragment.app.Fragment
import org.koin.android.viewmodel.ViewModelOwner

internal class PatientInfoMainFragmentActivityOwner(private val fragment: Fragment) :
    Function0<ViewModelOwner> {
    /**
     * requireActivity throws IllegalStateException if the fragment is not attached when this runs.
     */
    override fun invoke(): ViewModelOwner = ViewModelOwner.from(fragment.requireActivity())
}
