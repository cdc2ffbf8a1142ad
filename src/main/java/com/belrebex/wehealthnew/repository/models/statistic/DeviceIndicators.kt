/*
 * Groups readings by device type under JSON keys that contain spaces; because every list has a
 * default, a device type missing from the payload stays an empty list instead of null.
 */
package com.belrebex.wehealthnew.repository.models.statistic

import com.google.gson.annotations.SerializedName

data class DeviceIndicators (
    @SerializedName("Pulse Oximeter")
    var pulseOximeter: List<PulseOximeter> = listOf(),
    @SerializedName("Scale")
    var scale: List<Scale> = listOf(),
    @SerializedName("Blood Glucose Monitor")
    var bloodGlucoseMonitor: List<BloodGlucoseMonitor> = listOf(),
    @SerializedName("Blood Pressure")
    var bloodPressure: List<BloodPressure> = listOf()
)
