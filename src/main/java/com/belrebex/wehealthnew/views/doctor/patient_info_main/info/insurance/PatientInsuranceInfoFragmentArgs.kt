/*
 * Carries the arguments for the patient insurance info screen: a required Long id and an optional
 * PatientInsurances object. toBundle and toSavedStateHandle write them under the keys "id" and
 * "info". fromBundle and fromSavedStateHandle read them back under the same keys, so the key
 * strings must match across all four methods. The info value is stored as Parcelable or
 * Serializable depending on which interface PatientInsurances implements, and that is checked at
 * runtime.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main.info.insurance

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.belrebex.wehealthnew.repository.models.PatientInsurances
import java.io.Serializable

data class PatientInsuranceInfoFragmentArgs(
  val id: Long,
  val info: PatientInsurances? = null
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putLong("id", this.id)
    // Parcelable is checked first, so if PatientInsurances implemented both interfaces it goes in
    // as Parcelable; if it implements neither, "info" is left out of the bundle.
    if (Parcelable::class.java.isAssignableFrom(PatientInsurances::class.java)) {
      result.putParcelable("info", this.info as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(PatientInsurances::class.java)) {
      result.putSerializable("info", this.info as Serializable?)
    }
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("id", this.id)
    if (Parcelable::class.java.isAssignableFrom(PatientInsurances::class.java)) {
      result.set("info", this.info as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(PatientInsurances::class.java)) {
      result.set("info", this.info as Serializable?)
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PatientInsuranceInfoFragmentArgs {
      // The bundle needs this class loader to rebuild a PatientInsurances object when "info" is
      // read.
      bundle.classLoader = PatientInsuranceInfoFragmentArgs::class.java.classLoader
      val __id : Long
      // The id has no default value, so a bundle without it is rejected instead of producing a
      // zero id.
      if (bundle.containsKey("id")) {
        __id = bundle.getLong("id")
      } else {
        throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
      }
      val __info : PatientInsurances?
      if (bundle.containsKey("info")) {
        if (Parcelable::class.java.isAssignableFrom(PatientInsurances::class.java) ||
            Serializable::class.java.isAssignableFrom(PatientInsurances::class.java)) {
          __info = bundle.get("info") as PatientInsurances?
        } else {
          throw UnsupportedOperationException(PatientInsurances::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // A missing "info" key gives null, the same as the constructor default.
        __info = null
      }
      return PatientInsuranceInfoFragmentArgs(__id, __info)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        PatientInsuranceInfoFragmentArgs {
      val __id : Long?
      if (savedStateHandle.contains("id")) {
        // The handle stores values without a type, so a present key can still hold null; the null
        // check below rejects that because id must be a non-null Long.
        __id = savedStateHandle["id"]
        if (__id == null) {
          throw IllegalArgumentException("Argument \"id\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
      }
      val __info : PatientInsurances?
      if (savedStateHandle.contains("info")) {
        if (Parcelable::class.java.isAssignableFrom(PatientInsurances::class.java) ||
            Serializable::class.java.isAssignableFrom(PatientInsurances::class.java)) {
          // The stored value is cast straight to PatientInsurances, so a value of another type
          // under "info" fails here.
          __info = savedStateHandle.get("info") as PatientInsurances?
        } else {
          throw UnsupportedOperationException(PatientInsurances::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __info = null
      }
      return PatientInsuranceInfoFragmentArgs(__id, __info)
    }
  }
}
