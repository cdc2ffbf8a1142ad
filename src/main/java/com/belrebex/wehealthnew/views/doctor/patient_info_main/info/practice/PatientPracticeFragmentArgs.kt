/*
 * Holds the practice screen's navigation arguments, a required Long id and an optional
 * PatientInfo. It converts them to and from a Bundle or a SavedStateHandle under the keys "id" and
 * "info". Info is written as Parcelable when PatientInfo implements it, otherwise as Serializable.
 * If PatientInfo implements neither, the writers skip "info" and the readers throw when that key
 * is present. A missing id makes both readers throw IllegalArgumentException.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main.info.practice

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.belrebex.wehealthnew.repository.models.PatientInfo
import java.io.Serializable

data class PatientPracticeFragmentArgs(
  val id: Long,
  val info: PatientInfo? = null
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putLong("id", this.id)
    // Parcelable is checked first, so a type that implements both interfaces is stored as
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(PatientInfo::class.java)) {
      result.putParcelable("info", this.info as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(PatientInfo::class.java)) {
      result.putSerializable("info", this.info as Serializable?)
    }
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("id", this.id)
    if (Parcelable::class.java.isAssignableFrom(PatientInfo::class.java)) {
      result.set("info", this.info as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(PatientInfo::class.java)) {
      result.set("info", this.info as Serializable?)
    }
    return result
  }

  public companion object {
    @JvmStatic
    @Suppress("DEPRECATION")
    public fun fromBundle(bundle: Bundle): PatientPracticeFragmentArgs {
      // Sets this class's loader so that a parcelled PatientInfo can be restored with the app's
      // classes.
      bundle.setClassLoader(PatientPracticeFragmentArgs::class.java.classLoader)
      val __id : Long
      // The id has no default, so its absence is an error rather than a fallback value.
      if (bundle.containsKey("id")) {
        __id = bundle.getLong("id")
      } else {
        throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
      }
      val __info : PatientInfo?
      if (bundle.containsKey("info")) {
        if (Parcelable::class.java.isAssignableFrom(PatientInfo::class.java) ||
            Serializable::class.java.isAssignableFrom(PatientInfo::class.java)) {
          // The stored object is cast back whichever way it was written. A stored null gives null
          // info.
          __info = bundle.get("info") as PatientInfo?
        } else {
          throw UnsupportedOperationException(PatientInfo::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // An absent key gives null, matching the constructor's default for info.
        __info = null
      }
      return PatientPracticeFragmentArgs(__id, __info)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PatientPracticeFragmentArgs {
      // This is nullable because SavedStateHandle lookups return nullable values. A present key
      // holding null is rejected separately from a missing key.
      val __id : Long?
      if (savedStateHandle.contains("id")) {
        __id = savedStateHandle["id"]
        // A primitive Long field cannot hold null, so an explicit null under "id" throws here.
        if (__id == null) {
          throw IllegalArgumentException("Argument \"id\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
      }
      val __info : PatientInfo?
      if (savedStateHandle.contains("info")) {
        if (Parcelable::class.java.isAssignableFrom(PatientInfo::class.java) ||
            Serializable::class.java.isAssignableFrom(PatientInfo::class.java)) {
          // The value is read through the typed getter, so the result is assigned as PatientInfo?
          // without the explicit cast used in fromBundle.
          __info = savedStateHandle["info"]
        } else {
          throw UnsupportedOperationException(PatientInfo::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // As in fromBundle, a missing "info" entry yields null instead of an error.
        __info = null
      }
      return PatientPracticeFragmentArgs(__id, __info)
    }
  }
}
