/*
 * Holds the two navigation arguments of the chats screen: a create-new flag and a chat id stored
 * as a Long. The class writes them into a Bundle or a SavedStateHandle under the keys "create_new"
 * and "open_chat", and reads them back from either one. Both keys are required. The from*
 * factories throw IllegalArgumentException when a key is absent, and the SavedStateHandle version
 * also throws when a key holds null.
 */
package com.belrebex.wehealthnew.views.chats_and_calls.chats

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ChatsFragmentArgs(
    val createNew: Boolean,
    val openChat: Long
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("create_new", this.createNew)
        result.putLong("open_chat", this.openChat)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["create_new"] = this.createNew
        result["open_chat"] = this.openChat
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChatsFragmentArgs {
            // Sets this class's loader on the bundle before any key is read, so the bundle
            // unparcels its contents with the app's loader.
            bundle.classLoader = ChatsFragmentArgs::class.java.classLoader
            val createNew: Boolean
            // The presence check is needed because getBoolean returns false for an absent key,
            // which could not be told apart from a real false.
            if (bundle.containsKey("create_new")) {
                createNew = bundle.getBoolean("create_new")
            } else {
                throw IllegalArgumentException("Required argument \"create_new\" is missing and does not have an android:defaultValue")
            }

            val openChat: Long
            // The same applies here: getLong returns 0 for an absent key, so only containsKey can
            // tell a missing id from a stored 0.
            if (bundle.containsKey("open_chat")) {
                openChat = bundle.getLong("open_chat")
            } else {
                throw IllegalArgumentException("Required argument \"open_chat\" is missing and does not have an android:defaultValue")
            }

            return ChatsFragmentArgs(createNew, openChat)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ChatsFragmentArgs {
            val createNew: Boolean
            if (savedStateHandle.contains("create_new")) {
                // In a SavedStateHandle a key can exist but map to null, so contains() alone does
                // not guarantee a usable primitive.
                val createNewValue: Boolean? = savedStateHandle["create_new"]
                if (createNewValue == null) {
                    throw IllegalArgumentException("Argument \"create_new\" of type boolean does not support null values")
                }

                createNew = createNewValue
            } else {
                throw IllegalArgumentException("Required argument \"create_new\" is missing and does not have an android:defaultValue")
            }

            val openChat: Long
            if (savedStateHandle.contains("open_chat")) {
                val openChatValue: Long? = savedStateHandle["open_chat"]
                if (openChatValue == null) {
                    throw IllegalArgumentException("Argument \"open_chat\" of type long does not support null values")
                }

                openChat = openChatValue
            } else {
                throw IllegalArgumentException("Required argument \"open_chat\" is missing and does not have an android:defaultValue")
            }

            return ChatsFragmentArgs(createNew, openChat)
        }
    }
}
