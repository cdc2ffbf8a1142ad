/*
 * Lets the user supply an insurance-card picture from the camera or the gallery, then forwards it
 * along with the companyId, insurance and state it received. The camera button asks for
 * RECORD_AUDIO and CAMERA, then navigates to the camera screen. The gallery button asks for
 * CAMERA, plus WRITE_EXTERNAL_STORAGE below API 33, then opens EasyImage's gallery. The pick comes
 * back through onActivityResult. There the first file is scaled so its longer side is 1080 px,
 * rotated by its EXIF orientation and written to a new file in the same directory. That new file
 * is passed to the show-image screen.
 */
package com.belrebex.wehealthnew.views.patient.payment.insurance.add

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
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.belrebex.wehealthnew.databinding.FragmentChooseImageBinding
import com.tbruyelle.rxpermissions2.RxPermissions
import java.io.File
import java.io.FileOutputStream
import java.util.UUID
import kotlin.math.max
import pl.aprilapps.easyphotopicker.DefaultCallback
import pl.aprilapps.easyphotopicker.EasyImage

class ChooseImageFragment : Fragment() {

    /**
     * Read lazily from the fragment arguments; its three values are passed on unchanged to both
     * following screens.
     */
    private val args: ChooseImageFragmentArgs by navArgs()
    /**
     * Assigned in onCreateView, which runs before onViewCreated calls setupViews, so the listeners
     * always see it set.
     */
    private lateinit var binding: FragmentChooseImageBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentChooseImageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        binding.cancel.setOnClickListener {
            findNavController().popBackStack()
        }
        binding.takePhoto.setOnClickListener {
            val context = activity
            // activity is null when the fragment is detached; the tap then does nothing.
            if (context != null) {
                RxPermissions(context).request(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
                    .subscribe { granted -> if (granted) {
                        findNavController().navigate(
                            ChooseImageFragmentDirections.toInsuranceCameraFragment(
                                companyId = args.companyId,
                                insurance = args.insurance,
                                state = args.state
                            )
                        )
                    }}
            }
        }

        binding.fromGallery.setOnClickListener {
            addGallery()
        }
    }

    private fun addGallery() {
        val permissions = mutableListOf(Manifest.permission.CAMERA)
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Here the request is bound to the fragment, whereas the camera button binds it to the
        // activity.
        RxPermissions(this).request(*permissions.toTypedArray()).subscribe { granted ->
            if (granted) EasyImage.openGallery(this, 0)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // EasyImage checks whether the result belongs to one of its own requests and, if so,
        // reports the picked files through this callback.
        EasyImage.handleActivityResult(requestCode, resultCode, data, activity, object :
            DefaultCallback() {
            override fun onImagesPicked(images:List<File>, source: EasyImage.ImageSource, type: Int) {
                // An empty pick returns early and leaves the user on this screen.
                val photo = images.firstOrNull() ?: return
                // Decoding, scaling and writing the file all run inside this callback, before
                // navigation starts.
                val rotatedImage = rotateAndResize(photo)
                findNavController().navigate(
                    ChooseImageFragmentDirections.toShowImageFragmentFragment(
                        args.companyId,
                        args.insurance,
                        args.state,
                        rotatedImage
                    )
                )
            }
        })
    }

    private fun rotateAndResize(image: File): File {
        // The !! throws NullPointerException when the file cannot be decoded as an image.
        val bitmap = BitmapFactory.decodeFile(image.absolutePath)!!
        val resizedBitmap = resizeBitmap(bitmap)
        // The original is freed at once to cut peak memory, unless scaling returned the same
        // bitmap. Only resizedBitmap is used after this point.
        if (resizedBitmap !== bitmap) bitmap.recycle()

        // Orientation is read from the picked file's EXIF data, because the decoded bitmap carries
        // no orientation tag.
        val ei = ExifInterface(image.absolutePath)
        val orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION,
            ExifInterface.ORIENTATION_UNDEFINED)

        // Example: ROTATE_90 turns a 1080x810 bitmap into 810x1080. Flipped and transposed
        // orientations fall through to else and stay unrotated.
        val rotatedBitmap = when(orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> rotateImage(resizedBitmap, 90f)
            ExifInterface.ORIENTATION_ROTATE_180 -> rotateImage(resizedBitmap, 180f)
            ExifInterface.ORIENTATION_ROTATE_270 -> rotateImage(resizedBitmap, 270f)

            ExifInterface.ORIENTATION_UNDEFINED -> resizedBitmap
            else -> resizedBitmap
        }

        // Removing the file name from the absolute path leaves its directory with the trailing
        // separator; a random UUID then gives the new file a unique name.
        val path = image.absolutePath.replace(image.name, "") + UUID.randomUUID() + ".png"
        val newImage = File(path)
        newImage.createNewFile()
        if (newImage.exists()) {
            println("new file exists")
        }
        // use closes the stream even if compress throws; quality 70 sets the compression level of
        // the written image.
        FileOutputStream(newImage.absolutePath).use { out ->
            rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 70, out)
        }
        resizedBitmap.recycle()
        rotatedBitmap.recycle()
        return newImage
    }

    /**
     * createBitmap applies the matrix and sizes the result to the rotated bounds, so 90 and 270
     * degrees swap width and height; true turns on filtering.
     */
    private fun rotateImage(source: Bitmap, angle: Float): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(angle)
        return Bitmap.createBitmap(
            source, 0, 0, source.width, source.height,
            matrix, true
        )
    }

    /**
     * The longer side always ends up at 1080 px, with the aspect ratio kept and decimals cut off.
     * Example: 4000x3000 gives ratio 3.7037 and a 1080x810 result. Smaller images are enlarged:
     * 540x400 gives ratio 0.5 and a 1080x800 result. false turns off filtering.
     */
    private fun resizeBitmap(bitmap: Bitmap): Bitmap {
        val ratio = max(bitmap.width, bitmap.height).toFloat() / 1080.0f
        val width = (bitmap.width / ratio).toInt()
        val height = (bitmap.height / ratio).toInt()
        return Bitmap.createScaledBitmap(bitmap, width, height, false)
    }
}
