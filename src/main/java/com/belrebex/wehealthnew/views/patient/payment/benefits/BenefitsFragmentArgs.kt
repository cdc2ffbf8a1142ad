/*
 * Moves the single required string argument "benefits" between a Bundle or SavedStateHandle and a
 * typed object. The to- methods write the value under the key "benefits", and the from- methods
 * read that same key back. A missing or null entry is rejected with IllegalArgumentException, so a
 * round trip returns an equal instance.
 */
package com.belrebex.wehealthnew.views.patient.payment.benefits

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class BenefitsFragmentArgs(
  public val benefits: String
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("benefits", this.benefits)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("benefits", this.benefits)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): BenefitsFragmentArgs {
      // Sets the class loader before reading, so values in the bundle are unmarshalled with this
      // class's loader.
      bundle.setClassLoader(BenefitsFragmentArgs::class.java.classLoader)
      val __benefits : String?
      if (bundle.containsKey("benefits")) {
        __benefits = bundle.getString("benefits")
        // containsKey alone is not enough, because a key stored with a null value passes that
        // check, so null is rejected separately.
        if (__benefits == null) {
          throw IllegalArgumentException("Argument \"benefits\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"benefits\" is missing and does not have an android:defaultValue")
      }
      return BenefitsFragmentArgs(__benefits)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        BenefitsFragmentArgs {
      val __benefits : String?
      if (savedStateHandle.contains("benefits")) {
        __benefits = savedStateHandle["benefits"]
        if (__benefits == null) {
          throw IllegalArgumentException("Argument \"benefits\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"benefits\" is missing and does not have an android:defaultValue")
      }
      return BenefitsFragmentArgs(__benefits)
    }
  }
}
