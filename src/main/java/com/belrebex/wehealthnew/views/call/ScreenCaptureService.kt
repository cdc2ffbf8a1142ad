/*
 * Turns the result of the system's screen-capture consent into one PNG file. getStartIntent
 * carries the consent result in, and onStartCommand goes foreground and builds the projection.
 * capture mirrors the screen into an ImageReader, whose first frame is cropped, saved and
 * broadcast before stopSelf. onDestroy then releases the display, the reader and the projection.
 */
package com.belrebex.wehealthnew.views.call

import android.app.Activity
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.PixelFormat
import android.hardware.display.DisplayManager
import android.hardware.display.VirtualDisplay
import android.media.ImageReader
import android.media.projection.MediaProjection
import android.media.projection.MediaProjectionManager
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import androidx.core.app.NotificationCompat
import com.belrebex.wehealthnew.R
import java.io.File

private const val NOTIFICATION_ID = 2
private const val ARG_RESULT_CODE = "com.belrebex.wehealthnew.views.call.ScreenCaptureService.result_code"
private const val ARG_DATA = "com.belrebex.wehealthnew.views.call.ScreenCaptureService.data"

/**
 * The broadcast CallFragment listens for; it carries the saved file's path.
 */
private const val SCREENSHOT_SAVED = "com.belrebex.wehealthnew.views.call.ScreenCaptureService.screenshot_saved"
private const val ARG_FILE = "com.belrebex.wehealthnew.views.call.ScreenCaptureService.file"

/**
 * Takes one screenshot through the media projection the user allowed: the first frame of a
 * virtual display is saved as a PNG in the cache, announced by broadcast, and the service stops.
 */
class ScreenCaptureService : Service() {

    /**
     * Main-thread handler: the projection callback, the image listener and the virtual display all
     * report on the main thread, so the fields are only touched there.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var mediaProjection: MediaProjection? = null
    private var virtualDisplay: VirtualDisplay? = null
    private var imageReader: ImageReader? = null

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A projection may only be taken while the service is in the foreground.
        createCallChannel(this)
        startForeground(
            NOTIFICATION_ID,
            NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_app_logo)
                .setContentTitle(getString(R.string.screenshot_notification))
                .build()
        )
        val data = intent?.getParcelableExtra<Intent>(ARG_DATA)
        // A missing intent or extra counts as a cancelled request. getMediaProjection returns null
        // for anything but RESULT_OK, and the service then stops.
        val resultCode = intent?.getIntExtra(ARG_RESULT_CODE, Activity.RESULT_CANCELED) ?: Activity.RESULT_CANCELED
        val manager = getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
        val projection = data?.let { manager.getMediaProjection(resultCode, it) }
        if (projection == null) {
            stopSelf()
        } else {
            capture(projection)
        }
        return START_NOT_STICKY
    }

    private fun capture(projection: MediaProjection) {
        mediaProjection = projection
        val metrics = resources.displayMetrics
        // Full-screen size in pixels; acquireLatestImage needs room for at least two images.
        val reader = ImageReader.newInstance(metrics.widthPixels, metrics.heightPixels, PixelFormat.RGBA_8888, 2)
        imageReader = reader
        // Newer Android versions require a registered callback before createVirtualDisplay; this
        // one reacts to nothing.
        projection.registerCallback(object : MediaProjection.Callback() {}, handler)
        reader.setOnImageAvailableListener({
            // Clearing the listener first limits this to one frame, even if more frames arrive
            // before the service stops.
            it.setOnImageAvailableListener(null, null)
            it.acquireLatestImage()?.let { image ->
                val plane = image.planes[0]
                // Rows may be padded. Width 1080 at pixelStride 4 is 4320 bytes, so a rowStride of
                // 4352 leaves 32 bytes. The bitmap is then made 1088 pixels wide to take the
                // buffer as it is, before the crop below.
                val rowPadding = plane.rowStride - plane.pixelStride * image.width
                val bitmap = Bitmap.createBitmap(
                    image.width + rowPadding / plane.pixelStride, image.height, Bitmap.Config.ARGB_8888
                )
                bitmap.copyPixelsFromBuffer(plane.buffer)
                image.close()
                save(Bitmap.createBitmap(bitmap, 0, 0, metrics.widthPixels, metrics.heightPixels))
            }
            // Runs even when no image could be acquired, so the service ends after the first
            // callback either way.
            stopSelf()
        }, handler)
        // AUTO_MIRROR shows the default display's content on the reader's surface.
        virtualDisplay = projection.createVirtualDisplay(
            "screenshot", metrics.widthPixels, metrics.heightPixels, metrics.densityDpi,
            DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, reader.surface, null, handler
        )
    }

    private fun save(bitmap: Bitmap) {
        val file = File(cacheDir, "screenshot_${System.currentTimeMillis()}.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // setPackage keeps the broadcast within this app.
        sendBroadcast(Intent(SCREENSHOT_SAVED).setPackage(packageName).putExtra(ARG_FILE, file.path))
    }

    override fun onDestroy() {
        // Each may be null when no projection was granted.
        virtualDisplay?.release()
        imageReader?.close()
        mediaProjection?.stop()
        super.onDestroy()
    }

    companion object {
        fun getStartIntent(context: Context?, resultCode: Int, data: Intent?) =
            Intent(context, ScreenCaptureService::class.java)
                .putExtra(ARG_RESULT_CODE, resultCode)
                .putExtra(ARG_DATA, data)
    }
}
