/*
 * Typed navigation arguments for the subscription screen: a required Long id and an optional
 * PatientPaymentPlan, stored under the keys "id" and "info". They convert both ways with a Bundle
 * and a SavedStateHandle. The plan is written as Parcelable or as Serializable, depending on which
 * interface a reflection check finds on its class. On reading, a missing id throws, while a
 * missing info yields null.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main.info.card

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.belrebex.wehealthnew.repository.models.PatientPaymentPlan
import java.io.Serializable

data class PatientSubscriptionTypeFragmentArgs(
  val id: Long,
  val info: PatientPaymentPlan? = null
) : NavArgs {
  /**
   * The casts below cannot be proven by the compiler, but the isAssignableFrom guard runs only the
   * branch whose interface the class really implements.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putLong("id", this.id)
    // If the class implements neither interface, no "info" entry is written, and fromBundle will
    // later read it back as null.
    if (Parcelable::class.java.isAssignableFrom(PatientPaymentPlan::class.java)) {
      result.putParcelable("info", this.info as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(PatientPaymentPlan::class.java)) {
      result.putSerializable("info", this.info as Serializable?)
    }
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("id", this.id)
    if (Parcelable::class.java.isAssignableFrom(PatientPaymentPlan::class.java)) {
      result.set("info", this.info as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(PatientPaymentPlan::class.java)) {
      result.set("info", this.info as Serializable?)
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PatientSubscriptionTypeFragmentArgs {
      // Setting the app class loader lets the bundle unmarshal a Parcelable plan class defined by
      // the app.
      bundle.setClassLoader(PatientSubscriptionTypeFragmentArgs::class.java.classLoader)
      val __id : Long
      // The containsKey check is needed because getLong returns 0 for an absent key, so a missing
      // id could not be told apart from an id of 0.
      if (bundle.containsKey("id")) {
        __id = bundle.getLong("id")
      } else {
        throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
      }
      val __info : PatientPaymentPlan?
      if (bundle.containsKey("info")) {
        if (Parcelable::class.java.isAssignableFrom(PatientPaymentPlan::class.java) ||
            Serializable::class.java.isAssignableFrom(PatientPaymentPlan::class.java)) {
          // bundle.get returns the stored object, which is cast back to the plan type; a null that
          // was stored stays null.
          __info = bundle.get("info") as PatientPaymentPlan?
        } else {
          throw UnsupportedOperationException(PatientPaymentPlan::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __info = null
      }
      return PatientSubscriptionTypeFragmentArgs(__id, __info)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        PatientSubscriptionTypeFragmentArgs {
      val __id : Long?
      if (savedStateHandle.contains("id")) {
        __id = savedStateHandle["id"]
        // A SavedStateHandle can hold an explicit null under a key, and that has no meaning for a
        // primitive long id.
        if (__id == null) {
          throw IllegalArgumentException("Argument \"id\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
      }
      val __info : PatientPaymentPlan?
      if (savedStateHandle.contains("info")) {
        if (Parcelable::class.java.isAssignableFrom(PatientPaymentPlan::class.java) ||
            Serializable::class.java.isAssignableFrom(PatientPaymentPlan::class.java)) {
          // This generic read is unchecked, so the cast happens only at this assignment.
          __info = savedStateHandle["info"]
        } else {
          throw UnsupportedOperationException(PatientPaymentPlan::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __info = null
      }
      // After the null check, __id is smart-cast to a non-null Long.
      return PatientSubscriptionTypeFragmentArgs(__id, __info)
    }
  }
}
