/*
 * Bound reference to ConversationFragment.onImageClick as a one-argument function: invoke casts
 * the held receiver to ConversationFragment and passes the String through.
 */
package com.belrebex.wehealthnew.views.chats_and_calls.conversation

private class AdapterOnImageClickReference(receiver : Any?) : kotlin.jvm.internal.FunctionReferenceImpl(1, receiver, ConversationFragment::class.java, "onImageClick", "onImageClick(Ljava/lang/String;)V", 0), kotlin.jvm.functions.Function1<String,kotlin.Unit> {
    override fun invoke(p1: String) {
        (receiver as ConversationFragment).onImageClick(p1)
    }
}
