/*
 * Captures a meal photo and a meal type, sends them through the view model, and opens a result
 * dialog with the returned calorie and macronutrient figures. A photo comes from a permission
 * request, then the EasyImage chooser, then onActivityResult; the file is downscaled and turned
 * upright in place before it is previewed. The meal buttons set selectedMealType, and
 * validateInput checks both values before onSave shows a loading dialog and submits. Both view
 * model observers dismiss that loading dialog, then either show an error or build the result
 * dialog and close this one. photoFile, selectedMealType and loadingDialog are the state shared
 * across these steps.
 */
package com.belrebex.wehealthnew.views.patient.manual_vitals.food_diary

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.exifinterface.media.ExifInterface
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.databinding.ContentFoodDiaryBinding
import com.belrebex.wehealthnew.repository.models.FoodDiaryResponse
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
import java.util.Locale
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel
import pl.aprilapps.easyphotopicker.DefaultCallback
import pl.aprilapps.easyphotopicker.EasyImage

class FoodDiaryDialog : VitalBaseFullScreenDialog() {

    companion object {
        /**
         * Uses the server's percent when present, clamped to 0–100. Otherwise it strips every "g"
         * from the grams string and divides by the goal. For example, null percent, "45g" and goal
         * 60 give 45 / 60 * 100 = 75. "150g" against goal 100 gives 150, which clamps to 100.
         */
        private fun progressPercent(remotePercent: Int?, remoteGrams: String?, goalGrams: Float?): Float? {
            remotePercent?.let { return it.toFloat().coerceIn(0f, 100f) }
            // A missing, zero or negative goal gives null rather than dividing into Infinity or
            // NaN; unparseable grams also give null.
            if (goalGrams == null || goalGrams <= 0f) return null
            val grams = remoteGrams
                ?.replace("g", "", ignoreCase = true)
                ?.trim()
                ?.toFloatOrNull()
                ?: return null
            return (grams / goalGrams * 100f).coerceIn(0f, 100f)
        }
    }

    /**
     * Assigned in getContentView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var contentBinding: ContentFoodDiaryBinding
    private val viewModel: ManualVitalsViewModel by viewModel()
    private val preferences: PreferencesUtils by inject()

    /**
     * The picked image, which rotateAndResize overwrites on disk; validateInput, onSave and
     * parseAndShowResult all need it non-null.
     */
    private var photoFile: File? = null
    private var selectedMealType: MealType? = null
    /**
     * Created in onSave and dismissed by whichever observer fires first.
     */
    private var loadingDialog: AlertDialog? = null

    /**
     * The constant name is sent lowercased to the server and is also the fallback meal type shown
     * in the result dialog.
     */
    enum class MealType(@DrawableRes val iconResId: Int) {
        BREAKFAST(R.drawable.ic_meal_breakfast),
        LUNCH(R.drawable.ic_meal_lunch),
        DINNER(R.drawable.ic_meal_dinner),
        SNACK(R.drawable.ic_meal_snack)
    }

    override fun getHeaderGradientStartColorRes() = R.color.vital_food_diary_gradient_start
    override fun getHeaderGradientMiddleColorRes() = R.color.vital_food_diary_gradient_middle
    override fun getHeaderGradientEndColorRes() = R.color.vital_food_diary_gradient_end
    override fun getTitleText() = getString(R.string.food_diary)
    override fun getSubtitleText() = getString(R.string.enter_your_data_manually)
    override fun getMotivationalBannerText() = getString(R.string.food_every_reading_step_toward_health)

    override fun getMotivationalBannerMainColor(): Int {
        return ContextCompat.getColor(requireContext(), R.color.food_banner_gradient_start)
    }

    override fun getMotivationalBannerGradientStartColor(): Int {
        return ContextCompat.getColor(requireContext(), R.color.food_banner_gradient_start)
    }

    override fun getMotivationalBannerGradientEndColor(): Int {
        return ContextCompat.getColor(requireContext(), R.color.food_banner_gradient_end)
    }

    override fun getMotivationalBannerShadowColor(): Int {
        return ContextCompat.getColor(requireContext(), R.color.food_banner_shadow_color)
    }

    @Deprecated("Use gradient colors instead")
    @ColorRes
    override fun getIconContainerBackgroundColor() = R.color.vital_food_diary_color

    @DrawableRes
    override fun getMotivationalBannerIcon() = R.drawable.em_strong

    @DrawableRes
    override fun getVitalIcon() = R.drawable.em_food_diary

    override fun getContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        contentBinding = ContentFoodDiaryBinding.inflate(inflater, container, false)
        return contentBinding.root
    }

    /**
     * setupViewModel uses viewLifecycleOwner, which is only available from onViewCreated onward,
     * so observers are registered here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupPhotoButtons()
        setupMealTypeButtons()
        setupViewModel()
    }

    private fun setupPhotoButtons() {
        contentBinding.captureSection.setOnClickListener { openCameraOrGallery() }
        contentBinding.retakePhotoButton.setOnClickListener { openCameraOrGallery() }
    }

    private fun openCameraOrGallery() {
        val permissions = mutableListOf(Manifest.permission.CAMERA)
        // Below Android 13 the storage permission is requested too; from Android 13 only the
        // camera permission is.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }

        // RxPermissions emits true only when every requested permission is granted; on denial
        // nothing opens and no message is shown.
        RxPermissions(this)
            .request(*permissions.toTypedArray())
            .subscribe { granted ->
                if (granted) {
                    EasyImage.openChooserWithGallery(
                        this,
                        getString(R.string.take_a_photo),
                        0
                    )
                }
            }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results return here without reaching EasyImage.
        if (resultCode != Activity.RESULT_OK) return

        EasyImage.handleActivityResult(requestCode, resultCode, data, activity,
            object : DefaultCallback() {
                override fun onImagesPicked(files: List<File>, imageSource: EasyImage.ImageSource, type: Int) {
                    // Only the first picked file is kept, and it replaces any earlier photo, so
                    // retaking swaps the selection. It is processed before the preview so the
                    // preview shows the corrected image.
                    files.firstOrNull()?.let { file ->
                        photoFile = file
                        rotateAndResize()
                        updatePhotoPreview()
                    }
                }
            }
        )
    }

    /**
     * Decodes the file, caps its longer side at 1080, applies the EXIF rotation and writes it back
     * over the same file as JPEG at quality 80. EXIF is read from the file before the overwrite
     * because compress writes no orientation tag, so the saved pixels must already be upright.
     * Exceptions are only printed, and later steps use whatever file is on disk.
     */
    private fun rotateAndResize() {
        photoFile?.let { file ->
            try {
                val originalBitmap = BitmapFactory.decodeFile(file.absolutePath)
                if (originalBitmap != null) {
                    val resizedBitmap = resizeBitmap(originalBitmap)
                    // resizeBitmap returns the same instance when no scaling is needed, so the
                    // original is recycled only if a new bitmap was made.
                    if (resizedBitmap !== originalBitmap) originalBitmap.recycle()

                    val exif = ExifInterface(file.absolutePath)
                    val orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)

                    val rotatedBitmap = when (orientation) {
                        ExifInterface.ORIENTATION_ROTATE_90 -> rotateImage(resizedBitmap, 90f)
                        ExifInterface.ORIENTATION_ROTATE_180 -> rotateImage(resizedBitmap, 180f)
                        ExifInterface.ORIENTATION_ROTATE_270 -> rotateImage(resizedBitmap, 270f)
                        else -> resizedBitmap
                    }

                    FileOutputStream(file.absolutePath).use { fos ->
                        rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos)
                    }

                    // rotateImage returns a new bitmap, so the resized one is freed separately;
                    // for unrotated images both names point to the same bitmap, which is recycled
                    // once below.
                    if (rotatedBitmap != resizedBitmap) {
                        resizedBitmap.recycle()
                    }
                    rotatedBitmap.recycle()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun rotateImage(source: Bitmap, angle: Float): Bitmap {
        val matrix = Matrix().apply { postRotate(angle) }
        return Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)
    }

    /**
     * Keeps the aspect ratio while capping the longer side. A 4000x3000 image has ratio 1.333 and
     * becomes 1080x810, and a 3000x4000 image becomes 810x1080. A square image takes the else
     * branch and becomes 1080x1080.
     */
    private fun resizeBitmap(source: Bitmap): Bitmap {
        val maxDimension = 1080
        val width = source.width
        val height = source.height

        if (width <= maxDimension && height <= maxDimension) {
            return source
        }

        val ratio = width.toFloat() / height.toFloat()
        val newWidth: Int
        val newHeight: Int

        if (width > height) {
            newWidth = maxDimension
            newHeight = (maxDimension / ratio).toInt()
        } else {
            newHeight = maxDimension
            newWidth = (maxDimension * ratio).toInt()
        }

        return Bitmap.createScaledBitmap(source, newWidth, newHeight, true)
    }

    /**
     * Swaps the capture prompt for the preview and clears any error border left by validateInput.
     * The 800x600 center crop applies only to the displayed image, not to the file.
     */
    private fun updatePhotoPreview() {
        val file = photoFile ?: return
        contentBinding.captureSection.visibility = View.GONE
        contentBinding.photoPreviewSection.visibility = View.VISIBLE
        setPhotoError(false)
        
        Picasso.get()
            .load(file)
            .resize(800, 600)
            .centerCrop()
            .into(contentBinding.photoPreview)
    }

    private fun setupMealTypeButtons() {
        val buttons = listOf(
            contentBinding.breakfastButton to MealType.BREAKFAST,
            contentBinding.lunchButton to MealType.LUNCH,
            contentBinding.dinnerButton to MealType.DINNER,
            contentBinding.snackButton to MealType.SNACK
        )

        // Every tap clears all four buttons before selecting the tapped one, so at most one stays
        // selected.
        buttons.forEach { (layout, mealType) ->
            layout.setOnClickListener {
                buttons.forEach { (btn, _) -> btn.isSelected = false }
                layout.isSelected = true
                selectedMealType = mealType
            }
        }
    }

    /**
     * The photo is checked first, so when both values are missing only the photo error is shown.
     */
    override fun validateInput(): ValidationResult {
        if (photoFile == null) {
            setPhotoError(true)
            return ValidationResult(false, getString(R.string.photo_required))
        }
        if (selectedMealType == null) {
            animateMealTypeSelection()
            return ValidationResult(false, getString(R.string.meal_type_required))
        }
        return ValidationResult(true)
    }

    /**
     * Bounces the meal type label to draw attention; the error text comes from the returned
     * ValidationResult.
     */
    private fun animateMealTypeSelection() {
        YoYo.with(Techniques.Bounce)
            .duration(400)
            .repeat(1)
            .playOn(contentBinding.mealTypeLabel)
    }

    private fun setPhotoError(hasError: Boolean) {
        contentBinding.captureSection.setBackgroundResource(
            if (hasError) R.drawable.food_capture_border_error else R.drawable.food_capture_border
        )
    }

    /**
     * A null response only dismisses the loading dialog, so no result is shown and this dialog
     * stays open.
     */
    private fun setupViewModel() {
        viewModel.observeFoodDiaryResult(
            viewLifecycleOwner,
            { response ->
                loadingDialog?.dismiss()
                response?.let { parseAndShowResult(it) }
            },
            { error ->
                loadingDialog?.dismiss()
                showError(error)
            }
        )

        // Null values from this observer are ignored, which leaves any loading dialog showing.
        viewModel.observeError(viewLifecycleOwner) {
            if (it != null) {
                loadingDialog?.dismiss()
                showError(it)
            }
        }
    }

    /**
     * Returns silently, leaving this dialog open, if the photo or the server's foodDiary is
     * missing. Unit suffixes are stripped before parsing, so "1800 cal" gives 1800 and "150 lbs"
     * gives 150f; unparseable values become null and are passed on that way.
     */
    private fun parseAndShowResult(response: FoodDiaryResponse) {
        val file = photoFile ?: return
        val foodDiary = response.foodDiary ?: return
        val goals = response.dailyGoals
        val macros = response.macronutrientsForCurrentMeal
        val macroProgress = response.progressOfMacronutrients

        // The server's meal type wins, uppercased to match the enum names; the local selection is
        // only the fallback.
        val mealType = foodDiary.mealType?.uppercase(Locale.ROOT) ?: selectedMealType?.name
        // toInt truncates, so 512.9 calories becomes 512.
        val calories = foodDiary.consumedCal?.toInt()
        // targetWeight falls back to weight, and a zero or negative result becomes null.
        val targetWeight = (foodDiary.targetWeight ?: foodDiary.weight)
            ?.replace("lbs", "", ignoreCase = true)?.trim()?.toFloatOrNull()
            ?.takeIf { it > 0f }
        val sevenDayAvg = foodDiary.sevenDayAvg?.replace("cal", "", ignoreCase = true)?.trim()?.toIntOrNull()
        val goalCalories = goals?.dailyCalGoal?.replace("cal", "", ignoreCase = true)?.trim()?.toIntOrNull()
        val remainingCalories = goals?.remaining?.replace("cal", "", ignoreCase = true)?.trim()?.toIntOrNull()
        val nutritionQuality = foodDiary.nutritionQuality
        val mealDescription = foodDiary.foodName

        val proteinGoal = goals?.proteinGGoal?.replace("g", "", ignoreCase = true)?.trim()?.toFloatOrNull()
        val fatGoal = goals?.fatGGoal?.replace("g", "", ignoreCase = true)?.trim()?.toFloatOrNull()
        val carbsGoal = goals?.carbsGGoal?.replace("g", "", ignoreCase = true)?.trim()?.toFloatOrNull()
        val fiberGoal = goals?.fiberGGoal?.replace("g", "", ignoreCase = true)?.trim()?.toFloatOrNull()

        val protein = macros?.proteinG?.toFloat()
        val fat = macros?.fatG?.toFloat()
        val carbs = macros?.carbsG?.toFloat()
        val fiber = macros?.fiberG?.toFloat()

        val proteinPct = progressPercent(macroProgress?.proteinPercent, macroProgress?.proteinG, proteinGoal)
        val fatPct = progressPercent(macroProgress?.fatPercent, macroProgress?.fatG, fatGoal)
        val carbsPct = progressPercent(macroProgress?.carbsPercent, macroProgress?.carbsG, carbsGoal)
        val fiberPct = progressPercent(macroProgress?.fiberPercent, macroProgress?.fiberG, fiberGoal)

        val resultDialog = FoodDiaryResultDialog.newInstance(
            photoPath = file.absolutePath,
            mealType = mealType,
            foodName = mealDescription,
            consumedCalories = calories,
            weight = targetWeight,
            avg7Day = sevenDayAvg,
            dailyGoal = goalCalories,
            remaining = remainingCalories,
            nutritionQuality = nutritionQuality,
            proteinGoalGrams = proteinGoal,
            proteinConsumedGrams = protein,
            proteinProgressPercent = proteinPct,
            fatGoalGrams = fatGoal,
            fatConsumedGrams = fat,
            fatProgressPercent = fatPct,
            carbsGoalGrams = carbsGoal,
            carbsConsumedGrams = carbs,
            carbsProgressPercent = carbsPct,
            fiberGoalGrams = fiberGoal,
            fiberConsumedGrams = fiber,
            fiberProgressPercent = fiberPct
        )

        // Shown through the parent fragment manager so the result dialog stays up after this
        // dialog dismisses itself on the next line.
        resultDialog.show(parentFragmentManager, "FoodDiaryResultDialog")
        dismiss()
    }

    /**
     * Returns without feedback if the photo or meal type is missing, which validateInput is meant
     * to catch first. The loading dialog is created only while a context is attached.
     */
    override fun onSave() {
        val file = photoFile ?: return
        val mealType = selectedMealType ?: return

        loadingDialog = context?.let { DialogUtils.getLoadingDialog(it) }
        loadingDialog?.show()

        val vitalDate = selectedCalendar.time

        viewModel.createFoodDiary(
            photoFile = file,
            mealType = mealType.name.lowercase(Locale.ROOT),
            patientId = preferences.user?.id,
            actionedAt = vitalDate
        )
    }
}
