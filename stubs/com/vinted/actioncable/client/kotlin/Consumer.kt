// Stands in for the ActionCable client library's consumer (not served): one WebSocket (okhttp) to
// the cable URL. After the server's welcome it subscribes every subscription to its channel; it
// hands confirmations, rejections and messages to the subscription they name, and a failure or the
// closing of the socket to all of them.
package com.vinted.actioncable.client.kotlin

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import java.net.URI

private val client = OkHttpClient()

class Consumer internal constructor(private val uri: URI) {
    val subscriptions = Subscriptions(this)
    private var webSocket: WebSocket? = null

    fun connect() {
        webSocket = client.newWebSocket(Request.Builder().url(uri.toString()).build(), Listener())
    }

    fun disconnect() {
        webSocket?.close(1000, null)
        webSocket = null
    }

    internal fun send(command: String, identifier: String, data: String? = null) {
        val json = JsonObject()
        json.addProperty("command", command)
        json.addProperty("identifier", identifier)
        data?.let { json.addProperty("data", it) }
        webSocket?.send(json.toString())
    }

    private inner class Listener : WebSocketListener() {
        override fun onMessage(webSocket: WebSocket, text: String) {
            val json = JsonParser.parseString(text).asJsonObject
            val type = json.get("type")?.takeIf { it.isJsonPrimitive }?.asString
            if (type == "welcome") {
                subscriptions.all().forEach { send("subscribe", it.identifier) }
                return
            }
            val identifier = json.get("identifier")?.takeIf { it.isJsonPrimitive }?.asString ?: return
            val subscription = subscriptions.all().find { it.identifier == identifier } ?: return
            when (type) {
                "confirm_subscription" -> subscription.onConnected?.invoke()
                "reject_subscription" -> subscription.onRejected?.invoke()
                null -> subscription.onReceived?.invoke(Gson().fromJson(json.get("message"), Any::class.java))
            }
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            webSocket.close(1000, null)
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            subscriptions.all().forEach { it.onDisconnected?.invoke() }
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            subscriptions.all().forEach { it.onFailed?.invoke(t) }
        }
    }
}

class Subscriptions internal constructor(private val consumer: Consumer) {
    private val list = mutableListOf<Subscription>()

    /**
     * A subscription created after the welcome is only subscribed at the next welcome, whereas the
     * library subscribes it at once on an open connection; there is no remove here either.
     */
    fun create(channel: Channel): Subscription {
        val subscription = Subscription(consumer, channel.identifier)
        synchronized(list) { list.add(subscription) }
        return subscription
    }

    internal fun all(): List<Subscription> = synchronized(list) { list.toList() }
}
