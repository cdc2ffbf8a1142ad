/*
 * Carries the arguments of ActionsDialog, a LongArray of user ids and a group id, and moves them
 * through a Bundle or a SavedStateHandle under the keys "users" and "groupId". The to methods
 * write both values. The from factories read them back and throw IllegalArgumentException when a
 * key is absent or users is null, so a half-filled container never yields an instance.
 */
package com.belrebex.wehealthnew.views.chats_and_calls.conversation.dialogs

import android.os.Bundle
import androidx.annotation.Keep
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

@Keep
data class ActionsDialogArgs(
  val users: LongArray,
  val groupId: Long
) : NavArgs {
  @Suppress("CHECKRESULT")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putLongArray("users", this.users)
    result.putLong("groupId", this.groupId)
    return result
  }

  @Suppress("CHECKRESULT")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("users", this.users)
    result.set("groupId", this.groupId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ActionsDialogArgs {
      // Sets the class loader before any read so values are unpacked with this app's classes.
      bundle.classLoader = ActionsDialogArgs::class.java.classLoader
      val __users : LongArray?
      if (bundle.containsKey("users")) {
        __users = bundle.getLongArray("users")
        if (__users == null) {
          throw IllegalArgumentException("Argument \"users\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"users\" is missing and does not have an android:defaultValue")
      }
      val __groupId : Long
      // The key is checked first because getLong returns 0 for an absent key, which would
      // otherwise pass as a real group id.
      if (bundle.containsKey("groupId")) {
        __groupId = bundle.getLong("groupId")
      } else {
        throw IllegalArgumentException("Required argument \"groupId\" is missing and does not have an android:defaultValue")
      }
      return ActionsDialogArgs(__users, __groupId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ActionsDialogArgs {
      val __users : LongArray?
      if (savedStateHandle.contains("users")) {
        __users = savedStateHandle["users"]
        if (__users == null) {
          throw IllegalArgumentException("Argument \"users\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"users\" is missing and does not have an android:defaultValue")
      }
      // Held as Long? because a SavedStateHandle can store null under a present key; that case
      // throws here instead of failing when the value is unboxed for the constructor.
      val __groupId : Long?
      if (savedStateHandle.contains("groupId")) {
        __groupId = savedStateHandle["groupId"]
        if (__groupId == null) {
          throw IllegalArgumentException("Argument \"groupId\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"groupId\" is missing and does not have an android:defaultValue")
      }
      return ActionsDialogArgs(__users, __groupId)
    }
  }
}
