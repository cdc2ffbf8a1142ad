// Stand-in for the ring progress view (com.github.lzyzsd:circleprogress), which no registry here serves.
// Only what the measuring screen sets: progress, max and the colour of the finished part of the ring.
package com.github.lzyzsd.circleprogress

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

class DonutProgress(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    var max = 100f
        set(value) { field = value; invalidate() }
    var progress = 0f
        set(value) { field = value; invalidate() }
    var finishedStrokeColor = Color.rgb(66, 145, 241)
        set(value) { field = value; invalidate() }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 10 * resources.displayMetrics.density
    }
    private val ring = RectF()

    override fun onDraw(canvas: Canvas) {
        val inset = paint.strokeWidth / 2
        ring.set(inset, inset, width - inset, height - inset)
        paint.color = Color.LTGRAY
        canvas.drawArc(ring, 0f, 360f, false, paint)
        paint.color = finishedStrokeColor
        canvas.drawArc(ring, -90f, 360f * (progress / max).coerceIn(0f, 1f), false, paint)
    }
}
