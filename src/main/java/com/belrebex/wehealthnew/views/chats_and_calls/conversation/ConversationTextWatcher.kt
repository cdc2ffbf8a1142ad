/*
 * Keeps the send button's visibility in step with the message box. On each text change it works
 * out whether sending is possible and, only when that differs from the button's current state,
 * animates the edit layout and lets the fragment apply the new visibility.
 */
package com.belrebex.wehealthnew.views.chats_and_calls.conversation

import android.text.Editable
import android.text.TextWatcher
import androidx.transition.TransitionManager
import com.belrebex.wehealthnew.databinding.FragmentConversationBinding
import com.belrebex.wehealthnew.utils.visible

class ConversationTextWatcher(
    private val binding: FragmentConversationBinding,
    private val conversationFragment: ConversationFragment
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Sending is possible when the trimmed text is non-empty or a file is attached. Typing "a"
        // into an empty box with no file gives true against a hidden button, so the UI updates.
        // Typing only spaces trims to empty and changes nothing.
        if (binding.send.visible != (!binding.edit.text?.trim().isNullOrEmpty() || conversationFragment.file != null)) {
            // Called before the visibility change so that the change is animated.
            TransitionManager.beginDelayedTransition(conversationFragment.binding.editLayout)
            conversationFragment.checkSendVisibility()
        }
    }

    override fun afterTextChanged(s: Editable?) {}
}
