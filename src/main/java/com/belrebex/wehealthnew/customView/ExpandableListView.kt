/*
 * Shows a vertical bulleted list of strings and hides the rows past collapsedCount until the list
 * is expanded. setItems rebuilds every row from scratch, and each row is a horizontal LinearLayout
 * holding a bullet TextView and an item TextView. toggle flips isOpened and works out visibility
 * again for each child by its index, so child positions must match item positions.
 */
package com.belrebex.wehealthnew.customView

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children

class ExpandableListView : LinearLayout {
    /**
     * The number of rows shown while collapsed. With 10 items and a value of 6, rows 0 to 5 show
     * and rows 6 to 9 are GONE. A change applies only on the next setItems or toggle.
     */
    var collapsedCount = 6
    private val startSymbol = "\u25cf "
    private var isOpened = false
    private val color = Color.parseColor("#414A54")


    constructor(context: Context?) : super(context) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        init()
    }

    private fun init() {
        orientation = VERTICAL
    }


    fun setItems(vararg data: String) {
        // Clearing the old rows keeps the child index equal to the item index, which toggle relies
        // on.
        removeAllViews()
        for ((i, item) in data.withIndex()) {
            val lin = LinearLayout(context)
            val lp = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            // 8dp becomes pixels by screen density, so a density of 2.0 gives 16px.
            lp.topMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, resources.displayMetrics).toInt()
            lin.orientation = HORIZONTAL
            addView(lin)
            lin.layoutParams = lp
            val start = TextView(context)
            start.text = startSymbol
            start.setTextColor(color)
            start.textSize = 15f
            lin.addView(start)

            val text = TextView(context)
            text.text = item
            text.setTextColor(color)
            text.textSize = 15f
            lin.addView(text)

            // If the list is already open when items are set, every row stays visible.
            if (!isOpened && i >= collapsedCount) {
                lin.visibility = GONE
            }
        }
        invalidate()
    }

    fun toggle() {
        isOpened = !isOpened
        children.forEachIndexed { i, view ->
            view.visibility = if (!isOpened && i >= collapsedCount) GONE else VISIBLE
            // Keeps the topMargin set in setItems and resets only the width and height.
            val lp = view.layoutParams as LayoutParams
            lp.height = LayoutParams.WRAP_CONTENT
            lp.width = LayoutParams.MATCH_PARENT
            view.layoutParams = lp
        }
        invalidate()
    }

}
