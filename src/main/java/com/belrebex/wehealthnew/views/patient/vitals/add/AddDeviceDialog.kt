/*
 * Shows the phone's bonded Bluetooth devices in a full-screen list. A tap on a device has one of
 * three results. If its MAC address is already saved, a dialog says so. If no DeviceType name
 * occurs in its name, an error dialog opens. Otherwise a new Device goes to onAdd, this dialog
 * closes and a success dialog appears. setupViews builds the adapter from pairedDevices once, so
 * the list is a snapshot taken at creation. The injected PreferencesUtils is only read, to catch
 * duplicates; storing is left to onAdd.
 */
package com.belrebex.wehealthnew.views.patient.vitals.add

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import android.view.WindowManager

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.adapter.holders.AddDeviceItem
import com.belrebex.wehealthnew.ble.Device
import com.belrebex.wehealthnew.ble.DeviceType
import com.belrebex.wehealthnew.databinding.DialogAddDeviceBinding
import com.belrebex.wehealthnew.databinding.ItemAddDeviceDialogBinding
import com.belrebex.wehealthnew.utils.DialogUtils
import com.belrebex.wehealthnew.utils.PreferencesUtils
import com.belrebex.wehealthnew.utils.getInflater

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Lists the Bluetooth devices paired with the phone; tapping a supported one hands it to onAdd,
 * which keeps it in the saved device list. The callers ask for the Bluetooth permissions first.
 */
class AddDeviceDialog(context: Context, private val onAdd: (Device) -> Unit) :
    AlertDialog(context, R.style.AppTheme_FullScreenDialog), KoinComponent {

    private lateinit var binding: DialogAddDeviceBinding
    /**
     * Koin's inject is lazy, so this is resolved on the first tap on a device, not when the dialog
     * is built.
     */
    private val preferences: PreferencesUtils by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The transparent background and status bar, together with a MATCH_PARENT window, let the
        // layout's own background fill the whole screen instead of a dialog frame.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.statusBarColor = Color.TRANSPARENT
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        // Inflated without a parent, so the content's size comes from the window layout set just
        // above.
        binding = DialogAddDeviceBinding.inflate(context.getInflater(), null, false)
        setContentView(binding.root)
        setupViews()
    }

    private fun setupViews() {
        binding.back.setOnClickListener { dismiss() }
        binding.devicesRecycler.layoutManager = LinearLayoutManager(context)
        // The bonded devices are read only here; a device paired while the dialog is open does not
        // appear until the dialog is created again.
        binding.devicesRecycler.adapter = PairedDevicesAdapter(pairedDevices(), ::onDeviceClick)
    }

    /**
     * Without a Bluetooth adapter the list is empty.
     */
    @SuppressLint("MissingPermission")
    private fun pairedDevices(): List<BluetoothDevice> =
        BluetoothAdapter.getDefaultAdapter()?.bondedDevices?.toList() ?: emptyList()

    @SuppressLint("MissingPermission")
    private fun onDeviceClick(device: BluetoothDevice) {
        // The fallback address is both shown and matched against the model names, like any
        // advertised name.
        val name = device.name ?: device.address
        val type = deviceType(name)
        when {
            // A device already in the list is not stored twice.
            preferences.devices.any { it.mac == device.address } ->
                DialogUtils.getAddDeviceSavedDialog(context)

            // "Cancel" closes this dialog too; "select another" keeps the list open.
            type == DeviceType.UNKNOWN ->
                DialogUtils.getAddDeviceErrorDialog(
                    context,
                    context.getString(R.string.sorry_this_device_is_not_available_right_now)
                ) { dismiss() }

            else -> {
                // onAdd runs before dismiss. The success dialog is then built on the same context
                // after this dialog has closed. Because the duplicate check comes first, a saved
                // device that is also UNKNOWN gets the saved dialog, not the error.
                onAdd(Device(name, device.address, type))
                dismiss()
                DialogUtils.getAddDeviceSuccessDialog(context, name)
            }
        }
    }

    /**
     * The model is read from the advertised name, e.g. "BM1000C" or "Contour Next"; a name that
     * names no known model is UNKNOWN.
     */
    private fun deviceType(name: String): DeviceType =
        DeviceType.values().firstOrNull {
            // UNKNOWN is excluded so it can never match itself. Constants are tried in declaration
            // order and the first whose name occurs wins, so a name containing two model names
            // takes the earlier-declared one.
            it != DeviceType.UNKNOWN && name.contains(it.name, ignoreCase = true)
        } ?: DeviceType.UNKNOWN

    /**
     * The list is fixed at construction, so no notify calls are ever needed.
     */
    private class PairedDevicesAdapter(
        private val list: List<BluetoothDevice>,
        private val onClick: (BluetoothDevice) -> Unit
    ) : RecyclerView.Adapter<AddDeviceItem>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddDeviceItem =
            AddDeviceItem(ItemAddDeviceDialogBinding.inflate(parent.getInflater(), parent, false))

        @SuppressLint("MissingPermission")
        override fun onBindViewHolder(holder: AddDeviceItem, position: Int) {
            val device = list[holder.bindingAdapterPosition]
            holder.name.text = device.name ?: device.address
            holder.mac.text = device.address
            // The listener captures the bound device, and a recycled holder gets a new listener
            // for its new device on every bind.
            holder.itemView.setOnClickListener { onClick(device) }
        }

        override fun getItemCount() = list.size
    }
}
