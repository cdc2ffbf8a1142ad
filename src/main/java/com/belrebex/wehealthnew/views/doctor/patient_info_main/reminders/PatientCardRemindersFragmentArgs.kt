/*
 * Holds the one required id for the patient reminders screen. fromBundle reads it from a
 * navigation Bundle and throws IllegalArgumentException when the "id" key is absent.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main.reminders

import android.os.Bundle
import androidx.navigation.NavArgs

data class PatientCardRemindersFragmentArgs(
  val id: Long
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PatientCardRemindersFragmentArgs {
      bundle.setClassLoader(PatientCardRemindersFragmentArgs::class.java.classLoader)
      val __id : Long
      if (bundle.containsKey("id")) {
        // containsKey is checked first because getLong returns 0 for a missing key instead of
        // failing.
        __id = bundle.getLong("id")
      } else {
        throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
      }
      return PatientCardRemindersFragmentArgs(__id)
    }
  }
}
