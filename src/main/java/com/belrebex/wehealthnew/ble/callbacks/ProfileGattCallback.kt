/*
 * Sets up and decodes profile devices. After discovery it finds the measurement characteristic in
 * the service for the type, turns on updates both locally and on the device through the
 * configuration descriptor, and forwards each value's raw bytes unparsed to the listener with the
 * type and MAC. BLEService decodes the fields.
 */
package com.belrebex.wehealthnew.ble.callbacks

import android.annotation.SuppressLint
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import com.belrebex.wehealthnew.ble.Const
import com.belrebex.wehealthnew.ble.DeviceType

/**
 * Devices that follow a Bluetooth SIG profile: blood pressure (U807, LD575), glucose (CONTOUR) and
 * weight scale (WEIGHT). Each measurement arrives whole in one characteristic value.
 */
class ProfileGattCallback(listener: GattCallbackListener, private val type: DeviceType) : DeviceGattCallback(listener) {

    @SuppressLint("MissingPermission")
    override fun initCharacteristic(gatt: BluetoothGatt) {
        // Any type other than CONTOUR and WEIGHT gets the blood pressure pair, so U807 and LD575
        // share it.
        val (uuidService, uuidCharacter) = when (type) {
            DeviceType.CONTOUR -> Const.UUID_SERVICE_GLUCOSE to Const.UUID_GLUCOSE_MEASUREMENT
            DeviceType.WEIGHT -> Const.UUID_SERVICE_WEIGHT to Const.UUID_WEIGHT_MEASUREMENT
            else -> Const.UUID_SERVICE_BP to Const.UUID_BP_MEASUREMENT
        }
        val characteristic = gatt.getService(uuidService)?.getCharacteristic(uuidCharacter)
        if (characteristic != null) {
            // This only turns on delivery in the app; the device sends nothing until the
            // descriptor write below.
            gatt.setCharacteristicNotification(characteristic, true)
            val descriptor = characteristic.getDescriptor(Const.UUID_CLIENT_CHARACTER_CONFIG)
            // Glucose measurements are notified; blood pressure and weight are indicated.
            descriptor.value = if (type == DeviceType.CONTOUR) {
                BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
            } else {
                BluetoothGattDescriptor.ENABLE_INDICATION_VALUE
            }
            gatt.writeDescriptor(descriptor)
        } else {
            // A missing service or characteristic leads BLEService to disconnect the device.
            listener.onError("initCharacteristic $type characteristic not found", gatt, mac!!)
        }
    }

    override fun decodeBytes(characteristic: BluetoothGattCharacteristic, gatt: BluetoothGatt) {
        sendData(characteristic.value, gatt)
    }

    override fun sendData(array: ByteArray, gatt: BluetoothGatt) {
        listener.onData(type, array, gatt, mac!!)
    }
}
