// Stands in for the ActionCable client library's channel (not served): the channel class name and
// its parameters, which together make the subscription identifier, e.g.
// {"channel":"ConversationsChannel","conversation_id":7}.
package com.vinted.actioncable.client.kotlin

import com.google.gson.Gson

class Channel(private val channel: String, private val params: Map<String, Any?>) {
    internal val identifier: String
        get() = Gson().toJson(linkedMapOf<String, Any?>("channel" to channel) + params)
}
