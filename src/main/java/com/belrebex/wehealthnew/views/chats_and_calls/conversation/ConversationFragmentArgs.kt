/*
 * Typed navigation arguments for the conversation screen: a required Long conversationId and a
 * required Edit rule. toBundle and toSavedStateHandle write them under the keys "conversation_id"
 * and "rule", and fromBundle and fromSavedStateHandle read them back from those same keys.
 * Renaming a key on one side alone breaks the round trip. Both readers throw
 * IllegalArgumentException when a key is absent or the rule is null, so the fragment fails fast on
 * bad navigation input.
 */
package com.belrebex.wehealthnew.views.chats_and_calls.conversation

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.belrebex.wehealthnew.repository.models.rules.enums.Edit
import java.io.Serializable

data class ConversationFragmentArgs(
    val conversationId: Long,
    val rule: Edit
) : NavArgs {
    /**
     * Edit is written with putParcelable or putSerializable, depending on which interface its
     * class implements.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("conversation_id", this.conversationId)
        // The Parcelable test comes first, so a type implementing both interfaces is written as a
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(Edit::class.java)) {
            result.putParcelable("rule", this.rule as Parcelable)
        } else
        if (Serializable::class.java.isAssignableFrom(Edit::class.java)) {
            // Every enum class is Serializable through java.lang.Enum, so an enum Edit takes this
            // branch.
            result.putSerializable("rule", this.rule as Serializable)
        } else {
            // Reached only when Edit is neither Parcelable nor Serializable, and then on every
            // call, since the test depends only on the type.
            throw UnsupportedOperationException(Edit::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Mirrors toBundle for a SavedStateHandle, using the same keys and the same type test for
     * rule.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("conversation_id", this.conversationId)
        if (Parcelable::class.java.isAssignableFrom(Edit::class.java)) {
            result.set("rule", this.rule as Parcelable)
        } else
        if (Serializable::class.java.isAssignableFrom(Edit::class.java)) {
            result.set("rule", this.rule as Serializable)
        } else {
            throw UnsupportedOperationException(Edit::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConversationFragmentArgs {
            // Parcelable values of app classes are unmarshalled with this class loader. Without
            // it, reading "rule" from a bundle restored from a parcel can fail with
            // ClassNotFoundException.
            bundle.setClassLoader(ConversationFragmentArgs::class.java.classLoader)
            val __conversationId : Long
            // getLong returns 0 for an absent key, so the key's presence is checked first. A
            // missing id therefore throws instead of becoming conversation 0.
            if (bundle.containsKey("conversation_id")) {
                __conversationId = bundle.getLong("conversation_id")
            } else {
                throw IllegalArgumentException("Required argument \"conversation_id\" is missing and does not have an android:defaultValue")
            }
            val __rule : Edit?
            if (bundle.containsKey("rule")) {
                if (Parcelable::class.java.isAssignableFrom(Edit::class.java) ||
                        Serializable::class.java.isAssignableFrom(Edit::class.java)) {
                    // Bundle.get returns an untyped value, so it is cast to Edit?. A stored value
                    // of another type would throw ClassCastException here.
                    __rule = bundle.get("rule") as Edit?
                } else {
                    throw UnsupportedOperationException(Edit::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that exists but holds null still fails, because rule is non-null in the
                // constructor.
                if (__rule == null) {
                    throw IllegalArgumentException("Argument \"rule\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"rule\" is missing and does not have an android:defaultValue")
            }
            return ConversationFragmentArgs(__conversationId, __rule)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ConversationFragmentArgs {
            val __conversationId : Long?
            if (savedStateHandle.contains("conversation_id")) {
                __conversationId = savedStateHandle["conversation_id"]
                // For example, set("conversation_id", null) passes the contains check but is
                // rejected here.
                if (__conversationId == null) {
                    throw IllegalArgumentException("Argument \"conversation_id\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"conversation_id\" is missing and does not have an android:defaultValue")
            }
            val __rule : Edit?
            if (savedStateHandle.contains("rule")) {
                if (Parcelable::class.java.isAssignableFrom(Edit::class.java) ||
                        Serializable::class.java.isAssignableFrom(Edit::class.java)) {
                    // The generic get infers Edit? from the variable, so no explicit cast is
                    // written.
                    __rule = savedStateHandle["rule"]
                } else {
                    throw UnsupportedOperationException(Edit::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__rule == null) {
                    throw IllegalArgumentException("Argument \"rule\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"rule\" is missing and does not have an android:defaultValue")
            }
            return ConversationFragmentArgs(__conversationId, __rule)
        }
    }
}
