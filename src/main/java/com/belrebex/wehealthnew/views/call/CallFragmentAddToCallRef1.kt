/*
 * A two-argument function object bound to a receiver. It forwards each (Boolean,
 * RemoteParticipant) call to setOnSpeacheTalk and throws ClassCastException when the receiver is
 * not a CallFragment.
 */
package com.belrebex.wehealthnew.views.call

import com.twilio.video.RemoteParticipant
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReferenceImpl

internal class CallFragmentAddToCallRef1(receiver: Any?) : FunctionReferenceImpl(
    2,
    receiver,
    CallFragment::class.java,
    "setOnSpeacheTalk",
    "setOnSpeacheTalk(ZLcom/twilio/video/RemoteParticipant;)V",
    0
), Function2<Boolean, RemoteParticipant, Unit> {
    override operator fun invoke(p1: Boolean, p2: RemoteParticipant) {
        (receiver as CallFragment).setOnSpeacheTalk(p1, p2)
    }

}
