// Stands in for ru.rambler.libs.swipe_layout.SwipeLayout (swipe-layout is not served): a row whose first
// child fills it and whose other children, at their own width, wait beyond its right edge. A drag to the
// left brings them in, and on release the row settles open or shut, whichever is nearer. It takes no XML
// attributes of its own.
package ru.rambler.libs.swipe_layout

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs

/**
 * Only actions on the right side are supported and there is no swipe listener; the library's
 * layout also takes views on the left and reports swipes through setOnSwipeListener.
 */
class SwipeLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var downScroll = 0
    private var dragging = false
    private var animator: ValueAnimator? = null

    /** How far the row opens: the width of all its children but the first. */
    private val actionsWidth: Int
        get() = (1 until childCount).sumOf { getChildAt(it).measuredWidth }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        var x = paddingLeft
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            child.layout(x, paddingTop, x + child.measuredWidth, paddingTop + child.measuredHeight)
            x += child.measuredWidth
        }
        if (scrollX > actionsWidth) scrollTo(actionsWidth, 0)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> down(ev)
            MotionEvent.ACTION_MOVE -> if (!dragging) dragging = startsDrag(ev)
        }
        return dragging
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> down(ev)
            MotionEvent.ACTION_MOVE -> {
                if (!dragging) dragging = startsDrag(ev)
                if (dragging) scrollTo((downScroll - (ev.x - downX)).toInt().coerceIn(0, actionsWidth), 0)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (dragging) animateTo(if (scrollX > actionsWidth / 2) actionsWidth else 0)
                dragging = false
            }
        }
        return true
    }

    /** Shuts the row at once. */
    fun reset() {
        animator?.cancel()
        scrollTo(0, 0)
    }

    fun animateReset() = animateTo(0)

    /** Opens the row, as a swipe to the left does. */
    fun animateSwipeLeft() = animateTo(actionsWidth)

    private fun down(ev: MotionEvent) {
        animator?.cancel()
        downX = ev.x
        downY = ev.y
        downScroll = scrollX
        dragging = false
    }

    private fun startsDrag(ev: MotionEvent): Boolean {
        val dx = abs(ev.x - downX)
        val drag = dx > touchSlop && dx > abs(ev.y - downY)
        // The list around the row must not scroll while the row is dragged.
        if (drag) parent?.requestDisallowInterceptTouchEvent(true)
        return drag
    }

    private fun animateTo(x: Int) {
        animator?.cancel()
        animator = ValueAnimator.ofInt(scrollX, x).setDuration(200).apply {
            addUpdateListener { scrollTo(it.animatedValue as Int, 0) }
            start()
        }
    }
}
