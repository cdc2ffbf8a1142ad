/*
 * Holds the follow dialog's arguments: a non-null note and a diagnose id, both required. toBundle
 * and toSavedStateHandle write them under the keys "note" and "diagnoseId", and fromBundle and
 * fromSavedStateHandle read them back. The readers throw IllegalArgumentException when either key
 * is absent or the note is null. How the note is stored depends on whether DiagnoseNote implements
 * Parcelable or Serializable, which is checked at run time on its class.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main.ccm

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import com.belrebex.wehealthnew.repository.models.DiagnoseNote

import java.io.Serializable

data class NoteFollowDialogArgs(
  val note: DiagnoseNote,
  val diagnoseId: Long
) : NavArgs {
  /**
   * The suppression covers the casts of the note to Parcelable or Serializable, which run only
   * after the matching isAssignableFrom check passes.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tried first, so a class that implements both interfaces is stored as
    // Parcelable; a class that implements neither makes this method throw
    // UnsupportedOperationException.
    if (Parcelable::class.java.isAssignableFrom(DiagnoseNote::class.java)) {
      result.putParcelable("note", this.note as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(DiagnoseNote::class.java)) {
      result.putSerializable("note", this.note as Serializable)
    } else {
      throw UnsupportedOperationException(DiagnoseNote::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putLong("diagnoseId", this.diagnoseId)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(DiagnoseNote::class.java)) {
      result.set("note", this.note as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(DiagnoseNote::class.java)) {
      result.set("note", this.note as Serializable)
    } else {
      throw UnsupportedOperationException(DiagnoseNote::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("diagnoseId", this.diagnoseId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): NoteFollowDialogArgs {
      // The bundle's class loader is set so the note, an app class, can be unmarshalled when it is
      // read.
      bundle.setClassLoader(NoteFollowDialogArgs::class.java.classLoader)
      val __note : DiagnoseNote?
      if (bundle.containsKey("note")) {
        if (Parcelable::class.java.isAssignableFrom(DiagnoseNote::class.java) ||
            Serializable::class.java.isAssignableFrom(DiagnoseNote::class.java)) {
          // Bundle.get returns the stored object in whichever form it was written, so one cast
          // covers both the Parcelable and the Serializable case.
          __note = bundle.get("note") as DiagnoseNote?
        } else {
          throw UnsupportedOperationException(DiagnoseNote::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__note == null) {
          throw IllegalArgumentException("Argument \"note\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"note\" is missing and does not have an android:defaultValue")
      }
      val __diagnoseId : Long
      // containsKey is checked first because getLong yields 0 for a missing key, so a missing id
      // would otherwise pass as 0.
      if (bundle.containsKey("diagnoseId")) {
        __diagnoseId = bundle.getLong("diagnoseId")
      } else {
        throw IllegalArgumentException("Required argument \"diagnoseId\" is missing and does not have an android:defaultValue")
      }
      return NoteFollowDialogArgs(__note, __diagnoseId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): NoteFollowDialogArgs {
      val __note : DiagnoseNote?
      if (savedStateHandle.contains("note")) {
        if (Parcelable::class.java.isAssignableFrom(DiagnoseNote::class.java) ||
            Serializable::class.java.isAssignableFrom(DiagnoseNote::class.java)) {
          // The typed get casts whatever the handle holds to DiagnoseNote?, so no separate branch
          // is needed for each storage form.
          __note = savedStateHandle["note"]
        } else {
          throw UnsupportedOperationException(DiagnoseNote::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__note == null) {
          throw IllegalArgumentException("Argument \"note\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"note\" is missing and does not have an android:defaultValue")
      }
      val __diagnoseId : Long?
      if (savedStateHandle.contains("diagnoseId")) {
        __diagnoseId = savedStateHandle["diagnoseId"]
        // A present key holding null is rejected, since the constructor takes a non-null Long.
        if (__diagnoseId == null) {
          throw IllegalArgumentException("Argument \"diagnoseId\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"diagnoseId\" is missing and does not have an android:defaultValue")
      }
      return NoteFollowDialogArgs(__note, __diagnoseId)
    }
  }
}
