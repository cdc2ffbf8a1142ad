/*
 * Returns the fragment's arguments bundle, failing fast with an IllegalStateException that names
 * the fragment when no arguments were set.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main

import android.os.Bundle
import androidx.fragment.app.Fragment

internal class PatientInfoMainFragmentNavArgs(private val fragment: Fragment) :
    Function0<Bundle> {
    override fun invoke(): Bundle = fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
