/*
 * Carries a filter dialog's three arguments (a String array, an IntArray and an optional Patient)
 * between navigation destinations. toBundle and toSavedStateHandle write them under the keys
 * "for_filter", "type_filter" and "patient", and the companion's fromBundle and
 * fromSavedStateHandle read those same keys back, so the key strings must match on both sides.
 * Both readers throw IllegalArgumentException when any key is absent or when either array is null.
 * How Patient is stored is decided at run time by whether its class implements Parcelable or
 * Serializable.
 */
package com.belrebex.wehealthnew.views.doctor.reminders.filter

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.belrebex.wehealthnew.repository.models.reminder.Patient
import java.io.Serializable

data class ReminderDoctorFilterDialogArgs(
  val forFilter: Array<String>,
  val typeFilter: IntArray,
  val patient: Patient?
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putStringArray("for_filter", this.forFilter)
    result.putIntArray("type_filter", this.typeFilter)
    // Parcelable is tested first, so a Patient implementing both interfaces goes in as a
    // Parcelable; if it implements neither, the method throws instead of returning a Bundle.
    if (Parcelable::class.java.isAssignableFrom(Patient::class.java)) {
      result.putParcelable("patient", this.patient as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Patient::class.java)) {
      result.putSerializable("patient", this.patient as Serializable?)
    } else {
      throw UnsupportedOperationException(Patient::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    // SavedStateHandle.set takes the arrays as they are, so unlike the Bundle path there are no
    // typed put calls.
    result.set("for_filter", this.forFilter)
    result.set("type_filter", this.typeFilter)
    if (Parcelable::class.java.isAssignableFrom(Patient::class.java)) {
      result.set("patient", this.patient as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Patient::class.java)) {
      result.set("patient", this.patient as Serializable?)
    } else {
      throw UnsupportedOperationException(Patient::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ReminderDoctorFilterDialogArgs {
      // The class loader is set before any read so that the bundle can rebuild the Patient object
      // from this app's classes when it unparcels.
      bundle.classLoader = ReminderDoctorFilterDialogArgs::class.java.classLoader
      val _arg_forFilter : Array<String?>?
      if (bundle.containsKey("for_filter")) {
        _arg_forFilter = bundle.getStringArray("for_filter")
        if (_arg_forFilter == null) {
          throw IllegalArgumentException("Argument \"for_filter\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"for_filter\" is missing and does not have an android:defaultValue")
      }
      val _arg_typeFilter : IntArray?
      if (bundle.containsKey("type_filter")) {
        _arg_typeFilter = bundle.getIntArray("type_filter")
        if (_arg_typeFilter == null) {
          throw IllegalArgumentException("Argument \"type_filter\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"type_filter\" is missing and does not have an android:defaultValue")
      }
      val _arg_patient : Patient?
      if (bundle.containsKey("patient")) {
        if (Parcelable::class.java.isAssignableFrom(Patient::class.java) ||
            Serializable::class.java.isAssignableFrom(Patient::class.java)) {
          // bundle.get returns the stored value without a type, and the cast narrows it to
          // Patient, allowing null.
          _arg_patient = bundle.get("patient") as Patient?
        } else {
          throw UnsupportedOperationException(Patient::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"patient\" is missing and does not have an android:defaultValue")
      }
      // The null checks above have already thrown for a null array, so these casts only turn the
      // nullable locals into the constructor's non-null types.
      return ReminderDoctorFilterDialogArgs(_arg_forFilter as Array<String>, _arg_typeFilter as
          IntArray, _arg_patient)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        ReminderDoctorFilterDialogArgs {
      // Follows the same key, null and presence rules as fromBundle but reads from the handle, so
      // no class loader step is needed.
      val _arg_forFilter : Array<String?>?
      if (savedStateHandle.contains("for_filter")) {
        _arg_forFilter = savedStateHandle["for_filter"]
        if (_arg_forFilter == null) {
          throw IllegalArgumentException("Argument \"for_filter\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"for_filter\" is missing and does not have an android:defaultValue")
      }
      val _arg_typeFilter : IntArray?
      if (savedStateHandle.contains("type_filter")) {
        _arg_typeFilter = savedStateHandle["type_filter"]
        if (_arg_typeFilter == null) {
          throw IllegalArgumentException("Argument \"type_filter\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"type_filter\" is missing and does not have an android:defaultValue")
      }
      val _arg_patient : Patient?
      if (savedStateHandle.contains("patient")) {
        if (Parcelable::class.java.isAssignableFrom(Patient::class.java) ||
            Serializable::class.java.isAssignableFrom(Patient::class.java)) {
          // The handle's generic get infers Patient from the declared type of _arg_patient. A
          // missing key was already rejected above, so null here means a null was stored.
          _arg_patient = savedStateHandle["patient"]
        } else {
          throw UnsupportedOperationException(Patient::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"patient\" is missing and does not have an android:defaultValue")
      }
      return ReminderDoctorFilterDialogArgs(_arg_forFilter as Array<String>, _arg_typeFilter as
          IntArray, _arg_patient)
    }
  }
}
