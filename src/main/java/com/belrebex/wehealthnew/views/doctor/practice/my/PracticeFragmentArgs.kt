/*
 * Holds the practice screen's two required arguments, isEdit and code, and converts them to and
 * from a Bundle or a SavedStateHandle under the keys "isEdit" and "code". Both readers throw
 * IllegalArgumentException, without falling back to defaults, when a key is absent or its value is
 * null.
 */
package com.belrebex.wehealthnew.views.doctor.practice.my

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PracticeFragmentArgs(
  val isEdit: Boolean,
  val code: String
) : NavArgs {
  /**
   * Writes both keys, which must match the ones fromBundle reads back.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("isEdit", this.isEdit)
    result.putString("code", this.code)
    return result
  }

  /**
   * Uses the same keys as the Bundle path, so either form reads back through its matching
   * companion reader.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("isEdit", this.isEdit)
    result.set("code", this.code)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PracticeFragmentArgs {
      // The class loader is set on the bundle before any value is read from it.
      bundle.setClassLoader(PracticeFragmentArgs::class.java.classLoader)
      val __isEdit : Boolean
      // An absent key throws here, because a Bundle's getBoolean would otherwise quietly return
      // false.
      if (bundle.containsKey("isEdit")) {
        __isEdit = bundle.getBoolean("isEdit")
      } else {
        throw IllegalArgumentException("Required argument \"isEdit\" is missing and does not have an android:defaultValue")
      }
      val __code : String?
      if (bundle.containsKey("code")) {
        __code = bundle.getString("code")
        // A key that is present but holds null is rejected, because code is non-null.
        if (__code == null) {
          throw IllegalArgumentException("Argument \"code\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"code\" is missing and does not have an android:defaultValue")
      }
      return PracticeFragmentArgs(__isEdit, __code)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PracticeFragmentArgs {
      val __isEdit : Boolean?
      if (savedStateHandle.contains("isEdit")) {
        // The handle returns a nullable boxed value, so this path must also reject a null Boolean,
        // unlike the Bundle path.
        __isEdit = savedStateHandle["isEdit"]
        if (__isEdit == null) {
          throw IllegalArgumentException("Argument \"isEdit\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"isEdit\" is missing and does not have an android:defaultValue")
      }
      val __code : String?
      if (savedStateHandle.contains("code")) {
        __code = savedStateHandle["code"]
        // As in fromBundle, a stored null code is rejected even though the key exists.
        if (__code == null) {
          throw IllegalArgumentException("Argument \"code\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"code\" is missing and does not have an android:defaultValue")
      }
      return PracticeFragmentArgs(__isEdit, __code)
    }
  }
}
