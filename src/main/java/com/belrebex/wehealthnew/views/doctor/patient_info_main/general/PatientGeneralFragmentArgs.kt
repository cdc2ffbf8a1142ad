/*
 * Reads the patient general screen's one navigation argument, the required id, from a Bundle.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main.general

import android.os.Bundle
import androidx.navigation.NavArgs

data class PatientGeneralFragmentArgs(
    val id: Long
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PatientGeneralFragmentArgs {
            bundle.classLoader = PatientGeneralFragmentArgs::class.java.classLoader
            val __id : Long
            if (bundle.containsKey("id")) {
                // getLong only runs when the key is present, so a missing id throws rather than
                // silently becoming 0.
                __id = bundle.getLong("id")
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            return PatientGeneralFragmentArgs(__id)
        }
    }
}
