/*
 * Declares callbacks that a listener implements to receive blood pressure, weight, pulse oximeter
 * and glucose values, with the device MAC on most finish calls, plus selection, disconnect and
 * upload-error events.
 */
package com.belrebex.wehealthnew.ble

import com.belrebex.wehealthnew.utils.errors.ErrorModel

interface MeasureListener {
    fun onDeviceSelected()
    fun finishBloodPressure(sys: Int, dia: Int, pul: Int, mac: String)
    fun finishWeight(weight: Double)
    fun measurePulseOximeter(spo2: Int, pulseRate: Int)
    fun finishPulseOximeter(spo2: Int, pulseRate: Int, mac: String)
    fun measureWeight(weight: Double)
    fun measureBloodPressure(pressureH: Int, pressureL: Int)
    fun finishGlucose(mmol: Float, mac: String)
    fun disconnect()
    fun uploadFailed(error: ErrorModel)
}
