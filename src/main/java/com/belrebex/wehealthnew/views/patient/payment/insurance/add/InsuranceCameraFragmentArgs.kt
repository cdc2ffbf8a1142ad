/*
 * Holds the three arguments of the camera screen and converts them to and from a Bundle or a
 * SavedStateHandle under the same keys. Both readers require every key to be present and throw
 * IllegalArgumentException otherwise. companyId and insurance must also be non-null, while state
 * may hold null.
 */
package com.belrebex.wehealthnew.views.patient.payment.insurance.add

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class InsuranceCameraFragmentArgs(
  val companyId: Int,
  val insurance: String,
  val state: String?,
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // state is written even when it is null, which keeps the key present as both readers require.
    result.putInt("companyId", this.companyId)
    result.putString("insurance", this.insurance)
    result.putString("state", this.state)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    // Setting a null state still records the key, so contains("state") holds when the arguments
    // are read back.
    result.set("companyId", this.companyId)
    result.set("insurance", this.insurance)
    result.set("state", this.state)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): InsuranceCameraFragmentArgs {
      // Setting the class loader lets the Bundle unparcel its values with this app's classes.
      bundle.setClassLoader(InsuranceCameraFragmentArgs::class.java.classLoader)
      val __companyId : Int
      if (bundle.containsKey("companyId")) {
        __companyId = bundle.getInt("companyId")
      } else {
        throw IllegalArgumentException("Required argument \"companyId\" is missing and does not have an android:defaultValue")
      }
      val __insurance : String?
      if (bundle.containsKey("insurance")) {
        __insurance = bundle.getString("insurance")
        if (__insurance == null) {
          throw IllegalArgumentException("Argument \"insurance\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"insurance\" is missing and does not have an android:defaultValue")
      }
      val __state : String?
      if (bundle.containsKey("state")) {
        __state = bundle.getString("state")
      } else {
        throw IllegalArgumentException("Required argument \"state\" is missing and does not have an android:defaultValue")
      }
      return InsuranceCameraFragmentArgs(__companyId, __insurance, __state)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        InsuranceCameraFragmentArgs {
      val __companyId : Int?
      if (savedStateHandle.contains("companyId")) {
        // The handle stores companyId boxed, so it is read as Int? and checked. A null value
        // throws here instead of becoming 0.
        __companyId = savedStateHandle["companyId"]
        if (__companyId == null) {
          throw IllegalArgumentException("Argument \"companyId\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"companyId\" is missing and does not have an android:defaultValue")
      }
      val __insurance : String?
      if (savedStateHandle.contains("insurance")) {
        __insurance = savedStateHandle["insurance"]
        if (__insurance == null) {
          throw IllegalArgumentException("Argument \"insurance\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"insurance\" is missing and does not have an android:defaultValue")
      }
      val __state : String?
      if (savedStateHandle.contains("state")) {
        // Unlike the other two arguments, state is taken as stored once its key exists, null
        // included.
        __state = savedStateHandle["state"]
      } else {
        throw IllegalArgumentException("Required argument \"state\" is missing and does not have an android:defaultValue")
      }
      return InsuranceCameraFragmentArgs(__companyId, __insurance, __state)
    }
  }
}
