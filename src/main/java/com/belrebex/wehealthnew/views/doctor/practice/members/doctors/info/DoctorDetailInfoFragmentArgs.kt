/*
 * Reads the id of the doctor whose details are shown. PracticeDoctorsFragmentDirections puts it
 * under "id", and fromBundle throws IllegalArgumentException when that key is absent.
 */
package com.belrebex.wehealthnew.views.doctor.practice.members.doctors.info

import android.os.Bundle
import androidx.navigation.NavArgs

data class DoctorDetailInfoFragmentArgs(
  val id: Long
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DoctorDetailInfoFragmentArgs {
      bundle.setClassLoader(DoctorDetailInfoFragmentArgs::class.java.classLoader)
      val __id : Long
      if (bundle.containsKey("id")) {
        __id = bundle.getLong("id")
      } else {
        throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
      }
      return DoctorDetailInfoFragmentArgs(__id)
    }
  }
}
