/*
 * Shows one day of a calendar list as a selectable item keyed by the date's millisecond value,
 * with a weekday abbreviation, a day number and selected styling.
 */
package com.belrebex.wehealthnew.adapter.holders

import androidx.core.content.res.ResourcesCompat
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.databinding.CalendarItemBinding
import com.belrebex.wehealthnew.utils.BaseSelectionViewHolder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class LinearCalendarItem(binding: CalendarItemBinding): BaseSelectionViewHolder(binding = binding) {

    /**
     * Locale.US keeps weekday names in English, as in "Mon"; "dd" pads days to two digits, as in
     * "05".
     */
    private val dayOfWeek = SimpleDateFormat("EEE", Locale.US)
    private val dayOfMonth = SimpleDateFormat("dd", Locale.US)

    private var date: Date? = null
    /**
     * Before any bind, the key is the text "null".
     */
    override fun getKey(): String = date?.time.toString()


    fun bind(date: Date, isSelected: Boolean) {
        binding as CalendarItemBinding
        this.date = date

        binding.weekText.text = dayOfWeek.format(date)
        binding.dayText.text = dayOfMonth.format(date)

        val context = binding.root.context
        // Both branches set the text color and the background, so a recycled item never keeps the
        // previous selection look.
        if (isSelected) {
            binding.dayText.setTextColor(
                ResourcesCompat.getColorStateList(context.resources, R.color.colorWhite, null)
            )
            binding.dayFrame.setBackgroundResource(R.drawable.selected_calendar_background)
        } else {
            binding.dayText.setTextColor(
                ResourcesCompat.getColorStateList(context.resources, R.color.text_color, null)
            )
            binding.dayFrame.setBackgroundResource(android.R.color.transparent)
        }
    }
}
