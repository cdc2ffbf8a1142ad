/*
 * Holds a RecyclerView that fills the frame, with a vertical LinearLayoutManager and a
 * LinearSnapHelper. Subclasses only add an adapter; the snap helper decides which row rests in the
 * middle.
 */
package com.belrebex.wehealthnew.customView.wheelpicker

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Base of the wheel pickers: a vertical list that always comes to rest with one row centred, the
 * row picked. Subclasses give the list its adapter, whose holders are ViewHolders below.
 */
abstract class BaseWheelPickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    protected val recyclerView = RecyclerView(context).apply {
        layoutManager = LinearLayoutManager(context)
        // No glow at the ends of the wheel.
        overScrollMode = View.OVER_SCROLL_NEVER
    }

    init {
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        // After a drag or fling, the snap helper scrolls the row whose centre is nearest the
        // list's centre onto that centre.
        LinearSnapHelper().attachToRecyclerView(recyclerView)
    }

    /**
     * A row of the wheel; onBindData shows one element in it.
     */
    abstract class ViewHolder<ELEMENT>(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun onBindData(data: ELEMENT)
    }
}
