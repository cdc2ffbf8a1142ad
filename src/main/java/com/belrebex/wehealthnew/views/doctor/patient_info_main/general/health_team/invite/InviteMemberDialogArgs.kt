/*
 * Holds the invite dialog's two navigation arguments and converts them to and from a Bundle or a
 * SavedStateHandle under the keys "id" and "members_ids". Both readers throw
 * IllegalArgumentException when either key is missing or holds null, instead of building an
 * instance. The writers and readers must therefore keep identical key names.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main.general.health_team.invite

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Because membersIds is a LongArray, the generated equals and hashCode of this data class compare
 * it by array reference, not by contents.
 */
data class InviteMemberDialogArgs(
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
    fun fromBundle(bundle: Bundle): InviteMemberDialogArgs {
      // The class loader is set on the bundle before any value is read from it.
      bundle.setClassLoader(InviteMemberDialogArgs::class.java.classLoader)
      val __id : Long
      // A long stored in a Bundle cannot be null, so only the presence of the key is checked here.
      if (bundle.containsKey("id")) {
        __id = bundle.getLong("id")
      } else {
        throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
      }
      val __membersIds : LongArray?
      if (bundle.containsKey("members_ids")) {
        __membersIds = bundle.getLongArray("members_ids")
        if (__membersIds == null) {
          throw IllegalArgumentException("Argument \"members_ids\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"members_ids\" is missing and does not have an android:defaultValue")
      }
      return InviteMemberDialogArgs(__id, __membersIds)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): InviteMemberDialogArgs {
      val __id : Long?
      if (savedStateHandle.contains("id")) {
        // SavedStateHandle stores boxed values, so id is read as Long?. A stored null is rejected
        // separately from a missing key.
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
      return InviteMemberDialogArgs(__id, __membersIds)
    }
  }
}
