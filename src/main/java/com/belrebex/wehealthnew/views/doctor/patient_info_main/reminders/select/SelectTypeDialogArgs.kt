/*
 * Holds the dialog's one required navigation argument, typeId, and converts it to and from a
 * Bundle or a SavedStateHandle under the key "type_id". Both readers throw
 * IllegalArgumentException when the key is absent. The SavedStateHandle reader also throws when
 * the stored value is null, because the argument is a non-null Int.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main.reminders.select

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SelectTypeDialogArgs(
  val typeId: Int
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("type_id", this.typeId)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("type_id", this.typeId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SelectTypeDialogArgs {
      // Sets the bundle's class loader to this class's loader before reading.
      bundle.classLoader = SelectTypeDialogArgs::class.java.classLoader
      val __typeId : Int
      // getInt would quietly return 0 for a missing key, so this explicit check is what makes a
      // missing argument an error.
      if (bundle.containsKey("type_id")) {
        __typeId = bundle.getInt("type_id")
      } else {
        throw IllegalArgumentException("Required argument \"type_id\" is missing and does not have an android:defaultValue")
      }
      return SelectTypeDialogArgs(__typeId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SelectTypeDialogArgs {
      val __typeId : Int?
      if (savedStateHandle.contains("type_id")) {
        __typeId = savedStateHandle["type_id"]
        if (__typeId == null) {
          throw IllegalArgumentException("Argument \"type_id\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"type_id\" is missing and does not have an android:defaultValue")
      }
      return SelectTypeDialogArgs(__typeId)
    }
  }
}
