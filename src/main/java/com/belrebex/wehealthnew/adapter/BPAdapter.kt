/*
 * A RecyclerView adapter that lists BPModel entries and puts a header row in front of each
 * calendar day's first entry. set replaces the whole list and add appends to it, and both then run
 * addDateItems. getItemViewType tells headers (type 1) from entries (type 0), and
 * onCreateViewHolder and onBindViewHolder pick the matching holder. Header labels come from
 * comparing a header's date with two midnights that are computed once, when the adapter is built.
 */
package com.belrebex.wehealthnew.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belrebex.wehealthnew.adapter.holders.BPItem
import com.belrebex.wehealthnew.adapter.holders.DateItem
import com.belrebex.wehealthnew.databinding.ItemBpBinding
import com.belrebex.wehealthnew.databinding.ItemDateBinding
import com.belrebex.wehealthnew.repository.models.BPModel
import com.belrebex.wehealthnew.utils.getInflater
import java.text.SimpleDateFormat
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale

class BPAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val list = mutableListOf<BPModel>()
    private val timeFormatter = SimpleDateFormat("hh:mm aaa", Locale.US)
    private val dateFormatter = SimpleDateFormat("MM/dd/yyyy", Locale.US)
    /**
     * Local midnight at the start of today. Header dates are cut to midnight the same way, so an
     * exact equality check in onBindViewHolder is enough.
     */
    private val now: Long
    private val yesterday: Long

    init {
        val gc = GregorianCalendar.getInstance()
        gc[GregorianCalendar.HOUR_OF_DAY] = 0; gc[GregorianCalendar.MINUTE] = 0; gc[GregorianCalendar.SECOND] = 0; gc[GregorianCalendar.MILLISECOND] = 0
        now = gc.time.time
        val gc1 = GregorianCalendar.getInstance()
        gc1[GregorianCalendar.HOUR_OF_DAY] = 0; gc1[GregorianCalendar.MINUTE] = 0; gc1[GregorianCalendar.SECOND] = 0; gc1[GregorianCalendar.MILLISECOND] = 0
        // Adding -1 to DAY_OF_YEAR crosses month and year boundaries, so on January 1 this gives
        // midnight of December 31 of the year before.
        gc1.add(GregorianCalendar.DAY_OF_YEAR, -1)
        yesterday = gc1.time.time
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) BPItem(ItemBpBinding.inflate(parent.getInflater(), parent, false))
        else DateItem(ItemDateBinding.inflate(parent.getInflater(), parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder.itemViewType == 0) {
            with(holder as BPItem) {
                setData(list[adapterPosition], timeFormatter)
            }
        } else {
            with(holder as DateItem) {
                val time = list[adapterPosition].date.time
                // Only header rows reach this branch. Their dates are exact midnights, so a header
                // for today's date equals now, and any other day falls through to MM/dd/yyyy.
                when (time) {
                    now -> date.text = "Today"
                    yesterday -> date.text = "Yesterday"
                    else -> {
                        date.text = dateFormatter.format(list[adapterPosition].date)
                    }
                }
            }
        }
    }

    override fun getItemCount() = list.size

    override fun getItemViewType(position: Int) = if (list[position].isDate) 1 else 0

    fun add(list: List<BPModel>) {
        this.list.addAll(list)
        // Headers already in the list are dropped before they are rebuilt, so a day keeps a single
        // header after new entries are appended.
        this.list.removeAll { it.isDate }
        addDateItems()
        notifyDataSetChanged()
    }

    fun set(list: List<BPModel>) {
        this.list.clear()
        this.list.addAll(list)
        addDateItems()
        notifyDataSetChanged()
    }

    // Inserts a header item before the first entry of each distinct day
    private fun addDateItems() {
        val calendar = GregorianCalendar.getInstance()
        // Each entry's date is cut to midnight, and toSet then keeps one value per day. For
        // example, entries at 09:00 and 15:00 on one day and 08:00 on the next give two values.
        list.map { it.date }.map {
            calendar.time = it
            calendar[GregorianCalendar.HOUR_OF_DAY] = 0; calendar[GregorianCalendar.MINUTE] = 0; calendar[GregorianCalendar.SECOND] = 0; calendar[GregorianCalendar.MILLISECOND] = 0
            calendar.time.time
        }.toSet().forEach {
            // The list is searched again after every insert, because each added header moves the
            // positions of the entries that follow it.
            val index = list.indexOfFirst { date -> date.getDayInMillis(calendar) == it }
            this.list.add(index, BPModel(null, null, null, Date(it)).apply { isDate = true })
        }
    }
}
