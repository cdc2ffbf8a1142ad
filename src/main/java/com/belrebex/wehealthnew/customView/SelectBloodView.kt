/*
 * Wraps a BloodAdapter in a four-column GridView. blood reads and writes the adapter's selection,
 * and setBlood does the same write under a plain method name. onMeasure makes the grid as tall as
 * all its rows.
 */
package com.belrebex.wehealthnew.customView

import android.content.Context
import android.util.AttributeSet
import android.widget.GridView
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.adapter.BloodAdapter

/**
 * The blood types as a grid of chips, four to a row; a tap selects a type and a tap on the
 * selected type clears it. blood is the selected type (see BloodAdapter for the cleared value).
 */
class SelectBloodView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : GridView(context, attrs, defStyleAttr) {

    private val bloodAdapter = BloodAdapter(context, R.layout.item_blood)

    var blood: String?
        get() = bloodAdapter.getSelectedType()
        // Named apart so the setter does not clash with setBlood on the JVM.
        @JvmName("setBloodValue")
        set(value) = bloodAdapter.setSelection(value)

    fun setBlood(blood: String?) {
        this.blood = blood
    }

    init {
        numColumns = 4
        // The columns widen to share out the view's width.
        stretchMode = STRETCH_COLUMN_WIDTH
        adapter = bloodAdapter
    }

    /**
     * The grid sits in scrolling forms, so it takes the height of all its rows instead of
     * scrolling by itself.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The size is shifted right by two so it fits the bits a MeasureSpec keeps beside its
        // mode. AT_MOST with that size lets the grid report the height of every row.
        super.onMeasure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, MeasureSpec.AT_MOST)
        )
    }
}
