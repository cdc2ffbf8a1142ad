/*
 * Lets a patient edit their profile. The view model delivers a User, and setDataToView copies it
 * into the form and keeps it as the baseline. Watchers clear a field's error mark as soon as the
 * user edits that field. Pressing save first runs isValid, which marks every bad field, then
 * isSame, which compares each field with the baseline. Only a valid, changed form reaches save,
 * which sends just the changed fields. A picked photo is rewritten in place as a resized, upright
 * JPEG and shown as a circle. Validity of the two phone fields arrives through callbacks into the
 * phone and ecPhone flags.
 */
package com.belrebex.wehealthnew.views.patient.settings.edit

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
import com.belrebex.wehealthnew.databinding.FragmentEditPatientProfileBinding
import com.belrebex.wehealthnew.repository.models.User
import com.belrebex.wehealthnew.utils.DataTimeManager
import com.belrebex.wehealthnew.utils.PartialRegexInputFilter
import com.belrebex.wehealthnew.utils.PhoneUtils
import com.belrebex.wehealthnew.utils.Validation
import com.belrebex.wehealthnew.utils.ZipCodeUtils
import com.belrebex.wehealthnew.utils.load
import com.belrebex.wehealthnew.utils.setResult
import com.belrebex.wehealthnew.utils.transformations.CircleTransformation
import com.belrebex.wehealthnew.utils.waitForResult
import com.belrebex.wehealthnew.utils.errors.showError
import com.belrebex.wehealthnew.views.patient.settings.PatientProfileViewModel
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

/**
 * setDataToView must have run before any save, isSame or is*Same call, because they all read the
 * lateinit user.
 */
class EditPatientProfileFragment : Fragment() {

    private val viewModel: PatientProfileViewModel by viewModel()
    private lateinit var user: User
    private lateinit var binding: FragmentEditPatientProfileBinding
    /**
     * Shows the birth date as month/day/year with US rules, e.g. 03/07/1990.
     */
    private val dateFormatter = SimpleDateFormat("MM/dd/yyyy", Locale.US)
    /**
     * Formats the birth date for the update request; "zz" appends the short time-zone name.
     */
    private val utc = SimpleDateFormat("MMM dd, yyy h:mm a zz", Locale.US)
    /**
     * The chosen birth date; it stays null until the user has one or picks one, and isValid
     * rejects null.
     */
    private var birth: Date? = null
    /**
     * The picked photo; any non-null value makes isSame false and is passed to update.
     */
    private var image: File? = null
    /**
     * Last validity reported by PhoneUtils for the mobile field; it starts false, so isValid fails
     * until the callback reports a valid number.
     */
    private var phone = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentEditPatientProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupObservers()
        setListeners()
    }

    private fun setupObservers() {
        // Each User emission replaces the baseline and overwrites any in-progress edits in the
        // form; errors go to showError.
        viewModel.observe(viewLifecycleOwner, this::setDataToView){ showError(it) }
        // The gender dialog's answer replaces the shown gender; isGenderSame ignores case, so the
        // capitalized display alone is not a change.
        waitForResult<String>("com.belrebex.wehealthnew.views.doctor.settings.edit.GenderDialog.gender") {
            binding.genderText.text = it as CharSequence
        }
    }

    private fun updateBirth(date: Date) {
        binding.birthText.text = dateFormatter.format(date)
    }

    private fun setDataToView(user: User) {
        this.user = user
        binding.firstNameEdit.text = user.firstName
        binding.lastNameEdit.text = user.lastName
        birth = user.birth
        // With no stored date, today is shown but birth stays null, so isValid still asks for a
        // date.
        updateBirth(user.birth ?: Date())
        // Lowercases the gender and then capitalizes the first letter, e.g. "FEMALE" becomes
        // "Female"; a missing gender shows "Male".
        binding.genderText.text = user.gender?.lowercase(Locale.getDefault())?.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() } ?: "Male"
        PhoneUtils.setPhoneNumber(binding.mobileNumberEdit, user.phoneNumber)
        binding.addressEdit.text = user.address
        binding.zipEdit.text = user.zip
        binding.stateEdit.text = user.state
        binding.cityEdit.text = user.city
        // A blank avatar leaves the image view with its default content.
        if(!user.avatar.isNullOrBlank()) {
            binding.image.load(user.avatar, CircleTransformation(), R.drawable.patient_placeholder)
        }
        binding.ecNameEdit.text = user.emergencyContactName
        PhoneUtils.setPhoneNumber(binding.ecPhoneEdit, user.emergencyContactPhoneNumber)
        binding.ecRelationshipEdit.text = user.emergencyContactRelationship
        binding.bloodType.blood = user.bloodType
    }

    private fun setListeners() {
        binding.back.setOnClickListener { findNavController().popBackStack() }

        binding.firstNameEdit.addTextChangedListener(firstNameWatcher(binding))
        binding.lastNameEdit.addTextChangedListener(lastNameWatcher(binding))
        // The picker opens at the current birth date, or at today when there is none.
        binding.birthButton.setOnClickListener {
            val calendar = GregorianCalendar.getInstance()
            calendar.time = birth ?: Date()
            // Only year, month and day are set on the same calendar, so the time of day from the
            // earlier date or from now is kept.
            DataTimeManager.showDatePicker(binding.birthButton.context, false, true, calendar) { year, month, dayOfMonth  ->
                calendar.set(Calendar.YEAR, year)
                calendar.set(Calendar.MONTH, month)
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                birth = calendar.time
                // Hides the error text that isValid shows when no date has been chosen.
                binding.birthErrorText.visibility = View.INVISIBLE
                updateBirth(birth ?: Date())
            }
        }
        binding.genderButton.setOnClickListener {
            findNavController().navigate(EditPatientProfileFragmentDirections.toGenderDialog())
        }

        binding.zipEdit.edit.filters = arrayOf(PartialRegexInputFilter(Validation.ZIP.pattern))

        // The callback reports whether the typed mobile number is valid; isValid reads the stored
        // flag.
        PhoneUtils.initFormattingAndValidation(binding.mobileNumberEdit) {
            phone = it
        }
        binding.zipEdit.addTextChangedListener(zipWatcher(binding))

        binding.mobileNumberEdit.addTextChangedListener(mobileNumberWatcher(binding))

        binding.addressEdit.addTextChangedListener(addressWatcher(binding))

        binding.ecNameEdit.addTextChangedListener(ecNameWatcher(binding))

        // Same as the mobile field, but a false flag is tolerated when the field is empty or
        // matches the saved number.
        PhoneUtils.initFormattingAndValidation(binding.ecPhoneEdit) {
            ecPhone = it
        }
        binding.ecPhoneEdit.addTextChangedListener(ecPhoneWatcher(binding))
        binding.ecRelationshipEdit.addTextChangedListener(ecRelationshipWatcher(binding))

        binding.saveButton.setOnClickListener {
            // isValid runs first and marks errors even when nothing changed; save runs only for a
            // valid form that differs from the baseline.
            if(isValid() && !isSame()) {
                save()
            }
        }

        binding.imageLayout.setOnClickListener {
            // Asks for camera access, plus write-storage access below API 33. RxPermissions emits
            // true only if every requested permission is granted, so a denial does nothing. The
            // picked file comes back in onActivityResult.
            val permissions = mutableListOf(Manifest.permission.CAMERA)

            if(Build.VERSION.SDK_INT < 33) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
            RxPermissions(this)
                .request(*permissions.toTypedArray())
                .subscribe { granted: Boolean ->
                    if (granted) {
                        EasyImage.openChooserWithGallery(
                            this, "Select image from:", 0
                        )
                    }
                }
        }
    }

    // Runs the given action after every text change of a field
    private fun afterChangeWatcher(onChanged: () -> Unit) = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            onChanged()
        }
    }

    /**
     * Each of these watchers clears its field's error mark as the user edits, so marks set by
     * isValid vanish once the field is touched.
     */
    private fun firstNameWatcher(binding: FragmentEditPatientProfileBinding) =
        afterChangeWatcher { binding.firstNameEdit.error = null }

    private fun lastNameWatcher(binding: FragmentEditPatientProfileBinding) =
        afterChangeWatcher { binding.lastNameEdit.error = null }

    private fun zipWatcher(binding: FragmentEditPatientProfileBinding) =
        afterChangeWatcher {
            binding.zipEdit.error = null
            // State and city are looked up once the whole zip is valid.
            if (Validation.isZipValid(binding.zipEdit.text.toString()).first)
                // The lookup result goes to setStateAndCity, which overwrites whatever state and
                // city are shown.
                ZipCodeUtils.getCityAndState(context, binding.zipEdit.text.toString(), ::setStateAndCity)
        }

    private fun mobileNumberWatcher(binding: FragmentEditPatientProfileBinding) =
        afterChangeWatcher { binding.mobileNumberEdit.error = null }

    private fun addressWatcher(binding: FragmentEditPatientProfileBinding) =
        afterChangeWatcher { binding.addressEdit.error = null }

    private fun ecNameWatcher(binding: FragmentEditPatientProfileBinding) =
        afterChangeWatcher { binding.ecNameEdit.error = null }

    private fun ecPhoneWatcher(binding: FragmentEditPatientProfileBinding) =
        afterChangeWatcher { binding.ecPhoneEdit.error = null }

    private fun ecRelationshipWatcher(binding: FragmentEditPatientProfileBinding) =
        afterChangeWatcher { binding.ecRelationshipEdit.error = null }

    /**
     * Validity flag for the emergency contact phone, set by the PhoneUtils callback.
     */
    private var ecPhone = false
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the first picked file is kept, and it replaces any earlier pick. An empty list sets
        // image to null, and then the two calls below do nothing.
        EasyImage.handleActivityResult(requestCode, resultCode, data, this.activity, object : DefaultCallback() {
            override fun onImagesPicked(imageFiles: List<File>, source: EasyImage.ImageSource, type: Int) {
                image = imageFiles.firstOrNull()
                rotateAndResize()
                updateImage()
            }
        })
    }

    /**
     * Decodes the file, scales it, reads the EXIF orientation, rotates to match, and writes the
     * result over the same file as JPEG at quality 70.
     */
    private fun rotateAndResize() {
        val image = image ?: return

        // If the file can't be decoded, it is left untouched but image stays set, so it is still
        // uploaded and shown.
        val bitmap = BitmapFactory.decodeFile(image.absolutePath) ?: return
        val resized = resizeBitmap(bitmap)
        // createScaledBitmap can return its source when the size already matches, so the original
        // is recycled only when a new bitmap was made.
        if (resized !== bitmap) bitmap.recycle()

        // The orientation must be read before the FileOutputStream below truncates the same file.
        val ei = ExifInterface(image.absolutePath)
        val orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION,
            ExifInterface.ORIENTATION_UNDEFINED)

        val rotatedBitmap = when (orientation) {

            // Only the three plain rotations are corrected; mirrored or transposed orientations
            // fall to else and stay as decoded.
            ExifInterface.ORIENTATION_ROTATE_90 -> rotateImage(resized, 90f)

            ExifInterface.ORIENTATION_ROTATE_180 -> rotateImage(resized, 180f)

            ExifInterface.ORIENTATION_ROTATE_270 -> rotateImage(resized, 270f)

            ExifInterface.ORIENTATION_NORMAL -> resized
            else -> resized
        }

        FileOutputStream(image.absolutePath).use { fOut ->
            rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 70 , fOut)
        }
        // When no rotation applies, rotatedBitmap and resized are the same object, so the same
        // bitmap is recycled twice.
        resized.recycle()
        rotatedBitmap.recycle()
    }

    /**
     * Rotates with filtering through a matrix; for 90 or 270 degrees the width and height swap,
     * e.g. 1080x810 becomes 810x1080.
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
     * Shows the rewritten file as a circle, with a placeholder while loading and on error.
     */
    private fun updateImage() {
        image?.let {
            Picasso.get()
            .load(it)
            .transform(CircleTransformation())
            .placeholder(R.drawable.call_placeholder)
            .error(R.drawable.call_placeholder)
            .into(binding.image)
        }
    }

    // Scales the bitmap so that its longer side becomes 1080 px
    private fun resizeBitmap(bm: Bitmap): Bitmap {
        // The scale is the longer side divided by 1080. For example, 2160x1620 gives a scale of 2
        // and a 1080x810 result. A smaller image is enlarged: 540x405 gives 0.5 and also 1080x810.
        val scale = maxOf(bm.width, bm.height) / 1080f
        return Bitmap.createScaledBitmap(bm, (bm.width / scale).toInt(), (bm.height / scale).toInt(), false)
    }

    /**
     * Public so it can be passed as ::setStateAndCity. It keeps only the first city, and it writes
     * empty text when the lookup has no state or no cities.
     */
    fun setStateAndCity(zip: ZipResult) {
        binding.stateEdit.setText(zip.state ?: "")
        binding.cityEdit.setText(zip.cities.firstOrNull() ?: "")
    }

    /**
     * Every check runs and marks its field before the result is computed, so the user sees all
     * errors at once rather than only the first.
     */
    private fun isValid(): Boolean {
        val nameValid = Validation.isNameValid(binding.firstNameEdit.text.toString())
        val lastNameValid = Validation.isNameValid(binding.lastNameEdit.text.toString())
        val addressValid = Validation.isAddressValid(binding.addressEdit.text.toString())
        val zipValid = Validation.isZipValid(binding.zipEdit.text.toString())
        val ecNameValid = Validation.isNameValid(binding.ecNameEdit.text.toString())
        // Blood type has no error field, so a failure shows only a toast.
        val bloodValid = Validation.isBloodValid(binding.bloodType.blood.toString(), false)

        if(!nameValid) {
            binding.firstNameEdit.error = "Invalid first name"
        }
        if(!lastNameValid) {
            binding.lastNameEdit.error = "Invalid last name"
        }
        if(!addressValid) {
            binding.addressEdit.error = "Field must not be empty"
        }
        if(!zipValid.first) {
            binding.zipEdit.error = zipValid.second
        }
        if(!phone) {
            // An empty field gets "must not be empty"; typed but invalid text gets "Invalid phone
            // number".
            binding.mobileNumberEdit.error = if(binding.mobileNumberEdit.text.isNullOrEmpty()) "Field must not be empty" else "Invalid phone number"
        }
        if(birth == null) {
            // Birth has its own error text view, hidden again when a date is picked.
            binding.birthErrorText.text = "Please select birth date"
            binding.birthErrorText.visibility = View.VISIBLE
        }
        // An invalid emergency name is not marked when it equals the saved one.
        if (!(ecNameValid || isECNameSame())) {
            binding.ecNameEdit.error = "Invalid emergency contact name"
        }
        // An emergency phone is accepted when it is valid, unchanged, or empty.
        if (!ecPhone && !(isECMobileSame() || binding.ecPhoneEdit.edit.text.isNullOrEmpty())) {
            binding.ecPhoneEdit.error = "Invalid phone number"
        }

        if(!bloodValid) {
            Toast.makeText(context, "Invalid blood type", Toast.LENGTH_SHORT).show()
        }

        // Required fields first: names, address, zip, mobile and birth date must all pass.
        if(!nameValid || !lastNameValid  || !addressValid || !zipValid.first || !phone || birth == null) return false
        // Emergency contact fields may be left empty
        if (!(ecNameValid || isECNameSame() || binding.ecNameEdit.text.isNullOrEmpty())) return false
        if (!ecPhone && !(isECMobileSame() || binding.ecPhoneEdit.edit.text.isNullOrEmpty())) return false
        if (!bloodValid) return false
        return true
    }

    private fun isSame(): Boolean {
        // A picked image counts as a change even when every text field matches.
        if(image != null) return false
        return isFirstNameSame() && isLastNameSame()
            && isBirthSame()
            && isGenderSame()
            && isMobileSame() && isAddressSame() && isZipSame() && isStateSame() && isCitySame()
            && isECNameSame() && isECMobileSame() && isECRelationshipSame() && isBloodSame()
    }

    private fun isCitySame(): Boolean {
        // These checks compare a field's current text with the baseline user; save sends a field
        // only when its check is false.
        return binding.cityEdit.text == user.city
    }

    private fun isStateSame(): Boolean {
        return binding.stateEdit.text == user.state
    }

    private fun isZipSame(): Boolean {
        return binding.zipEdit.text == user.zip
    }

    private fun isAddressSame(): Boolean {
        return binding.addressEdit.text == user.address
    }

    private fun isMobileSame(): Boolean {
        // Compares through PhoneUtils, using the field's text and country code rather than plain
        // equality.
        return PhoneUtils.isPhoneSame(binding.mobileNumberEdit.text, binding.mobileNumberEdit.countryCode, user.phoneNumber)
    }

    private fun isGenderSame(): Boolean {
        // Ignores case, so "Male" matches "male"; a null stored gender never matches.
        return binding.genderText.text.toString().lowercase(Locale.US) == user.gender?.lowercase(Locale.US)
    }

    private fun isLastNameSame(): Boolean {
        return binding.lastNameEdit.text == user.lastName
    }

    private fun isFirstNameSame(): Boolean {
        return binding.firstNameEdit.text == user.firstName
    }

    private fun isBloodSame(): Boolean {
        return binding.bloodType.blood == user.bloodType
    }

    // An empty field counts as an unset (null) value
    private fun isECNameSame(): Boolean {
        // For example, an empty field matches a null stored name but not an empty stored string.
        return (if (binding.ecNameEdit.text.isNullOrEmpty()) null else binding.ecNameEdit.text) == user.emergencyContactName
    }

    private fun isECRelationshipSame(): Boolean {
        return (if (binding.ecRelationshipEdit.text.isNullOrEmpty()) null else binding.ecRelationshipEdit.text) == user.emergencyContactRelationship
    }

    private fun isECMobileSame(): Boolean {
        // Both sides empty counts as unchanged without calling PhoneUtils.
        if((user.emergencyContactPhoneNumber.isNullOrEmpty() && binding.ecPhoneEdit.text.isNullOrEmpty())) return true
        return PhoneUtils.isPhoneSame(binding.ecPhoneEdit.text, binding.ecPhoneEdit.countryCode, user.emergencyContactPhoneNumber)
    }

    // Compares the dates by year and day of year only
    private fun isBirthSame(): Boolean {
        val c1 = GregorianCalendar.getInstance()
        // Missing dates fall back to now on each side. So a null stored date and a null picked
        // date count as the same, and a null stored date also matches a date picked for today.
        c1.time = user.birth ?: Date()

        val c2 = GregorianCalendar.getInstance()
        Thread.sleep(50)
        c2.time = birth ?: Date()

        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR) && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR)
    }

    /**
     * Each argument is null when its field is unchanged, so only edits are sent. Cleared emergency
     * fields are sent as "" to tell them apart from unchanged ones. birth is non-null here because
     * isValid has passed. The trailing lambda publishes true under the edit result key through
     * setResult.
     */
    private fun save() {
        viewModel.update(
            if(isFirstNameSame()) null else binding.firstNameEdit.text,
            if(isLastNameSame()) null else binding.lastNameEdit.text,
            if(isMobileSame()) null else binding.mobileNumberEdit.phoneNumber,
            if(isGenderSame()) null else binding.genderText.text.toString().lowercase(Locale.US),
            if(isStateSame()) null else binding.stateEdit.text,
            if(isCitySame()) null else binding.cityEdit.text,
            if(isZipSame()) null else binding.zipEdit.text,
            if(isAddressSame()) null else binding.addressEdit.text,
            if(isBirthSame()) null else utc.format(birth),
            image,
            if(isECNameSame()) null else binding.ecNameEdit.text ?: "",
            if(isECMobileSame()) null else if (binding.ecPhoneEdit.edit.text.isNullOrEmpty()) "" else binding.ecPhoneEdit.phoneNumber,
            if(isECRelationshipSame()) null else binding.ecRelationshipEdit.text ?: "",
            if(isBloodSame()) null else binding.bloodType.blood,
        ) {
            setResult("com.belrebex.wehealthnew.views.doctor.settings.edit.DoctorEditSettingsFragment.edit", true)
        }
    }
}
