/*
 * On every draw, turns the bytes from setBytes into as many fixed-width bars as fit the padded
 * width, each the mean absolute value of one equal run of bytes. Bars are scaled to the largest
 * mean and centred vertically. Each bar is coloured by comparing its left edge with progress as a
 * share of max.
 */
package com.belrebex.wehealthnew.customView

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSeekBar
import com.belrebex.wehealthnew.R
import kotlin.math.abs
import kotlin.math.max

/**
 * A seek bar drawn as the recording's amplitude: one vertical bar per slice of the file's bytes,
 * as tall as the slice's mean loudness against the loudest slice. The bars up to the progress take
 * the accent colour, the rest grey; before setBytes it draws only the thumb.
 */
class PlayerVisualizerSeekbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.seekBarStyle
) : AppCompatSeekBar(context, attrs, defStyleAttr) {

    private var bytes: ByteArray? = null
    /**
     * Both values are in pixels: at density 2, a bar is 6 px wide with 4 px between bars.
     */
    private val barWidth = 3 * resources.displayMetrics.density
    private val barGap = 2 * resources.displayMetrics.density
    private val playedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = context.getColor(R.color.colorAccent)
    }
    private val notPlayedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = context.getColor(R.color.gray_unselected)
    }

    init {
        // The bars take the place of the track.
        progressDrawable = null
        minimumHeight = (32 * resources.displayMetrics.density).toInt()
    }

    fun setBytes(bytes: ByteArray) {
        this.bytes = bytes
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val data = bytes
        val left = paddingLeft.toFloat()
        val width = (width - paddingLeft - paddingRight).toFloat()
        val height = (height - paddingTop - paddingBottom).toFloat()
        if (data != null && data.isNotEmpty() && width > 0 && height > 0) {
            // Adding one gap to the width lets the last bar stand without a gap after it: 300 px
            // at 6 and 4 gives (300 + 4) / 10 = 30 bars.
            val count = max(1, ((width + barGap) / (barWidth + barGap)).toInt())
            // Integer division: 1000 bytes over 30 bars gives 33 each, so the last 10 bytes are
            // left out. With fewer bytes than bars the slice is 1, and bars past the data get
            // level 0.
            val slice = max(1, data.size / count)
            val levels = FloatArray(count) { bar ->
                val from = bar * slice
                val to = minOf(data.size, from + slice)
                if (from >= to) 0f else (from until to).sumOf { abs(data[it].toInt()) }.toFloat() / (to - from)
            }
            // All-silent data falls back to 1, so the scaling below never divides by zero.
            val loudest = levels.maxOrNull()?.takeIf { it > 0f } ?: 1f
            // For example, progress 50 of max 100 over 300 px colours the bars whose left edge
            // lies before 150 px.
            val played = if (max > 0) progress.toFloat() / max * width else 0f
            val middle = paddingTop + height / 2
            levels.forEachIndexed { bar, level ->
                val x = left + bar * (barWidth + barGap)
                // Every bar keeps a sliver of height, so silence still shows as a line.
                val half = max(barWidth / 2, level / loudest * height / 2)
                canvas.drawRect(
                    x, middle - half, x + barWidth, middle + half,
                    if (x < left + played) playedPaint else notPlayedPaint
                )
            }
        }
        // Drawn after the bars, so the thumb sits on top of them.
        super.onDraw(canvas)
    }
}
