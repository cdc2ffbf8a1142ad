/*
 * Lets the user choose a document, a camera photo or a gallery image and reports the chosen local
 * file back through setResult. Each button first asks for the needed runtime permissions and then
 * starts a picker. onActivityResult routes results: the document request code copies the picked
 * content into the app cache, and every other code goes to EasyImage, whose picked photo is
 * shrunk, turned upright and recompressed. Both paths store the file in the `file` field before
 * calling next, which reads that field to send the path and MIME type.
 */
package com.belrebex.wehealthnew.views.chats_and_calls.conversation

import android.Manifest.permission.CAMERA
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Activity
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.belrebex.wehealthnew.customView.BaseFullScreenDialog
import com.belrebex.wehealthnew.databinding.DialogFileTypeBinding
import com.belrebex.wehealthnew.utils.PreferencesUtils
import com.belrebex.wehealthnew.utils.setResult
import com.belrebex.wehealthnew.utils.setVisible
import com.tbruyelle.rxpermissions2.RxPermissions
import pl.aprilapps.easyphotopicker.DefaultCallback
import pl.aprilapps.easyphotopicker.EasyImage
import org.koin.android.ext.android.inject
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.util.Arrays

/**
 * Request code that onActivityResult uses to tell the document chooser apart from EasyImage
 * results.
 */
private const val DOCUMENT_RESULT_CODE = 312

/**
 * Result key whose value is a Pair of the file's absolute path and its MIME type.
 */
const val ARG_FILE = "com.belrebex.wehealthnew.views.chats_and_calls.conversation.uploaded_FileTypeDialog"
const val ARG_FILE_CLOSE = "com.belrebex.wehealthnew.views.chats_and_calls.conversation.close_FileTypeDialog"
const val ARG_ADD_PATIENT_CARD = "com.belrebex.wehealthnew.views.chats_and_calls.conversation.add_patient_card_FileTypeDialog"

class FileTypeDialog : BaseFullScreenDialog<DialogFileTypeBinding>() {

    private val preferences: PreferencesUtils by inject()
    /**
     * Last copied or picked file; onActivityResult sets it, then rotateAndResize and next read it.
     */
    private var file: File? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogFileTypeBinding {
        return DialogFileTypeBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addListeners()
    }

    private fun addListeners() {
        binding.apply {
            file.setOnClickListener {
                addFile()
            }
            camera.setOnClickListener {
                addCamera()
            }
            gallery.setOnClickListener {
                addGallery()
            }
            // Users whose role is "patient" get the add-patient button hidden; every other role
            // gets the ARG_ADD_PATIENT_CARD result.
            if (preferences.user?.role == "patient") {
                addPatient.setVisible(false)
            } else {
                addPatient.setOnClickListener {
                    setResult(ARG_ADD_PATIENT_CARD, true)
                }
            }
            cancelButton.setOnClickListener {
                close {
                    setResult(ARG_FILE_CLOSE, true)
                }
            }
        }
    }

    private fun addFile() {
        // If the storage permissions are granted, the document chooser opens on any API level; if
        // they are refused, it still opens on Android 13 and above, and nothing happens below
        // that.
        RxPermissions(this).request(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE)
            .subscribe {
                if (it) {
                    val data = Intent(Intent.ACTION_GET_CONTENT)
                    val mimetypes = arrayOf(
                        "application/msword",//".doc"
                        "application/pdf", //".pdf"
                        "application/vnd.openxmlformats-officedocument.wordprocessingml.document"//".docx"
                    )
                    data.type = ";/*"
                    // EXTRA_MIME_TYPES limits the chooser to .doc, .pdf and .docx documents.
                    data.putExtra(Intent.EXTRA_MIME_TYPES, mimetypes)
                    startActivityForResult(Intent.createChooser(data, "Select a File to Upload"), DOCUMENT_RESULT_CODE)
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        val data = Intent(Intent.ACTION_GET_CONTENT)
                        val mimetypes = arrayOf(
                            "application/msword",//".doc"
                            "application/pdf", //".pdf"
                            "application/vnd.openxmlformats-officedocument.wordprocessingml.document"//".docx"
                        )
                        data.type = ";/*"
                        data.putExtra(Intent.EXTRA_MIME_TYPES, mimetypes)
                        startActivityForResult(Intent.createChooser(data, "Select a File to Upload"), DOCUMENT_RESULT_CODE)
                    }
                }
            }
    }

    private fun addCamera() {
        val request: MutableList<String> = ArrayList()
        // The camera always needs CAMERA; write-storage permission is added only below Android 13.
        request += CAMERA
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            request += WRITE_EXTERNAL_STORAGE
        }
        // The subscriber gets true only when every requested permission is granted.
        RxPermissions(this).request(*request.toTypedArray())
            .subscribe {
                if (it) {
                    EasyImage.openCameraForImage(this, 0)
                }
            }
    }

    private fun addGallery() {
        val request: MutableList<String> = ArrayList()
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            request += READ_EXTERNAL_STORAGE
            request += WRITE_EXTERNAL_STORAGE
        }
        // On Android 13 and above the list stays empty, so the gallery opens without a permission
        // prompt.
        if (request.isEmpty()) {
            EasyImage.openGallery(this, 0)
            return
        }
        RxPermissions(this).request(*request.toTypedArray())
            .subscribe {
                if (it) {
                    EasyImage.openGallery(this, 0)
                }
            }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == DOCUMENT_RESULT_CODE) {
            // Any result other than cancel is handled as a picked document.
            if (resultCode != Activity.RESULT_CANCELED) {
                val uri: Uri = data?.data!!

                var realPath: String? = null
                var mimeType: String? = null
                if (uri.toString().startsWith("content://")) {
                    var cursor: Cursor? = null
                    try {
                        cursor = requireContext().contentResolver.query(uri, null, null, null, null)
                        println(Arrays.toString(cursor?.columnNames))
                        if (cursor != null && cursor.moveToFirst()) {
                            realPath = cursor.getString(cursor.getColumnIndex("_display_name"))
                            // getColumnIndex returns -1 when the provider has no mime_type column,
                            // so mimeType stays null in that case.
                            val mimeIndex = cursor.getColumnIndex("mime_type")
                            mimeType = if (mimeIndex >= 0) cursor.getString(mimeIndex) else null
                        }
                    } finally {
                        cursor?.close()
                    }
                }
                if (realPath.isNullOrEmpty()) {
                    Toast.makeText(context, "File error!", Toast.LENGTH_SHORT).show()
                    return
                }
                val cacheDir = requireContext().cacheDir
                // Taking only .name drops any directory parts from the display name before it is
                // used in a path.
                val displayName = File(realPath).name
                // A display name with no dot is kept whole as realName.
                val realName = displayName.substringBeforeLast(".")
                // Takes the text after the last dot, so "report.final.docx" gives type "docx" and
                // realName "report.final"; a name with no dot, such as "readme", becomes both
                // realName and type, giving "readme.readme".
                var type = displayName.split(".").last()

                // Names shorter than three characters are padded, for example "a.pdf" becomes
                // "a___.pdf" in the cache directory.
                val file = if (realName.length < 3) File("$cacheDir/${realName}___.$type")
                else File("$cacheDir/$realName.$type")
                // The resolved path must lie strictly inside the cache directory; otherwise the
                // copy is abandoned with a toast.
                if (!file.canonicalPath.startsWith(cacheDir.canonicalPath + File.separator)) {
                    Toast.makeText(context, "File error!", Toast.LENGTH_SHORT).show()
                    return
                }
                // createNewFile leaves an existing file in place, and the FileOutputStream below
                // overwrites its contents.
                file.createNewFile()

                val inputStream = context?.contentResolver?.openInputStream(uri)
                // The whole document is read into memory, and `use` closes the input stream before
                // anything is written.
                val inputData = inputStream!!.use { it.streamToByteArray() }

                val fileOutputStream = FileOutputStream(file)

                try {
                    fileOutputStream.write(inputData)
                    // The field is set only after the write succeeds, so next sends the copied
                    // file.
                    this.file = file
                    // When the provider gave no MIME type, an empty string is passed as the type.
                    next(mimeType ?: "")
                } catch (e: Exception) {
                    Toast.makeText(context, "File write error!", Toast.LENGTH_SHORT).show()
                    return
                } finally {
                    fileOutputStream.close()
                }
            }
        } else {
            EasyImage.handleActivityResult(requestCode, resultCode, data, activity, object : DefaultCallback() {
                override fun onImagesPicked(imageFiles: MutableList<File>, source: EasyImage.ImageSource?, type: Int) {
                    // Keeps only the first picked image; if the list is empty, file becomes null
                    // and both calls below return early.
                    file = imageFiles.firstOrNull()
                    rotateAndResize()
                    next("image/*")
                }
            })
        }
    }

    /**
     * Copies the stream in 4096-byte chunks until read returns -1, then returns all the bytes in
     * one array.
     */
    private fun InputStream.streamToByteArray(): ByteArray {
        val byteBuffer = ByteArrayOutputStream()
        val bufferSize = 4096
        val buffer = ByteArray(bufferSize)

        var len = this.read(buffer)
        while (len != -1) {
            byteBuffer.write(buffer, 0, len)
            len = this.read(buffer)
        }
        return byteBuffer.toByteArray()
    }

    private fun rotateAndResize() {
        val file = this.file ?: return

        val bitmap = BitmapFactory.decodeFile(file.absolutePath)!!
        val resizedBitmap = resizeBitmap(bitmap)
        // createScaledBitmap can return the same instance when the size does not change, so the
        // source is recycled only when a new bitmap was made.
        if (resizedBitmap !== bitmap) bitmap.recycle()

        // The orientation is read from the file on disk before the file is overwritten below.
        val ei = ExifInterface(this.file!!.absolutePath)
        val orientation: Int = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)
        val rotatedBitmap: Bitmap? = when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> rotateImage(resizedBitmap, 90f)
            ExifInterface.ORIENTATION_ROTATE_180 -> rotateImage(resizedBitmap, 180f)
            ExifInterface.ORIENTATION_ROTATE_270 -> rotateImage(resizedBitmap, 270f)
            ExifInterface.ORIENTATION_UNDEFINED -> resizedBitmap
            else -> resizedBitmap
        }

        // Replaces the original file with a JPEG at quality 70 built from the resized and rotated
        // pixels.
        FileOutputStream(this.file!!.absolutePath).use { out ->
            rotatedBitmap?.compress(Bitmap.CompressFormat.JPEG, 70, out)
        }
        resizedBitmap.recycle()
        rotatedBitmap?.recycle()
    }

    private fun rotateImage(source: Bitmap, angle: Float): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(angle)
        // Filtered createBitmap with the rotation matrix; for 90 or 270 degrees the result has
        // width and height swapped.
        return Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)
    }

    /**
     * Scales so the longer side becomes 1080 while keeping the aspect ratio, truncating to whole
     * pixels; 4000x3000 gives a ratio of about 3.704 and a result of 1080x810, while a smaller
     * 540x360 gives a ratio of 0.5 and is enlarged to 1080x720.
     */
    private fun resizeBitmap(image: Bitmap): Bitmap {
        val maxSize = 1080
        var width = image.width
        var height = image.height
        val ratio = if (width > height) 1.0f * width / maxSize else 1.0f * height / maxSize
        width = (width / ratio).toInt()
        height = (height / ratio).toInt()
        return Bitmap.createScaledBitmap(image, width, height, false)
    }
    
    private fun next(type: String) {
        // Sends nothing when no file was stored, for example when the image list was empty.
        if (this.file == null) return
        setResult(ARG_FILE, Pair(this.file!!.absolutePath, type))
    }
}
