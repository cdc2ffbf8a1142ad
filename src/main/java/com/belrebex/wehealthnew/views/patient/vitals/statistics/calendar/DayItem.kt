/*
 * Wraps one calendar cell view. bindData sets its day number, text colour, selected state and
 * background from flags the caller works out, and hides cells outside the shown month. The day
 * field keeps the CalendarDay the cell last showed, and setOnClickListener forwards taps on the
 * whole cell to a plain Kotlin lambda.
 */
package com.belrebex.wehealthnew.views.patient.vitals.statistics.calendar

import android.view.View
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.databinding.ItemCalendarBinding
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.ui.ViewContainer

class DayItem(view: View) : ViewContainer(view) {

    private val binding = ItemCalendarBinding.bind(view)
    var day: CalendarDay? = null

    var text: String?
        get() = binding.day.text?.toString()
        set(value) { binding.day.text = value }

    var color: Int
        get() = binding.day.textColors.defaultColor
        set(value) { binding.day.setTextColor(value) }

    fun bindData(day: CalendarDay, isStart: Boolean, isEnd: Boolean, isSelected: Boolean, isFail: Boolean) {
        val ctx = binding.root.resources
        this.day = day
        text = day.day.toString()
        // Range ends get white text over their drawables and win over the fail colour; other
        // failed days are red.
        color = if (isStart || isEnd) ctx.getColor(R.color.colorWhite) else {
            if (isFail) ctx.getColor(R.color.bt_error_red)
            else ctx.getColor(R.color.text_color)
        }
        binding.day.isSelected = isStart || isEnd
        if (isSelected) {
            when {
                isStart -> binding.root.setBackgroundResource(R.drawable.calendar_start_background)
                isEnd -> binding.root.setBackgroundResource(R.drawable.calendar_end_background)
                else -> binding.root.setBackgroundColor(ctx.getColor(R.color.selected_calendar_rage_background))
            }
        } else binding.root.background = null
        // INVISIBLE rather than GONE keeps each grid slot for days that belong to the neighbouring
        // months.
        binding.root.visibility = if (day.owner == DayOwner.THIS_MONTH) View.VISIBLE else View.INVISIBLE
    }

    fun setOnClickListener(listener: () -> Unit) {
        binding.root.setOnClickListener {
            listener()
        }
    }
}
