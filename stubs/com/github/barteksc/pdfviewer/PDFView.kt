// Stand-in for the PDF viewer view (com.github.barteksc:android-pdf-viewer), which no registry here serves.
// Only what the privacy and terms screens call: fromStream(..) with its option chain and load(); the page is
// drawn with pdfbox-android (com.tom-roush:pdfbox-android), which renders through android.graphics.
package com.github.barteksc.pdfviewer

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.rendering.PDFRenderer
import java.io.File
import java.io.InputStream

class PDFView(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private var file: File? = null
    private var page = 0
    private var pageBitmap: Bitmap? = null

    fun fromStream(stream: InputStream) = Configurator(stream)

    inner class Configurator(private val stream: InputStream) {
        fun enableSwipe(enable: Boolean) = this
        fun swipeHorizontal(horizontal: Boolean) = this
        fun enableDoubletap(enable: Boolean) = this
        fun defaultPage(page: Int) = apply { this@PDFView.page = page }

        fun load() {
            val target = File.createTempFile("pdfview", ".pdf", context.cacheDir)
            stream.use { input -> target.outputStream().use { input.copyTo(it) } }
            file = target
            pageBitmap = null
            invalidate()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawColor(Color.WHITE)
        val bitmap = pageBitmap ?: render() ?: return
        canvas.drawBitmap(bitmap, 0f, 0f, null)
    }

    private fun render(): Bitmap? {
        val source = file ?: return null
        if (width == 0) return null
        PDFBoxResourceLoader.init(context.applicationContext)
        return runCatching {
            PDDocument.load(source).use { document ->
                val index = page.coerceIn(0, document.numberOfPages - 1)
                PDFRenderer(document).renderImage(index, width / document.getPage(index).cropBox.width)
            }
        }.getOrNull().also { pageBitmap = it }
    }
}
