/*
 * Keeps the CallBinder from a connection and then runs onConnect. A binder of another type is
 * stored as null before the callback, and a lost connection clears it.
 */
package com.belrebex.wehealthnew.views.call

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder

class CallServiceConnection: ServiceConnection {
    var binder: CallService.CallBinder? = null
    var onConnect: (() -> Unit)? = null

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        println("onServiceConnected")
        binder = service as? CallService.CallBinder
        onConnect?.invoke()
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        println("onServiceDisconnected")
        binder = null
    }

}
