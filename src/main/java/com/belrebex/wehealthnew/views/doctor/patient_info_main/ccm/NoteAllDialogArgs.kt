/*
 * Carries the one required diagnoseId argument for the note dialog between screens. It converts
 * the id to and from a Bundle or a SavedStateHandle under the key "diagnoseId". Both readers throw
 * on a missing key instead of falling back to a default, so every caller must supply the id.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main.ccm

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class NoteAllDialogArgs(
  val diagnoseId: Long
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putLong("diagnoseId", this.diagnoseId)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("diagnoseId", this.diagnoseId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): NoteAllDialogArgs {
      bundle.setClassLoader(NoteAllDialogArgs::class.java.classLoader)
      val __diagnoseId : Long
      // containsKey is checked first because getLong returns 0 for an absent key, which would look
      // the same as a real id of 0.
      if (bundle.containsKey("diagnoseId")) {
        __diagnoseId = bundle.getLong("diagnoseId")
      } else {
        throw java.lang.IllegalArgumentException("Required argument \"diagnoseId\" is missing and does not have an android:defaultValue")
      }
      return NoteAllDialogArgs(__diagnoseId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): NoteAllDialogArgs {
      val __diagnoseId : Long?
      if (savedStateHandle.contains("diagnoseId")) {
        // The handle can hold null under a present key, so null is rejected apart from a missing
        // key.
        __diagnoseId = savedStateHandle["diagnoseId"]
        if (__diagnoseId == null) {
          throw java.lang.IllegalArgumentException("Argument \"diagnoseId\" of type long does not support null values")
        }
      } else {
        throw java.lang.IllegalArgumentException("Required argument \"diagnoseId\" is missing and does not have an android:defaultValue")
      }
      return NoteAllDialogArgs(__diagnoseId)
    }
  }
}
