/*
 * A Picasso transformation that draws the bitmap as a rounded rectangle and keeps its size.
 */
package com.belrebex.wehealthnew.utils.transformations

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.squareup.picasso.Transformation

/**
 * Rounds the image's corners by radius pixels, inset by margin pixels on every side; the corners
 * stay transparent.
 */
class RoundedTransformation(
    private val radius: Float,
    private val margin: Float
) : Transformation {

    /**
     * Both parameters go into the key, so Picasso caches differently rounded copies of one image
     * apart.
     */
    override fun key() = "rounded(radius=$radius, margin=$margin)"

    override fun transform(source: Bitmap): Bitmap {
        val result = Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        }
        // The shader is not shifted, so the rectangle shows the source's own pixels. With margin 8
        // on a 100 × 100 image, the area from 8 to 92 is drawn and an 8-pixel transparent border
        // remains.
        Canvas(result).drawRoundRect(
            RectF(margin, margin, source.width - margin, source.height - margin),
            radius,
            radius,
            paint
        )
        // Picasso requires the source to be recycled when a new bitmap is returned.
        source.recycle()
        return result
    }
}
