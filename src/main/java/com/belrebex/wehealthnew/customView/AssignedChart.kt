/*
 * Draws a horizontal bar of three segments for assigned, other and not-assigned device counts.
 * Each setDevices call rebuilds the bar from nothing: it clears the children, inflates one view
 * per count and labels it with its number. It then picks a background per segment from which
 * counts are zero or cover the whole total, and sizes each segment by a layout weight equal to its
 * count. The two Int extensions at the end hold the sizing rule and the "whole bar" rule.
 */
package com.belrebex.wehealthnew.customView

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat

import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.utils.getInflater

class AssignedChart @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    init {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        inflate(context, R.layout.assigned_chart_layout, this)
    }

    fun setDevices(assigned: Int, other: Int, notAssigned: Int) {
        // Clears both the layout inflated in init and any segments from an earlier call, so
        // repeated calls never stack segments.
        removeAllViews()
        val total = assigned + other + notAssigned

        val assignedChart = getInflater(context).inflate(R.layout.assigned_view_layout, this, false)
        val assignedNumber = assignedChart.findViewById<TextView>(R.id.assignedText)

        val notAssignedChart =
            getInflater(context).inflate(R.layout.assigned_not_view_layout, this, false)
        val notAssignedNumber = notAssignedChart.findViewById<TextView>(R.id.notAssignedText)

        val assignedOtherChart =
            getInflater(context).inflate(R.layout.assigned_other_view_layout, this, false)
        val assignedOtherNumber = assignedOtherChart.findViewById<TextView>(R.id.assignedOtherText)

        // A segment is full when its count reaches the total, which means the other two counts are
        // zero; it then gets the full background instead of the partial one.
        val assignedBg = if (assigned.isFull(total))
            R.drawable.assigned_background_full
        else
            R.drawable.assigned_background

        val assignedOtherBg = if (other.isFull(total))
            R.drawable.assigned_other_background_full
        else
            R.drawable.assigned_other_background

        // The not-assigned segment sits between the other two, so when only one neighbour is
        // non-zero it gets a background for that side; e.g. assigned=3, other=0, notAssigned=2
        // picks not_assigned_end_background.
        val notAssignedBg = when {
            notAssigned.isFull(total) -> R.drawable.not_assigned_background_full
            assigned > 0 && other == 0 -> R.drawable.not_assigned_end_background
            other > 0 && assigned == 0 -> R.drawable.not_assigned_start_background
            else -> R.drawable.not_assigned_background
        }

        assignedNumber.text = "$assigned"
        assignedBg.run {
            assignedChart.background =
                ResourcesCompat.getDrawable(
                    this@AssignedChart.resources,
                    assignedBg,
                    null
                )
        }

        assignedOtherNumber.text = "$other"
        assignedOtherBg.run {
            assignedOtherChart.background =
                ResourcesCompat.getDrawable(
                    this@AssignedChart.resources,
                    assignedOtherBg,
                    null
                )
        }

        notAssignedNumber.text = "$notAssigned"
        notAssignedBg.run {
            notAssignedChart.background =
                ResourcesCompat.getDrawable(
                    this@AssignedChart.resources,
                    notAssignedBg,
                    null
                )
        }

        assignedChart.layoutParams = assigned.getParams(total)
        assignedOtherChart.layoutParams = other.getParams(total)
        notAssignedChart.layoutParams = notAssigned.getParams(total)

        // The add order sets the left-to-right order in the bar: assigned, then not-assigned, then
        // other.
        addView(assignedChart)
        addView(notAssignedChart)
        addView(assignedOtherChart)

    }

    /**
     * A zero count gets width 0 and no weight, so its segment takes no space. Otherwise spare
     * width is shared by a weight equal to the count; e.g. counts 3, 1 and 6 of 10 give weights 3,
     * 1 and 6. When every count is zero, the 0 branch matches first for all three segments.
     */
    private fun Int.getParams(total: Int): LayoutParams {
        return when (this) {
            0 -> LayoutParams(0, LayoutParams.MATCH_PARENT)
            total -> LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1f)
            else -> LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.MATCH_PARENT,
                toFloat()
            )
        }
    }

    private fun Int.isFull(total: Int) = this >= total

}
