/*
 * Keeps one Calendar at midnight on the first of the shown month. showMonth moves it by whole
 * months, rebuilds that month's days as Dates at local midnight and hands them to the adapter.
 * Selection runs through a SelectionTracker whose keys the code reads as decimal millisecond
 * timestamps, so Date(key.toLong()) turns a key back into its day. The observer keeps selectedKey
 * and reports picks and clears to the listener set with setOnDateSelected.
 */
package com.belrebex.wehealthnew.customView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.widget.LinearLayoutManager
import com.belrebex.wehealthnew.adapter.LinearCalendarAdapter
import com.belrebex.wehealthnew.databinding.LinearCalendarBinding
import com.belrebex.wehealthnew.utils.TrackerFactory
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * A horizontal strip of the days of one month, with the month's name and arrows to the month
 * before and after. One day is selected at a time, today at first; a tap on another day selects it
 * and a tap on the selected day clears the selection. The listener hears the day picked (its local
 * midnight), or null when the selection is cleared.
 */
class LinearCalendarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = LinearCalendarBinding.inflate(LayoutInflater.from(context), this, true)
    private val adapter = LinearCalendarAdapter()
    /**
     * Fixed to Locale.US, so the header shows English month names whatever the device language.
     */
    private val monthFormatter = SimpleDateFormat("MMMM yyyy", Locale.US)

    /**
     * The first day of the month shown.
     */
    private val month: Calendar = Calendar.getInstance().apply {
        set(Calendar.DAY_OF_MONTH, 1)
        set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    }
    private var onDateSelected: ((Date?) -> Unit)? = null
    /**
     * Key of the day last reported as picked; a deselection of any other key is ignored.
     */
    private var selectedKey: String? = null

    init {
        binding.recycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.recycler.adapter = adapter
        val tracker = TrackerFactory.create(binding.recycler, adapter.keyProvider, "linear_calendar")
        adapter.selectionTracker = tracker
        tracker.addObserver(object : SelectionTracker.SelectionObserver<String>() {
            override fun onItemStateChanged(key: String, selected: Boolean) {
                if (selected) {
                    selectedKey = key
                    onDateSelected?.invoke(Date(key.toLong()))
                } else if (key == selectedKey) {
                    selectedKey = null
                    // Picking another day deselects this one first; only when no day follows is
                    // the selection cleared.
                    post { if (selectedKey == null) onDateSelected?.invoke(null) }
                }
            }
        })
        binding.monthBack.setOnClickListener { showMonth(-1) }
        binding.monthNext.setOnClickListener { showMonth(1) }
        // Same month and midnight as month, on today's day of the month, so its time equals the
        // Date that showMonth builds for today and the scroll can find it.
        val today = (month.clone() as Calendar).apply {
            set(Calendar.DAY_OF_MONTH, Calendar.getInstance().get(Calendar.DAY_OF_MONTH))
        }
        showMonth(0, today.time)
        // Runs during construction, before setOnDateSelected can have been called, so the listener
        // is still null and does not hear this first selection.
        tracker.select(today.timeInMillis.toString())
    }

    fun setOnDateSelected(listener: (Date?) -> Unit) {
        onDateSelected = listener
    }

    /**
     * Shows the month that many months away from the one shown, scrolled to the given day or the
     * first; the selected day stays selected.
     */
    private fun showMonth(offset: Int, scrollTo: Date? = null) {
        // Calendar.add carries into the year, so going back from a January gives the December
        // before; offset 0 leaves the month as it is.
        month.add(Calendar.MONTH, offset)
        binding.month.text = monthFormatter.format(month.time)
        val day = month.clone() as Calendar
        // A new Date is taken from the same mutated copy for each day, so a 30-day month gives 30
        // entries, all at local midnight.
        val days = (1..month.getActualMaximum(Calendar.DAY_OF_MONTH)).map {
            day.set(Calendar.DAY_OF_MONTH, it)
            day.time
        }
        adapter.submitList(days) {
            // Date equality compares milliseconds. With today on the 15th, position 14 matches; a
            // null scrollTo matches nothing and gives -1, so the list goes to the first day.
            val position = days.indexOfFirst { it == scrollTo }
            binding.recycler.scrollToPosition(if (position >= 0) position else 0)
        }
    }
}
