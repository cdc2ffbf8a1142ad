/*
 * Shows one paired Bluetooth device in a swipeable list row. setData picks the title and icon from
 * the device type, formats its latest readings and time, and shows the connected mark when the
 * device's MAC is in the given list. The bound device is stored so the separately wired click and
 * delete listeners pass its MAC to the caller; a tap before any setData passes an empty string.
 */
package com.belrebex.wehealthnew.adapter.holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.ble.Device
import com.belrebex.wehealthnew.ble.DeviceType
import com.belrebex.wehealthnew.databinding.ItemBtDeviceBinding
import java.text.SimpleDateFormat
import java.util.Locale

class DeviceItem(binding: ItemBtDeviceBinding) : RecyclerView.ViewHolder(binding.root) {
    val title = binding.titleText
    val connected = binding.connectedImage
    val firstData = binding.firstDataText
    val secondData = binding.secondDataText
    val date = binding.dateText
    val image = binding.deviceImage
    val main = binding.main
    val delete = binding.delete
    val swipe = binding.swipe
    private var device: Device? = null
    /**
     * Twelve-hour clock with an AM/PM marker in US locale, so 14:05 becomes "02:05 PM".
     */
    val dateFormatter = SimpleDateFormat("hh:mm aaa", Locale.US)
    fun setData(device: Device, connected: List<String>) {
        this.device = device
        when (device.type) {
            DeviceType.WEIGHT -> {
                title.text = "Weight"
                image.setImageResource(R.drawable.ic_weight)
                // Readings are written only when present; with no reading both texts keep what the
                // row showed before. For example, firstData "180" shows as "180 lb".
                if (!device.firstData.isNullOrEmpty()) {
                    firstData.text = device.firstData + " lb"
                    secondData.text = ""
                }
            }
            DeviceType.CONTOUR -> {
                title.text = "Glucose"
                image.setImageResource(R.drawable.ic_glucose)
                if (!device.firstData.isNullOrEmpty()) {
                    firstData.text = "${device.firstData}"
                    secondData.text = ""
                }
            }
            DeviceType.U807 -> {
                title.text = "Blood Pressure"
                image.setImageResource(R.drawable.ic_blood_pressure)
                // Blood pressure needs both values; the second is shown with a "Pulse" prefix, so
                // "72" becomes "Pulse 72".
                if (!device.firstData.isNullOrEmpty() && !device.secondData.isNullOrEmpty()) {
                    firstData.text = "${device.firstData}"
                    secondData.text = "Pulse " + device.secondData
                }
            }
            DeviceType.LD575 -> {
                title.text = "Blood Pressure"
                image.setImageResource(R.drawable.ic_blood_pressure)
                if (!device.firstData.isNullOrEmpty() && !device.secondData.isNullOrEmpty()) {
                    firstData.text = "${device.firstData}"
                    secondData.text = "Pulse " + device.secondData
                }
            }
            DeviceType.BM1000C, DeviceType.AD805 -> {
                title.text = "SpO2"
                image.setImageResource(R.drawable.ic_pulse_oximeter)
                if (!device.firstData.isNullOrEmpty() && !device.secondData.isNullOrEmpty()) {
                    // SpO2 is shown as a percentage, so "98" becomes "98%".
                    firstData.text = device.firstData + "%"
                    secondData.text = "Pulse " + device.secondData
                }
            }
            // For unknown devices the icon is left unchanged while both reading texts are cleared.
            DeviceType.UNKNOWN -> {
                title.text = "Unknown"
                firstData.text = ""
                secondData.text = ""
            }
        }
        // With no date, the time text keeps its previous value.
        if (device.date != null) {
            date.text = dateFormatter.format(device.date)
        }
        var isConnected: String? = null
        // Linear scan comparing MACs by exact string equality; the first match ends the loop.
        for (mac in connected) {
            if (mac == device.mac) {
                isConnected = mac
                break
            }
        }
        if (isConnected != null) {
            println("connected")
            this.connected.visibility = View.VISIBLE
        } else {
            println("not connected")
            // INVISIBLE rather than GONE keeps the icon's space, so the row layout does not shift
            // with connection state.
            this.connected.visibility = View.INVISIBLE
        }
    }

    fun setDeleteListener(action: (String) -> Unit) {
        swipe.animateReset()
        // The MAC is read at tap time, so it follows the device from the most recent setData.
        delete.setOnClickListener { action.invoke(device?.mac ?: "") }
    }

    fun setOnClickAction(action: (String) -> Unit) {
        main.setOnClickListener { action.invoke(device?.mac ?: "") }
    }
}
