/*
 * Holds the single required isSkip flag for CreatePracticeFragment and converts it to and from a
 * Bundle or a SavedStateHandle under the key "isSkip". Both readers throw IllegalArgumentException
 * when the key is absent, because no default exists. The handle reader also rejects a stored null.
 */
package com.belrebex.wehealthnew.views.doctor.practice.create

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class CreatePracticeFragmentArgs(
  val isSkip: Boolean
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("isSkip", this.isSkip)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("isSkip", this.isSkip)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): CreatePracticeFragmentArgs {
      // Sets the class loader on the bundle before any value is read from it.
      bundle.setClassLoader(CreatePracticeFragmentArgs::class.java.classLoader)
      val __isSkip : Boolean
      if (bundle.containsKey("isSkip")) {
        __isSkip = bundle.getBoolean("isSkip")
      } else {
        throw IllegalArgumentException("Required argument \"isSkip\" is missing and does not have an android:defaultValue")
      }
      return CreatePracticeFragmentArgs(__isSkip)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        CreatePracticeFragmentArgs {
      // Nullable because a value read from a SavedStateHandle can be null even when the key
      // exists.
      val __isSkip : Boolean?
      if (savedStateHandle.contains("isSkip")) {
        __isSkip = savedStateHandle["isSkip"]
        // A key that is present but holds null is rejected, since a Boolean flag cannot be null.
        if (__isSkip == null) {
          throw IllegalArgumentException("Argument \"isSkip\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"isSkip\" is missing and does not have an android:defaultValue")
      }
      return CreatePracticeFragmentArgs(__isSkip)
    }
  }
}
