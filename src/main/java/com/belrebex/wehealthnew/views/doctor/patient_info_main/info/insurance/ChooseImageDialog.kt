/*
 * Gets the insurance card image either from a camera screen or from the gallery, asking for
 * permissions through RxPermissions before each path. A gallery pick comes back through
 * onActivityResult and EasyImage. The first picked file is scaled so its longer side is 1080,
 * turned upright using its EXIF orientation, and written to a new file in the same directory. That
 * file's absolute path is published under ARG_IMG, where AddInsuranceDialog receives it and saves
 * the insurance.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main.info.insurance

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.belrebex.wehealthnew.customView.BaseFullScreenDialog
import com.belrebex.wehealthnew.databinding.FragmentChooseImageBinding
import com.belrebex.wehealthnew.utils.setResult
import com.tbruyelle.rxpermissions2.RxPermissions
import java.io.File
import java.io.FileOutputStream
import java.util.UUID
import kotlin.math.max
import pl.aprilapps.easyphotopicker.DefaultCallback
import pl.aprilapps.easyphotopicker.EasyImage

/**
 * The value published under this key is the absolute path of the processed image file.
 */
const val ARG_IMG = "com.belrebex.wehealthnew.views.doctor.patient_info_main.info.insurance.ChooseImageFragment.image"

class ChooseImageDialog : BaseFullScreenDialog<FragmentChooseImageBinding>() {
  override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
      FragmentChooseImageBinding.inflate(inflater, container, false)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setupViews()
  }

  override fun setupViews() {
    with(binding) {
      cancel.setOnClickListener {
        findNavController().popBackStack()
      }

      takePhoto.setOnClickListener {
        // With no activity attached the tap does nothing. RxPermissions reports granted only when
        // every permission in the request is granted.
        activity?.let { context ->
          val permissions = arrayOf(
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA
          )
          RxPermissions(context).request(*permissions).subscribe { granted ->
            if (granted) {
              val directions = ChooseImageDialogDirections.toInsuranceCameraFragment()
              findNavController().navigate(directions)
            }
          }
        }
      }

      fromGallery.setOnClickListener {
        addGallery()
      }

    }
  }

  private fun addGallery() {
    val permissions =
      buildList {
        add(Manifest.permission.CAMERA)
        // Storage write permission is requested only below API 33.
        if (Build.VERSION.SDK_INT < 33) add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
      }

    RxPermissions(this).request(*permissions.toTypedArray()).subscribe { granted ->
      if (granted) {
        EasyImage.openGallery(this, 0)
      }
    }
  }

  @Deprecated("Deprecated in Java")
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)

    EasyImage.handleActivityResult(requestCode, resultCode, data, activity, object : DefaultCallback() {
      override fun onImagesPicked(
        imagesFiles: MutableList<File>,
        source: EasyImage.ImageSource,
        type: Int
      ) {
        // Only the first picked file is used; an empty list publishes nothing.
        val file = imagesFiles.firstOrNull() ?: return
        val image = rotateAndResize(file)
        setResult(ARG_IMG, image.absolutePath)

      }
    })
  }

  private fun rotateAndResize(image: File): File {
    // The image is resized before rotating so the rotation works on the smaller bitmap. The
    // original is recycled only when scaling produced a new bitmap.
    val bitmap = BitmapFactory.decodeFile(image.absolutePath)!!
    val resizedImg = bitmap.resizeBitmap()
    if (resizedImg !== bitmap) bitmap.recycle()

    // Orientation is read from the source file's EXIF, since decoding the file does not apply it
    // to the bitmap.
    val ei = ExifInterface(image.absolutePath)
    val orientation = ei.getAttributeInt(
      ExifInterface.TAG_ORIENTATION,
      ExifInterface.ORIENTATION_UNDEFINED
    )
    // Any other orientation, such as normal, undefined or a flip, leaves the bitmap as is.
    val rotatedImg = when (orientation) {
      ExifInterface.ORIENTATION_ROTATE_90 -> resizedImg.rotateImage(
        90F
      )
      ExifInterface.ORIENTATION_ROTATE_180 -> resizedImg.rotateImage(
        180F
      )
      ExifInterface.ORIENTATION_ROTATE_270 -> resizedImg.rotateImage(
        270F
      )
      else -> resizedImg
    }

    // Removing the file name from the path leaves its directory. For example, /a/b/x.jpg gives
    // /a/b/ followed by a random UUID and .png.
    val fileName = image.absolutePath
      .replace(image.name, "") + UUID.randomUUID() +
      ".png"
    val newImage = File(fileName)

    newImage.createNewFile()

    if (newImage.exists()) {
      println("new file exists")
    }

    // The bitmap is encoded as JPEG at quality 70.
    FileOutputStream(newImage.absolutePath).use { fout ->
      rotatedImg.compress(
        Bitmap.CompressFormat.JPEG,
        70,
        fout
      )
    }
    // When no rotation happened, resizedImg and rotatedImg are the same bitmap.
    resizedImg.recycle()
    rotatedImg.recycle()

    return newImage
  }

  private fun Bitmap.rotateImage(angle: Float): Bitmap {
    val matrix = Matrix()
    matrix.postRotate(angle)
    // For 90 and 270 degrees the result has width and height swapped; true turns on filtering
    // while transforming.
    return Bitmap.createBitmap(
      this, 0, 0, width, height,
      matrix, true
    )
  }

  private fun Bitmap.resizeBitmap(maxSide: Int = 1080): Bitmap {
    val maxBitmap = max(width, height)
    // The image is scaled by maxSide over the longer side. For example, 4000x3000 gives s about
    // 3.704 and a 1080x810 result, and 540x400 gives s 0.5 and 1080x800.
    val s = maxBitmap / maxSide.toFloat()
    return Bitmap.createScaledBitmap(this, (width / s).toInt(), (height / s).toInt(), false)
  }
}
