// Stands in for the ActionCable client library's subscription (not served): the callbacks the
// Consumer calls for its channel, and perform, which sends an action with its data to the channel.
package com.vinted.actioncable.client.kotlin

import com.google.gson.Gson

class Subscription internal constructor(private val consumer: Consumer, internal val identifier: String) {
    var onConnected: (() -> Unit)? = null
    var onRejected: (() -> Unit)? = null
    var onReceived: ((Any?) -> Unit)? = null
    var onDisconnected: (() -> Unit)? = null
    var onFailed: ((Throwable) -> Unit)? = null

    fun perform(action: String, params: Map<String, Any?>) {
        consumer.send("message", identifier, Gson().toJson(params + ("action" to action)))
    }
}
