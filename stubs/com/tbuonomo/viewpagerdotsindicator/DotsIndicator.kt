// Stand-in for the dots page indicator (com.tbuonomo:dotsindicator), which no registry here serves.
// Only setViewPager(..), which the onboarding screen calls: one dot a page, the current one filled.
package com.tbuonomo.viewpagerdotsindicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager

/**
 * Reads none of the library's dot attributes, such as dotsColor or dotsSize: each dot is a fixed 4
 * dp circle, dark gray when current and light gray otherwise, and is never widened.
 */
class DotsIndicator(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private var pager: ViewPager? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val radius = 4 * resources.displayMetrics.density

    fun setViewPager(viewPager: ViewPager) {
        pager = viewPager
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = invalidate()
        })
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val count = pager?.adapter?.count ?: 0
        setMeasuredDimension(
            resolveSize((count * 4 * radius).toInt(), widthMeasureSpec),
            resolveSize((2 * radius).toInt() + 1, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        val viewPager = pager ?: return
        val count = viewPager.adapter?.count ?: return
        for (i in 0 until count) {
            paint.color = if (i == viewPager.currentItem) Color.DKGRAY else Color.LTGRAY
            canvas.drawCircle(radius * (4 * i + 2), height / 2f, radius, paint)
        }
    }
}
