/*
 * Binds a manual vital option into a list row: its name, icon, a rounded illustration background
 * and a click callback. When the item supplies all three gradient colour ids, bind builds a
 * ThreePointGradientDrawable; otherwise it uses a solid-colour GradientDrawable with the same 12dp
 * radius. The gradient drawable keeps a LinearGradient shader in its Paint and rebuilds it when
 * its bounds change, or in draw if no shader exists yet. It then paints a rounded rectangle over
 * its full bounds.
 */
package com.belrebex.wehealthnew.adapter.holders

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.belrebex.wehealthnew.adapter.ManualVitalType
import com.belrebex.wehealthnew.databinding.ItemManualVitalSelectionBinding

class ManualVitalSelectionItem(val binding: ItemManualVitalSelectionBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: ManualVitalType, onClick: () -> Unit) {
        binding.run {
            vitalName.setText(item.name)
            vitalEmoji.setImageResource(item.drawableResId)

            // Resets the icon to full opacity on each bind, so a value left on this reused view
            // does not carry over.
            vitalEmoji.alpha = 1.0f
            // Get corner radius in pixels (12dp)
            val cornerRadius = 12f * root.resources.displayMetrics.density

            // All three ids must be non-null for the gradient; if any one is missing, only
            // backgroundColorResId is used.
            if (item.gradientStartColorResId != null && item.gradientMiddleColorResId != null && item.gradientEndColorResId != null) {
                // Create 3-point gradient
                val startColor = ContextCompat.getColor(root.context, item.gradientStartColorResId)
                val middleColor = ContextCompat.getColor(root.context, item.gradientMiddleColorResId)
                val endColor = ContextCompat.getColor(root.context, item.gradientEndColorResId)
                val gradientDrawable = ThreePointGradientDrawable(startColor, middleColor, endColor, cornerRadius)
                illustrationContainer.background = gradientDrawable
            } else {
                // Fallback to solid color background
                val backgroundDrawable = GradientDrawable()
                backgroundDrawable.cornerRadius = cornerRadius
                backgroundDrawable.setColor(ContextCompat.getColor(root.context, item.backgroundColorResId))
                illustrationContainer.background = backgroundDrawable
            }
            // Replaces any earlier listener, so a click always calls the callback from the latest
            // bind.
            root.setOnClickListener {
                onClick()
            }
        }
    }

    // Custom 3-point gradient drawable
    private class ThreePointGradientDrawable(
        private val startColor: Int,
        private val middleColor: Int,
        private val endColor: Int,
        private val cornerRadius: Float
    ) : Drawable() {

        /**
         * One Paint holds the shader, alpha and colour filter; setAlpha and setColorFilter change
         * it in place.
         */
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
        }
        private var gradient: LinearGradient? = null
        /**
         * A copy of the bounds the current shader was built for, compared by value so the shader
         * is not rebuilt when the size is unchanged.
         */
        private var lastBounds: Rect? = null

        override fun onBoundsChange(bounds: Rect) {
            super.onBoundsChange(bounds)
            if (lastBounds != bounds) {
                lastBounds = Rect(bounds)
                updateGradient(bounds)
            }
        }

        private fun updateGradient(bounds: Rect) {
            val width = bounds.width().toFloat()
            val height = bounds.height().toFloat()

            // An empty or inverted area leaves the previous shader, or none, in place; draw also
            // returns early for it.
            if (width > 0 && height > 0) {
                // Diagonal gradient through the center, from top-left towards bottom-right
                val halfWidth = width / 2f
                val halfHeight = height / 2f
                // For 100x100 bounds the line runs from (0,0) to (100,100), corner to corner. For
                // 200x100 it runs from (50,-50) to (150,150) and stays centred on (100,50), and
                // CLAMP extends the end colours past both points.
                val startX = halfWidth - halfHeight
                val startY = halfHeight - halfWidth
                val endX = halfWidth + halfHeight
                val endY = halfWidth + halfHeight

                // Create 3-point gradient: start (0%) -> middle (50%) -> end (100%)
                gradient = LinearGradient(
                    startX, startY, // Start point
                    endX, endY, // End point
                    intArrayOf(startColor, middleColor, endColor),
                    floatArrayOf(0f, 0.5f, 1f), // Positions: 0%, 50%, 100%
                    Shader.TileMode.CLAMP
                )
                paint.shader = gradient
                invalidateSelf()
            }
        }

        override fun draw(canvas: Canvas) {
            val bounds = bounds
            val width = bounds.width()
            val height = bounds.height()

            if (width <= 0 || height <= 0) return

            // Update gradient if bounds changed or gradient is null
            if (gradient == null || lastBounds == null || lastBounds != bounds) {
                updateGradient(bounds)
            }

            // Rounded rectangle over the full bounds
            val rect = RectF(
                bounds.left.toFloat(),
                bounds.top.toFloat(),
                bounds.right.toFloat(),
                bounds.bottom.toFloat()
            )
            // The same radius is used for x and y, giving circular corners; pixels outside them
            // stay transparent.
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)
        }

        override fun setAlpha(alpha: Int) {
            paint.alpha = alpha
            invalidateSelf()
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {
            paint.colorFilter = colorFilter
            invalidateSelf()
        }

        @Deprecated(
            "Deprecated in Java",
            ReplaceWith("PixelFormat.TRANSLUCENT", "android.graphics.PixelFormat")
        )
        override fun getOpacity(): Int {
            return android.graphics.PixelFormat.TRANSLUCENT
        }

        /**
         * -1 means no intrinsic size, so the drawable takes whatever bounds its container gives
         * it.
         */
        override fun getIntrinsicWidth(): Int {
            return -1
        }

        override fun getIntrinsicHeight(): Int {
            return -1
        }
    }
}
