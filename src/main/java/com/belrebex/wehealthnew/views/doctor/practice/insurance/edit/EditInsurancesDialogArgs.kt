/*
 * Holds the single "group" argument of the insurance edit dialog and converts it to and from a
 * Bundle or a SavedStateHandle. Writers choose Parcelable or Serializable storage by checking
 * Group's class at run time, and readers accept either one. Both directions therefore share the
 * same key and the same checks.
 */
package com.belrebex.wehealthnew.views.doctor.practice.insurance.edit

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import com.belrebex.wehealthnew.repository.models.Group

import java.io.Serializable

data class EditInsurancesDialogArgs(
  val group: Group?
) : NavArgs {
  /**
   * Uses the same Parcelable-then-Serializable order as the action that opens the dialog. A Group
   * implementing neither interface throws UnsupportedOperationException.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(Group::class.java)) {
      result.putParcelable("group", this.group as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Group::class.java)) {
      result.putSerializable("group", this.group as Serializable?)
    } else {
      throw UnsupportedOperationException(Group::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(Group::class.java)) {
      result.set("group", this.group as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Group::class.java)) {
      result.set("group", this.group as Serializable?)
    } else {
      throw UnsupportedOperationException(Group::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): EditInsurancesDialogArgs {
      // Sets this class's loader on the bundle so that a parcelled Group can be rebuilt when it is
      // read back.
      bundle.setClassLoader(EditInsurancesDialogArgs::class.java.classLoader)
      val __group : Group?
      if (bundle.containsKey("group")) {
        if (Parcelable::class.java.isAssignableFrom(Group::class.java) || Serializable::class.java.isAssignableFrom(Group::class.java)) {
          __group = bundle.get("group") as Group?
        } else {
          throw UnsupportedOperationException(Group::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"group\" is missing and does not have an android:defaultValue")
      }
      return EditInsurancesDialogArgs(__group)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EditInsurancesDialogArgs {
      val __group : Group?
      if (savedStateHandle.contains("group")) {
        if (Parcelable::class.java.isAssignableFrom(Group::class.java) || Serializable::class.java.isAssignableFrom(Group::class.java)) {
          __group = savedStateHandle.get<Group?>("group")
        } else {
          throw UnsupportedOperationException(Group::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"group\" is missing and does not have an android:defaultValue")
      }
      return EditInsurancesDialogArgs(__group)
    }
  }
}
