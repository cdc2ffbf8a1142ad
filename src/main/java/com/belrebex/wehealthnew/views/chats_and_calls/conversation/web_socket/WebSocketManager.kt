/*
 * Keeps one ActionCable subscription to "ConversationsChannel" for one conversation and passes its
 * events to a MessageListener. connect drops the previous consumer, subscribes, wires callbacks
 * that update isConnect, and opens the socket. A failed subscription calls reconnect, which waits
 * MILLIS milliseconds and then calls connect again with the same URL and conversation. The
 * listener may be set at any time, but events that arrive before it is set are lost.
 */
package com.belrebex.wehealthnew.views.chats_and_calls.conversation.web_socket

import com.google.gson.internal.LinkedTreeMap
import com.vinted.actioncable.client.kotlin.ActionCable
import com.vinted.actioncable.client.kotlin.Channel
import com.vinted.actioncable.client.kotlin.Consumer
import com.vinted.actioncable.client.kotlin.Subscription
import java.net.URI

/**
 * Delay in milliseconds before a reconnect attempt.
 */
private const val MILLIS = 5000

class WebSocketManager {

    private var consumer: Consumer? = null
    private var subscription: Subscription? = null
    private var messageListener: MessageListener? = null
    private var conversationId: Long = 0
    /**
     * Set by the subscription callbacks: true after onConnected, false after a reject, failure or
     * disconnect.
     */
    private var isConnect: Boolean = false

    fun isConnect(): Boolean {
        return isConnect
    }

    /**
     * Each call builds a new consumer and subscription and replaces the stored ones after
     * disconnecting the old consumer, whose late events no longer reach this manager.
     */
    fun connect(url: String, conversationId: Long) {
        this.subscription?.apply {
            onConnected = null; onRejected = null; onFailed = null; onDisconnected = null; onReceived = null
        }
        this.consumer?.disconnect()
        this.conversationId = conversationId
        val consumer = ActionCable.createConsumer(URI(url))
        // The conversation id is sent as a channel parameter, so the server knows which
        // conversation this subscription follows.
        val channel = Channel("ConversationsChannel", mapOf("conversation_id" to conversationId))
        val subscription = consumer.subscriptions.create(channel)
        this.consumer = consumer
        this.subscription = subscription
        subscription.onConnected = {
            isConnect = true
            messageListener?.onConnectSuccess()
        }
        subscription.onRejected = {
            isConnect = false
            messageListener?.onConnectFailed()
        }
        // A failure goes through reconnect, which sets up a completely new consumer.
        subscription.onFailed = {
            isConnect = false
            reconnect(url, conversationId)
        }
        subscription.onDisconnected = {
            isConnect = false
            messageListener?.onClose()
        }
        // Payloads that are not a LinkedTreeMap are printed and then dropped.
        subscription.onReceived = {
            println("onReceived = $it")
            (it as? LinkedTreeMap<String, Any>)?.let { map ->
                messageListener?.onMessage(map)
            }
        }
        consumer.connect()
    }

    fun setupListener(_messageListener: MessageListener) {
        this.messageListener = _messageListener
    }

    private fun reconnect(url: String, conversationId: Long) {
        try {
            messageListener?.onReconnecting()
            // Blocks the thread running the onFailed callback for 5000 ms.
            Thread.sleep(MILLIS.toLong())
            connect(url, conversationId)
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
    }

    fun sendMessage(map: Map<String, Any>) {
        // Does nothing before the first connect, when there is no subscription yet.
        subscription?.perform("receive", map)
    }

    fun close() {
        // Disconnects only while isConnect is true.
        if (isConnect)
            consumer?.disconnect()
    }
}
