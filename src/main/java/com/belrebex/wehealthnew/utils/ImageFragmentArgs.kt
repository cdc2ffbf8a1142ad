/*
 * Carries the single required navigation argument "image" and converts it to and from a Bundle or
 * a SavedStateHandle under that same key, so each pair round-trips.
 */
package com.belrebex.wehealthnew.utils

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ImageFragmentArgs(
  val image: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("image", this.image)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("image", this.image)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ImageFragmentArgs {
      // Setting the class loader first lets the Bundle unparcel its contents with this app's
      // classes.
      bundle.classLoader = ImageFragmentArgs::class.java.classLoader
      val __image : String?
      if (bundle.containsKey("image")) {
        __image = bundle.getString("image")
        if (__image == null) {
          throw IllegalArgumentException("Argument \"image\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"image\" is missing and does not have an android:defaultValue")
      }
      return ImageFragmentArgs(__image)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ImageFragmentArgs {
      // Applies the same missing-key and null checks as fromBundle, reading from the handle
      // instead.
      val __image : String?
      if (savedStateHandle.contains("image")) {
        __image = savedStateHandle["image"]
        if (__image == null) {
          throw IllegalArgumentException("Argument \"image\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"image\" is missing and does not have an android:defaultValue")
      }
      return ImageFragmentArgs(__image)
    }
  }
}
