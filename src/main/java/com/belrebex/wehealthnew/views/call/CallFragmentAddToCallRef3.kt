/*
 * Bound-receiver function of arity 2 that calls setOnSpeacheTalk with the speaking flag and
 * participant it is given. A receiver other than a CallFragment makes invoke throw.
 */
package com.belrebex.wehealthnew.views.call

import com.twilio.video.RemoteParticipant
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReferenceImpl

internal class CallFragmentAddToCallRef3(receiver: Any?) : FunctionReferenceImpl(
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
