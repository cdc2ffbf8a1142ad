/*
 * Runs a camera screen that binds a back-camera preview and an image capture use case to the view
 * lifecycle, and saves a JPEG into the cache directory on each button press. After a save
 * succeeds, rotateAndResize decodes the photo, scales its longer side to 1080 pixels, applies the
 * EXIF rotation and writes a new file. Depending on companyId, that file is either handed back or
 * passed on through navigation. startCamera fills imageCapture asynchronously and takePhoto reads
 * it, so a tap before the camera is bound does nothing.
 */
package com.belrebex.wehealthnew.views.patient.payment.insurance.add

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.databinding.FragmentInsuranceCameraBinding
import com.belrebex.wehealthnew.utils.setResult
import com.belrebex.wehealthnew.views.doctor.patient_info_main.info.insurance.ARG_IMG
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.UUID

/**
 * Shows a back-camera preview, captures one photo, shrinks and rotates it, then forwards it with
 * the incoming company, insurance and state arguments (from the patient card, with none, it hands
 * it back under ARG_IMG).
 */
class InsuranceCameraFragment : Fragment() {
    private lateinit var binding: FragmentInsuranceCameraBinding
    private var imageCapture: ImageCapture? = null
    private val args by navArgs<InsuranceCameraFragmentArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentInsuranceCameraBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        startCamera()

        binding.makePhoto.setOnClickListener { takePhoto() }
    }

    private fun startCamera() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(binding.root.context)

        // The listener runs on the main executor only once the provider future has completed, so
        // get() returns without blocking.
        cameraProviderFuture.addListener(Runnable {
            val cameraProvider = cameraProviderFuture.get()
            val preview = Preview.Builder().build()

            preview.setSurfaceProvider(binding.previewView.surfaceProvider)
            imageCapture = ImageCapture.Builder().build()
            val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
            try {
                // Unbinding first keeps use cases from an earlier bind from clashing with the new
                // ones. Binding to viewLifecycleOwner ties the camera to the view's lifecycle
                // rather than the fragment's. A failure here is only logged.
                cameraProvider.unbindAll()
                cameraProvider.bindToLifecycle(viewLifecycleOwner, cameraSelector, preview, imageCapture)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }, ContextCompat.getMainExecutor(binding.root.context))
    }


    private fun takePhoto() {
        val imageCapture = imageCapture ?: return
        // createTempFile adds its own random part after the timestamp prefix, so two shots taken
        // in the same second still get separate files.
        val photoFile = File.createTempFile(SimpleDateFormat(
                "yyyyMMdd_HHmmss", Locale.US).format(System.currentTimeMillis()), ".jpg", requireContext().cacheDir)
        val outputOptions = ImageCapture.OutputFileOptions.Builder(photoFile).build()

        imageCapture.takePicture(outputOptions, ContextCompat.getMainExecutor(binding.root.context),
                object : ImageCapture.OnImageSavedCallback {
                    // This callback runs on the main executor, so the bitmap decoding and
                    // rewriting below, and the navigation after it, all happen on the main thread.
                    override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                        val modifiedPhoto = rotateAndResize(photoFile)
                        // Opened from the patient card (no insurer passed), the picture goes back to
                        // AddInsuranceDialog, as ChooseImageDialog's gallery pick does.
                        if (args.companyId == 0) {
                            setResult(R.id.addInsuranceDialog, ARG_IMG, modifiedPhoto.absolutePath)
                            return
                        }
                        val action = InsuranceCameraFragmentDirections
                                .toShowImageFragmentFragment(companyId = args.companyId,
                                insurance = args.insurance, state = args.state, image = modifiedPhoto)
                        findNavController().navigate(action)
                    }

                    // A failed capture is only logged. The screen stays where it is and the button
                    // can be pressed again.
                    override fun onError(ex: ImageCaptureException) {
                        ex.printStackTrace()
                    }
                })
    }


    private fun rotateAndResize(image: File): File {
        // decodeFile returns null for a file it cannot read, and the !! then throws.
        val original = BitmapFactory.decodeFile(image.absolutePath)!!
        val bitmap = resizeBitmap(original)
        // createScaledBitmap can return the same instance when the size does not change, so the
        // original is recycled only when a new bitmap was made.
        if (bitmap !== original) original.recycle()

        // The orientation is read from the saved file because the decoded bitmap carries none.
        // Undefined, normal and mirrored values fall to else and leave the pixels as they are.
        val ei = ExifInterface(image.absolutePath)
        val orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)
        val rotateImg: Bitmap = when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> rotateImage(bitmap, 90.0f)
            ExifInterface.ORIENTATION_ROTATE_180 -> rotateImage(bitmap, 180.0f)
            ExifInterface.ORIENTATION_ROTATE_270 -> rotateImage(bitmap, 270.0f)
            else -> bitmap
        }

        // Removing the file name leaves the directory path with its trailing separator, so the new
        // file lands beside the capture under a random UUID name.
        val newImgPath = image.absolutePath.replace(image.name, "") + UUID.randomUUID() + ".png"
        val newFile = File(newImgPath)
        newFile.createNewFile()
        if (newFile.exists()) println("new file exists")
        FileOutputStream(newFile.absolutePath).use { stream ->
            rotateImg.compress(Bitmap.CompressFormat.JPEG, 70, stream)
        }

        // Both bitmaps are released only after compress has written the file, and only the File is
        // returned.
        bitmap.recycle()
        rotateImg.recycle()
        return newFile
    }

    private fun rotateImage(source: Bitmap, angle: Float): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(angle)
        // Filtering smooths the rotated pixels. For 90 and 270 degrees the width and height of the
        // result swap.
        return Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)
    }

    private fun resizeBitmap(bitmap: Bitmap): Bitmap {
        val partOfMax = 1080f
        val width = bitmap.width
        val height = bitmap.height

        // The scale factor is the longer side divided by 1080. A 4000x3000 image gives 3.7037 and
        // becomes 1080x810. An 800x600 image gives 0.7407 and is scaled up to 1080x810 as well.
        // toInt drops any fraction.
        val maxSize = if (width > height) width else height
        val resize = maxSize / partOfMax

        return Bitmap.createScaledBitmap(bitmap, (width / resize).toInt(), (height / resize).toInt(), false)
    }
}
