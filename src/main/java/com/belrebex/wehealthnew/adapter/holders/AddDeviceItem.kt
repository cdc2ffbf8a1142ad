/*
 * Exposes the device name and MAC address text views of one add-device dialog row for an adapter
 * to fill.
 */
package com.belrebex.wehealthnew.adapter.holders

import androidx.recyclerview.widget.RecyclerView
import com.belrebex.wehealthnew.databinding.ItemAddDeviceDialogBinding

class AddDeviceItem(binding: ItemAddDeviceDialogBinding) :
    RecyclerView.ViewHolder(binding.root) {
    val name = binding.deviceNameText
    val mac = binding.macText
}
