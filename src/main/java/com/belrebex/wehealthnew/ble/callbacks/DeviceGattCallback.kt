/*
 * Turns Android GATT events into GattCallbackListener calls. A connection change is reported, and
 * on connect, service discovery starts. A successful discovery calls initCharacteristic, and each
 * characteristic change goes to decodeBytes, which subclasses end with sendData to pass the bytes
 * on. A failed discovery is reported as an error.
 */
package com.belrebex.wehealthnew.ble.callbacks

import android.annotation.SuppressLint
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothProfile

/**
 * The connection steps every device shares: discover the services once connected, let the device
 * subscribe to its characteristic, and hand each change to the device's decoding. mac must be set
 * before connecting.
 */
abstract class DeviceGattCallback(protected val listener: GattCallbackListener) : BluetoothGattCallback() {

    var mac: String? = null

    abstract fun initCharacteristic(gatt: BluetoothGatt)

    abstract fun decodeBytes(characteristic: BluetoothGattCharacteristic, gatt: BluetoothGatt)

    abstract fun sendData(array: ByteArray, gatt: BluetoothGatt)

    @SuppressLint("MissingPermission")
    override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
        if (newState == BluetoothProfile.STATE_CONNECTED) {
            // Reported before discovery, so the service counts the device as connected even if
            // setup fails later.
            listener.onConnectionChange(gatt, mac!!, true)
            gatt.discoverServices()
        } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
            listener.onConnectionChange(gatt, mac!!, false)
        }
    }

    override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
        if (status == BluetoothGatt.GATT_SUCCESS) {
            initCharacteristic(gatt)
        } else {
            // The MAC goes with the error so that BLEService can log it and disconnect that
            // device.
            listener.onError("onServicesDiscovered status $status", gatt, mac!!)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onCharacteristicChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic) {
        decodeBytes(characteristic, gatt)
    }
}
