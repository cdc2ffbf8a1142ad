/*
 * One-argument function object bound to a receiver that forwards the chosen doctor ids to
 * addDoctors. It throws when the receiver is not a CallFragment.
 */
package com.belrebex.wehealthnew.views.call

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal class CallFragmentShowAddDialogRef1(receiver: Any?) : FunctionReferenceImpl(
    1,
    receiver,
    CallFragment::class.java,
    "addDoctors",
    "addDoctors([Ljava/lang/Long;)V",
    0
), Function1<Array<Long>, Unit> {
    override operator fun invoke(p1: Array<Long>) {
        (receiver as CallFragment).addDoctors(p1)
    }
}
