/*
 * Same structure as the glucose list: set flattens pulse oximeter entries into one list with a
 * Date before each new day, getItemViewType tells the two kinds apart, and bind shows either an
 * entry with its time or the day label. Midnights come from dayStart, the Date extension declared
 * beside GlucoseAdapter.
 */
package com.belrebex.wehealthnew.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belrebex.wehealthnew.adapter.holders.DateItem
import com.belrebex.wehealthnew.adapter.holders.POItem
import com.belrebex.wehealthnew.databinding.ItemDateBinding
import com.belrebex.wehealthnew.databinding.ItemPoBinding
import com.belrebex.wehealthnew.repository.models.POModel
import com.belrebex.wehealthnew.utils.getInflater
import java.text.SimpleDateFormat
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale

/**
 * Shows pulse oximeter entries like BPAdapter does blood pressure: a date header precedes the first
 * entry of each day. A row is either a POModel (view type 0) or the header's Date (type 1).
 */
class POAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Only POModel and Date objects go in; the casts in bind rely on that.
     */
    private val list = mutableListOf<Any>()
    private val timeFormatter = SimpleDateFormat("hh:mm aaa", Locale.US)
    private val dateFormatter = SimpleDateFormat("MM/dd/yyyy", Locale.US)
    /**
     * Both are local midnight when the adapter is made, as in BPAdapter.
     */
    private val now = Date().dayStart()
    /**
     * Goes back one day of year, then cuts to midnight, so month and year changes are handled by
     * the calendar.
     */
    private val yesterday =
        GregorianCalendar.getInstance().apply { add(GregorianCalendar.DAY_OF_YEAR, -1) }.time.dayStart()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) POItem(ItemPoBinding.inflate(parent.getInflater(), parent, false))
        else DateItem(ItemDateBinding.inflate(parent.getInflater(), parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = list[holder.bindingAdapterPosition]
        if (holder is POItem) {
            holder.setData(item as POModel, timeFormatter)
        } else if (holder is DateItem) {
            // Matches exactly because headers are built from the same dayStart values; other days
            // show as month/day/year.
            holder.date.text = when ((item as Date).time) {
                now -> "Today"
                yesterday -> "Yesterday"
                else -> dateFormatter.format(item)
            }
        }
    }

    override fun getItemCount() = list.size

    override fun getItemViewType(position: Int) = if (list[position] is Date) 1 else 0

    fun set(list: List<POModel>) {
        this.list.clear()
        // Entries keep their order; a day's header goes before the first entry of that day.
        list.forEach { entry ->
            val day = entry.date.dayStart()
            // Because the whole list is searched, a day that reappears after another day keeps
            // only its first header.
            if (this.list.none { it is Date && it.time == day }) this.list.add(Date(day))
            this.list.add(entry)
        }
        notifyDataSetChanged()
    }
}
