/*
 * Carries the two required arguments of the practice insurances screen, the isEdit flag and the
 * practice code, and converts them to and from a Bundle or a SavedStateHandle under the keys
 * "isEdit" and "group". Both readers throw IllegalArgumentException when either key is missing or
 * the code is null. The handle reader also rejects a null isEdit, while the Bundle reader reads it
 * with getBoolean.
 */
package com.belrebex.wehealthnew.views.doctor.practice.insurance

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PracticeInsurancesFragmentArgs(
  val isEdit: Boolean,
  val group: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("isEdit", this.isEdit)
    result.putString("group", this.group)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["isEdit"] = this.isEdit
    result["group"] = this.group
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PracticeInsurancesFragmentArgs {
      bundle.setClassLoader(PracticeInsurancesFragmentArgs::class.java.classLoader)
      val __isEdit : Boolean
      if (bundle.containsKey("isEdit")) {
        // Reached only when the key exists. getBoolean still returns false if the stored value is
        // not a Boolean.
        __isEdit = bundle.getBoolean("isEdit")
      } else {
        throw IllegalArgumentException("Required argument \"isEdit\" is missing and does not have an android:defaultValue")
      }
      val __group : String?
      if (bundle.containsKey("group")) {
        __group = bundle.getString("group")
        if (__group == null) {
          throw IllegalArgumentException("Argument \"group\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"group\" is missing and does not have an android:defaultValue")
      }
      return PracticeInsurancesFragmentArgs(__isEdit, __group)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PracticeInsurancesFragmentArgs {
      // Declared nullable here because a handle can hold null under the key, which the Boolean
      // field of the class cannot accept.
      val __isEdit : Boolean?
      if (savedStateHandle.contains("isEdit")) {
        __isEdit = savedStateHandle["isEdit"]
        if (__isEdit == null) {
          throw IllegalArgumentException("Argument \"isEdit\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"isEdit\" is missing and does not have an android:defaultValue")
      }
      val __group : String?
      if (savedStateHandle.contains("group")) {
        // The value is read as stored; only a null is rejected below.
        __group = savedStateHandle["group"]
        if (__group == null) {
          throw IllegalArgumentException("Argument \"group\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"group\" is missing and does not have an android:defaultValue")
      }
      return PracticeInsurancesFragmentArgs(__isEdit, __group)
    }
  }
}
