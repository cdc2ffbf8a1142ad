/*
 * Callbacks that WebSocketManager fires for connection state changes and for received channel
 * payloads.
 */
package com.belrebex.wehealthnew.views.chats_and_calls.conversation.web_socket

import com.google.gson.internal.LinkedTreeMap

interface MessageListener {
    fun onConnectSuccess()
    fun onConnectFailed()
    fun onClose()
    fun onReconnecting()
    fun onMessage(message: LinkedTreeMap<String, Any>)
}
