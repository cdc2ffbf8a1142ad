/*
 * Lazily supplies the fragment's arguments Bundle, throwing IllegalStateException naming the
 * fragment if it has none when invoked.
 */
package com.belrebex.wehealthnew.views.chats_and_calls.conversation

import android.os.Bundle
import androidx.fragment.app.Fragment

private class ConversationNavArgsProvider(private val fragment: Fragment) : kotlin.jvm.functions.Function0<Bundle> {
    override fun invoke(): android.os.Bundle {
        val result = fragment.arguments
        return result ?: throw IllegalStateException("Fragment ${fragment} has null arguments")
    }
}
