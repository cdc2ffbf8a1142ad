/*
 * Shows devices and day headers from the list it is given, which the constructor changes in place
 * by inserting header items. Binding, counting and view types all read that list directly. Device
 * rows get the connected MACs and both callbacks on every bind. Header rows get a Today, Yesterday
 * or US-format date label, compared against days fixed at construction.
 */
package com.belrebex.wehealthnew.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belrebex.wehealthnew.adapter.holders.DateItem
import com.belrebex.wehealthnew.adapter.holders.DeviceItem
import com.belrebex.wehealthnew.ble.Device
import com.belrebex.wehealthnew.ble.DeviceType
import com.belrebex.wehealthnew.databinding.ItemBtDeviceBinding
import com.belrebex.wehealthnew.databinding.ItemDateBinding
import com.belrebex.wehealthnew.utils.getInflater
import java.text.SimpleDateFormat
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale

/**
 * The patient's Bluetooth devices with their latest readings and a date header (view type 1) before
 * the first device read on each day; a device never read gets no header of its own. A tap opens the
 * device's history and delete removes the device, both by MAC.
 */
class DeviceAdapter(
    private val list: MutableList<Device>,
    private val showHistory: (String) -> Unit,
    private val removeDevice: (String) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val dateFormatter = SimpleDateFormat("MM/dd/yyyy", Locale.US)
    /**
     * MACs of the devices connected now; their rows show the connected marker.
     */
    private var connected: List<String> = listOf()
    /**
     * Start-of-day values are taken once, at construction; header labels are compared against
     * these.
     */
    private val now = Date().dayStart()
    private val yesterday =
        GregorianCalendar.getInstance().apply { add(GregorianCalendar.DAY_OF_YEAR, -1) }.time.dayStart()

    init {
        // Runs once, so the headers reflect the list as it was when the adapter was built.
        addDateItems()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) DeviceItem(ItemBtDeviceBinding.inflate(parent.getInflater(), parent, false))
        else DateItem(ItemDateBinding.inflate(parent.getInflater(), parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = list[holder.bindingAdapterPosition]
        if (holder is DeviceItem) {
            // The listeners are set on each bind so a recycled row acts on the device it now
            // shows.
            holder.setData(item, connected)
            holder.setDeleteListener(removeDevice)
            holder.setOnClickAction(showHistory)
        } else if (holder is DateItem) {
            // An exact match with one of the start-of-day values gives Today or Yesterday; any
            // other day prints as MM/dd/yyyy.
            holder.date.text = when (item.date?.time) {
                now -> "Today"
                yesterday -> "Yesterday"
                else -> dateFormatter.format(item.date)
            }
        }
    }

    override fun getItemCount() = list.size

    override fun getItemViewType(position: Int) = if (list[position].isDate) 1 else 0

    /**
     * Rebinds the device rows so the connected markers follow the new list.
     */
    fun connectionChanged(connected: List<String>) {
        this.connected = connected
        notifyDataSetChanged()
    }

    // Inserts a header before the first device of each distinct day, as BPAdapter does.
    private fun addDateItems() {
        val calendar = GregorianCalendar.getInstance()
        // Devices with no date give no day and are never matched, so they never get a header. Each
        // search runs after the earlier insertions; example: X and Y on day 1 and Z on day 2
        // become [H1, X, Y, H2, Z].
        list.mapNotNull { it.date?.dayStart() }.toSet().forEach { day ->
            val index = list.indexOfFirst { !it.isDate && it.date != null && it.getDayInMillis(calendar) == day }
            // A header is a placeholder device built from empty strings and an unknown type,
            // marked by isDate and carrying the day.
            list.add(index, Device("", "", DeviceType.UNKNOWN).apply {
                date = Date(day)
                isDate = true
            })
        }
    }
}
