// Stands in for the ActionCable client library (not served): ActionCable.createConsumer(uri) gives a
// Consumer that speaks the ActionCable protocol over okhttp's WebSocket.
package com.vinted.actioncable.client.kotlin

import java.net.URI

object ActionCable {
    /**
     * Takes the URI alone; the library's createConsumer also accepts Consumer.Options.
     */
    fun createConsumer(uri: URI): Consumer = Consumer(uri)
}
