/*
 * Supplies the fragment itself as the Koin view model owner, so resolved view models follow the
 * fragment's lifecycle rather than the activity's.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main

import androidx.fragment.app.Fragment
import org.koin.android.viewmodel.ViewModelOwner

internal class PatientInfoMainFragmentOwner(private val fragment: Fragment) :
    Function0<ViewModelOwner> {
    override fun invoke(): ViewModelOwner = ViewModelOwner.from(fragment)
}
