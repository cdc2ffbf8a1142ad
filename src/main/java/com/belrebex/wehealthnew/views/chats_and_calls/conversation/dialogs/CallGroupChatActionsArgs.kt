/*
 * Holds the arguments of CallGroupChatActions, an array of Interlocutor objects and an isChat
 * flag, and moves them through a Bundle or a SavedStateHandle under the keys "interlocutors" and
 * "isChat". Writing stores the array as a parcelable array, which requires Interlocutor to be
 * Parcelable. Reading checks that each key exists and rebuilds a typed array from the untyped
 * parcelable one. It throws IllegalArgumentException for a missing key or a null value.
 */
package com.belrebex.wehealthnew.views.chats_and_calls.conversation.dialogs

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.belrebex.wehealthnew.repository.models.Interlocutor

@Keep
data class CallGroupChatActionsArgs(
  val interlocutors: Array<Interlocutor>,
  val isChat: Boolean
) : NavArgs {
  @Suppress("CHECKRESULT")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putParcelableArray("interlocutors", this.interlocutors)
    result.putBoolean("isChat", this.isChat)
    return result
  }

  @Suppress("CHECKRESULT")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("interlocutors", this.interlocutors)
    result.set("isChat", this.isChat)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CallGroupChatActionsArgs {
      // The loader must be set before getParcelableArray so stored Interlocutor objects can be
      // recreated.
      bundle.classLoader = CallGroupChatActionsArgs::class.java.classLoader
      val __interlocutors : Array<Interlocutor>?
      if (bundle.containsKey("interlocutors")) {
        // The container returns Parcelable elements, so a new Array<Interlocutor> of the same size
        // is filled by casting each one. For three stored items, indices 0 to 2 are cast, and any
        // element of another type throws ClassCastException.
        val parcelableArray = bundle.getParcelableArray("interlocutors")
        if (parcelableArray != null) {
          __interlocutors = Array<Interlocutor>(parcelableArray.size) { i ->
            parcelableArray[i] as Interlocutor
          }
        } else {
          __interlocutors = null
        }
        if (__interlocutors == null) {
          throw IllegalArgumentException("Argument \"interlocutors\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"interlocutors\" is missing and does not have an android:defaultValue")
      }
      val __isChat : Boolean
      if (bundle.containsKey("isChat")) {
        // isChat is only read after containsKey, since getBoolean on an absent key gives false and
        // would hide the missing argument.
        __isChat = bundle.getBoolean("isChat")
      } else {
        throw IllegalArgumentException("Required argument \"isChat\" is missing and does not have an android:defaultValue")
      }
      return CallGroupChatActionsArgs(__interlocutors, __isChat)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CallGroupChatActionsArgs {
      val __interlocutors : Array<Interlocutor>?
      if (savedStateHandle.contains("interlocutors")) {
        val parcelableArray = savedStateHandle.get<Array<Parcelable>?>("interlocutors")
        if (parcelableArray != null) {
          __interlocutors = Array<Interlocutor>(parcelableArray.size) { i ->
            parcelableArray[i] as Interlocutor
          }
        } else {
          __interlocutors = null
        }
        if (__interlocutors == null) {
          throw IllegalArgumentException("Argument \"interlocutors\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"interlocutors\" is missing and does not have an android:defaultValue")
      }
      // Boolean? lets a stored null be caught and reported before it reaches the non-null
      // constructor parameter.
      val __isChat : Boolean?
      if (savedStateHandle.contains("isChat")) {
        __isChat = savedStateHandle["isChat"]
        if (__isChat == null) {
          throw IllegalArgumentException("Argument \"isChat\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"isChat\" is missing and does not have an android:defaultValue")
      }
      return CallGroupChatActionsArgs(__interlocutors, __isChat)
    }
  }
}
