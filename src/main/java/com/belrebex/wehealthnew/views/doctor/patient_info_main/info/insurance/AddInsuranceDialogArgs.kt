/*
 * Carries the two navigation arguments of the insurance form, the id and an optional
 * PatientInsurance, and converts them to and from a Bundle or a SavedStateHandle under the keys
 * "id" and "insurance". The to-methods always write both keys, even when insurance is null, and
 * the from-methods reject input where either key is missing. PatientInsurance is stored as
 * Parcelable if it implements that, otherwise as Serializable. If it implements neither, every
 * conversion throws UnsupportedOperationException.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main.info.insurance

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.belrebex.wehealthnew.repository.models.PatientInsurance
import java.io.Serializable

/**
 * A null insurance makes AddInsuranceDialog create a new entry; a non-null one makes it edit that
 * entry. id is passed first to both Rest calls.
 */
data class AddInsuranceDialogArgs(
  val id: Long,
  val insurance: PatientInsurance?
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toBundle(): Bundle {
    val __result = Bundle()
    __result.putLong("id", this.id)
    // Parcelable is checked first, so a type implementing both interfaces is stored as Parcelable.
    if (Parcelable::class.java.isAssignableFrom(PatientInsurance::class.java)) {
      // A null insurance is still written under its key, so fromBundle finds the key and reads
      // back null.
      __result.putParcelable("insurance", this.insurance as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(PatientInsurance::class.java)) {
      __result.putSerializable("insurance", this.insurance as Serializable?)
    } else {
      throw UnsupportedOperationException(PatientInsurance::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return __result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toSavedStateHandle(): SavedStateHandle {
    val __result = SavedStateHandle()
    __result.set("id", this.id)
    if (Parcelable::class.java.isAssignableFrom(PatientInsurance::class.java)) {
      __result.set("insurance", this.insurance as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(PatientInsurance::class.java)) {
      __result.set("insurance", this.insurance as Serializable?)
    } else {
      throw UnsupportedOperationException(PatientInsurance::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return __result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): AddInsuranceDialogArgs {
      // Sets the class loader so the insurance value can be rebuilt with the app's own classes.
      bundle.classLoader = AddInsuranceDialogArgs::class.java.classLoader
      val __id : Long
      if (bundle.containsKey("id")) {
        __id = bundle.getLong("id")
      } else {
        throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
      }
      val _insurance : PatientInsurance?
      if (!bundle.containsKey("insurance")) {
        throw IllegalArgumentException("Required argument \"insurance\" is missing and does not have an android:defaultValue")
      } else {
        if (Parcelable::class.java.isAssignableFrom(PatientInsurance::class.java) ||
            Serializable::class.java.isAssignableFrom(PatientInsurance::class.java)) {
          // Reads with the untyped get and casts, so it works whether the value was stored as
          // Parcelable or as Serializable.
          _insurance = bundle.get("insurance") as PatientInsurance?
        } else {
          throw UnsupportedOperationException(PatientInsurance::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      }
      return AddInsuranceDialogArgs(__id, _insurance)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AddInsuranceDialogArgs {
      val __id : Long?
      if (savedStateHandle.contains("id")) {
        __id = savedStateHandle["id"]
        // The handle can hold an explicit null under "id", which a Long argument cannot take.
        if (__id == null) {
          throw IllegalArgumentException("Argument \"id\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
      }
      val _insurance : PatientInsurance?
      if (!savedStateHandle.contains("insurance")) {
        throw IllegalArgumentException("Required argument \"insurance\" is missing and does not have an android:defaultValue")
      } else {
        if (Parcelable::class.java.isAssignableFrom(PatientInsurance::class.java) ||
            Serializable::class.java.isAssignableFrom(PatientInsurance::class.java)) {
          // Here a null value is allowed and passes through as a null insurance.
          _insurance = savedStateHandle["insurance"]
        } else {
          throw UnsupportedOperationException(PatientInsurance::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      }
      return AddInsuranceDialogArgs(__id, _insurance)
    }
  }
}
