/*
 * Wraps one calendar day cell: given a CalendarDay and selected and failed flags, it sets the day
 * number, text colour, selected state and visibility, and forwards taps on the cell to a callback.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main.vitals.measurement.calendar

import android.view.View
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.databinding.ItemCalendarBinding
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.ui.ViewContainer

class DayItem(view: View) : ViewContainer(view) {
    private val binding = ItemCalendarBinding.bind(view)

    var text: String?
        get() = binding.day.text?.toString()
        set(value) {
            binding.day.text = value
        }

    var color: Int
        get() = binding.day.textColors.defaultColor
        set(value) {
            binding.day.setTextColor(value)
        }

    fun bindData(day: CalendarDay, isSelected: Boolean, isFail: Boolean) {
        val resources = binding.root.resources
        text = day.day.toString()
        // Selected wins over failed, so a day that is both shows white text, not the error red.
        color = when {
            isSelected -> resources.getColor(R.color.colorWhite)
            isFail -> resources.getColor(R.color.bt_error_red)
            else -> resources.getColor(R.color.text_color)
        }
        binding.day.isSelected = isSelected
        // Days that belong to a neighbouring month are made INVISIBLE rather than GONE, so they
        // still hold their slot in the grid.
        binding.root.visibility =
            if (day.owner == DayOwner.THIS_MONTH) View.VISIBLE else View.INVISIBLE
    }

    fun setOnClickListener(listener: () -> Unit) {
        binding.root.setOnClickListener { listener() }
    }
}
