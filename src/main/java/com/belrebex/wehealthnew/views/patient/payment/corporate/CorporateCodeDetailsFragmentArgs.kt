/*
 * Carries the single required CorporateCode argument for the corporate code details screen and
 * converts it to and from a Bundle or a SavedStateHandle under the key "corporate". Writing picks
 * Parcelable or Serializable storage by testing the CorporateCode class at runtime, and throws
 * UnsupportedOperationException if it is neither. Reading first checks that the key exists, then
 * casts the stored value back. A missing or null value is rejected with IllegalArgumentException,
 * so an instance built by either reader always holds a non-null code.
 */
package com.belrebex.wehealthnew.views.patient.payment.corporate

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.belrebex.wehealthnew.repository.models.CorporateCode
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class CorporateCodeDetailsFragmentArgs(
  val corporate: CorporateCode
) : NavArgs {
  /**
   * Parcelable is tested before Serializable, so a type that implements both is stored as
   * Parcelable.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(CorporateCode::class.java)) {
      result.putParcelable("corporate", this.corporate as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(CorporateCode::class.java)) {
      result.putSerializable("corporate", this.corporate as Serializable)
    } else {
      throw UnsupportedOperationException(CorporateCode::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * This mirrors toBundle but writes into a new SavedStateHandle, using the same key so the value
   * round-trips through fromSavedStateHandle.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(CorporateCode::class.java)) {
      result.set("corporate", this.corporate as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(CorporateCode::class.java)) {
      result.set("corporate", this.corporate as Serializable)
    } else {
      throw UnsupportedOperationException(CorporateCode::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CorporateCodeDetailsFragmentArgs {
      // The class loader is set before reading so that a parcelled value can be rebuilt with this
      // app's classes when the Bundle is unmarshalled.
      bundle.classLoader = CorporateCodeDetailsFragmentArgs::class.java.classLoader
      val __corporate : CorporateCode?
      if (bundle.containsKey("corporate")) {
        if (Parcelable::class.java.isAssignableFrom(CorporateCode::class.java) ||
            Serializable::class.java.isAssignableFrom(CorporateCode::class.java)) {
          // The type test only rejects unsupported types. The stored value is cast straight to
          // CorporateCode, so a value of some other type under this key fails with
          // ClassCastException.
          __corporate = bundle.get("corporate") as CorporateCode?
        } else {
          throw UnsupportedOperationException(CorporateCode::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected just like a missing key, which keeps
        // corporate non-null.
        if (__corporate == null) {
          throw IllegalArgumentException("Argument \"corporate\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"corporate\" is missing and does not have an android:defaultValue")
      }
      return CorporateCodeDetailsFragmentArgs(__corporate)
    }

    /**
     * This runs the same presence, type and null checks as fromBundle, but takes no class loader
     * step because it reads from the handle rather than a Bundle.
     */
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        CorporateCodeDetailsFragmentArgs {
      val __corporate : CorporateCode?
      if (savedStateHandle.contains("corporate")) {
        if (Parcelable::class.java.isAssignableFrom(CorporateCode::class.java) ||
            Serializable::class.java.isAssignableFrom(CorporateCode::class.java)) {
          __corporate = savedStateHandle.get<CorporateCode?>("corporate")
        } else {
          throw UnsupportedOperationException(CorporateCode::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__corporate == null) {
          throw IllegalArgumentException("Argument \"corporate\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"corporate\" is missing and does not have an android:defaultValue")
      }
      return CorporateCodeDetailsFragmentArgs(__corporate)
    }
  }
}
