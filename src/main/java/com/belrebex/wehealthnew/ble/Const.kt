/*
 * Holds the GATT UUIDs the device callbacks look up after service discovery. ProfileGattCallback
 * picks a service and measurement pair by device type, then writes the client configuration
 * descriptor to turn on updates.
 */
package com.belrebex.wehealthnew.ble

import java.util.UUID

/**
 * GATT services and characteristics the device callbacks subscribe to: the oximeter's own serial
 * service, and the Bluetooth SIG blood pressure, glucose and weight scale profiles.
 */
object Const {
    val UUID_SERVICE_PO: UUID = UUID.fromString("49535343-fe7d-4ae5-8fa9-9fafd205e455")
    val UUID_PO_CHARACTER_RECEIVE: UUID = UUID.fromString("49535343-1e4d-4bd9-ba61-23c647249616")
    /**
     * The client configuration descriptor. Writing it is what makes a device start sending
     * notifications or indications.
     */
    val UUID_CLIENT_CHARACTER_CONFIG: UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")

    val UUID_SERVICE_BP: UUID = UUID.fromString("00001810-0000-1000-8000-00805f9b34fb")
    val UUID_BP_MEASUREMENT: UUID = UUID.fromString("00002a35-0000-1000-8000-00805f9b34fb")
    val UUID_SERVICE_GLUCOSE: UUID = UUID.fromString("00001808-0000-1000-8000-00805f9b34fb")
    val UUID_GLUCOSE_MEASUREMENT: UUID = UUID.fromString("00002a18-0000-1000-8000-00805f9b34fb")
    val UUID_SERVICE_WEIGHT: UUID = UUID.fromString("0000181d-0000-1000-8000-00805f9b34fb")
    val UUID_WEIGHT_MEASUREMENT: UUID = UUID.fromString("00002a9d-0000-1000-8000-00805f9b34fb")
}
