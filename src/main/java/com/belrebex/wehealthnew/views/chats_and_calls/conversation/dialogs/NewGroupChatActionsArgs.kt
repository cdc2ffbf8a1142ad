/*
 * Carries the interlocutor array for NewGroupChatActions through a Bundle or a SavedStateHandle,
 * both under the key "interlocutors". toBundle and toSavedStateHandle write the array; fromBundle
 * and fromSavedStateHandle read it back, cast each element to Interlocutor and throw
 * IllegalArgumentException when the key is absent or holds null.
 */
package com.belrebex.wehealthnew.views.chats_and_calls.conversation.dialogs

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.belrebex.wehealthnew.repository.models.Interlocutor

data class NewGroupChatActionsArgs(
  val interlocutors: Array<Interlocutor>
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putParcelableArray("interlocutors", this.interlocutors)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("interlocutors", this.interlocutors)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): NewGroupChatActionsArgs {
      // Sets the class loader so the parcelable Interlocutor entries can be unmarshalled with this
      // app's classes.
      bundle.setClassLoader(NewGroupChatActionsArgs::class.java.classLoader)
      val __interlocutors : Array<Interlocutor>?
      if (bundle.containsKey("interlocutors")) {
        val interlocutorsTemp =
            bundle.getParcelableArray("interlocutors")?.map { it as Interlocutor }
        if (interlocutorsTemp != null) {
          __interlocutors = interlocutorsTemp.toTypedArray()
        } else {
          throw IllegalArgumentException("Argument \"interlocutors\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"interlocutors\" is missing and does not have an android:defaultValue")
      }
      return NewGroupChatActionsArgs(__interlocutors)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): NewGroupChatActionsArgs {
      val __interlocutors : Array<Interlocutor>?
      if (savedStateHandle.contains("interlocutors")) {
        // Same cast-and-copy as fromBundle, applied to whatever array was stored under the key.
        val interlocutorsTemp = savedStateHandle.get<Array<Parcelable>?>("interlocutors")?.map { it as Interlocutor }
        if (interlocutorsTemp != null) {
          __interlocutors = interlocutorsTemp.toTypedArray()
        } else {
          throw IllegalArgumentException("Argument \"interlocutors\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"interlocutors\" is missing and does not have an android:defaultValue")
      }
      return NewGroupChatActionsArgs(__interlocutors)
    }
  }
}
