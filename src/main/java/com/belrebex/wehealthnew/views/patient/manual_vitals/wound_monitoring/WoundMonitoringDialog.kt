/*
 * Runs a full-screen dialog for wound monitoring, where the user picks an existing active wound
 * from a carousel or starts a new one, captures two photos and rates the wound's status. When the
 * view is created, the carousel, buttons and view-model observers are set up and the user's active
 * wound metrics are fetched, which fill the carousel. Picked photos are shrunk, rotated to match
 * their EXIF orientation, rewritten in place and previewed in their slot. On save, a selected
 * wound is updated; with no selection, a new wound is created from both photos. A successful
 * response opens the result dialog and closes this one.
 */
package com.belrebex.wehealthnew.views.patient.manual_vitals.wound_monitoring

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.exifinterface.media.ExifInterface
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.databinding.ContentWoundMonitoringBinding
import com.belrebex.wehealthnew.repository.models.WoundMetricsItem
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
 * Wound Monitoring Dialog
 * Allows users to capture 2 photos of a wound and record their status
 */
class WoundMonitoringDialog : VitalBaseFullScreenDialog() {

    private val viewModel: ManualVitalsViewModel by viewModel()
    private val preferences: PreferencesUtils by inject()

    private lateinit var contentBinding: ContentWoundMonitoringBinding
    private var loadingDialog: androidx.appcompat.app.AlertDialog? = null

    /**
     * Picked photo files, stored after they are rewritten in place; null means that slot is still
     * empty, and validation and border styling both test this.
     */
    private var photoFile1: File? = null
    private var photoFile2: File? = null
    /**
     * Slot the user tapped, set before the asynchronous permission and chooser flow so the picker
     * result lands in the right slot; cleared once an image is stored.
     */
    private var pendingPhotoSlot: PhotoSlot? = null
    private var woundStatus: WoundStatus? = null
    /**
     * Id of the wound chosen in the carousel; null means saving creates a new wound and both
     * photos become mandatory.
     */
    private var selectedWoundId: Long? = null
    private var selectedWoundItem: WoundMetricsItem? = null

    private var woundCarouselAdapter: WoundCarouselAdapter? = null
    private val woundSnapHelper = PagerSnapHelper()

    private enum class PhotoSlot { FIRST, SECOND }

    /**
     * Gives every carousel item a right-hand gap, so items stay apart while the snap helper pages
     * them.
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
            // Views that are not bound to an adapter position, such as ones being removed, get no
            // spacing.
            if (position == RecyclerView.NO_POSITION) return
            outRect.right = spacingPx
        }
    }

    enum class WoundStatus {
        IMPROVED,
        SAME,
        WORSE
    }

    override fun getHeaderGradientStartColorRes(): Int? = R.color.vital_wound_gradient_start
    override fun getHeaderGradientMiddleColorRes(): Int? = R.color.vital_wound_gradient_middle
    override fun getHeaderGradientEndColorRes(): Int? = R.color.vital_wound_gradient_end
    override fun getTitleText() = getString(R.string.wound_monitoring)
    override fun getSubtitleText() = getString(R.string.enter_your_data_manually)
    override fun getMotivationalBannerText() = getString(R.string.wound_every_reading_step_toward_health)
    override fun getMotivationalBannerMainColor(): Int =
        ContextCompat.getColor(requireContext(), R.color.wound_banner_gradient_start)
    override fun getMotivationalBannerIcon() = R.drawable.em_strong
    override fun getMotivationalBannerGradientStartColor(): Int =
        ContextCompat.getColor(requireContext(), R.color.wound_banner_gradient_start)
    override fun getMotivationalBannerGradientEndColor(): Int =
        ContextCompat.getColor(requireContext(), R.color.wound_banner_gradient_end)
    override fun getMotivationalBannerShadowColor(): Int =
        ContextCompat.getColor(requireContext(), R.color.wound_banner_shadow_color)
    @Deprecated("Use gradient colors instead")
    override fun getIconContainerBackgroundColor() = R.color.vital_wound_color
    override fun getVitalIcon() = R.drawable.em_wound

    override fun getContentView(inflater: LayoutInflater, parent: ViewGroup?): View {
        contentBinding = ContentWoundMonitoringBinding.inflate(inflater, parent, false)
        return contentBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupPhotoButtons()
        setupWoundStatusButtons()
        setupWoundCarousel()
        setupViewModel()
        updatePhotoInputsVisibility()
        fetchWoundMetrics()
    }

    private fun setupWoundCarousel() {
        // Tapping a card toggles selection: tapping the selected wound again clears it, and a card
        // whose item has no wound id is ignored.
        woundCarouselAdapter = WoundCarouselAdapter { item ->
            val woundId = item.wound?.id ?: return@WoundCarouselAdapter
            if (selectedWoundId == woundId) {
                selectedWoundId = null
                selectedWoundItem = null
            } else {
                selectedWoundId = woundId
                selectedWoundItem = item
            }
            // The adapter is told the new id so it can redraw the highlighted card.
            woundCarouselAdapter?.setSelectedWoundId(selectedWoundId)
            updatePhotoInputsVisibility()
        }

        contentBinding.woundCarouselRecycler.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            adapter = woundCarouselAdapter
            // At a density of 2.0, the 12 dp gap becomes 24 px.
            addItemDecoration(HorizontalSpacingDecoration(dpToPx(12)))
            // With clipToPadding off, items can draw into the padding, so neighbouring cards show
            // at the edges.
            clipToPadding = false
        }

        // The pager snap helper settles each fling on a single card, which the dot indicator then
        // tracks.
        woundSnapHelper.attachToRecyclerView(contentBinding.woundCarouselRecycler)

        contentBinding.woundCarouselRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Dots update only once scrolling stops, using the card the snap helper settled
                // on, so the indicator never lags between pages.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val snapView = woundSnapHelper.findSnapView(recyclerView.layoutManager)
                    snapView?.let {
                        val position = recyclerView.layoutManager?.getPosition(it) ?: return@let
                        updateCarouselDots(position)
                    }
                }
            }
        })
    }

    private fun fetchWoundMetrics() {
        val userId = preferences.user?.id
        // Without a logged-in user id no metrics can be requested, so the carousel section is
        // hidden and every save creates a new wound.
        if (userId != null) {
            viewModel.fetchWoundMetrics(userId)
        } else {
            contentBinding.woundCarouselSection.visibility = View.GONE
        }
    }

    /**
     * Truncates toward zero, so at a density of 2.625, 7 dp gives 18.375 and becomes 18 px.
     */
    private fun dpToPx(dp: Int): Int = (dp * resources.displayMetrics.density).toInt()

    private fun renderWoundCarousel(items: List<WoundMetricsItem>) {
        // An empty list hides the whole carousel section rather than showing an empty strip.
        if (items.isEmpty()) {
            contentBinding.woundCarouselSection.visibility = View.GONE
            return
        }
        contentBinding.woundCarouselSection.visibility = View.VISIBLE
        woundCarouselAdapter?.setItems(items)
        // After new items are set, the indicator is reset to the first card.
        updateCarouselDots(0)
    }

    private fun updateCarouselDots(selectedPosition: Int) {
        val count = woundCarouselAdapter?.itemCount ?: 0
        // One card or none needs no page indicator, so the dot row is hidden.
        if (count <= 1) {
            contentBinding.woundCarouselDots.visibility = View.GONE
            return
        }
        contentBinding.woundCarouselDots.visibility = View.VISIBLE
        // Dots are rebuilt from scratch on each call, so the row always matches the current item
        // count and selected position.
        contentBinding.woundCarouselDots.removeAllViews()

        val dotSizePx = dpToPx(7)
        val marginPx = dpToPx(3)

        for (i in 0 until count) {
            val dot = View(requireContext()).apply {
                background = ContextCompat.getDrawable(
                    requireContext(),
                    if (i == selectedPosition) R.drawable.wound_carousel_dot_active
                    else R.drawable.wound_carousel_dot_inactive
                )
            }
            val params = LinearLayout.LayoutParams(dotSizePx, dotSizePx).apply {
                marginStart = marginPx
                marginEnd = marginPx
            }
            contentBinding.woundCarouselDots.addView(dot, params)
        }
    }

    private fun updatePhotoInputsVisibility() {
        // Photo inputs stay visible whether or not a wound is selected
        contentBinding.captureDescription.visibility = View.VISIBLE
        contentBinding.photoCaptureRow.visibility = View.VISIBLE
    }

    private fun setupViewModel() {
        // A successful save opens the result dialog with both local photo paths and the server's
        // photo URLs, then closes this dialog; a response without a wound only clears the loading
        // dialog.
        viewModel.observeWoundResult(
            viewLifecycleOwner,
            { response ->
                loadingDialog?.dismiss()
                response?.wound?.let { wound ->
                    WoundResultDialog.newInstance(
                        wound,
                        photoFile1?.absolutePath,
                        photoFile2?.absolutePath,
                        wound.firstPhotoUrl,
                        wound.secondPhotoUrl
                    ).show(parentFragmentManager, "WoundResultDialog")
                    dismiss()
                }
            },
            { error ->
                loadingDialog?.dismiss()
                showError(error)
            }
        )

        // A missing list of active wounds is treated as empty, which hides the carousel.
        viewModel.observeWoundMetricsResult(
            viewLifecycleOwner,
            { response ->
                val wounds = response?.allActiveWounds ?: emptyList()
                renderWoundCarousel(wounds)
            },
            { error ->
                contentBinding.woundCarouselSection.visibility = View.GONE
                showError(error)
            }
        )

        // General view-model errors also close the loading dialog, so a failed save never leaves
        // the spinner on screen.
        viewModel.observeError(viewLifecycleOwner) { error ->
            error?.let {
                loadingDialog?.dismiss()
                showError(it)
            }
        }
    }

    private fun setupPhotoButtons() {
        // The slot itself and its retake button both lead to the same flow, so retaking just
        // replaces that slot's file.
        contentBinding.photoSlot1.setOnClickListener { openCameraOrGallery(PhotoSlot.FIRST) }
        contentBinding.photoSlot2.setOnClickListener { openCameraOrGallery(PhotoSlot.SECOND) }
        contentBinding.retakePhotoButton1.setOnClickListener { openCameraOrGallery(PhotoSlot.FIRST) }
        contentBinding.retakePhotoButton2.setOnClickListener { openCameraOrGallery(PhotoSlot.SECOND) }
    }

    private fun openCameraOrGallery(slot: PhotoSlot) {
        // Stored before the permission request because the picker result comes back later through
        // onActivityResult, with no link to the tapped slot.
        pendingPhotoSlot = slot
        // The error border is cleared as soon as the user acts on the slot.
        setPhotoSlotError(slot, false)

        val permissions = mutableListOf(Manifest.permission.CAMERA)
        // Storage write permission is requested only below Android 13; from that version on,
        // camera permission alone is requested.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.TIRAMISU) {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        RxPermissions(this)
            .request(*permissions.toTypedArray())
            .subscribe { granted ->
                if (granted) {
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
        // Cancelled or failed picks return early, so the slot keeps its previous photo.
        if (resultCode != Activity.RESULT_OK) {
            return
        }

        EasyImage.handleActivityResult(requestCode, resultCode, data, activity, object : DefaultCallback() {
            override fun onImagesPicked(images: MutableList<File>, source: EasyImage.ImageSource?, type: Int) {
                // Only the first picked image is used, even if the chooser returns several.
                val image = images.firstOrNull()
                if (image != null) {
                    // Falls back to the first empty slot if no slot was recorded.
                    val slot = pendingPhotoSlot ?: getNextAvailableSlot()
                    when (slot) {
                        PhotoSlot.FIRST -> photoFile1 = image
                        PhotoSlot.SECOND -> photoFile2 = image
                    }
                    // The file is rewritten before the preview loads, so the preview shows the
                    // shrunk, upright image.
                    rotateAndResize(image)
                    updatePhotoPreview(slot)
                    pendingPhotoSlot = null
                }
            }
        })
    }

    private fun rotateAndResize(file: File) {
        try {
            // A file that cannot be decoded returns null and is left untouched.
            val decoded = BitmapFactory.decodeFile(file.absolutePath)
            if (decoded != null) {
                val bitmap = resizeBitmap(decoded)
                // The decoded bitmap is freed only when resizing produced a new one; an image
                // already within limits is the same object and is still needed.
                if (bitmap !== decoded) {
                    decoded.recycle()
                }
                val exif = ExifInterface(file.absolutePath)
                // Orientation is read from the original file before it is overwritten, because the
                // JPEG written below carries no EXIF data.
                val orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)
                val rotatedBitmap: Bitmap = when (orientation) {
                    ExifInterface.ORIENTATION_ROTATE_90 -> rotateImage(bitmap, 90f)
                    ExifInterface.ORIENTATION_ROTATE_180 -> rotateImage(bitmap, 180f)
                    ExifInterface.ORIENTATION_ROTATE_270 -> rotateImage(bitmap, 270f)
                    else -> bitmap
                }
                // Overwrites the picked file with a JPEG at quality 80, so the stored path now
                // points to the processed image.
                val out = FileOutputStream(file.absolutePath)
                rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 80, out)
                out.close()
                // Both bitmaps are freed after writing; the earlier one is freed separately only
                // when rotation made a copy.
                if (rotatedBitmap !== bitmap) {
                    bitmap.recycle()
                }
                rotatedBitmap.recycle()
            }
        } catch (e: Exception) {
            // Any failure during decoding, reading EXIF or writing is logged, and the photo is
            // still stored and previewed.
            e.printStackTrace()
        }
    }

    private fun rotateImage(source: Bitmap, angle: Float): Bitmap {
        val matrix = Matrix().apply { postRotate(angle) }
        // Rotating by 90 or 270 degrees swaps width and height in the resulting bitmap.
        return Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)
    }

    private fun resizeBitmap(bitmap: Bitmap): Bitmap {
        val width = bitmap.width
        val height = bitmap.height
        val maxDimension = 1080
        // Images whose sides are both 1080 px or less are returned as the same object, which the
        // caller checks by identity.
        if (width <= maxDimension && height <= maxDimension) {
            return bitmap
        }
        val ratio = width.toFloat() / height.toFloat()
        val newWidth: Int
        val newHeight: Int
        // The longer side is capped at 1080 and the other keeps the aspect ratio: 4000x3000 has a
        // ratio of 1.333 and becomes 1080x810, while 3000x4000 has a ratio of 0.75 and becomes
        // 810x1080.
        if (width > height) {
            newWidth = maxDimension
            newHeight = (newWidth / ratio).toInt()
        } else {
            newHeight = maxDimension
            newWidth = (newHeight * ratio).toInt()
        }
        return Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true)
    }

    private fun updatePhotoPreview(slot: PhotoSlot) {
        when (slot) {
            PhotoSlot.FIRST -> {
                // A slot with no file leaves its placeholder showing.
                val file = photoFile1 ?: return
                contentBinding.photoPlaceholder1.visibility = View.GONE
                contentBinding.photoPreview1.visibility = View.VISIBLE
                contentBinding.retakePhotoButton1.visibility = View.VISIBLE
                setPhotoSlotError(PhotoSlot.FIRST, false)
                // Picasso scales and crops the preview to 800x600 on its own; the file on disk
                // keeps the size set by resizeBitmap.
                Picasso.get().load(file).resize(800, 600).centerCrop().into(contentBinding.photoPreview1)
            }
            PhotoSlot.SECOND -> {
                val file = photoFile2 ?: return
                contentBinding.photoPlaceholder2.visibility = View.GONE
                contentBinding.photoPreview2.visibility = View.VISIBLE
                contentBinding.retakePhotoButton2.visibility = View.VISIBLE
                setPhotoSlotError(PhotoSlot.SECOND, false)
                Picasso.get().load(file).resize(800, 600).centerCrop().into(contentBinding.photoPreview2)
            }
        }
    }

    private fun getNextAvailableSlot(): PhotoSlot {
        // When both slots are full, the second photo is replaced.
        return when {
            photoFile1 == null -> PhotoSlot.FIRST
            photoFile2 == null -> PhotoSlot.SECOND
            else -> PhotoSlot.SECOND
        }
    }

    /**
     * Set error or normal state on photo slot
     */
    private fun setPhotoSlotError(slot: PhotoSlot, hasError: Boolean) {
        // A slot that holds a photo gets the selected border unless an error is set.
        val hasPhoto = when (slot) {
            PhotoSlot.FIRST -> photoFile1 != null
            PhotoSlot.SECOND -> photoFile2 != null
        }

        // The error border wins over the selected border, and the plain border is used only when
        // the slot is empty and has no error.
        val drawableRes = when {
            hasError -> R.drawable.wound_capture_border_error
            hasPhoto -> R.drawable.wound_capture_border_selected
            else -> R.drawable.food_capture_border
        }

        when (slot) {
            PhotoSlot.FIRST -> contentBinding.photoSlot1.setBackgroundResource(drawableRes)
            PhotoSlot.SECOND -> contentBinding.photoSlot2.setBackgroundResource(drawableRes)
        }
    }

    private fun setupWoundStatusButtons() {
        contentBinding.improvedButton.setOnClickListener { selectStatus(WoundStatus.IMPROVED) }
        contentBinding.sameButton.setOnClickListener { selectStatus(WoundStatus.SAME) }
        contentBinding.worseButton.setOnClickListener { selectStatus(WoundStatus.WORSE) }
    }

    /**
     * Only one status can be selected: every button is cleared and the default icons are restored
     * before the chosen one is highlighted.
     */
    private fun selectStatus(status: WoundStatus) {
        woundStatus = status

        // Deselect all
        contentBinding.improvedButton.isSelected = false
        contentBinding.sameButton.isSelected = false
        contentBinding.worseButton.isSelected = false

        // Reset icons
        contentBinding.improvedIcon.setImageResource(R.drawable.ic_check_green)
        contentBinding.sameIndicator.setBackgroundResource(R.drawable.ic_same_indicator)

        // Select the chosen one
        when (status) {
            WoundStatus.IMPROVED -> {
                contentBinding.improvedButton.isSelected = true
                contentBinding.improvedIcon.setImageResource(R.drawable.ic_check_white)
            }
            WoundStatus.SAME -> {
                contentBinding.sameButton.isSelected = true
                contentBinding.sameIndicator.setBackgroundResource(R.drawable.ic_same_indicator_white)
            }
            WoundStatus.WORSE -> {
                // The worse option has no icon to swap; only its selected state changes.
                contentBinding.worseButton.isSelected = true
            }
        }
    }

    override fun validateInput(): ValidationResult {
        // Both photos are required only for a new wound; with a carousel wound selected, either
        // photo may be missing. Each empty slot is given an error border.
        if (selectedWoundId == null && (photoFile1 == null || photoFile2 == null)) {
            setPhotoSlotError(PhotoSlot.FIRST, photoFile1 == null)
            setPhotoSlotError(PhotoSlot.SECOND, photoFile2 == null)
            return ValidationResult(false, getString(R.string.wound_photo_required))
        }
        if (woundStatus == null) {
            // The bounce runs on the label's parent, so the whole status group moves, lasting 400
            // ms and played once more.
            val shake = YoYo.with(Techniques.Bounce).duration(400).repeat(1)
            shake.playOn(contentBinding.howYouFeelLabel.parent as View)
            return ValidationResult(false, getString(R.string.wound_status_required))
        }
        return ValidationResult(true)
    }

    override fun onSave() {
        // A missing context leaves loadingDialog null, and the result and error observers then
        // have nothing to dismiss.
        loadingDialog = context?.let { DialogUtils.getLoadingDialog(it) }
        loadingDialog?.show()

        val userId = preferences.user?.id
        // The status is sent as a lowercase word, and IMPROVED is sent as "better".
        val statusString = when (woundStatus) {
            WoundStatus.IMPROVED -> "better"
            WoundStatus.SAME -> "same"
            WoundStatus.WORSE -> "worse"
            null -> null
        }
        // The capture date comes from selectedCalendar, so a date other than today can be
        // recorded.
        val captureDate = selectedCalendar.time

        val woundId = selectedWoundId
        if (woundId != null) {
            // Updating a selected wound passes whatever photo files exist, so either may be null.
            viewModel.updateWound(
                woundId,
                photoFile1,
                photoFile2,
                userId,
                statusString,
                captureDate
            )
        } else {
            val p1 = photoFile1
            val p2 = photoFile2
            // A new wound is created only when both photo files exist.
            if (p1 != null && p2 != null) {
                viewModel.createWound(p1, p2, userId, statusString, captureDate)
            }
        }
    }
}
