/*
 * Collects the first registration step: first and last name, birth date, gender, an optional
 * photo, and for doctors a prefix and spoken languages. onViewCreated reads the role from
 * RegistrationViewModel before building the views, because the placeholder, the doctor-only
 * controls and their focus listeners all depend on isDoctor. Prefix and language lists arrive
 * through view-model observers and are passed to navigation dialogs, whose results return through
 * waitForResult keys. A picked photo is downscaled, rotated per its EXIF tag and written back to
 * the same file before being shown. Save runs isValid, then sentData hands everything to
 * viewModel.sentPersonal and moves on to the address step on success.
 */
package com.belrebex.wehealthnew.views.registration

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.exifinterface.media.ExifInterface
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.databinding.FragmentProfileInfoBinding
import com.belrebex.wehealthnew.utils.BaseActivity
import com.belrebex.wehealthnew.utils.DataTimeManager
import com.belrebex.wehealthnew.utils.DialogUtils
import com.belrebex.wehealthnew.utils.Validation
import com.belrebex.wehealthnew.utils.errors.showError
import com.belrebex.wehealthnew.utils.setVisible
import com.belrebex.wehealthnew.utils.transformations.CircleTransformation
import com.belrebex.wehealthnew.utils.waitForResult
import com.squareup.picasso.Picasso
import com.tbruyelle.rxpermissions2.RxPermissions
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import kotlin.math.max
import org.koin.android.viewmodel.ext.android.viewModel
import pl.aprilapps.easyphotopicker.DefaultCallback
import pl.aprilapps.easyphotopicker.EasyImage

class ProfileInfoFragment : Fragment() {

    private val viewModel by viewModel<RegistrationViewModel>()
    private lateinit var binding: FragmentProfileInfoBinding

    /**
     * Starts as the patient drawable and is replaced in onViewCreated once the role is known.
     */
    private var placeholder = R.drawable.patient_placeholder
    /**
     * Stays null until a date is picked; isValid rejects null and sentData relies on that check.
     */
    private var birth: Date? = null
    /**
     * The picked photo file, overwritten in place by rotateAndResize; null means no photo is sent.
     */
    private var image: File? = null
    private var isDoctor = false
    /**
     * Locale.US keeps the digits and pattern fixed on any device locale, so 5 March 1990 always
     * shows as 03/05/1990.
     */
    private val dateFormatter = SimpleDateFormat("MM/dd/yyyy", Locale.US)

    /**
     * Both lists are filled by the view-model observers; while empty, the matching dialog button
     * does nothing.
     */
    private var prefix: List<String> = emptyList()
    private var availableLanguages: List<String> = emptyList()
    /**
     * Replaced as a whole by each languages dialog result, and sent back to the dialog as the
     * current selection.
     */
    private val selectedLanguages = mutableListOf<String>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentProfileInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null user or any other role leaves isDoctor false.
        isDoctor = viewModel.user?.role == "doctor"
        placeholder = if(isDoctor) R.drawable.doctor_placeholder else R.drawable.patient_placeholder
        // Must come after isDoctor and placeholder are set, since setupViews and setupAutoScroll
        // read them.
        setupViews()
        setupObservers()

        (activity as? BaseActivity)?.setupKeyboardListener(binding.root)
    }

    private fun setupViews() = with(binding) {
        // Inside with(binding) this image is the binding's ImageView, not the image file field.
        image.setImageResource(placeholder)

        title.setText(R.string.step_1_of_4)

        setupAutoScroll()

        // Prefix - только для врачей
        prefixButton.setVisible(isDoctor)
        prefixButton.setOnClickListener { showPrefixDialog() }

        // Languages - только для врачей
        textView146.setVisible(isDoctor)
        languageButton.setVisible(isDoctor)
        languageButton.setOnClickListener { showLanguagesDialog() }

        // Any edit clears a previous validation error on the field.
        firstNameEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                // Сбрасываем ошибку при вводе
                firstNameEdit.error = null
            }
        })
        lastNameEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                // Сбрасываем ошибку при вводе
                lastNameEdit.error = null
            }
        })
        birthButton.setOnClickListener {
            val calendar = GregorianCalendar.getInstance()
            // The picker opens on the earlier chosen date, or on today when none is set yet.
            calendar.time = birth ?: Date()

            // The picked year, month and day are written into the same calendar, so its time of
            // day stays as it was.
            DataTimeManager.showDatePicker(it.context, false, true, calendar) { year, month, day ->
                calendar.set(Calendar.YEAR, year)
                calendar.set(Calendar.MONTH, month)
                calendar.set(Calendar.DAY_OF_MONTH, day)
                birth = calendar.time
                birthErrorText.isInvisible = true
                updateBirth()
            }
        }

        genderRadioGroup.setOnCheckedChangeListener { _, _ ->
            genderErrorText.isInvisible = true
        }

        save.setOnClickListener {
            if (isValid()) {
                sentData()
            }
        }

        photo.setOnClickListener {
            getImage()
        }

        // Only true when the view is rebuilt while this fragment instance keeps its fields, so the
        // shown date is restored.
        if (birth != null) {
            updateBirth()
        }
    }

    private fun setupObservers() {
        viewModel.observePrefixes(viewLifecycleOwner) {
            prefix = it
        }

        viewModel.observeLanguages(viewLifecycleOwner) {
            availableLanguages = it
        }

        // Prefix dialog result
        waitForResult("com.belrebex.wehealthnew.views.doctor.settings.edit.PrefixDialog.prefix") { prefix: String ->
            binding.prefixErrorText.isInvisible = true
            binding.prefixErrorText.text = ""
            binding.prefixText.text = prefix
        }

        // Languages dialog result
        waitForResult("com.belrebex.wehealthnew.views.doctor.settings.edit.LanguagesDialog.languages") { languages: Array<String> ->
            selectedLanguages.clear()
            selectedLanguages.addAll(languages)
            binding.languageErrorText.isInvisible = true
            binding.languageText.text = languages.joinToString(", ")
        }
    }

    private fun setupAutoScroll() = with(binding) {
        // Автоскролл для EditText полей
        firstNameEdit.getEdit().setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) scrollToView(firstNameEdit)
        }

        lastNameEdit.getEdit().setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) scrollToView(lastNameEdit)
        }

        // Автоскролл для кнопок
        birthButton.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) scrollToView(birthButton)
        }

        // Автоскролл для Prefix/Language кнопок
        if (isDoctor) {
            prefixButton.setOnFocusChangeListener { v, hasFocus ->
                if (hasFocus) scrollToView(prefixButton)
            }

            languageButton.setOnFocusChangeListener { v, hasFocus ->
                if (hasFocus) scrollToView(languageButton)
            }
        }

        // Автоскролл для RadioGroup
        maleRadioButton.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) scrollToView(genderRadioGroup)
        }

        femaleRadioButton.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) scrollToView(genderRadioGroup)
        }

        otherRadioButton.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) scrollToView(genderRadioGroup)
        }
    }

    private fun scrollToView(view: View) {
        // post waits until layout has run, so heights are current. Example: scroll height 800,
        // view top 1200, view height 100 gives 1200 − 400 + 50 = 850, centring the view; top is
        // measured from the view's parent.
        binding.scroll.post {
            val scrollViewHeight = binding.scroll.height
            val viewTop = view.top
            val viewHeight = view.height
            val scrollY = viewTop - (scrollViewHeight / 2) + (viewHeight / 2)
            binding.scroll.smoothScrollTo(0, scrollY)
        }
    }

    private fun updateBirth() = with(binding) {
        birthText.text = dateFormatter.format(birth ?: Date())
        // Switches the label from its initial look to the normal text colour once a date exists.
        birthText.setTextColor(resources.getColor(R.color.text_color, null))
    }

    private fun showPrefixDialog() {
        // Does nothing until the prefix list has arrived.
        if (prefix.isEmpty()) return

        val action = ProfileInfoFragmentDirections.toPrefixDialog(prefix.toTypedArray())
        findNavController().navigate(action)
    }

    private fun showLanguagesDialog() {
        if (availableLanguages.isEmpty()) return

        val action = ProfileInfoFragmentDirections.toLanguagesDialog(
            availableLanguages.toTypedArray(),
            selectedLanguages.toTypedArray()
        )
        findNavController().navigate(action)
    }

    private fun getImage() {
        // Camera is always requested; write storage is added only below API 33.
        val permissions = buildList {
            add(Manifest.permission.CAMERA)
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        }.toTypedArray()

        RxPermissions(this)
            .request(
                *permissions
            )
            .subscribe { granted ->
                if (granted) {
                    EasyImage.openChooserWithGallery(this, "Select image from:", 0)
                }
            }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        EasyImage.handleActivityResult(requestCode, resultCode, data, activity, object : DefaultCallback() {
            override fun onImagesPicked(images: List<File>, source: EasyImage.ImageSource, type: Int) {
                // Takes the first picked file; an empty list gives null, after which
                // rotateAndResize and updateImage do nothing.
                image = images.withIndex().firstOrNull()?.value
                rotateAndResize()
                updateImage()
            }
        })
    }

    private fun rotateAndResize() {
        // Returns early when there is no file or it cannot be decoded as a bitmap.
        val file = image ?: return
        val source = BitmapFactory.decodeFile(file.absolutePath) ?: return
        val resized = resizeBitmap(source)
        // createScaledBitmap may return the same instance when no scaling is needed
        if (resized !== source) source.recycle()
        // EXIF is read from the file before it is overwritten below, so the original orientation
        // tag is still there.
        val ei = ExifInterface(file.absolutePath)
        val orientation = ei.getAttributeInt(
            ExifInterface.TAG_ORIENTATION,
            ExifInterface.ORIENTATION_UNDEFINED
        )
        // Flipped, normal and undefined orientations keep the resized bitmap unrotated.
        val rotatedBitmap: Bitmap = when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> rotateImage(resized, 90f)
            ExifInterface.ORIENTATION_ROTATE_180 -> rotateImage(resized, 180f)
            ExifInterface.ORIENTATION_ROTATE_270 -> rotateImage(resized, 270f)
            else -> resized
        }
        // Writes over the picked file as JPEG at quality 70; the written image carries the
        // rotation in its pixels.
        FileOutputStream(file.absolutePath).use {
            rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 70, it)
            resized.recycle()
            rotatedBitmap.recycle()
        }
    }

    private fun rotateImage(source: Bitmap, angle: Float): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(angle)
        // Passing true filters the pixels while rotating, giving smoother edges.
        return Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)
    }

    private fun updateImage() {
        // Picasso loads the rewritten file and crops it to a circle for the avatar view.
        image?.let {
            Picasso.get()
                .load(it)
                .transform(CircleTransformation())
                .placeholder(R.drawable.doctor_placeholder)
                .error(R.drawable.doctor_placeholder)
                .into(binding.image)
        }
    }

    private fun resizeBitmap(bitmap: Bitmap): Bitmap {
        // Scales so the longer side becomes 1080: 4032×3024 gives ratio 3.733 and 1080×810, while
        // 800×600 gives ratio 0.74 and is enlarged to 1080×810.
        val scaleRatio = max(bitmap.width, bitmap.height) / 1080f
        return Bitmap.createScaledBitmap(bitmap, (bitmap.width / scaleRatio).toInt(), (bitmap.height / scaleRatio).toInt(), false)
    }

    /**
     * Each check runs without short-circuiting, so all errors show at once.
     */
    private fun isValid(): Boolean = with(binding) {
        var isFirstNameValid = Validation.isNameValid(firstNameEdit.getEdit().text.toString())
        var isLastNameValid = Validation.isNameValid(lastNameEdit.getEdit().text.toString())

        if (!isFirstNameValid) {
            firstNameEdit.setError("Invalid first name")
        }

        if (!isLastNameValid) {
            lastNameEdit.setError("Invalid last name")
        }

        if (birth == null) {
            birthErrorText.text = "Please select birth date"
            birthErrorText.isVisible = true
        }

        val isGenderValid = with(genderRadioGroup) {
            val isSelected = checkedRadioButtonId != -1
            if (!isSelected) {
                genderErrorText.isVisible = true
                genderErrorText.text = "Please select your gender"
            } else {
                genderErrorText.isInvisible = true
            }
            isSelected
        }

        // Valid only when names, birth date and gender all pass.
        isFirstNameValid && isLastNameValid && birth != null && isGenderValid
    }

    private fun sentData() = with(binding) {
        // With no context the dialog is null and the safe calls below skip it.
        val dialog = context?.let { DialogUtils.getLoadingDialog(it) }
        dialog?.show()

        // An unexpected checked id maps to an empty string.
        val gender = when (genderRadioGroup.checkedRadioButtonId) {
            R.id.maleRadioButton -> "male"
            R.id.femaleRadioButton -> "female"
            R.id.otherRadioButton -> "other"
            else -> ""
        }

        val firstName = firstNameEdit.getEdit().text.toString()
        val lastName = lastNameEdit.getEdit().text.toString()

        // Prefix - только для врачей
        val prefixValue = if (isDoctor) {
            prefixText.text?.toString()
        } else {
            null
        }
        // Save only reaches here after isValid confirmed birth is set.
        val birthValue = birth!!

        // Languages - только для врачей
        val languagesValue = if (isDoctor && selectedLanguages.isNotEmpty()) {
            selectedLanguages
        } else {
            null
        }

        // On success the loading dialog is dismissed and the address step opens; on failure it is
        // dismissed and the error shown.
        viewModel.sentPersonal(
            firstName,
            lastName,
            prefixValue,
            gender,
            birthValue,
            this@ProfileInfoFragment.image,
            languagesValue,
            viewLifecycleOwner,
            {
                dialog?.dismiss()
                val action = ProfileInfoFragmentDirections.toAddressFragment()
                findNavController().navigate(action)
            },
            {
                dialog?.dismiss()
                showError(it)
            }
        )
    }
}
