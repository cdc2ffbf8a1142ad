/*
 * Keeps the BleBinder received from bindService and runs onConnect when it arrives. A binder of
 * another type leaves it null, and onServiceDisconnected clears it.
 */
package com.belrebex.wehealthnew.ble

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder

class BleServiceConnection : ServiceConnection {
    var binder: BLEService.BleBinder? = null
    var onConnect: (() -> Unit)? = null

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        binder = service as? BLEService.BleBinder
        onConnect?.invoke()
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        binder = null
    }
}
