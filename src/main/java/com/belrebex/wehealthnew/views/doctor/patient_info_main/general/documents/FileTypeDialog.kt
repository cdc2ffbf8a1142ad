/*
 * Full-screen dialog that lets the user attach a document file, a camera photo or a gallery image,
 * and returns its local path and MIME type. Each button first requests permissions through
 * RxPermissions and then opens a picker. Results come back in onActivityResult. Document picks are
 * recognised by DOCUMENT_RESULT_CODE and copied into a temp file in the cache directory. Every
 * other result goes to EasyImage, whose picked image is scaled, rotated and rewritten in place.
 * Both paths store the file in the file field and finish in next, which sets the result under
 * ARG_UPLOADED.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main.general.documents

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
import android.os.Build
import android.os.Bundle
import android.provider.OpenableColumns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.belrebex.wehealthnew.customView.BaseFullScreenDialog
import com.belrebex.wehealthnew.databinding.DialogFileTypeDocumentsBinding
import com.belrebex.wehealthnew.utils.setResult
import com.tbruyelle.rxpermissions2.RxPermissions
import pl.aprilapps.easyphotopicker.DefaultCallback
import pl.aprilapps.easyphotopicker.EasyImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.util.Arrays
import kotlin.math.max

/**
 * Request code that tells document-picker results apart from the ones EasyImage handles.
 */
private const val DOCUMENT_RESULT_CODE = 312

/**
 * Result key under which next passes a Pair of absolute path and MIME type.
 */
const val ARG_UPLOADED =
    "com.belrebex.wehealthnew.views.doctor.patient_info_main.general.documents.uploaded_FileTypeDialog"

class FileTypeDialog : BaseFullScreenDialog<DialogFileTypeDocumentsBinding>() {
    /**
     * The picked or copied file, set by onActivityResult and read by rotateAndResize and next.
     */
    private var file: File? = null
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = DialogFileTypeDocumentsBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addListeners()
    }

    private fun addListeners() {
        binding.file.setOnClickListener { addFile() }
        binding.camera.setOnClickListener { addCamera() }
        binding.gallery.setOnClickListener { addGallery() }
        binding.cancelButton.setOnClickListener { close() }
    }

    /**
     * Offers Word, PDF and plain-text files through EXTRA_MIME_TYPES.
     */
    private fun addFile() {
        RxPermissions(this)
            .request(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE)
            .subscribe { granted ->
                if (granted) {
                    val intent = Intent().setAction(Intent.ACTION_GET_CONTENT)
                        .setType(";/*")
                        .putExtra(
                            Intent.EXTRA_MIME_TYPES, arrayOf(
                                "application/msword",
                                "application/pdf",
                                "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                                "text/plain"
                            )
                        )
                    startActivityForResult(
                        Intent.createChooser(intent, "Select a File to Upload"),
                        DOCUMENT_RESULT_CODE
                    )
                } else {
                    // On API 33 and up a refusal is ignored and the same picker still opens.
                    if (Build.VERSION.SDK_INT >= 33) {
                        val intent = Intent().setAction(Intent.ACTION_GET_CONTENT)
                            .setType(";/*")
                            .putExtra(
                                Intent.EXTRA_MIME_TYPES, arrayOf(
                                    "application/msword",
                                    "application/pdf",
                                    "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                                    "text/plain"
                                )
                            )
                        startActivityForResult(
                            Intent.createChooser(intent, "Select a File to Upload"),
                            DOCUMENT_RESULT_CODE
                        )
                    }
                }
            }
    }

    /**
     * WRITE_EXTERNAL_STORAGE is requested only below API 33, and the camera opens only when every
     * requested permission is granted.
     */
    private fun addCamera() {
        val permissions = mutableListOf(CAMERA)
        if (Build.VERSION.SDK_INT < 33) {
            permissions.add(WRITE_EXTERNAL_STORAGE)
        }
        RxPermissions(this)
            .request(*permissions.toTypedArray())
            .subscribe { granted ->
                if (granted) EasyImage.openCameraForImage(this, 0)
            }
    }

    /**
     * As with files, a refusal on API 33 and up still opens the gallery.
     */
    private fun addGallery() {
        val permissions = mutableListOf(READ_EXTERNAL_STORAGE)
        if (Build.VERSION.SDK_INT < 33) {
            permissions.add(WRITE_EXTERNAL_STORAGE)
        }
        RxPermissions(this)
            .request(*permissions.toTypedArray())
            .subscribe { granted ->
                if (granted || Build.VERSION.SDK_INT >= 33) EasyImage.openGallery(this, 0)
            }
    }

    /**
     * Any result code other than RESULT_CANCELED counts as a pick for documents; an Intent without
     * a URI fails at the non-null assertion.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == DOCUMENT_RESULT_CODE) {
            if (resultCode == Activity.RESULT_CANCELED) return
            val uri = data?.data!!
            val originalFileName: String?
            var mime: String?
            originalFileName = if (uri.toString().startsWith("content://")) {
                var cursor: Cursor? = null
                try {
                    // Name and MIME type come from the content provider's first row; a URI without
                    // the content scheme gets a null name and ends at the toast below.
                    cursor = requireContext().contentResolver.query(uri, null, null, null, null)
                    println(Arrays.toString(cursor?.columnNames))
                    if (cursor != null && cursor.moveToFirst()) {
                        val disp =
                            cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                        // Providers without a mime_type column give null, which reaches next as an
                        // empty string.
                        val mimeIndex = cursor.getColumnIndex("mime_type")
                        mime =
                            if (mimeIndex >= 0) cursor.getString(mimeIndex) else null
                        disp
                    } else {
                        mime = null
                        null
                    }
                } finally {
                    cursor?.close()
                }
            } else {
                mime = null
                null
            }

            if (originalFileName.isNullOrEmpty()) {
                Toast.makeText(context, "File error!", Toast.LENGTH_SHORT).show()
                return
            }

            // A name with no dot is kept whole as the base name.
            val file = originalFileName.substringBeforeLast(".")
            // For "report.pdf" this gives extension "pdf"; a name with no dot, such as "readme",
            // gets itself as the extension too, so the suffix becomes ".readme".
            val extension = originalFileName.split(".").last()
            // createTempFile rejects prefixes shorter than three characters, so "cv.pdf" becomes
            // prefix "cv___" with suffix ".pdf"; random digits are added to make the name unique.
            val cacheFile = File.createTempFile(
                if (file.length < 3) "$file${"___"}" else file,
                ".$extension",
                requireContext().cacheDir
            )

            val inputStream = context?.contentResolver?.openInputStream(uri)
            // The whole document is read into memory before it is written to the cache file.
            val bytes = inputStream!!.use { it.streamToByteArray() }

            val fileOutputStream = FileOutputStream(cacheFile)
            // next runs inside this try, so an exception it throws also ends in the write-error
            // toast.
            try {
                fileOutputStream.write(bytes)
                this.file = cacheFile
                next(mime ?: "")
            } catch (e: Exception) {
                Toast.makeText(context, "File write error!", Toast.LENGTH_SHORT).show()
                return
            } finally {
                fileOutputStream.close()
            }
            return
        }
        EasyImage.handleActivityResult(requestCode, resultCode, data, activity, object : DefaultCallback() {
            override fun onImagesPicked(
                images: List<File>,
                source: EasyImage.ImageSource,
                type: Int
            ) {
                file = images.firstOrNull()
                rotateAndResize()
                next("image/*")
            }
        })
    }

    /**
     * Copies in 4096-byte chunks until read returns -1 at end of stream.
     */
    private fun InputStream.streamToByteArray(): ByteArray {
        val buffer = ByteArrayOutputStream()
        val data = ByteArray(4096)
        var bytesRead = read(data)
        while (bytesRead != -1) {
            buffer.write(data, 0, bytesRead)
            bytesRead = read(data)
        }
        return buffer.toByteArray()
    }

    /**
     * Overwrites the picked file with a JPEG at quality 70 whose longer side is 1080 pixels and
     * whose EXIF rotation is applied to the pixels.
     */
    private fun rotateAndResize() {
        file ?: return
        // Returns when the file cannot be decoded as an image; next then still sends it unchanged.
        val bitmap = BitmapFactory.decodeFile(file!!.absolutePath) ?: return
        val resizedBitmap = resizeBitmap(bitmap)
        // createScaledBitmap may return its input when the size already matches, so only a
        // distinct source is freed here.
        if (resizedBitmap !== bitmap) bitmap.recycle()
        val ei = ExifInterface(file!!.absolutePath)
        val orientation: Int = ei.getAttributeInt(
            ExifInterface.TAG_ORIENTATION,
            ExifInterface.ORIENTATION_UNDEFINED
        )
        // Only the three rotation tags change the pixels; flips, transposes and unknown tags keep
        // the resized bitmap.
        val rotatedBitmap = when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> rotateImage(resizedBitmap, 90F)
            ExifInterface.ORIENTATION_ROTATE_180 -> rotateImage(resizedBitmap, 180F)
            ExifInterface.ORIENTATION_ROTATE_270 -> rotateImage(resizedBitmap, 270F)
            ExifInterface.ORIENTATION_NORMAL -> resizedBitmap
            ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> resizedBitmap
            ExifInterface.ORIENTATION_FLIP_VERTICAL -> resizedBitmap
            ExifInterface.ORIENTATION_TRANSPOSE -> resizedBitmap
            ExifInterface.ORIENTATION_TRANSVERSE -> resizedBitmap
            else -> resizedBitmap
        }
        // The output stream opened here is closed once the bitmap is written.
        FileOutputStream(file!!.absolutePath).use { out ->
            rotatedBitmap?.compress(Bitmap.CompressFormat.JPEG, 70, out)
        }
        // When no rotation applied, rotatedBitmap is the same object as resizedBitmap.
        resizedBitmap.recycle()
        rotatedBitmap?.recycle()
    }

    /**
     * A 90 or 270 degree turn swaps the dimensions, so 1080x810 becomes 810x1080.
     */
    private fun rotateImage(source: Bitmap, angle: Float): Bitmap? {
        val matrix = Matrix()
        matrix.postRotate(angle)
        return Bitmap.createBitmap(
            source, 0, 0, source.width, source.height,
            matrix, true
        )
    }

    /**
     * Scales so the longer side becomes exactly 1080, enlarging small images as well: 4000x3000
     * gives ratio about 3.704 and a 1080x810 result.
     */
    private fun resizeBitmap(bitmap: Bitmap): Bitmap {
        val maxSize = 1080
        val maxFieldSize = max(bitmap.width, bitmap.height)
        val ratio = maxFieldSize / maxSize.toFloat()
        return Bitmap.createScaledBitmap(
            bitmap,
            (bitmap.width / ratio).toInt(),
            (bitmap.height / ratio).toInt(),
            false
        )
    }

    /**
     * Does nothing when no file was stored, such as after a failed copy or an empty image pick.
     */
    private fun next(type: String) {
        file ?: return
        setResult(ARG_UPLOADED, Pair(file!!.absolutePath, type))
    }
}
