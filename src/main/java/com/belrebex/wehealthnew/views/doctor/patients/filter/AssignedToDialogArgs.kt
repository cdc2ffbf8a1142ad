/*
 * Holds the dialog's navigation arguments, a group id and the preselected members, and converts
 * them to and from a Bundle or a SavedStateHandle under the keys "groupId" and "selected". Both
 * readers need both keys and throw IllegalArgumentException when one is missing or the members
 * array is null. Every stored element is cast back to Members. The writers use the same keys, so
 * toBundle output reads back through fromBundle.
 */
package com.belrebex.wehealthnew.views.doctor.patients.filter

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import unnamed.Members

data class AssignedToDialogArgs(
  val groupId: Long,
  val selected: Array<Members>
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putLong("groupId", this.groupId)
    result.putParcelableArray("selected", this.selected)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("groupId", this.groupId)
    result.set("selected", this.selected)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AssignedToDialogArgs {
      // The class loader is set so the Members parcelables in the array can be read back.
      bundle.classLoader = AssignedToDialogArgs::class.java.classLoader
      val __groupId : Long
      if (bundle.containsKey("groupId")) {
        __groupId = bundle.getLong("groupId")
      } else {
        throw IllegalArgumentException("Required argument \"groupId\" is missing and does not have an android:defaultValue")
      }
      val __selected : Array<Members>
      if (bundle.containsKey("selected")) {
        __selected =
            bundle.getParcelableArray("selected")?.map{ it as Members}?.toTypedArray() ?:
            throw IllegalArgumentException("Argument \"selected\" is marked as non-null but was passed a null value.")
      } else {
        throw IllegalArgumentException("Required argument \"selected\" is missing and does not have an android:defaultValue")
      }
      return AssignedToDialogArgs(__groupId, __selected)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AssignedToDialogArgs {
      val __groupId : Long?
      if (savedStateHandle.contains("groupId")) {
        __groupId = savedStateHandle["groupId"]
        // A SavedStateHandle entry can hold null, which a Long argument cannot accept.
        if (__groupId == null) {
          throw IllegalArgumentException("Argument \"groupId\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"groupId\" is missing and does not have an android:defaultValue")
      }
      val __selected : Array<Members>?
      if (savedStateHandle.contains("selected")) {
        __selected = savedStateHandle.get<Array<Parcelable>>("selected")?.map{ it as Members}?.toTypedArray()
        if (__selected == null) {
          throw IllegalArgumentException("Argument \"selected\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"selected\" is missing and does not have an android:defaultValue")
      }
      return AssignedToDialogArgs(__groupId, __selected)
    }
  }
}
