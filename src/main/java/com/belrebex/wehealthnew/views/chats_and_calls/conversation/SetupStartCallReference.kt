/*
 * A two-argument bound reference to ConversationFragment.startCall. invoke casts the held receiver
 * to ConversationFragment and forwards the CallResponseTo and the List of Long values in that
 * order.
 */
package com.belrebex.wehealthnew.views.chats_and_calls.conversation

import com.belrebex.wehealthnew.repository.models.CallResponseTo

private class SetupStartCallReference(receiver : Any?) : kotlin.jvm.internal.FunctionReferenceImpl(2, receiver, ConversationFragment::class.java, "startCall", "startCall(Lcom/belrebex/wehealthnew/repository/models/CallResponseTo;Ljava/util/List;)V", 0), kotlin.jvm.functions.Function2<CallResponseTo,List<Long>,kotlin.Unit> {
    override fun invoke(p1: CallResponseTo, p2: List<Long>) {
        (receiver as ConversationFragment).startCall(p1, p2)
    }
}
