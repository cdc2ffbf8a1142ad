/*
 * Relays BM1000C readings over GATT. initCharacteristic turns on notifications for the PO receive
 * characteristic. decodeBytes forwards the first five bytes of each value to the listener, tagged
 * with the device type and MAC. Forwarding is throttled by whole-second timestamps. setMac_2 must
 * run first, because the error and data paths dereference mac with !!.
 */
package com.belrebex.wehealthnew.ble.callbacks

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import com.belrebex.wehealthnew.ble.Const
import com.belrebex.wehealthnew.ble.DeviceType
import java.util.Date

class Bm1000cGattCallback(listener: GattCallbackListener): DeviceGattCallback(listener) {


    /**
     * Epoch seconds of the last forwarded packet; because it starts at construction time, packets
     * arriving in that first second are dropped.
     */
    private var lastSend: Long = Date().time / 1000L

    fun setMac_2(mac: String): Bm1000cGattCallback {
        this.mac = mac
        return this
    }

    override fun initCharacteristic(gatt: BluetoothGatt) {
        val uuidService = Const.UUID_SERVICE_PO

        val uuidCharacter = Const.UUID_PO_CHARACTER_RECEIVE

        // Takes the PO service that contains the receive characteristic, then that characteristic
        // itself; the result is null when nothing matches.
        val bluetoothGattCharacteristic =
            gatt.services!!.firstOrNull { it?.uuid == uuidService && it?.characteristics?.any { it.uuid == uuidCharacter } == true }
                ?.characteristics?.firstOrNull { it.uuid == uuidCharacter }

        if (bluetoothGattCharacteristic != null) {
            gatt.setCharacteristicNotification(bluetoothGattCharacteristic, true)
            val descriptor =
                bluetoothGattCharacteristic.getDescriptor(Const.UUID_CLIENT_CHARACTER_CONFIG)
            descriptor.value =
                BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
            gatt.writeDescriptor(descriptor)
        } else {
            listener.onError("initCharacteristic PO characteristic not found", gatt, mac!!)
            println("initCharacteristic PO characteristic not found")
        }
    }

    override fun decodeBytes(characteristic: BluetoothGattCharacteristic, gatt: BluetoothGatt) {
        if (!checkTime())
            return
        val array = characteristic.value.toList().subList(0, 5).toByteArray()
        sendData(array, gatt)
    }

    // Lets at most one reading through per second.
    private fun checkTime(): Boolean {

        // Compares whole seconds: with lastSend at 100, a packet at 100.9 s is dropped and one at
        // 101.0 s passes.
        return (Date().time / 1000L) - lastSend > 0L
    }

     override fun sendData(
        array: ByteArray,
        gatt: BluetoothGatt
    ) {
        lastSend = Date().time / 1000L
        listener.onData(DeviceType.BM1000C, array, gatt, mac!!)
    }
}
