/*
 * A Picasso transformation that turns a bitmap into a circular image cut from its centre square.
 */
package com.belrebex.wehealthnew.utils.transformations

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import com.squareup.picasso.Transformation
import kotlin.math.min

/**
 * Crops the image to the centred square and draws it as a circle; the corners stay transparent.
 */
class CircleTransformation : Transformation {

    /**
     * Picasso uses the key when caching; this output depends on nothing but the source, so one
     * constant key suffices.
     */
    override fun key() = "circle"

    override fun transform(source: Bitmap): Bitmap {
        val size = min(source.width, source.height)
        // Example: a 400 × 300 source gives size 300, x 50 and y 0, so 50 pixels are cut from each
        // side.
        val x = (source.width - size) / 2
        val y = (source.height - size) / 2

        val squared = Bitmap.createBitmap(source, x, y, size, size)
        // Picasso requires the source to be recycled when a new bitmap is returned; createBitmap
        // returns the source itself when it is already square.
        if (squared != source) source.recycle()

        val result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            shader = BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        }
        val radius = size / 2f
        Canvas(result).drawCircle(radius, radius, radius, paint)
        squared.recycle()
        return result
    }
}
