/*
 * Bound reference to ConversationFragment.onShowSubscription: invoke casts the held receiver to
 * ConversationFragment and forwards the Boolean flag unchanged.
 */
package com.belrebex.wehealthnew.views.chats_and_calls.conversation

private class SetupOnShowSubscriptionReference(receiver : Any?) : kotlin.jvm.internal.FunctionReferenceImpl(1, receiver, ConversationFragment::class.java, "onShowSubscription", "onShowSubscription(Z)V", 0), kotlin.jvm.functions.Function1<Boolean,kotlin.Unit> {
    override fun invoke(p1: Boolean) {
        (receiver as ConversationFragment).onShowSubscription(p1)
    }
}
