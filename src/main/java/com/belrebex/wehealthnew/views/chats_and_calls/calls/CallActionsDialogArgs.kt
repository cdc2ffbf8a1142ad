/*
 * Holds the three required arguments of the call-actions dialog and converts them to and from a
 * Bundle or a SavedStateHandle. Both directions use the keys "userId", "name" and "role". The two
 * factory methods throw IllegalArgumentException when a key is missing or a string is null, since
 * no argument has a default. Because the writers use the same keys, a value written by toBundle
 * and read back by fromBundle gives an equal object.
 */
package com.belrebex.wehealthnew.views.chats_and_calls.calls

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class CallActionsDialogArgs(
  val userId: Long,
  val name: String,
  val role: String
) : NavArgs {
  /**
   * Nothing in this method is cast, so the suppression has no effect here.
   */
  @Suppress("CAST_NULL_TO_NON_NULL_TYPE")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putLong("userId", this.userId)
    result.putString("name", this.name)
    result.putString("role", this.role)
    return result
  }

  @Suppress("CAST_NULL_TO_NON_NULL_TYPE")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("userId", this.userId)
    result.set("name", this.name)
    result.set("role", this.role)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CallActionsDialogArgs {
      // Sets the class loader the bundle uses when it unparcels its contents, before any value is
      // read.
      bundle.setClassLoader(CallActionsDialogArgs::class.java.classLoader)
      val __userId : Long
      // getLong would return 0 for a missing key, so presence is checked first to tell "absent"
      // from a real 0.
      if (bundle.containsKey("userId")) {
        __userId = bundle.getLong("userId")
      } else {
        throw IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue")
      }
      val __name : String?
      if (bundle.containsKey("name")) {
        // A key present with a null string is rejected just like a missing key.
        __name = bundle.getString("name")
        if (__name == null) {
          throw IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"name\" is missing and does not have an android:defaultValue")
      }
      val __role : String?
      if (bundle.containsKey("role")) {
        __role = bundle.getString("role")
        if (__role == null) {
          throw IllegalArgumentException("Argument \"role\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"role\" is missing and does not have an android:defaultValue")
      }
      return CallActionsDialogArgs(__userId, __name, __role)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CallActionsDialogArgs {
      val __userId : Long?
      if (savedStateHandle.contains("userId")) {
        // Values in a SavedStateHandle are boxed, so a present key can hold null even for the
        // Long, unlike the Bundle path.
        __userId = savedStateHandle["userId"]
        if (__userId == null) {
          throw IllegalArgumentException("Argument \"userId\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue")
      }
      val __name : String?
      if (savedStateHandle.contains("name")) {
        __name = savedStateHandle["name"]
        if (__name == null) {
          throw IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"name\" is missing and does not have an android:defaultValue")
      }
      val __role : String?
      if (savedStateHandle.contains("role")) {
        __role = savedStateHandle["role"]
        if (__role == null) {
          throw IllegalArgumentException("Argument \"role\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"role\" is missing and does not have an android:defaultValue")
      }
      // All three locals are smart-cast to non-null here because every null path has thrown.
      return CallActionsDialogArgs(__userId, __name, __role)
    }
  }
}
