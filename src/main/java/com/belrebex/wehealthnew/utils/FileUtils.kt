/*
 * Formats byte counts as readable sizes, reads whole files into memory and feeds a file's bytes to
 * a PlayerVisualizerSeekbar. The file read runs in the background and the seekbar update runs on
 * the UI thread.
 */
package com.belrebex.wehealthnew.utils

import android.app.Activity
import android.content.Context
import android.os.AsyncTask
import android.os.Environment
import android.util.Log
import com.belrebex.wehealthnew.customView.PlayerVisualizerSeekbar
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.text.DecimalFormat
import kotlin.math.log10
import kotlin.math.pow

/**
 * Picks the unit by powers of 1024: for 1536 the log ratio is about 1.06, so one group, and 1536 /
 * 1024 = 1.5 prints "1.5 kB". Zero and negative values return "0" with no unit.
 */
fun Long.readableFileSize(): String {
    if (this <= 0) return "0"
    val units = arrayOf("B", "kB", "MB", "GB", "TB")
    val digitGroups = (log10(this.toDouble()) / log10(1024.0)).toInt()
    return DecimalFormat("#,##0.#").format(
        this / 1024.0.pow(digitGroups.toDouble())
    ) + " " + units[digitGroups]
}

fun Int.readableFileSize(): String {
    if (this <= 0) return "0"
    val units = arrayOf("B", "kB", "MB", "GB", "TB")
    val digitGroups = (log10(this.toDouble()) / log10(1024.0)).toInt()
    return DecimalFormat("#,##0.#").format(
        this / 1024.0.pow(digitGroups.toDouble())
    ) + " " + units[digitGroups]
}

fun getExternalStorage(): File {
    return Environment.getExternalStorageDirectory()
}

/**
 * context must be an Activity, because onPostExecute casts it before posting the update through
 * runOnUiThread.
 */
fun updateVisualizer(context: Context, file: File, playerVisualizerSeekbar: PlayerVisualizerSeekbar) {
    Log.e( " BYTES", "CALLED")
    object : AsyncTask<Void?, Void?, ByteArray>() {
        override fun onPostExecute(result: ByteArray) {
            super.onPostExecute(result)
            Log.e("BYTES", result.size.toString())
            (context as Activity).runOnUiThread(Runnable {
                playerVisualizerSeekbar.setBytes(result)
                playerVisualizerSeekbar.invalidate()
            })
        }

        override fun doInBackground(vararg voids: Void?): ByteArray {
            return fileToBytes(file)
        }
    }.execute()
}

/**
 * Allocates the file's length up front and fills it with one read. On FileNotFoundException or
 * IOException it prints the trace and still returns the array, zero-filled where nothing was read.
 */
fun fileToBytes(file: File): ByteArray {
    val size = file.length().toInt()
    val bytes = ByteArray(size)
    try {
        val buf = BufferedInputStream(FileInputStream(file))
        buf.read(bytes, 0, bytes.size)
        buf.close()
    } catch (e: FileNotFoundException) {
        e.printStackTrace()
    } catch (e: IOException) {
        e.printStackTrace()
    }
    return bytes
}
