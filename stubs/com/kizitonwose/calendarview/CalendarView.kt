// Stands in for com.kizitonwose.calendarview.CalendarView of CalendarView 1.x (not served): the months
// from setup's first to its last, one under the other, a week a row from the given first day of the
// week. Each day cell is inflated from the layout the cv_dayViewResource attribute names, and made and
// bound by the caller's DayBinder; the days of the months before and after that fill the first and last
// week are bound too, with their own owner.
package com.kizitonwose.calendarview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.ui.ViewContainer
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth

class CalendarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    // Read by name, so that the stub needs no styleable of its own.
    private val dayViewResource = attrs?.let { set ->
        (0 until set.attributeCount).firstOrNull { set.getAttributeName(it) == "cv_dayViewResource" }
            ?.let { set.getAttributeResourceValue(it, 0) }
    } ?: 0

    /** Has to be set before setup, which makes and binds the day cells. */
    var dayBinder: DayBinder<*>? = null

    private val cells = mutableListOf<Pair<CalendarDay, ViewContainer>>()

    init {
        orientation = VERTICAL
    }

    fun setup(startMonth: YearMonth, endMonth: YearMonth, firstDayOfWeek: DayOfWeek) {
        removeAllViews()
        cells.clear()
        var month = startMonth
        while (month <= endMonth) {
            addMonth(month, firstDayOfWeek)
            month = month.plusMonths(1)
        }
    }

    /** Binds every day again. */
    fun notifyCalendarChanged() = cells.forEach(::bind)

    /**
     * This rebinds every cell of that date, the filler days shown for the month before or after as
     * well. The library's version rebinds only the cell of the given owner, THIS_MONTH by default.
     */
    fun notifyDateChanged(date: LocalDate) = cells.filter { it.first.date == date }.forEach(::bind)

    @Suppress("UNCHECKED_CAST")
    private fun addMonth(month: YearMonth, firstDayOfWeek: DayOfWeek) {
        val binder = dayBinder as? DayBinder<ViewContainer> ?: return
        val first = month.atDay(1)
        val last = month.atEndOfMonth()
        var day = first.minusDays(((first.dayOfWeek.value - firstDayOfWeek.value + 7) % 7).toLong())
        while (day <= last) {
            val row = LinearLayout(context)
            addView(row, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
            repeat(7) {
                // The cells of every month are made and bound at once, and not as they scroll into
                // view as in the library's RecyclerView.
                val view = LayoutInflater.from(context).inflate(dayViewResource, row, false)
                (view.layoutParams as LayoutParams).apply {
                    width = 0
                    weight = 1f
                }
                row.addView(view)
                val owner = when {
                    day < first -> DayOwner.PREVIOUS_MONTH
                    day > last -> DayOwner.NEXT_MONTH
                    else -> DayOwner.THIS_MONTH
                }
                val cell = CalendarDay(day, owner) to binder.create(view)
                cells += cell
                bind(cell)
                day = day.plusDays(1)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun bind(cell: Pair<CalendarDay, ViewContainer>) {
        (dayBinder as? DayBinder<ViewContainer>)?.bind(cell.second, cell.first)
    }
}
