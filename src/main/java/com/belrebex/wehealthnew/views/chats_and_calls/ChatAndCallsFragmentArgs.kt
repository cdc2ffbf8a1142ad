/*
 * Holds the screen's three arguments as a value object and converts it to and from a Bundle or a
 * SavedStateHandle. Both directions use the same keys, create_new, open_chat and show_calls.
 * toBundle and toSavedStateHandle always write all three keys, so reading their output back gives
 * an equal object. The readers fall back to false, 0L and false for any absent key. For example, a
 * bundle holding only show_calls=true yields (false, 0, true).
 */
package com.belrebex.wehealthnew.views.chats_and_calls

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ChatAndCallsFragmentArgs(
        val createNew: Boolean = false,
        val openChat: Long = 0,
        val showCalls: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("create_new", this.createNew)
        result.putLong("open_chat", this.openChat)
        result.putBoolean("show_calls", this.showCalls)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["create_new"] = this.createNew
        result["open_chat"] = this.openChat
        result["show_calls"] = this.showCalls
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChatAndCallsFragmentArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.setClassLoader(ChatAndCallsFragmentArgs::class.java.classLoader)
            val __createNew : Boolean
            // An absent key resolves to the declared default rather than failing.
            if (bundle.containsKey("create_new")) {
                __createNew = bundle.getBoolean("create_new")
            } else {
                __createNew = false
            }
            val __openChat : Long
            if (bundle.containsKey("open_chat")) {
                __openChat = bundle.getLong("open_chat")
            } else {
                __openChat = 0L
            }
            val __showCalls : Boolean
            if (bundle.containsKey("show_calls")) {
                __showCalls = bundle.getBoolean("show_calls")
            } else {
                __showCalls = false
            }
            return ChatAndCallsFragmentArgs(__createNew, __openChat, __showCalls)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ChatAndCallsFragmentArgs {
            // The types are nullable because SavedStateHandle lookups can return null. A key that
            // is present but holds null throws IllegalArgumentException, while an absent key falls
            // back to the default. For example, open_chat stored as null throws, but a handle
            // without open_chat gives 0L.
            val __createNew : Boolean?
            if (savedStateHandle.contains("create_new")) {
                __createNew = savedStateHandle["create_new"]
                if (__createNew == null) {
                    throw IllegalArgumentException("Argument \"create_new\" of type boolean does not support null values")
                }
            } else {
                __createNew = false
            }
            val __openChat : Long?
            if (savedStateHandle.contains("open_chat")) {
                __openChat = savedStateHandle["open_chat"]
                if (__openChat == null) {
                    throw IllegalArgumentException("Argument \"open_chat\" of type long does not support null values")
                }
            } else {
                __openChat = 0L
            }
            val __showCalls : Boolean?
            if (savedStateHandle.contains("show_calls")) {
                __showCalls = savedStateHandle["show_calls"]
                if (__showCalls == null) {
                    throw IllegalArgumentException("Argument \"show_calls\" of type boolean does not support null values")
                }
            } else {
                __showCalls = false
            }
            return ChatAndCallsFragmentArgs(__createNew, __openChat, __showCalls)
        }
    }
}
