/*
 * Wraps ConversationFragment.onPlayAudio as a (VoicePlayerView) -> Unit function; invoke casts the
 * held receiver to ConversationFragment and hands it the player view, so any other receiver makes
 * invoke throw ClassCastException.
 */
package com.belrebex.wehealthnew.views.chats_and_calls.conversation

import com.belrebex.wehealthnew.customView.VoicePlayerView

private class AdapterOnPlayAudioReference(receiver : Any?) : kotlin.jvm.internal.FunctionReferenceImpl(1, receiver, ConversationFragment::class.java, "onPlayAudio", "onPlayAudio(Lcom/belrebex/wehealthnew/customView/VoicePlayerView;)V", 0), kotlin.jvm.functions.Function1<VoicePlayerView,kotlin.Unit> {
    override fun invoke(p1: VoicePlayerView) {
        (receiver as ConversationFragment).onPlayAudio(p1)
    }
}
