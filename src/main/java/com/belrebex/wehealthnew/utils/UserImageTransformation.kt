/*
 * Turns a loaded picture into an editable-avatar look for Picasso. The bitmap is copied into a
 * mutable one and scaled so its longer side is 1080 pixels. It is then dimmed with a translucent
 * black layer and stamped with a camera icon at its center.
 */
package com.belrebex.wehealthnew.utils

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import androidx.core.graphics.drawable.toBitmap
import com.belrebex.wehealthnew.R
import com.squareup.picasso.Transformation
import kotlin.math.max

class UserImageTransformation(
    private val resources: Resources
) : Transformation {

    override fun key() = "user image transformation"

    override fun transform(source: Bitmap?): Bitmap {
        if (source == null) return Bitmap.createBitmap(0, 0, Bitmap.Config.ARGB_8888)

        // A mutable copy is needed because the Canvas below draws into the bitmap. The source is
        // recycled only after the copy exists.
        return source.copy(source.config!!, true)
            .also {
                source.recycle()
            }
            .let {
                resizeBitmap(it)
            }.let {
                // Centering offsets are half the size difference. For a 1080x720 result and a
                // 96x96 icon, the icon's top-left corner lands at (492, 312).
                val canvas = Canvas(it)

                // draw a transparent black rectangle
                canvas.drawColor(Color.argb(77, 0, 0, 0))

                // draw a "photo" icon in the center of the resized bitmap
                resources.getDrawable(R.drawable.ic_camera_button, null).toBitmap()
                    .also { bitmap ->
                        canvas.drawBitmap(
                            bitmap,
                            ((it.width / 2) - (bitmap.width / 2)).toFloat(),
                            ((it.height / 2) - (bitmap.height / 2)).toFloat(),
                            null
                        )
                    }
                    .also { bitmap ->
                        bitmap.recycle()
                    }

                it
            }
    }

    private fun resizeBitmap(sourceBitmap: Bitmap): Bitmap {
        val ScaleSize = 1080f // target size of the longer side
        val maxResolution = max(sourceBitmap.width, sourceBitmap.height)
        // scaleValue is the divisor that maps the longer side to 1080. A 2160x1440 source gives
        // 2.0 and becomes 1080x720. A 540x360 source gives 0.5 and is enlarged to 1080x720.
        // Fractional results are truncated by toInt.
        val scaleValue = (maxResolution / ScaleSize)

        val width = (sourceBitmap.width / scaleValue).toInt()
        val height = (sourceBitmap.height / scaleValue).toInt()

        // Passing false selects nearest-neighbour sampling, which can look blocky when enlarging.
        return Bitmap.createScaledBitmap(sourceBitmap, width, height, false)
    }
}
