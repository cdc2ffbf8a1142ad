/*
 * Top-level wrapper whose device_indicators object holds the readings grouped by device.
 */
package com.belrebex.wehealthnew.repository.models.statistic

import com.google.gson.annotations.SerializedName

class PatientStatisticResponse (
    @SerializedName("device_indicators")
    var deviceIndicators: DeviceIndicators
)
