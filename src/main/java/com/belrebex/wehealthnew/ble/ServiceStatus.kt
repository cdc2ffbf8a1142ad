/*
 * Enumerates connection states from NOTHING through MONITORING to DISCONNECTING.
 */
package com.belrebex.wehealthnew.ble

enum class ServiceStatus{
    NOTHING,
    SEARCHING,
    CONNECTING,
    CONNECTED,
    MONITORING ,
    DISCONNECTING
}
