/*
 * Carries the two arguments the invite-caregiver dialog needs between navigation and the dialog: a
 * Long id and a LongArray of member ids. toBundle and toSavedStateHandle write them under the keys
 * "id" and "members_ids". fromBundle and fromSavedStateHandle read them back from those same keys,
 * so the key strings must match on both sides. Both readers throw IllegalArgumentException when a
 * key is absent or holds a null the code rejects, instead of falling back to a default.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main.general.health_team.invite

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Because membersIds is an array, data-class equality and hashing compare it by reference, so two
 * instances holding equal ids in separate arrays are not equal.
 */
data class InviteCaregiverDialogArgs(
  val id: Long,
  val membersIds: LongArray
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putLong("id", this.id)
    result.putLongArray("members_ids", this.membersIds)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("id", this.id)
    result.set("members_ids", this.membersIds)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): InviteCaregiverDialogArgs {
      // Sets the class loader before any value is read, so unparcelling the bundle's contents
      // resolves this app's classes.
      bundle.setClassLoader(InviteCaregiverDialogArgs::class.java.classLoader)
      val __id : Long
      if (bundle.containsKey("id")) {
        // The containsKey check comes first because getLong returns 0 for a missing key, which
        // would be indistinguishable from a real id of 0.
        __id = bundle.getLong("id")
      } else {
        throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
      }
      val __membersIds : LongArray?
      if (bundle.containsKey("members_ids")) {
        // getLongArray yields null both for a stored null and for a value of another type under
        // this key; both cases are rejected below.
        __membersIds = bundle.getLongArray("members_ids")
        if (__membersIds == null) {
          throw IllegalArgumentException("Argument \"members_ids\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"members_ids\" is missing and does not have an android:defaultValue")
      }
      return InviteCaregiverDialogArgs(__id, __membersIds)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): InviteCaregiverDialogArgs {
      val __id : Long?
      if (savedStateHandle.contains("id")) {
        // A key can be present yet map to null in a SavedStateHandle, which is why the id is read
        // as Long? and checked again.
        __id = savedStateHandle["id"]
        if (__id == null) {
          throw IllegalArgumentException("Argument \"id\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
      }
      val __membersIds : LongArray?
      if (savedStateHandle.contains("members_ids")) {
        __membersIds = savedStateHandle["members_ids"]
        if (__membersIds == null) {
          throw IllegalArgumentException("Argument \"members_ids\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"members_ids\" is missing and does not have an android:defaultValue")
      }
      return InviteCaregiverDialogArgs(__id, __membersIds)
    }
  }
}
