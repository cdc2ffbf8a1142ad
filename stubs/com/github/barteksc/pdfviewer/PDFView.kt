// Stand-in for the PDF viewer view (com.github.barteksc:android-pdf-viewer), which no registry here serves.
// Only what the privacy and terms screens call: fromStream(..) with its option chain and load(); the page is
// drawn with Android's own PdfRenderer.
package com.github.barteksc.pdfviewer

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import android.util.AttributeSet
import android.view.View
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
        return runCatching {
            PdfRenderer(ParcelFileDescriptor.open(source, ParcelFileDescriptor.MODE_READ_ONLY)).use { renderer ->
                renderer.openPage(page.coerceIn(0, renderer.pageCount - 1)).use { pdfPage ->
                    val bitmap = Bitmap.createBitmap(width, width * pdfPage.height / pdfPage.width, Bitmap.Config.ARGB_8888)
                    bitmap.eraseColor(Color.WHITE)
                    pdfPage.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                    bitmap
                }
            }
        }.getOrNull().also { pageBitmap = it }
    }
}
