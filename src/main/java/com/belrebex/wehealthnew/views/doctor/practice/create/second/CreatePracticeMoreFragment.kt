/*
 * Collects the optional details of a practice being created: accepted insurances, a description,
 * an accept switch and a logo image. The insurance catalogue arrives from the view model. Tapping
 * the insurances row opens a dialog seeded with the current selection, and the ids it returns
 * through waitForResult rebuild the selection and its label. Tapping the logo opens the gallery
 * through EasyImage, after a storage permission request before Android 13. The picked file is
 * downscaled, rotated, rewritten in place and shown, and the host reads the results through the
 * public getters.
 */
package com.belrebex.wehealthnew.views.doctor.practice.create.second

import android.Manifest
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.content.Intent
import androidx.exifinterface.media.ExifInterface
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.databinding.FragmentCreatePracticeMoreBinding
import com.belrebex.wehealthnew.repository.models.Group
import com.belrebex.wehealthnew.repository.models.InsuranceSearchItem
import com.belrebex.wehealthnew.utils.waitForResult
import com.belrebex.wehealthnew.views.doctor.practice.create.CreatePracticeFragmentDirections
import com.belrebex.wehealthnew.views.doctor.practice.edit.EditPracticeViewModel
import com.squareup.picasso.Picasso
import com.tbruyelle.rxpermissions2.RxPermissions
import java.io.File
import java.io.FileOutputStream
import org.koin.android.viewmodel.ext.android.viewModel
import pl.aprilapps.easyphotopicker.DefaultCallback
import pl.aprilapps.easyphotopicker.EasyImage

class CreatePracticeMoreFragment : Fragment() {

    private lateinit var binding: FragmentCreatePracticeMoreBinding
    /**
     * Path of the picked image. It is overwritten in place by rotateAndResize and stays null until
     * an image is picked.
     */
    var logo: File? = null
        private set

    private val viewModel: EditPracticeViewModel by viewModel()
    /**
     * Ids returned by the insurance dialog. This stays null until the dialog first returns, so
     * getInsurances returns null before then.
     */
    private var out: List<Int>? = null
    private var insurances: List<InsuranceSearchItem> = listOf()
    /**
     * Passed to the dialog as its initial selection so reopening it keeps earlier choices.
     */
    private var selected: MutableList<InsuranceSearchItem> = mutableListOf()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCreatePracticeMoreBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupObservers()
    }

    private fun setupObservers() {
        // setDataToView only stores the list and does not refresh the label. The label changes
        // only when a dialog result arrives.
        viewModel.observeInsurance(viewLifecycleOwner, ::setDataToView)
        waitForResult<List<Int>>("com.belrebex.wehealthnew.views.doctor.practice.insurance.edit.EditInsurancesDialog.returnInsurances") { result ->
            out = result
            // Matched against the catalogue as last observed. Ids missing from it stay in out but
            // are dropped from selected and from the label, and a result that arrives before the
            // catalogue loads leaves both empty.
            selected = insurances.filter { it.id in result }.toMutableList()
            binding.insurancesName.text = TextUtils.join(
                ", ",
                insurances.filter { it.id in result }.map { it.name }
            )
        }
    }

    private fun setDataToView(insurances: List<InsuranceSearchItem>) {
        this.insurances = insurances
    }

    private fun setupViews() {
        binding.insurances.setOnClickListener {
            val direction =
                CreatePracticeFragmentDirections.toEditInsurancesDialog(
                    Group(
                        insurances = selected
                    )
                )
            findNavController().navigate(direction)
        }

        binding.logoLayout.setOnClickListener {
            getLogoFromGallery()
        }
    }

    fun getInsurances(): List<Int>? = out

    /**
     * These getters read the binding, which is lateinit. Calling them before onCreateView throws
     * UninitializedPropertyAccessException.
     */
    fun getDescription(): String? = binding.editDescription.text?.toString()

    fun getAccept(): Boolean = binding.switchButton.isChecked

    private fun getLogoFromGallery() {

        val permissions = arrayListOf<String>()

        // On API 33 and later the list stays empty and the gallery opens directly. Earlier, it
        // opens only if the permission is granted, and a denial does nothing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU)
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)

        if (permissions.isEmpty()) {
            EasyImage.openGallery(this, 0)
        } else {
            RxPermissions(this).request(*permissions.toTypedArray()).subscribe { granted ->
                if (granted) {
                    EasyImage.openGallery(this, 0)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        EasyImage.handleActivityResult(
            requestCode,
            resultCode,
            data,
            activity,
            object : DefaultCallback() {
                override fun onImagesPicked(
                    images: List<File>,
                    source: EasyImage.ImageSource?,
                    type: Int
                ) {
                    // Only the first picked image is used. An empty list sets logo to null, and
                    // both following calls then do nothing.
                    logo = images.firstOrNull()
                    rotateAndResize()
                    updateLogo()
                }
            })
    }

    // Downscales the picked image, applies its EXIF orientation and overwrites the file as JPEG.
    private fun rotateAndResize() {
        logo?.let { logo ->
            val original = BitmapFactory.decodeFile(logo.absolutePath) ?: return
            val resized = resizeBitmap(original)
            // Recycles the original only when scaling produced a separate bitmap, so the bitmap
            // still in use is never freed.
            if (resized !== original) original.recycle()

            // EXIF must be read here, before the file is overwritten below, because the rewritten
            // JPEG carries no orientation tag.
            val exif = androidx.exifinterface.media.ExifInterface(logo.absolutePath)
            val orientation: Int = exif.getAttributeInt(
                androidx.exifinterface.media.ExifInterface.TAG_ORIENTATION, 0
            )

            // Any other orientation value, including the default 0 and mirrored modes, is written
            // unrotated.
            val bMapRotate = when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> rotateImage(resized, 90f)
                ExifInterface.ORIENTATION_ROTATE_180 -> rotateImage(resized, 180f)
                ExifInterface.ORIENTATION_ROTATE_270 -> rotateImage(resized, 270f)
                else -> resized
            }

            // Overwrites the picked file itself with JPEG at quality 70.
            FileOutputStream(logo.absolutePath).use {
                bMapRotate?.compress(Bitmap.CompressFormat.JPEG, 70, it)
            }
            resized.recycle()
            bMapRotate?.recycle()
        }
    }

    private fun rotateImage(source: Bitmap, angle: Float): Bitmap? {
        val matrix = Matrix()
        matrix.postRotate(angle)
        // Filtering is on. A 90° or 270° turn swaps width and height, so 1080x810 becomes
        // 810x1080.
        return Bitmap.createBitmap(
            source, 0, 0, source.width, source.height,
            matrix, true
        )
    }

    private fun updateLogo() {
        logo?.let {
            // Loaded straight from the rewritten file and fitted inside 200x200 with its aspect
            // ratio kept.
            Picasso.get().load(it)
                .resize(200, 200)
                .centerInside()
                .placeholder(R.drawable.ic_gallery)
                .error(R.drawable.ic_gallery)
                .into(binding.logo)
        }
    }

    private fun resizeBitmap(origin: Bitmap): Bitmap {
        // Scales the longer side to 1080 px. For 4000x3000 the ratio is about 3.704, giving
        // 1080x810. For 540x400 the ratio is 0.5, so the image is enlarged to 1080x800.
        val ratio = Math.max(origin.width, origin.height) / 1080f
        val width = (origin.width / ratio).toInt()
        val height = (origin.height / ratio).toInt()
        // Filter false means unfiltered, nearest-neighbour sampling.
        return Bitmap.createScaledBitmap(origin, width, height, false)
    }
}
