/*
 * Wraps the role screen's only argument, a nullable uid, and moves it to and from a Bundle or
 * SavedStateHandle under the key "uid". The key must be present, but its value may be null. Both
 * factory methods throw IllegalArgumentException when the key is absent.
 */
package com.belrebex.wehealthnew.views.registration

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class RoleFragmentArgs(
  val uid: String?
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("uid", this.uid)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("uid", this.uid)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): RoleFragmentArgs {
      // Set before reading so that values stored in the bundle can be restored with this class's
      // loader.
      bundle.setClassLoader(RoleFragmentArgs::class.java.classLoader)
      val __uid : String?
      if (bundle.containsKey("uid")) {
        // A key present with a null value gives a null uid, which RoleFragment treats as having no
        // invite.
        __uid = bundle.getString("uid")
      } else {
        throw java.lang.IllegalArgumentException("Required argument \"uid\" is missing and does not have an android:defaultValue")
      }
      return RoleFragmentArgs(__uid)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RoleFragmentArgs {
      val __uid : String?
      if (savedStateHandle.contains("uid")) {
        // As with the bundle, a stored null is accepted and only a missing key fails.
        __uid = savedStateHandle["uid"]
      } else {
        throw java.lang.IllegalArgumentException("Required argument \"uid\" is missing and does not have an android:defaultValue")
      }
      return RoleFragmentArgs(__uid)
    }
  }
}
