/*
 * Binds an assigned device row with the patient name, a device identifier, a formatted phone and a
 * date. Tapping the menu view builds a new popup each time. The popup's assign and unassign
 * buttons call the callbacks passed to bind and then dismiss it.
 */
package com.belrebex.wehealthnew.adapter.holders

import android.util.TypedValue
import android.view.View
import android.widget.PopupWindow
import androidx.recyclerview.widget.RecyclerView
import com.belrebex.wehealthnew.databinding.ItemAssignDeviceBinding
import com.belrebex.wehealthnew.databinding.PopupManageDeviceBinding
import com.belrebex.wehealthnew.repository.models.MasonDeviceModel
import com.belrebex.wehealthnew.utils.formatPhone
import com.belrebex.wehealthnew.utils.getInflater
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class AssignedHolder(private val binding: ItemAssignDeviceBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Created on first use and kept per holder; the pattern gives a US month abbreviation, a
     * two-digit day and a four-digit year.
     */
    private val dateFormatter by lazy {
        SimpleDateFormat("MMM dd, yyyy", Locale.US)
    }

    fun bind(item: MasonDeviceModel, assign: (MasonDeviceModel) -> Unit, unassign: (MasonDeviceModel) -> Unit) {
        binding.apply {
            name.text = item.patientName
            // Falls back from serial to googleDeviceId to uuid; if all three are null the text is
            // cleared.
            serial.text = item.serial ?: item.googleDeviceId ?: item.uuid
            phone.text = item.patientPhone?.let { it.formatPhone(phone.context) }
            // A missing date shows the current date instead of blank text.
            date.text = dateFormatter.format(item.date ?: Date())

            menu.setOnClickListener {
                showPopup(it, item, assign, unassign)
            }
        }
    }

    private fun showPopup(
        it: View,
        item: MasonDeviceModel,
        assign: (MasonDeviceModel) -> Unit,
        unassign: (MasonDeviceModel) -> Unit
    ) {

        val popupBinding = PopupManageDeviceBinding.inflate(it.getInflater(), null, false)

        // Converts the 184 by 120 dp popup size to pixels using the current display density.
        val width = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 184f, it.context.resources.displayMetrics).toInt()
        val height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 120f, it.context.resources.displayMetrics).toInt()
        // The final true makes the popup focusable, so it takes input focus while shown.
        val popup = PopupWindow(popupBinding.root, width, height, true).apply {
            elevation = 4f
        }

        popupBinding.assign.setOnClickListener {
            assign(item)
            popup.dismiss()
        }

        popupBinding.unassign.setOnClickListener {
            unassign(item)
            popup.dismiss()
        }

        popup.showAsDropDown(it)
    }
}
