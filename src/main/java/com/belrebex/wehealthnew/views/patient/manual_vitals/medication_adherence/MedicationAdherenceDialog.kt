/*
 * Records whether the patient took a medication, in one of two ways: against an active medication
 * picked from a horizontal carousel, or by capturing front and side photos of a new one. On view
 * creation it applies any preset yes/no answer, wires the photo slots, the yes/no buttons and the
 * carousel, attaches the view-model observers, and then requests the patient's medication metrics
 * to fill the carousel. The selected carousel item and the two photo files are shared state that
 * decides which mode the photo slots show. Picked images arrive through onActivityResult and are
 * downscaled and rotated in place before they are previewed. validateInput gates onSave, which
 * either updates adherence for the selected medication or creates a medication from both photos; a
 * successful response opens a result dialog and closes this one.
 */
package com.belrebex.wehealthnew.views.patient.manual_vitals.medication_adherence

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.exifinterface.media.ExifInterface
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.databinding.ContentMedicationAdherenceBinding
import com.belrebex.wehealthnew.repository.models.MedicationMetricsItem
import com.belrebex.wehealthnew.utils.DialogUtils
import com.belrebex.wehealthnew.utils.PreferencesUtils
import com.belrebex.wehealthnew.utils.errors.showError
import com.belrebex.wehealthnew.views.patient.manual_vitals.ManualVitalsViewModel
import com.belrebex.wehealthnew.views.patient.manual_vitals.VitalBaseFullScreenDialog
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.squareup.picasso.Picasso
import com.tbruyelle.rxpermissions2.RxPermissions

import java.io.File
import java.io.FileOutputStream

import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel

import pl.aprilapps.easyphotopicker.DefaultCallback
import pl.aprilapps.easyphotopicker.EasyImage

/**
 * The base dialog asks for the content view, header and banner colors, texts and icons through
 * these overrides; onSave takes the inherited selectedCalendar as the action time.
 */
class MedicationAdherenceDialog : VitalBaseFullScreenDialog() {

    companion object {
        private const val ARG_MEDICATION_TAKEN = "medicationTaken"

        /**
         * With null the argument key is left out, so onViewCreated leaves both buttons unselected
         * and medicationTaken null; true or false preselects the matching button.
         */
        fun newInstance(medicationTaken: Boolean? = null) =
            MedicationAdherenceDialog().apply {
                arguments = Bundle().apply {
                    medicationTaken?.let { putBoolean(ARG_MEDICATION_TAKEN, it) }
                }
            }
    }

    /**
     * Assigned in getContentView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var contentBinding: ContentMedicationAdherenceBinding
    private val viewModel: ManualVitalsViewModel by viewModel()
    private val preferences: PreferencesUtils by inject()
    /**
     * One instance is shared by attachToRecyclerView and the scroll listener, which asks it for
     * the snapped view.
     */
    private val medicationSnapHelper = PagerSnapHelper()

    /**
     * A non-null file means the slot holds a local photo; validation, slot borders, previews and
     * createMedication all read these two fields.
     */
    private var photoFile1: File? = null
    private var photoFile2: File? = null
    /**
     * Set when the chooser is opened and cleared once an image is handled; if it is null when a
     * result arrives, getNextAvailableSlot picks the slot.
     */
    private var pendingPhotoSlot: PhotoSlot? = null
    /**
     * Null means unanswered, which validateInput rejects; onSave sends takenPill as true only when
     * this is true.
     */
    private var medicationTaken: Boolean? = null
    private var loadingDialog: AlertDialog? = null
    /**
     * The id and the item are set and cleared together; a non-null id switches both the photo
     * slots and onSave into selected-medication mode.
     */
    private var selectedMedicationId: Long? = null
    private var selectedMedicationItem: MedicationMetricsItem? = null
    private var medicationCarouselAdapter: MedicationCarouselAdapter? = null

    private enum class PhotoSlot {
        FIRST,
        SECOND
    }

    /**
     * Adds a right gap after every item, including the last one, so the final card does not sit
     * flush against the edge.
     */
    private class HorizontalSpacingDecoration(
        private val spacingPx: Int
    ) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val position = parent.getChildAdapterPosition(view)
            // Views with no adapter position, such as ones being removed, get no offset.
            if (position == RecyclerView.NO_POSITION) return
            outRect.right = spacingPx
        }
    }

    /**
     * Must run before onViewCreated, because every setup step there reads contentBinding.
     */
    override fun getContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        contentBinding = ContentMedicationAdherenceBinding.inflate(inflater, container, false)
        return contentBinding.root
    }

    override fun getHeaderGradientStartColorRes(): Int? = R.color.vital_medication_gradient_start
    override fun getHeaderGradientMiddleColorRes(): Int? = R.color.vital_medication_gradient_middle
    override fun getHeaderGradientEndColorRes(): Int? = R.color.vital_medication_gradient_end

    override fun getVitalIcon(): Int = R.drawable.em_medication
    override fun getTitleText(): String = getString(R.string.medication_adherence)
    override fun getSubtitleText(): String = getString(R.string.medication_subtitle)

    @Deprecated("Use gradient colors instead")
    override fun getIconContainerBackgroundColor(): Int = R.color.vital_medication_color

    override fun getMotivationalBannerText(): String =
        getString(R.string.medication_every_reading_step_toward_health)

    override fun getMotivationalBannerIcon(): Int = R.drawable.em_strong

    override fun getMotivationalBannerMainColor(): Int =
        ContextCompat.getColor(requireContext(), R.color.medication_banner_gradient_start)

    override fun getMotivationalBannerGradientStartColor(): Int =
        ContextCompat.getColor(requireContext(), R.color.medication_banner_gradient_start)

    override fun getMotivationalBannerGradientEndColor(): Int =
        ContextCompat.getColor(requireContext(), R.color.medication_banner_gradient_end)

    override fun getMotivationalBannerShadowColor(): Int =
        ContextCompat.getColor(requireContext(), R.color.medication_banner_shadow_color)



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only a key that is present changes state, so an absent key keeps medicationTaken null
        // rather than false.
        arguments?.takeIf { it.containsKey(ARG_MEDICATION_TAKEN) }?.let {
            medicationTaken = it.getBoolean(ARG_MEDICATION_TAKEN)
            if (medicationTaken == true) {
                selectYes()
            } else {
                selectNo()
            }
        }

        // The carousel adapter is created before setupViewModel, and the observers are attached
        // before fetchMedicationMetrics starts the request; updatePhotoInputsVisibility starts the
        // slots in manual mode because nothing is selected yet.
        setupPhotoButtons()
        setupMedicationTakenButtons()
        setupMedicationCarousel()
        setupViewModel()
        updatePhotoInputsVisibility()
        fetchMedicationMetrics()
    }

    private fun setupMedicationCarousel() {
        // Tapping works as a toggle. For example, tapping id 5 selects it, tapping 5 again clears
        // the selection, and tapping 7 moves the selection there. Items without a medication id
        // are ignored.
        medicationCarouselAdapter = MedicationCarouselAdapter { item ->
            val medicationId = item.medication?.id ?: return@MedicationCarouselAdapter
            if (selectedMedicationId == medicationId) {
                selectedMedicationId = null
                selectedMedicationItem = null
            } else {
                selectedMedicationId = medicationId
                selectedMedicationItem = item
            }
            // The adapter is told the new id, or null, so it can redraw the highlight.
            medicationCarouselAdapter?.setSelectedMedicationId(selectedMedicationId)
            updatePhotoInputsVisibility()
        }

        contentBinding.medicationCarouselRecycler.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        contentBinding.medicationCarouselRecycler.adapter = medicationCarouselAdapter
        contentBinding.medicationCarouselRecycler.addItemDecoration(
            HorizontalSpacingDecoration(dpToPx(12))
        )
        // Lets items draw into the recycler's padding instead of being clipped at it.
        contentBinding.medicationCarouselRecycler.clipToPadding = false
        medicationSnapHelper.attachToRecyclerView(contentBinding.medicationCarouselRecycler)
        contentBinding.medicationCarouselRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Dots update only once scrolling settles, using the view the snap helper reports
                // as snapped.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) return
                val snappedView = medicationSnapHelper.findSnapView(recyclerView.layoutManager) ?: return
                val position = recyclerView.layoutManager?.getPosition(snappedView) ?: return
                updateCarouselDots(position)
            }
        })
    }

    private fun fetchMedicationMetrics() {
        // When no stored user id exists, no request is made and the carousel stays hidden, so only
        // the manual-photo path is available.
        val patientId = preferences.getUser()?.id
        if (patientId != null) {
            viewModel.fetchMedicationMetrics(patientId)
        } else {
            contentBinding.medicationCarouselSection.visibility = View.GONE
        }
    }

    /**
     * Truncates toward zero. For example, 12dp at density 2.625 is 31.5, which becomes 31px.
     */
    private fun dpToPx(dp: Int): Int =
        (dp * resources.displayMetrics.density).toInt()

    private fun renderMedicationCarousel(items: List<MedicationMetricsItem>) {
        // An empty list hides the whole carousel section, including its dots.
        if (items.isEmpty()) {
            contentBinding.medicationCarouselSection.visibility = View.GONE
            return
        }

        contentBinding.medicationCarouselSection.visibility = View.VISIBLE
        medicationCarouselAdapter?.setItems(items)
        // Marks the first item active after new items are set.
        updateCarouselDots(0)
    }

    private fun updateCarouselDots(selectedPosition: Int) {
        // Rebuilds the whole row on each call. For example, 3 items with position 1 give inactive,
        // active, inactive. With 0 or 1 items the row is hidden.
        val totalItems = medicationCarouselAdapter?.itemCount ?: 0
        if (totalItems <= 1) {
            contentBinding.medicationCarouselDots.visibility = View.GONE
            return
        }

        contentBinding.medicationCarouselDots.visibility = View.VISIBLE
        // Clearing first is required because this runs after every settled scroll; without it the
        // dots would pile up.
        contentBinding.medicationCarouselDots.removeAllViews()

        // Each dot is 7dp square with 3dp on each side.
        val dotSize = dpToPx(7)
        val dotMargin = dpToPx(3)

        repeat(totalItems) { index ->
            val dot = View(requireContext()).apply {
                background = ContextCompat.getDrawable(
                    requireContext(),
                    if (index == selectedPosition) {
                        R.drawable.medication_carousel_dot_active
                    } else {
                        R.drawable.medication_carousel_dot_inactive
                    }
                )
            }
            val params = LinearLayout.LayoutParams(dotSize, dotSize).apply {
                marginStart = dotMargin
                marginEnd = dotMargin
            }
            contentBinding.medicationCarouselDots.addView(dot, params)
        }
    }

    // A carousel selection shows the stored medication photos instead of the manual capture slots.
    private fun updatePhotoInputsVisibility() {
        // The photo row stays visible in both modes. While a medication is selected, the slots
        // stop responding to taps so the chooser cannot open, but photoFile1 and photoFile2 are
        // kept, so clearing the selection brings their previews back.
        val isCarouselSelectionActive = selectedMedicationId != null
        contentBinding.captureDescription.visibility = if (isCarouselSelectionActive) View.GONE else View.VISIBLE
        contentBinding.photoCaptureRow.visibility = View.VISIBLE
        contentBinding.photoSlot1.isClickable = !isCarouselSelectionActive
        contentBinding.photoSlot1.isFocusable = !isCarouselSelectionActive
        contentBinding.photoSlot2.isClickable = !isCarouselSelectionActive
        contentBinding.photoSlot2.isFocusable = !isCarouselSelectionActive

        if (isCarouselSelectionActive) {
            renderSelectedMedicationPhotos(selectedMedicationItem)
        } else {
            renderManualPhotoPreviews()
        }
    }

    private fun setupViewModel() {
        // A null response, or one without a medication, only dismisses the loading dialog and
        // leaves this dialog open. The result dialog gets both the local photo paths and the
        // server photo URLs.
        viewModel.observeMedicationResult(
            viewLifecycleOwner,
            observer = { response ->
                loadingDialog?.dismiss()
                response?.medication?.let { medication ->
                    MedicationResultDialog.newInstance(
                        medication = medication,
                        imagePath1 = photoFile1?.absolutePath,
                        imagePath2 = photoFile2?.absolutePath,
                        imageUrl1 = medication.photoFrontUrl,
                        imageUrl2 = medication.photoSideUrl
                    ).show(parentFragmentManager, "MedicationResultDialog")
                    // Runs only after the result dialog has been shown on the parent fragment
                    // manager.
                    dismiss()
                }
            },
            onErrorAction = { error ->
                loadingDialog?.dismiss()
                showError(error)
            }
        )

        // A null response becomes an empty list, which hides the carousel just as an error does.
        viewModel.observeMedicationMetricsResult(
            viewLifecycleOwner,
            observer = { response ->
                renderMedicationCarousel(response?.allActiveMedications.orEmpty())
            },
            onErrorAction = { error ->
                contentBinding.medicationCarouselSection.visibility = View.GONE
                showError(error)
            }
        )

        // Null emissions are ignored; any other error dismisses the loading dialog and is shown.
        viewModel.observeError(viewLifecycleOwner) { error ->
            error?.let {
                loadingDialog?.dismiss()
                showError(it)
            }
        }
    }

    /**
     * A slot and its retake button target the same slot, so a new pick replaces that slot's file.
     */
    private fun setupPhotoButtons() {
        contentBinding.photoSlot1.setOnClickListener {
            openCameraOrGallery(PhotoSlot.FIRST)
        }

        contentBinding.photoSlot2.setOnClickListener {
            openCameraOrGallery(PhotoSlot.SECOND)
        }

        contentBinding.retakePhotoButton1.setOnClickListener {
            openCameraOrGallery(PhotoSlot.FIRST)
        }

        contentBinding.retakePhotoButton2.setOnClickListener {
            openCameraOrGallery(PhotoSlot.SECOND)
        }
    }

    /**
     * The slot is remembered before the permission prompt so the result can be routed to it, and
     * any red error border on that slot is cleared.
     */
    private fun openCameraOrGallery(slot: PhotoSlot) {
        pendingPhotoSlot = slot
        setPhotoSlotError(slot, false)

        val permissions = mutableListOf<String>().apply {
            add(Manifest.permission.CAMERA)
            // Write-storage permission is requested only below API 33 (TIRAMISU); from 33 on, only
            // CAMERA is asked for.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        }.toTypedArray()

        // RxPermissions emits true only when every requested permission is granted; on denial
        // nothing opens and pendingPhotoSlot stays set.
        RxPermissions(this)
            .request(*permissions)
            .subscribe { granted ->
                if (granted) {
                    // The final 0 is the type value EasyImage hands back as type in
                    // onImagesPicked, which that callback does not read.
                    EasyImage.openChooserWithGallery(
                        this,
                        getString(R.string.take_a_photo_),
                        0
                    )
                }
            }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled or failed results return before EasyImage sees them, so pendingPhotoSlot keeps
        // its value.
        if (resultCode != Activity.RESULT_OK) return

        EasyImage.handleActivityResult(
            requestCode,
            resultCode,
            data,
            activity,
            object : DefaultCallback() {
                override fun onImagesPicked(
                    imageFiles: List<File>,
                    source: EasyImage.ImageSource?,
                    type: Int
                ) {
                    // Only the first picked file is used.
                    val file = imageFiles.firstOrNull() ?: return
                    // Without a pending slot, an empty first slot is filled first; otherwise the
                    // second slot is used, and when both are filled its file is replaced.
                    val slot = pendingPhotoSlot ?: getNextAvailableSlot()

                    when (slot) {
                        PhotoSlot.FIRST -> photoFile1 = file
                        PhotoSlot.SECOND -> photoFile2 = file
                    }

                    // The field is assigned before processing, and rotateAndResize rewrites the
                    // same file in place, so the preview and later upload use the processed image.
                    rotateAndResize(file)
                    updatePhotoPreview(slot)
                    pendingPhotoSlot = null
                }
            }
        )
    }

    // Downscales the picked image and writes it back with its EXIF orientation applied.
    private fun rotateAndResize(file: File) {
        try {
            // If the file cannot be decoded it is left unchanged.
            val original = BitmapFactory.decodeFile(file.absolutePath) ?: return
            val resized = resizeBitmap(original)
            // The original is recycled only when resizing produced a new bitmap.
            if (resized !== original) original.recycle()

            // EXIF is read from the file before it is overwritten. Bitmap.compress writes no EXIF
            // orientation, so the rotation is baked into the pixels once.
            val exif = ExifInterface(file.absolutePath)
            val orientation = exif.getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_UNDEFINED
            )

            // Flipped, transposed, normal and undefined orientations leave the bitmap as it is.
            val rotated = when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> rotateImage(resized, 90f)
                ExifInterface.ORIENTATION_ROTATE_180 -> rotateImage(resized, 180f)
                ExifInterface.ORIENTATION_ROTATE_270 -> rotateImage(resized, 270f)
                else -> resized
            }

            // Overwrites the picked file as a JPEG at quality 80.
            val stream = FileOutputStream(file.absolutePath)
            rotated?.compress(Bitmap.CompressFormat.JPEG, 80, stream)
            stream.close()

            // When no rotation happened, rotated and resized are the same bitmap, so it is
            // recycled only once, by the following line.
            if (rotated != resized) resized.recycle()
            rotated?.recycle()
        } catch (exception: Exception) {
            // Any failure is only logged, and the file is then used as it stands.
            exception.printStackTrace()
        }
    }

    private fun rotateImage(source: Bitmap, angle: Float): Bitmap {
        // A 90 or 270 degree turn swaps width and height; the true flag enables filtering.
        val matrix = Matrix().apply { postRotate(angle) }
        return Bitmap.createBitmap(
            source,
            0,
            0,
            source.width,
            source.height,
            matrix,
            true
        )
    }

    private fun resizeBitmap(source: Bitmap): Bitmap {
        val maxSize = 1080
        val width = source.width
        val height = source.height

        // Images within the cap are returned as the same instance; rotateAndResize then keeps the
        // original rather than recycling it.
        if (width <= maxSize && height <= maxSize) return source

        // For example, 4000x3000 has a ratio of 1.333 and becomes 1080x810, while 3000x4000 has a
        // ratio of 0.75 and becomes 810x1080. Squares take the else branch and become 1080x1080.
        // Results are truncated to Int.
        val ratio = width.toFloat() / height.toFloat()
        val newWidth: Int
        val newHeight: Int

        if (width > height) {
            newWidth = maxSize
            newHeight = (maxSize / ratio).toInt()
        } else {
            newHeight = maxSize
            newWidth = (maxSize * ratio).toInt()
        }

        return Bitmap.createScaledBitmap(source, newWidth, newHeight, true)
    }

    /**
     * Does nothing for a slot whose file is null.
     */
    private fun updatePhotoPreview(slot: PhotoSlot) {
        when (slot) {
            PhotoSlot.FIRST -> {
                photoFile1?.let { file ->
                    contentBinding.photoPlaceholder1.visibility = View.GONE
                    contentBinding.photoPreview1.visibility = View.VISIBLE
                    contentBinding.retakePhotoButton1.visibility = View.VISIBLE
                    setPhotoSlotError(PhotoSlot.FIRST, false)

                    // Previews are decoded at a fixed 800x600 pixels and center-cropped, whatever
                    // the screen size.
                    val screenWidth = 800
                    val maxHeight = 600
                    Picasso.get()
                        .load(file)
                        .resize(screenWidth, maxHeight)
                        .centerCrop()
                        .into(contentBinding.photoPreview1)
                }
            }
            PhotoSlot.SECOND -> {
                photoFile2?.let { file ->
                    contentBinding.photoPlaceholder2.visibility = View.GONE
                    contentBinding.photoPreview2.visibility = View.VISIBLE
                    contentBinding.retakePhotoButton2.visibility = View.VISIBLE
                    setPhotoSlotError(PhotoSlot.SECOND, false)

                    val screenWidth = 800
                    val maxHeight = 600
                    Picasso.get()
                        .load(file)
                        .resize(screenWidth, maxHeight)
                        .centerCrop()
                        .into(contentBinding.photoPreview2)
                }
            }
        }
    }

    /**
     * Restores each slot from its local file, or shows the empty placeholder when there is none.
     */
    private fun renderManualPhotoPreviews() {
        if (photoFile1 != null) {
            updatePhotoPreview(PhotoSlot.FIRST)
        } else {
            showEmptyPhotoSlot(PhotoSlot.FIRST)
        }

        if (photoFile2 != null) {
            updatePhotoPreview(PhotoSlot.SECOND)
        } else {
            showEmptyPhotoSlot(PhotoSlot.SECOND)
        }
    }

    /**
     * A null item or a missing medication leaves both slots empty.
     */
    private fun renderSelectedMedicationPhotos(item: MedicationMetricsItem?) {
        val medication = item?.medication
        renderRemotePhoto(PhotoSlot.FIRST, medication?.photoFrontUrl)
        renderRemotePhoto(PhotoSlot.SECOND, medication?.photoSideUrl)

        // Stored photos cannot be retaken, so both retake buttons stay hidden even when a URL is
        // missing.
        contentBinding.retakePhotoButton1.visibility = View.GONE
        contentBinding.retakePhotoButton2.visibility = View.GONE
    }

    private fun renderRemotePhoto(slot: PhotoSlot, photoUrl: String?) {
        // A null or blank URL shows the empty placeholder instead.
        if (photoUrl.isNullOrBlank()) {
            showEmptyPhotoSlot(slot)
            return
        }

        when (slot) {
            PhotoSlot.FIRST -> {
                contentBinding.photoPlaceholder1.visibility = View.GONE
                contentBinding.photoPreview1.visibility = View.VISIBLE
                contentBinding.retakePhotoButton1.visibility = View.GONE
                // The background is set directly because setPhotoSlotError would judge hasPhoto
                // from local files, which may be null here.
                setPhotoSlotBackground(PhotoSlot.FIRST, hasError = false, hasPhoto = true)
                Picasso.get()
                    .load(photoUrl)
                    .resize(800, 600)
                    .centerCrop()
                    .into(contentBinding.photoPreview1)
            }
            PhotoSlot.SECOND -> {
                contentBinding.photoPlaceholder2.visibility = View.GONE
                contentBinding.photoPreview2.visibility = View.VISIBLE
                contentBinding.retakePhotoButton2.visibility = View.GONE
                setPhotoSlotBackground(PhotoSlot.SECOND, hasError = false, hasPhoto = true)
                Picasso.get()
                    .load(photoUrl)
                    .resize(800, 600)
                    .centerCrop()
                    .into(contentBinding.photoPreview2)
            }
        }
    }

    /**
     * Resets the slot to its placeholder and neutral border.
     */
    private fun showEmptyPhotoSlot(slot: PhotoSlot) {
        when (slot) {
            PhotoSlot.FIRST -> {
                contentBinding.photoPreview1.visibility = View.GONE
                contentBinding.photoPlaceholder1.visibility = View.VISIBLE
                contentBinding.retakePhotoButton1.visibility = View.GONE
            }
            PhotoSlot.SECOND -> {
                contentBinding.photoPreview2.visibility = View.GONE
                contentBinding.photoPlaceholder2.visibility = View.VISIBLE
                contentBinding.retakePhotoButton2.visibility = View.GONE
            }
        }
        setPhotoSlotBackground(slot, hasError = false, hasPhoto = false)
    }

    /**
     * Called only when pendingPhotoSlot is null. When both slots are filled it returns SECOND, so
     * the next pick replaces the side photo.
     */
    private fun getNextAvailableSlot(): PhotoSlot {
        return when {
            photoFile1 == null -> PhotoSlot.FIRST
            photoFile2 == null -> PhotoSlot.SECOND
            else -> PhotoSlot.SECOND
        }
    }

    /**
     * hasPhoto comes from the local file, so a slot with an error still shows the selected border
     * once the error is cleared.
     */
    private fun setPhotoSlotError(slot: PhotoSlot, hasError: Boolean) {
        val hasPhoto = when (slot) {
            PhotoSlot.FIRST -> photoFile1 != null
            PhotoSlot.SECOND -> photoFile2 != null
        }
        setPhotoSlotBackground(slot, hasError, hasPhoto)
    }

    private fun setPhotoSlotBackground(slot: PhotoSlot, hasError: Boolean, hasPhoto: Boolean) {
        // Precedence is error, then photo, then neutral.
        val backgroundRes = when {
            hasError -> R.drawable.medication_capture_border_error
            hasPhoto -> R.drawable.medication_capture_border_selected
            else -> R.drawable.food_capture_border
        }

        when (slot) {
            PhotoSlot.FIRST -> contentBinding.photoSlot1.setBackgroundResource(backgroundRes)
            PhotoSlot.SECOND -> contentBinding.photoSlot2.setBackgroundResource(backgroundRes)
        }
    }

    private fun setupMedicationTakenButtons() {
        contentBinding.yesButton.setOnClickListener {
            selectYes()
        }

        contentBinding.noButton.setOnClickListener {
            selectNo()
        }
    }

    /**
     * selectYes and selectNo keep medicationTaken, both buttons' selected states and their icons
     * in step; each icon switches to a white version when its own button is selected.
     */
    private fun selectYes() {
        medicationTaken = true
        contentBinding.yesButton.isSelected = true
        contentBinding.yesIcon.setImageResource(R.drawable.ic_check_white)
        contentBinding.noButton.isSelected = false
        contentBinding.noIcon.setImageResource(R.drawable.ic_close_red)
    }

    private fun selectNo() {
        medicationTaken = false
        contentBinding.yesButton.isSelected = false
        contentBinding.yesIcon.setImageResource(R.drawable.ic_check_green)
        contentBinding.noButton.isSelected = true
        contentBinding.noIcon.setImageResource(R.drawable.ic_close_white)
    }

    /**
     * Photos are checked before the yes/no answer. For example, with no selection, photoFile1 set
     * and photoFile2 null, slot 2 turns red, slot 1 keeps its selected border, and the
     * photo-required message returns before medicationTaken is checked. A carousel selection skips
     * the photo check.
     */
    override fun validateInput(): ValidationResult {
        if (selectedMedicationId == null && (photoFile1 == null || photoFile2 == null)) {
            setPhotoSlotError(PhotoSlot.FIRST, photoFile1 == null)
            setPhotoSlotError(PhotoSlot.SECOND, photoFile2 == null)
            return ValidationResult(
                false,
                getString(R.string.medication_photo_required)
            )
        }

        if (medicationTaken == null) {
            // Bounces the yes/no row for 400ms and repeats once to draw attention to the
            // unanswered question.
            YoYo.with(Techniques.Bounce)
                .duration(400)
                .repeat(1)
                .playOn(contentBinding.medicationTakenButtonsRow)

            return ValidationResult(
                false,
                getString(R.string.medication_taken_required)
            )
        }

        return ValidationResult(true)
    }

    override fun onSave() {
        // The loading dialog is dismissed by the result, metrics-error or general-error observers.
        loadingDialog = context?.let { DialogUtils.getLoadingDialog(it) }
        loadingDialog?.show()

        // A carousel selection takes precedence over any local photos.
        if (selectedMedicationId != null) {
            // The optional name field is sent as the comment; a blank entry becomes null.
            val medicationName = contentBinding.medicationNameInput.text?.toString()?.trim()?.takeIf { it.isNotBlank() }
            // Re-reads the mutable field into a non-null local value.
            val medicationId = selectedMedicationId ?: return
            viewModel.updateMedicationAdherence(
                medicationId = medicationId,
                takenPill = medicationTaken == true,
                actionedAt = selectedCalendar.time,
                comment = medicationName
            )
        } else {
            // Both files are required here, and validateInput rejects the manual path when either
            // one is missing.
            val file1 = photoFile1 ?: return
            val file2 = photoFile2 ?: return
            val medicationName = contentBinding.medicationNameInput.text?.toString()?.trim()?.takeIf { it.isNotBlank() }
            // patientId is null when no user is stored.
            viewModel.createMedication(
                photoFront = file1,
                photoSide = file2,
                medicationName = medicationName,
                patientId = preferences.getUser()?.id,
                takenPill = medicationTaken == true,
                actionedAt = selectedCalendar.time
            )
        }
    }
}
