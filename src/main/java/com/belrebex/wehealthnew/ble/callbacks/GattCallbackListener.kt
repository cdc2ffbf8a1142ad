/*
 * BLEService implements this and posts each call to the main looper before touching its own state.
 */
package com.belrebex.wehealthnew.ble.callbacks

import android.bluetooth.BluetoothGatt
import com.belrebex.wehealthnew.ble.DeviceType

/**
 * What a device callback reports, each with the device's MAC.
 */
interface GattCallbackListener {
    fun onConnectionChange(gatt: BluetoothGatt, mac: String, connected: Boolean)
    fun onData(type: DeviceType, array: ByteArray, gatt: BluetoothGatt, mac: String)
    fun onError(error: String, gatt: BluetoothGatt, mac: String)
}
