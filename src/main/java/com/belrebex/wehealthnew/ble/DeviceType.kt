/*
 * Enumerates the device models, plus an UNKNOWN value.
 */
package com.belrebex.wehealthnew.ble

enum class DeviceType{
    BM1000C,
    U807,
    CONTOUR,
    AD805,
    WEIGHT,
    LD575,
    UNKNOWN
}
