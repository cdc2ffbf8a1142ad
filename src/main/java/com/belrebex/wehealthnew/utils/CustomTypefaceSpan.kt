/*
 * A text span that swaps the paint's typeface both for measuring and for drawing.
 */
package com.belrebex.wehealthnew.utils

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/**
 * Draws the spanned text in the given typeface, e.g. a font resource; a null typeface leaves the
 * text's own typeface.
 */
class CustomTypefaceSpan(private val typeface: Typeface?) : MetricAffectingSpan() {

    override fun updateDrawState(paint: TextPaint) = apply(paint)

    /**
     * Measuring with the same typeface keeps line widths and wrapping in step with what is drawn.
     */
    override fun updateMeasureState(paint: TextPaint) = apply(paint)

    private fun apply(paint: Paint) {
        if (typeface != null) paint.typeface = typeface
    }
}
