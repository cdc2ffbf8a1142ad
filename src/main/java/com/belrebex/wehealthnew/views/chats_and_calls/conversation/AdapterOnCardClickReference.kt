/*
 * Bound reference to ConversationFragment.onCardClick: invoke casts the held receiver to
 * ConversationFragment and passes the Long argument through unchanged.
 */
package com.belrebex.wehealthnew.views.chats_and_calls.conversation

private class AdapterOnCardClickReference(receiver : Any?) : kotlin.jvm.internal.FunctionReferenceImpl(1, receiver, ConversationFragment::class.java, "onCardClick", "onCardClick(J)V", 0), kotlin.jvm.functions.Function1<Long,kotlin.Unit> {
    override fun invoke(p1: Long) {
        (receiver as ConversationFragment).onCardClick(p1)
    }
}
