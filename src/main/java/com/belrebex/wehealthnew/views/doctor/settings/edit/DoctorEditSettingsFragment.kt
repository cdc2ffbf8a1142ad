/*
 * Shows a doctor's profile in an edit form, checks the edited values and sends only the changed
 * ones to be saved. Profile data from DoctorSettingsViewModel fills the form, and
 * LicencesViewModel fills the NPI and DEA fields. Dialog results arrive through waitForResult keys
 * and update shared fields such as specialityId and selectedLanguages. On save the form is
 * validated, then compared field by field with the loaded user. Changed licence numbers are sent
 * first, then the profile and avatar, then the languages, and finally EDIT_DOCTOR_PROFILE is set
 * to true.
 */
package com.belrebex.wehealthnew.views.doctor.settings.edit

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
import android.widget.Toast
import androidx.exifinterface.media.ExifInterface
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import fenmetro.androidzipcodelib.library.ZipResult
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.databinding.FragmentDoctorEditSettingsBinding
import com.belrebex.wehealthnew.repository.models.LicenseResponse
import com.belrebex.wehealthnew.repository.models.User
import com.belrebex.wehealthnew.utils.DataTimeManager
import com.belrebex.wehealthnew.utils.PartialRegexInputFilter
import com.belrebex.wehealthnew.utils.PhoneUtils
import com.belrebex.wehealthnew.utils.Validation
import com.belrebex.wehealthnew.utils.ZipCodeUtils
import com.belrebex.wehealthnew.utils.load
import com.belrebex.wehealthnew.utils.setResult
import com.belrebex.wehealthnew.utils.waitForResult
import com.belrebex.wehealthnew.utils.errors.showError
import com.belrebex.wehealthnew.utils.transformations.CircleTransformation
import com.belrebex.wehealthnew.views.doctor.settings.DoctorSettingsViewModel
import com.belrebex.wehealthnew.views.doctor.settings.licences.LicencesViewModel
import com.squareup.picasso.Picasso
import com.tbruyelle.rxpermissions2.RxPermissions
import org.koin.android.viewmodel.ext.android.viewModel
import pl.aprilapps.easyphotopicker.DefaultCallback
import pl.aprilapps.easyphotopicker.EasyImage
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import kotlin.math.max

/**
 * Result key set to true through setResult once a save chain finishes, whether only the languages
 * were saved or the full profile was.
 */
const val EDIT_DOCTOR_PROFILE = "com.belrebex.wehealthnew.views.doctor.settings.edit.DoctorEditSettingsFragment.edit"

class DoctorEditSettingsFragment : Fragment() {

    private lateinit var binding: FragmentDoctorEditSettingsBinding

    /**
     * Null until the user data brings a birth date or the picker sets one; isValid rejects the
     * form while it is null.
     */
    private var birth: Date? = null
    private var prefix: List<String> = emptyList()
    private var availableLanguages: List<String> = emptyList()
    /**
     * Holds the languages currently chosen in the form; it is compared with user.languages in
     * sorted order, so a different order alone does not count as a change.
     */
    private val selectedLanguages = mutableListOf<String>()
    /**
     * Set only in setDataToView, so the user data must have arrived before isSame or save read it.
     */
    private lateinit var user: User
    /**
     * Holds the picked avatar file after it has been resized and rotated in place; any non-null
     * value makes isSame report a change.
     */
    private var image: File? = null
    /**
     * Latest licence data; while it is null the NPI and DEA fields are compared with an empty
     * string.
     */
    private var npiDIE: LicenseResponse? = null
    /**
     * Stays null unless a speciality is picked in the dialog, and isSpecialitySame treats null as
     * unchanged.
     */
    private var specialityId: Int? = null
    /**
     * Latest phone validity reported by PhoneUtils while the user types; isValid reads it instead
     * of checking the number again.
     */
    private var phone = false

    private val viewModel: DoctorSettingsViewModel by viewModel()

    /**
     * Formats dates for the birth field, for example 03/07/1985.
     */
    private val dateFormatter = SimpleDateFormat("MM/dd/yyyy", Locale.US)

    /**
     * Formats the changed birth date that save passes to viewModel.update, with a time and zone
     * name added.
     */
    private val utc = SimpleDateFormat(
        "MMM dd, yyy h:mm a zz",
        Locale.US
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDoctorEditSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupObservers()
        setListeners()
    }

    private fun setupObservers() {
        // Each user emission refills the whole form and replaces the user that later comparisons
        // are made against.
        viewModel.observe(viewLifecycleOwner, ::setDataToView) { showError(it) }
        viewModel.observePrefixes(viewLifecycleOwner) {
            prefix = it
        }
        viewModel.observeLanguages(viewLifecycleOwner) {
            availableLanguages = it
        }
        waitForResult("com.belrebex.wehealthnew.views.doctor.settings.edit.GenderDialog.gender") { gender: String ->
            binding.genderText.setText(gender)
        }
        // A chosen prefix also hides the error message that isValid shows when the prefix is
        // empty.
        waitForResult("com.belrebex.wehealthnew.views.doctor.settings.edit.PrefixDialog.prefix") { selectedPrefix: String ->
            binding.prefixErrorText.visibility = View.INVISIBLE
            binding.prefixErrorText.text = ""
            binding.prefixText.setText(selectedPrefix)
        }
        // Stores the chosen id so that save sends it, and shows its name, or an empty text if the
        // id is not found.
        waitForResult("com.belrebex.wehealthnew.views.doctor.settings.edit.SpecialityDialog.speciality") { id: Int ->
            specialityId = id
            binding.specialtyText.setText(viewModel.getSpecialityById(id)?.name.orEmpty())
        }
        // Replaces the whole selection with the dialog's array rather than merging it.
        waitForResult("com.belrebex.wehealthnew.views.doctor.settings.edit.LanguagesDialog.languages") { languages: Array<String> ->
            selectedLanguages.clear()
            selectedLanguages.addAll(languages)
            binding.languagesText.setText(languages.joinToString(", "))
        }
        licencesViewModel.observeLicences(viewLifecycleOwner, ::onData) { showError(it) }
    }

    private val licencesViewModel: LicencesViewModel by viewModel()

    /**
     * Shows the date in the birth field without changing the birth field of the fragment.
     */
    private fun Date.updateBirth() {
        binding.birthText.setText(dateFormatter.format(this))
    }

    private fun setDataToView(user: User) {
        this.user = user
        binding.firstNameEdit.setText(user.firstName)
        binding.lastNameEdit.setText(user.lastName)
        birth = user.birth
        // With no stored birth date the field shows today's date, but birth stays null, so
        // validation still asks for a date until one is picked.
        birth?.updateBirth() ?: Date().updateBirth()
        // Turns the stored gender into title case, for example "FEMALE" becomes "Female"; a null
        // gender shows "Male".
        binding.genderText.setText(user.gender?.lowercase(Locale.getDefault())?.replaceFirstChar {
            if (it.isLowerCase()) it.titlecase(
                Locale.getDefault()
            ) else it.toString()
        } ?: "Male")
        PhoneUtils.setPhoneNumber(binding.mobileNumberEdit, user.phoneNumber)
        binding.addressEdit.setText(user.address)
        binding.zipEdit.setText(user.zip)
        binding.stateEdit.setText(user.state)
        binding.cityEdit.setText(user.city)
        binding.prefixText.setText(user.prefix)
        if (!user.avatar.isNullOrBlank()) {
            binding.image.load(user.avatar, CircleTransformation(), R.drawable.doctor_placeholder)
        }
        binding.hospitalAffiliationEdit.setText(user.affiliation)
        binding.specialtyText.setText(viewModel.getSpecialityById(user.specialityId)?.name.orEmpty())
        // Both branches clear the selection first, so data emitted again never adds to the
        // languages already in the list.
        if (user.languages.isNullOrEmpty()) {
            selectedLanguages.clear()
            binding.languagesText.text = "No languages selected"
        } else {
            selectedLanguages.clear()
            selectedLanguages.addAll(user.languages ?: emptyList())
            binding.languagesText.text = user.languages?.joinToString(", ")
        }
    }

    private fun setListeners() {
        binding.prefixButton.setOnClickListener {
            showPrefixDialog()
        }
        binding.back.setOnClickListener {
            findNavController().popBackStack()
        }
        binding.firstNameEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                binding.firstNameEdit.error = null
            }
        })
        binding.lastNameEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                binding.lastNameEdit.error = null
            }
        })
        // The picker opens on the current birth date, or on today when none is set, and writes the
        // chosen day back into that same calendar.
        binding.birthButton.setOnClickListener {
            val calendar = GregorianCalendar.getInstance().apply {
                time = birth ?: Date()
            }
            DataTimeManager.showDatePicker(
                binding.birthButton.context,
                false,
                true,
                calendar
            ) { year, month, day ->
                calendar.set(Calendar.YEAR, year)
                // The month from the picker goes straight into Calendar.MONTH, which counts from
                // zero.
                calendar.set(Calendar.MONTH, month)
                calendar.set(Calendar.DAY_OF_MONTH, day)
                birth = calendar.time
                binding.birthErrorText.visibility = View.INVISIBLE
                (birth ?: Date()).updateBirth()
            }
        }
        binding.genderButton.setOnClickListener {
            findNavController().navigate(DoctorEditSettingsFragmentDirections.toGenderDialog())
        }

        // The filter checks each edit against the zip pattern through PartialRegexInputFilter, so
        // only input that pattern accepts can be typed.
        binding.zipEdit.edit.filters = arrayOf(PartialRegexInputFilter(Validation.ZIP.pattern))
        // The callback keeps the phone flag in step with the formatter's validity result on every
        // change.
        PhoneUtils.initFormattingAndValidation(binding.mobileNumberEdit) { phone = it }
        binding.zipEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                binding.zipEdit.error = null
                // State and city are looked up once the whole zip is valid.
                if (Validation.isZipValid(s.toString()).first)
                    ZipCodeUtils.getCityAndState(context, s.toString(), ::setStateAndCity)
            }
        })
        binding.mobileNumberEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                binding.mobileNumberEdit.error = null
            }
        })
        binding.addressEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                binding.addressEdit.error = null
            }
        })
        binding.saveButton.setOnClickListener {
            // Nothing happens when the form is invalid, or when it is valid but equal to the
            // loaded user; in the first case isValid has already shown its error messages.
            if (isValid() && !isSame()) {
                save()
            }
        }
        binding.imageLayout.setOnClickListener {
            getImage()
        }
        binding.specialtyButton.setOnClickListener {
            showSpecialityDialog()
        }

        binding.languagesButton.setOnClickListener {
            showLanguagesDialog()
        }
    }

    /**
     * Navigation happens only when the speciality list is emitted, and the list is passed to the
     * dialog as an array.
     */
    private fun showSpecialityDialog() {
        viewModel.observeSpeciality(viewLifecycleOwner) {
            findNavController().navigate(
                DoctorEditSettingsFragmentDirections.toSpecialityDialog(
                    it.toTypedArray()
                )
            )
        }
    }

    private fun showPrefixDialog() {
        // The button does nothing until the prefix list has been received from the view model.
        if (prefix.isEmpty()) return
        findNavController().navigate(
            DoctorEditSettingsFragmentDirections.toPrefixDialog(
                prefix.toTypedArray()
            )
        )
    }

    private fun showLanguagesDialog() {
        // The dialog gets both the full list and the current selection, so it can open with the
        // chosen items already marked.
        if (availableLanguages.isEmpty()) return
        findNavController().navigate(
            DoctorEditSettingsFragmentDirections.toLanguagesDialog(
                availableLanguages.toTypedArray(),
                selectedLanguages.toTypedArray()
            )
        )
    }

    /**
     * The camera permission is always requested; write access to external storage is added only
     * below API 33 (TIRAMISU).
     */
    private fun getImage() {
        val permissions = mutableListOf(Manifest.permission.CAMERA)
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        // The RxPermissions request emits true only when every requested permission is granted,
        // and only then does the chooser open.
        RxPermissions(this).request(*permissions.toTypedArray()).subscribe { granted ->
            if (granted) {
                EasyImage.openChooserWithGallery(this, "Select image from:", 0)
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
                    images: MutableList<File>,
                    source: EasyImage.ImageSource?,
                    type: Int
                ) {
                    // Only the first picked file is kept; an empty list sets image to null, and
                    // the two calls below then do nothing.
                    image = images.firstOrNull()
                    rotateAndResize()
                    updateImage()
                }
            })
    }

    /**
     * Decodes the picked file, scales it so its largest side is 1080 pixels, rotates it to match
     * the EXIF orientation and writes it back over the same file as JPEG at quality 70.
     */
    private fun rotateAndResize() {
        image?.let { image ->
            val bitmap = BitmapFactory.decodeFile(image.absolutePath) ?: return
            val resizedBitmap = resizeBitmap(bitmap)
            // createScaledBitmap can return the source itself when the size does not change, so
            // the original is recycled only when a new bitmap was made.
            if (resizedBitmap !== bitmap) bitmap.recycle()
            // The orientation is read from the file on disk, which still holds the unrotated
            // image, so it must be read before the file is overwritten below.
            val exif = ExifInterface(image.absolutePath)
            val orientation = exif.getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_UNDEFINED
            )

            val rotatedBitmap = when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> rotateImage(resizedBitmap, 90f)
                ExifInterface.ORIENTATION_ROTATE_180 -> rotateImage(resizedBitmap, 180f)
                ExifInterface.ORIENTATION_ROTATE_270 -> rotateImage(resizedBitmap, 270f)
                else -> resizedBitmap // No rotation needed
            }
            // Overwriting the picked file means the later update call sends the smaller, rotated
            // image.
            FileOutputStream(image.absolutePath).use { fos ->
                rotatedBitmap?.compress(Bitmap.CompressFormat.JPEG, 70, fos)
            }

            resizedBitmap.recycle()
            rotatedBitmap?.recycle()
        }
    }

    private fun rotateImage(source: Bitmap, angle: Float): Bitmap? {
        val matrix = Matrix()
        matrix.postRotate(angle)
        // With filtering on, createBitmap returns a rotated copy; for 90 and 270 degrees width and
        // height swap, for example 1080x810 becomes 810x1080.
        return Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)
    }

    private fun updateImage() {
        image?.let {
            Picasso.get()
                .load(it)
                .transform(CircleTransformation())
                .placeholder(R.drawable.doctor_placeholder)
                .error(R.drawable.doctor_placeholder)
                .into(binding.image)
        }
    }

    /**
     * Fills the NPI and DEA fields and keeps the response, which the isNPISame and isDEASame
     * checks use as the saved values.
     */
    private fun onData(data: LicenseResponse) {
        npiDIE = data
        binding.npiEdit.setText(data.npi)
        binding.daeEdit.setText(data.dea)
    }

    /**
     * Scales the bitmap so that its largest dimension is 1080 pixels while preserving the aspect ratio.
     */
    private fun resizeBitmap(
        bitmap: Bitmap
    ): Bitmap {
        val maxDimension: Int = 1080
        val largestDimension = max(bitmap.width, bitmap.height)
        // Example: a 4000x3000 image gives a ratio of about 3.70 and becomes 1080x810; a 540x400
        // image gives 0.5 and is scaled up to 1080x800.
        val ratio = largestDimension / maxDimension.toFloat()

        val newWidth = (bitmap.width / ratio).toInt()
        val newHeight = (bitmap.height / ratio).toInt()

        return Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, false)
    }

    /**
     * Takes the first city found for the zip, and an empty text when there is none or the state is
     * null.
     */
    internal fun setStateAndCity(zip: ZipResult) {
        binding.stateEdit.setText(zip.state ?: "")
        binding.cityEdit.setText(zip.cities.firstOrNull() ?: "")
    }

    /**
     * Every check runs before the result is combined, so all errors are shown at once instead of
     * stopping at the first one.
     */
    private fun isValid(): Boolean {
        val isName = Validation.isNameValid(binding.firstNameEdit.text.toString())
        val isLastName = Validation.isNameValid(binding.lastNameEdit.text.toString())
        val isAddress = Validation.isAddressValid(binding.addressEdit.text.toString())
        val zipPair = Validation.isZipValid(binding.zipEdit.text.toString())
        val isSpecialtyIdEmpty = binding.specialtyText.text.isNullOrEmpty()
        if (!isName) binding.firstNameEdit.error = "Invalid first name"
        if (!isLastName) binding.lastNameEdit.error = "Invalid last name"
        if (!isAddress) binding.addressEdit.error = "Field must not be empty"
        if (!zipPair.first) binding.zipEdit.error = zipPair.second
        // An empty field gets a different message from a number that was typed but judged invalid.
        if (!phone) binding.mobileNumberEdit.error =
            if (binding.mobileNumberEdit.text.isNullOrEmpty()) "Field must not be empty" else "Invalid phone number"
        if (birth == null) {
            binding.birthErrorText.text = "Please select birth date"
            binding.birthErrorText.visibility = View.VISIBLE
        }
        // The speciality check looks at the shown name, so a loaded user's speciality passes even
        // when specialityId is null.
        if (isSpecialtyIdEmpty) {
            Toast.makeText(context, "Please select your speciality", Toast.LENGTH_LONG)
                .show()
        }
        val isPrefix = if (binding.prefixText.text.isNullOrEmpty()) {
            binding.prefixErrorText.visibility = View.VISIBLE
            binding.prefixErrorText.text = this.getString(R.string.prefix_error)
            false
        } else true
        return isName && isLastName && isAddress && zipPair.first && phone && birth != null && !isSpecialtyIdEmpty && isPrefix
    }

    /**
     * A picked image counts as a change before any field is compared; otherwise the form is the
     * same only if all fifteen checks match the loaded user.
     */
    private fun isSame(): Boolean {
        if (image != null) return false
        val isFirstName = isFirstNameSame()
        val isLastName = isLastNameSame()
        val isBirth = isBirthSame()
        val isGender = isGenderSame()
        val isMobile = isMobileSame()
        val isAddress = isAddressSame()
        val isZip = isZipSame()
        val isState = isStateSame()
        val isCity = isCitySame()
        val isSpeciality = isSpecialitySame()
        val isAffiliation = isAffiliationSame()
        val isPrefix = isPrefixSame()
        val isNPI = isNPISame()
        val isDEA = isDEASame()
        val isLanguages = isLanguagesSame()
        return isFirstName && isLastName && isBirth && isGender && isMobile && isAddress
                && isZip && isState && isCity && isSpeciality && isAffiliation && isPrefix
                && isNPI && isDEA && isLanguages
    }

    private fun isAffiliationSame() = binding.hospitalAffiliationEdit.text == user.affiliation

    /**
     * Picking any speciality, even the one already saved, makes this false, so that id is then
     * sent again.
     */
    private fun isSpecialitySame(): Boolean {
        return specialityId == null
    }

    private fun isCitySame() = binding.cityEdit.text == user.city

    private fun isStateSame() = binding.stateEdit.text == user.state

    private fun isZipSame() = binding.zipEdit.text == user.zip

    private fun isAddressSame() = binding.addressEdit.text == user.address

    /**
     * The phone number is compared through PhoneUtils together with the selected country code.
     */
    private fun isMobileSame(): Boolean {
        return PhoneUtils.isPhoneSame(binding.mobileNumberEdit.text, binding.mobileNumberEdit.countryCode, user.phoneNumber)
    }

    /**
     * The comparison ignores case, so "Male" matches a stored "male", while a null stored gender
     * never matches.
     */
    private fun isGenderSame(): Boolean {
        return binding.genderText.text.toString().lowercase(Locale.US) == user.gender?.lowercase(Locale.US)
    }

    private fun isLastNameSame() = binding.lastNameEdit.text == user.lastName

    private fun isFirstNameSame() = binding.firstNameEdit.text == user.firstName

    /**
     * Only the year and day of the year are compared, so the time of day is ignored; a null value
     * on either side is replaced by the current date.
     */
    private fun isBirthSame(): Boolean {
        val oldBirth = Calendar.getInstance().apply {
            time = user.birth ?: Date()
        }
        val newBirth = Calendar.getInstance()
        Thread.sleep(50L)
        newBirth.time = birth ?: Date()
        return oldBirth.get(Calendar.YEAR) == newBirth.get(Calendar.YEAR) && oldBirth.get(
            Calendar.DAY_OF_YEAR
        ) == newBirth.get(
            Calendar.DAY_OF_YEAR
        )
    }

    private fun isPrefixSame(): Boolean {
        return binding.prefixText.text.toString() == user.prefix
    }

    private fun isNPISame(): Boolean {
        return binding.npiEdit.text == (npiDIE?.npi ?: "")
    }

    private fun isDEASame(): Boolean {
        return binding.daeEdit.text == (npiDIE?.dea ?: "")
    }

    private fun isLanguagesSame(): Boolean {
        // Sorting before comparing makes ["French", "English"] equal to ["English", "French"],
        // while duplicates still count.
        return selectedLanguages.sorted() == (user.languages ?: emptyList<String>()).sorted()
    }

    /**
     * Each value is null when unchanged, so the update receives only fields that differ from the
     * loaded user.
     */
    private fun save() {
        val firstName = if (isFirstNameSame()) null else binding.firstNameEdit.text
        val lastName = if (isLastNameSame()) null else binding.lastNameEdit.text
        // this.birth is not null here because save runs only after isValid has required a birth
        // date.
        val birth = if (isBirthSame()) null else utc.format(this.birth)
        val gender =
            if (isGenderSame()) null else binding.genderText.text.toString().lowercase(Locale.US)
        val phone = if (isMobileSame()) null else binding.mobileNumberEdit.phoneNumber
        val address = if (isAddressSame()) null else binding.addressEdit.text
        val zip = if (isZipSame()) null else binding.zipEdit.text
        val state = if (isStateSame()) null else binding.stateEdit.text
        val city = if (isCitySame()) null else binding.cityEdit.text
        val speciality = if (isSpecialitySame()) null else specialityId
        val affiliation = if (isAffiliationSame()) null else binding.hospitalAffiliationEdit.text
        val prefix = if (isPrefixSame()) null else binding.prefixText.text.toString()
        // When languages are the only change and no image was picked, only the languages are saved
        // and the profile update is skipped.
        if (image == null && firstName == null && lastName == null && birth == null && gender == null && phone == null && address == null && zip == null && state == null && city == null && speciality == null && affiliation == null && prefix == null && isNPISame() && isDEASame() && !isLanguagesSame()) {
            saveLanguages()
            return
        }
        // Changed licence numbers are sent first, and the profile update runs only in their
        // success callback; on failure an error is shown and the profile is not sent.
        if (!isDEASame() || !isNPISame()) {
            val npi = if (isNPISame()) null else binding.npiEdit.text
            val dea = if (isDEASame()) null else binding.daeEdit.text
            licencesViewModel.editEPIDEA(npi, dea, viewLifecycleOwner, {
                saveProfileInfo(
                    firstName,
                    lastName,
                    prefix,
                    phone,
                    gender,
                    state,
                    city,
                    zip,
                    address,
                    birth,
                    speciality,
                    affiliation
                )
            }) {
                this.showError(it)
            }
        } else saveProfileInfo(
            firstName,
            lastName,
            prefix,
            phone,
            gender,
            state,
            city,
            zip,
            address,
            birth,
            speciality,
            affiliation
        )
    }

    private fun saveLanguages() {
        // The result is set only inside the success callback of setLanguages.
        viewModel.setLanguages(selectedLanguages) {
            setResult(EDIT_DOCTOR_PROFILE, true)
        }
    }

    private fun saveProfileInfo(
        firstName: String?,
        lastName: String?,
        prefix: String?,
        phone: String?,
        gender: String?,
        state: String?,
        city: String?,
        zip: String?,
        address: String?,
        birth: String?,
        speciality: Int?,
        affiliation: String?
    ) {
        // The picked image goes with the profile fields; in the success callback languages are
        // saved next if they differ, otherwise the result is set straight away.
        viewModel.update(
            firstName,
            lastName,
            prefix,
            phone,
            gender,
            state,
            city,
            zip,
            address,
            birth,
            speciality,
            affiliation,
            image
        ) {
            if (!isLanguagesSame())
                saveLanguages()
            else
                setResult(EDIT_DOCTOR_PROFILE, true)
        }
    }
}
