/*
 * Typed holder for this screen's two navigation arguments: the note and the viewing doctor's id.
 * It converts them to and from a Bundle or SavedStateHandle under the keys "note" and "doctor_id".
 * When writing, the storage form comes from DiagnoseNote's class: Parcelable is checked first,
 * then Serializable, and UnsupportedOperationException is thrown if it is neither. When reading, a
 * missing key or a null note throws IllegalArgumentException, so a built instance always has both
 * values.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main.ccm.details

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.belrebex.wehealthnew.repository.models.DiagnoseNote
import java.io.Serializable

public data class NoteDetailFragmentArgs(
  public val note: DiagnoseNote,
  public val doctorId: Long,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // The check is on the declared class, not the instance, so every note takes the same branch,
    // and Parcelable wins if the class is both.
    if (Parcelable::class.java.isAssignableFrom(DiagnoseNote::class.java)) {
      result.putParcelable("note", this.note as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(DiagnoseNote::class.java)) {
      result.putSerializable("note", this.note as Serializable)
    } else {
      throw UnsupportedOperationException(DiagnoseNote::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putLong("doctor_id", this.doctorId)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(DiagnoseNote::class.java)) {
      result.set("note", this.note as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(DiagnoseNote::class.java)) {
      result.set("note", this.note as Serializable)
    } else {
      throw UnsupportedOperationException(DiagnoseNote::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("doctor_id", this.doctorId)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): NoteDetailFragmentArgs {
      // Setting the class loader lets the Bundle unmarshal the app's DiagnoseNote class when the
      // note was stored as Parcelable.
      bundle.classLoader = NoteDetailFragmentArgs::class.java.classLoader
      val __note : DiagnoseNote?
      if (bundle.containsKey("note")) {
        if (Parcelable::class.java.isAssignableFrom(DiagnoseNote::class.java) ||
            Serializable::class.java.isAssignableFrom(DiagnoseNote::class.java)) {
          // get returns whichever form was stored, Parcelable or Serializable, and the cast works
          // for both.
          __note = bundle.get("note") as DiagnoseNote?
        } else {
          throw UnsupportedOperationException(DiagnoseNote::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The key exists but holds null, which counts as invalid because the property is non-null.
        if (__note == null) {
          throw IllegalArgumentException("Argument \"note\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"note\" is missing and does not have an android:defaultValue")
      }
      val __doctorId : Long
      if (bundle.containsKey("doctor_id")) {
        // The key's presence is checked first because getLong would silently return 0 for a
        // missing key.
        __doctorId = bundle.getLong("doctor_id")
      } else {
        throw IllegalArgumentException("Required argument \"doctor_id\" is missing and does not have an android:defaultValue")
      }
      return NoteDetailFragmentArgs(__note, __doctorId)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): NoteDetailFragmentArgs {
      val __note : DiagnoseNote?
      if (savedStateHandle.contains("note")) {
        if (Parcelable::class.java.isAssignableFrom(DiagnoseNote::class.java) ||
            Serializable::class.java.isAssignableFrom(DiagnoseNote::class.java)) {
          __note = savedStateHandle.get<DiagnoseNote?>("note")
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
      // SavedStateHandle holds boxed values, so the id is read as Long? and a stored null must be
      // rejected, unlike the Bundle path.
      val __doctorId : Long?
      if (savedStateHandle.contains("doctor_id")) {
        __doctorId = savedStateHandle["doctor_id"]
        if (__doctorId == null) {
          throw IllegalArgumentException("Argument \"doctor_id\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"doctor_id\" is missing and does not have an android:defaultValue")
      }
      // Both locals are smart-cast to non-null here because every null path above has already
      // thrown.
      return NoteDetailFragmentArgs(__note, __doctorId)
    }
  }
}
