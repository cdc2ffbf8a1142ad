/*
 * Backs a screen for editing a patient's record: it loads the patient by id, keeps edited dates of
 * birth and death, compares form values with the loaded record, checks changed fields and sends
 * update requests that carry null for every unchanged field. Setting patientId starts the fetch,
 * and the result is posted into a LiveData that the view watches through observeInfo, which also
 * stores the error callback and the lifecycle owner that showError checks. Every comparison helper
 * reads the last posted record, so the same, valid and save calls compare against null until a
 * load has landed. The save and status methods each subscribe to a request, run the caller's
 * action on HTTP 200 and pass anything else to showError. The two date-picker builders write birth
 * or death back, after turning the picker's UTC selection into local midnight.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main.info

import android.annotation.SuppressLint
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.belrebex.wehealthnew.repository.Rest
import com.belrebex.wehealthnew.repository.models.PatientInfo
import com.belrebex.wehealthnew.utils.PhoneUtils
import com.belrebex.wehealthnew.utils.Validation
import com.belrebex.wehealthnew.utils.errors.ErrorModel
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.MaterialDatePicker
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale

class EditPatientInfoViewModel(private val rest: Rest) : ViewModel() {

    /**
     * Set by observeInfo; showError reads its lifecycle state to drop errors after the screen is
     * destroyed, and while it is null that check never blocks.
     */
    private var owner: LifecycleOwner? = null

    /**
     * Every assignment calls getData, even a repeat of the same id; assigning null triggers no
     * request because getData skips a null id.
     */
    var patientId: Long? = null
        set(value) {
            field = value
            getData()
        }
    /**
     * Holds the last record loaded by getData; its value is what all the is...Same helpers compare
     * against, and it stays null until the first post lands.
     */
    private val info by lazy { MutableLiveData<PatientInfo>() }
    /**
     * Edited dates of birth and death: seeded from the first loaded record, then replaced by the
     * picker dialogs, and compared with the record in isBirthSame and isDeathSame.
     */
    var birth: Date? = null
    var death: Date? = null
    /**
     * Results of phone checks done outside this class; isContactValid and isEmergencyValid use
     * them only when the matching number differs from the stored one, otherwise the number counts
     * as valid.
     */
    var phoneValidation: Boolean = false
    var homeValidation: Boolean = false
    var contactPhoneValidation: Boolean = false

    private val patientInfoError = "Can't load patient information."
    private val generalError = "Fail on updating patient general information."
    private val contactError = "Fail on updating patient's contact information."
    /**
     * Formats every date sent to the server (birth, death, block) with US month names and the
     * device's default time zone.
     */
    private val utc = SimpleDateFormat("MMM dd, yyy h:mm a zz", Locale.US)

    /**
     * Registered by observeInfo; until then, showError has no callback to call and errors are
     * dropped.
     */
    private var onErrorAction: ((ErrorModel) -> Unit)? = null

    /**
     * Runs one fetch for the current patientId and turns the response into a LiveData post or an
     * error model: 200 with a user posts it, 200 without one reports an empty result, any other
     * code reports the error body, and a thrown failure reports the throwable.
     */
    @SuppressLint("CheckResult")
    fun getData() {
        patientId?.let { id ->
            val disposable = rest.getPatientInfo(patientId!!)
            disposable.subscribe({ res ->
                if (res.code() == 200) {
                    val user = res.body()?.user
                    if (user != null) {
                        // Seeds birth and death only while nothing has been loaded yet, so a later
                        // reload keeps dates already changed in the pickers.
                        if (info.value == null) {
                            birth = user.dateOfBirth
                            death = user.dateOfDeath
                        }
                        info.postValue(user)
                    } else {
                        showError(
                            ErrorModel(
                                null, "getPatientInfo", res.code(),
                                null, "Patient information empty."
                            )
                        )
                    }
                } else {
                    showError(
                        ErrorModel(
                            null, "getPatientInfo", res.code(),
                            res.errorBody()?.string(), patientInfoError
                        )
                    )
                }
            }, { t ->
                showError(ErrorModel(t, "getPatientInfo", null, null, patientInfoError))
            })
        }
    }

    /**
     * Binds the observer to the owner's lifecycle and replaces any earlier error callback and
     * owner; calling it again adds another observer rather than replacing the first.
     */
    fun observeInfo(owner: LifecycleOwner, observer: Observer<PatientInfo>, onError: (ErrorModel) -> Unit) {
        info.observe(owner, observer)
        this.onErrorAction = onError
        this.owner = owner
    }

    /**
     * Null before the first load, which makes each comparison below test the form value against
     * null.
     */
    private fun getPatientInfo() = info.value

    /**
     * True only when all seven general fields match the record; the && chain stops at the first
     * field that differs.
     */
    fun isGeneralSame(
        firstName: String?,
        lastName: String?,
        gender: String?,
        prn: String?,
        blood: String?
    ): Boolean {
        return isFirstNameSame(firstName)
                && isLastNameSame(lastName)
                && isGenderSame(gender)
                && isPRNSame(prn)
                && isBirthSame()
                && isBloodSame(blood)
                && isDeathSame()
    }

    private fun isFirstNameSame(firstName: String?) = firstName == getPatientInfo()?.firstName

    private fun isLastNameSame(lastName: String?) = lastName == getPatientInfo()?.lastName

    /**
     * Compares ignoring case, so "Male" and "male" count as the same; two nulls are also equal.
     */
    private fun isGenderSame(gender: String?) = gender.equals(getPatientInfo()?.gender, true)

    private fun isPRNSame(prn: String?) = prn == getPatientInfo()?.prn

    private fun isBloodSame(blood: String?) = blood == getPatientInfo()?.bloodType

    /**
     * A null edited birth counts as unchanged; otherwise the record must have a birth date and
     * both dates must fall on the same year and day of year in the device zone, so the time of day
     * is ignored (00:05 and 23:50 on one day match).
     */
    private fun isBirthSame(): Boolean {
        if (birth == null) {
            return true
        }
        val infoDate = getPatientInfo()?.dateOfBirth
        if (infoDate != null) {
            val current = Calendar.getInstance()
            current.time = getPatientInfo()?.dateOfBirth
            val edited = Calendar.getInstance()
            Thread.sleep(50)
            edited.time = birth ?: Date()
            return current.get(Calendar.YEAR) == edited.get(Calendar.YEAR) &&
                    current.get(Calendar.DAY_OF_YEAR) == edited.get(Calendar.DAY_OF_YEAR)
        }
        // The record has no birth date but an edited one exists, so the value counts as changed.
        return false
    }

    /**
     * Same rule as isBirthSame, applied to the edited death date and the record's date of death.
     */
    private fun isDeathSame(): Boolean {
        if (death == null) {
            return true
        }
        val infoDate = getPatientInfo()?.dateOfDeath
        if (infoDate != null) {
            val current = Calendar.getInstance()
            current.time = getPatientInfo()?.dateOfDeath
            val edited = Calendar.getInstance()
            Thread.sleep(50)
            edited.time = death ?: Date()
            return current.get(Calendar.YEAR) == edited.get(Calendar.YEAR) &&
                    current.get(Calendar.DAY_OF_YEAR) == edited.get(Calendar.DAY_OF_YEAR)
        }
        return false
    }

    /**
     * True only when email, both phones and all four address fields match the record, checked in
     * the order shown.
     */
    fun isContactSame(
        email: String?,
        countryCode: String,
        phone: String?,
        homeCountryCode: String,
        home: String?,
        state: String?,
        city: String?,
        zip: String?,
        address: String?
    ): Boolean {
        return isEmailSame(email)
                && isMobileSame(countryCode, phone)
                && isHomeSame(homeCountryCode, home)
                && isStreetSame(address)
                && isZipSame(zip)
                && isStateSame(state)
                && isCitySame(city)
    }

    /**
     * Leaves the comparison of the typed number and its country code with the stored number to
     * PhoneUtils.
     */
    private fun isMobileSame(countryCode: String, mobile: String?) =
        PhoneUtils.isPhoneSame(mobile, countryCode, getPatientInfo()?.phoneNumber)

    private fun isHomeSame(countryCode: String, mobile: String?) =
        PhoneUtils.isPhoneSame(mobile, countryCode, getPatientInfo()?.homePhoneNumber)

    private fun isEmailSame(email: String?) = email == getPatientInfo()?.email

    private fun isStreetSame(street: String?) = street == getPatientInfo()?.address

    private fun isZipSame(zip: String?) = zip == getPatientInfo()?.zip

    private fun isStateSame(state: String?) = state == getPatientInfo()?.state

    private fun isCitySame(city: String?) = city == getPatientInfo()?.city

    /**
     * True only when name, phone and relationship all match the emergency contact on the record.
     */
    fun isEmergencySame(
        contactName: String?,
        contactPhoneCode: String?,
        contactPhone: String?,
        contactRelationship: String?
    ): Boolean {
        return isContactNameSame(contactName)
                && isContactPhoneSame(contactPhoneCode, contactPhone)
                && isContactRelationshipSame(contactRelationship)
    }

    private fun isContactNameSame(contactName: String?) = contactName == getPatientInfo()?.emergencyContactName

    private fun isContactPhoneSame(countryCode: String?, contactPhone: String?) =
        PhoneUtils.isPhoneSame(contactPhone, countryCode, getPatientInfo()?.emergencyContactPhoneNumber)

    private fun isContactRelationshipSame(contactRelationship: String?) =
        contactRelationship == getPatientInfo()?.emergencyContactRelationship

    /**
     * Checks only fields that differ from the record; unchanged fields count as valid. Gender and
     * PRN use the name rule. The callback receives results in the order first, last, gender, prn,
     * birth, blood, death, which differs from the parameter order.
     */
    fun isGeneralValid(
        firstName: String?,
        lastName: String?,
        gender: String?,
        prn: String?,
        blood: String?,
        validInfo: (Boolean, Boolean, Boolean, Boolean, Boolean, Boolean, Boolean) -> Unit
    ): Boolean {
        val firstNameValid = if (!isFirstNameSame(firstName)) Validation.isNameValid(firstName ?: "") else true
        val lastNameValid = if (!isLastNameSame(lastName)) Validation.isNameValid(lastName ?: "") else true
        val genderValid = if (!isGenderSame(gender)) Validation.isNameValid(gender ?: "") else true
        val prnValid = if (!isPRNSame(prn)) Validation.isNameValid(prn ?: "") else true
        val dateValid = if (!isBirthSame()) {
            if (birth != null) true else false
        } else true
        val deathValid = if (!isDeathSame()) {
            if (death != null) true else false
        } else true
        // The second argument given to isBloodValid is false here.
        val bloodValid = if (!isBloodSame(blood)) Validation.isBloodValid(blood ?: "", false) else true
        validInfo(
            firstNameValid,
            lastNameValid,
            genderValid,
            prnValid,
            dateValid,
            bloodValid,
            deathValid
        )
        return firstNameValid
                && lastNameValid
                && genderValid
                && prnValid
                && dateValid
                && bloodValid
                && deathValid
    }

    /**
     * Email and zip checks return a Pair whose first value is the verdict and whose second String
     * is passed through to validInfo; an unchanged field gets Pair(true, ""). The callback order
     * is phone, home, email, address, zip, state, city, which differs from the parameter order.
     */
    fun isContactValid(
        email: String?,
        countryCode: String,
        phone: String?,
        homeCountryCode: String,
        home: String?,
        address: String?,
        zip: String?,
        state: String?,
        city: String?,
        validInfo: (Boolean, Boolean, Pair<Boolean, String>, Boolean, Pair<Boolean, String>, Boolean, Boolean) -> Unit
    ): Boolean {
        var phoneValid = true
        if (!isMobileSame(countryCode, phone)) {
            phoneValid = phoneValidation
        }
        var homeValid = true
        if (!isHomeSame(homeCountryCode, home)) {
            homeValid = homeValidation
        }
        val emailValid = if (!isEmailSame(email)) Validation.isEmailValid(email ?: "") else Pair(true, "")
        val addressValid = if (!isStreetSame(address)) Validation.isAddressValid(address ?: "") else true
        val zipValid = if (!isZipSame(zip)) Validation.isZipValid(zip ?: "") else Pair(true, "")
        val stateValid = if (!isStateSame(state)) Validation.isNameValid(state ?: "") else true
        val cityValid = if (!isCitySame(city)) Validation.isNameValid(city ?: "") else true
        validInfo(phoneValid, homeValid, emailValid, addressValid, zipValid, stateValid, cityValid)
        return phoneValid && homeValid && emailValid.first && addressValid && zipValid.first && stateValid && cityValid
    }

    /**
     * Name and relationship use the name rule when changed; the phone verdict comes from
     * contactPhoneValidation only when the number differs.
     */
    fun isEmergencyValid(
        contactName: String?,
        contactPhoneCode: String?,
        contactPhone: String?,
        contactRelationship: String?,
        validInfo: (Boolean, Boolean, Boolean) -> Unit
    ): Boolean {
        val nameValid = if (!isContactNameSame(contactName)) Validation.isNameValid(contactName ?: "") else true
        var phoneValid = true
        if (!isContactPhoneSame(contactPhoneCode, contactPhone)) {
            phoneValid = contactPhoneValidation
        }
        val relationshipValid = if (!isContactRelationshipSame(contactRelationship)) Validation.isNameValid(contactRelationship ?: "") else true
        validInfo(nameValid, phoneValid, relationshipValid)
        return nameValid && phoneValid && relationshipValid
    }

    /**
     * Sends only dateOfDeath, formatted with utc; it does not update the death field or reload the
     * record. A missing patientId throws at the !! before any request is made.
     */
    fun setDeathDate(death: Date, action: () -> Unit) {
        val deathText = utc.format(death)
        val patch = rest.updatePatientInfo(
            patientId!!,
            dateOfDeath = deathText
        )
        patch.subscribe({ res ->
            if (res.code() == 200) {
                action()
            } else {
                showError(
                    ErrorModel(
                        null, "updatePatientInfo", res.code(),
                        res.errorBody()?.string(), generalError
                    )
                )
            }
        }, { t ->
            showError(ErrorModel(t, "updatePatientInfo", null, null, generalError))
        })
    }

    /**
     * Same 200/error handling as setDeathDate; failures are reported under the updatePatientInfo
     * label with the general message.
     */
    fun unmarkAsDeceasedAction(action: () -> Unit) {
        val patch = rest.unmarkAsDeceased(patientId!!)
        patch.subscribe({ res ->
            if (res.code() == 200) {
                action()
            } else {
                showError(
                    ErrorModel(
                        null, "updatePatientInfo", res.code(),
                        res.errorBody()?.string(), generalError
                    )
                )
            }
        }, { t ->
            showError(ErrorModel(t, "updatePatientInfo", null, null, generalError))
        })
    }

    /**
     * Same response handling as unmarkAsDeceasedAction, for the activate request.
     */
    fun activatePatientAction(action: () -> Unit) {
        val patch = rest.activatePatient(patientId!!)
        patch.subscribe({ res ->
            if (res.code() == 200) {
                action()
            } else {
                showError(
                    ErrorModel(
                        null, "updatePatientInfo", res.code(),
                        res.errorBody()?.string(), generalError
                    )
                )
            }
        }, { t ->
            showError(ErrorModel(t, "updatePatientInfo", null, null, generalError))
        })
    }

    /**
     * Sends only accountBlockedAt, formatted in the same way as the death date.
     */
    fun setBlock(block: Date, action: () -> Unit) {
        val deathText = utc.format(block)
        val patch = rest.updatePatientInfo(
            patientId!!,
            accountBlockedAt = deathText
        )
        patch.subscribe({ res ->
            if (res.code() == 200) {
                action()
            } else {
                showError(
                    ErrorModel(
                        null, "updatePatientInfo", res.code(),
                        res.errorBody()?.string(), generalError
                    )
                )
            }
        }, { t ->
            showError(ErrorModel(t, "updatePatientInfo", null, null, generalError))
        })
    }

    /**
     * Each argument becomes null when it matches the record, so only changed fields are sent
     * non-null: if only the last name differs, just lastName carries a value. Birth and death come
     * from the stored fields, not from parameters.
     */
    fun saveGeneral(
        firstName: String?, lastName: String?, genderText: String?, prnText: String?,
        blood: String?, action: () -> Unit
    ) {
        val first = if (isFirstNameSame(firstName)) null else firstName
        val last = if (isLastNameSame(lastName)) null else lastName
        val dob = if (isBirthSame()) null else birth?.let { utc.format(it) }
        val dod = if (isDeathSame()) null else death?.let { utc.format(it) }
        val bloodType = if (isBloodSame(blood)) null else blood
        // A null genderText sends null; a changed value is lowercased with the default locale
        // before sending.
        val gender = if (isGenderSame(genderText) || genderText == null) {
            null
        } else {
            genderText.lowercase(Locale.getDefault())
        }
        val prn = if (isPRNSame(prnText)) null else prnText
        val patch = rest.updatePatientInfo(
            patientId!!,
            firstName = first,
            lastName = last,
            birth = dob,
            gender = gender,
            prn = prn,
            bloodType = bloodType,
            dateOfDeath = dod
        )
        patch.subscribe({ res ->
            if (res.code() == 200) {
                action()
            } else {
                showError(
                    ErrorModel(
                        null, "updatePatientInfo", res.code(),
                        res.errorBody()?.string(), generalError
                    )
                )
            }
        }, { t ->
            showError(ErrorModel(t, "updatePatientInfo", null, null, generalError))
        })
    }

    fun saveContact(
        email: String?,
        countryCode: String,
        phone: String?,
        homeCountryCode: String,
        home: String?,
        state: String?,
        city: String?,
        zip: String?,
        address: String?,
        action: () -> Unit
    ) {
        // Unchanged fields become null; a changed phone is sent as code plus the number with
        // parentheses, spaces and hyphens removed.
        val emailText = if (isEmailSame(email)) null else email
        val phoneText = if (isMobileSame(countryCode, phone)) {
            null
        } else {
            "$countryCode${phone?.replace("(", "")?.replace(")", "")
                ?.replace(" ", "")?.replace("-", "")}"
        }
        val homeText = if (isHomeSame(homeCountryCode, home)) {
            null
        } else {
            "$homeCountryCode${home?.replace("(", "")?.replace(")", "")
                ?.replace(" ", "")?.replace("-", "")}"
        }
        val streetText = if (isStreetSame(address)) null else address
        val zipText = if (isZipSame(zip)) null else zip
        val stateText = if (isStateSame(state)) null else state
        val cityText = if (isCitySame(city)) null else city
        val patch = rest.updatePatientInfo(
            patientId!!,
            state = stateText,
            city = cityText,
            zip = zipText,
            address = streetText,
            email = emailText,
            phoneNumber = phoneText,
            homePhoneNumber = homeText
        )
        patch.subscribe({ res ->
            if (res.code() == 200) {
                action()
            } else {
                showError(
                    ErrorModel(
                        null, "updatePatientInfo", res.code(),
                        res.errorBody()?.string(), contactError
                    )
                )
            }
        }, { t ->
            showError(ErrorModel(t, "updatePatientInfo", null, null, contactError))
        })
    }

    /**
     * Same pattern as saveContact for the emergency contact: null for each unchanged field, and a
     * changed phone joined to its code after stripping formatting characters.
     */
    fun saveEmergency(
        contactName: String?,
        contactPhoneCode: String,
        contactPhone: String?,
        contactRelationship: String?,
        action: () -> Unit
    ) {
        val nameText = if (isContactNameSame(contactName)) null else contactName
        val phoneText = if (isContactPhoneSame(contactPhoneCode, contactPhone)) {
            null
        } else {
            "$contactPhoneCode${contactPhone?.replace("(", "")?.replace(")", "")
                ?.replace(" ", "")?.replace("-", "")}"
        }
        val relationText = if (isContactRelationshipSame(contactRelationship)) {
            null
        } else {
            contactRelationship
        }
        val patch = rest.updatePatientInfo(
            patientId!!,
            emergencyContactPhoneNumber = phoneText,
            emergencyContactName = nameText,
            emergencyContactRelationship = relationText
        )
        patch.subscribe({ res ->
            if (res.code() == 200) {
                action()
            } else {
                showError(
                    ErrorModel(
                        null, "updatePatientInfo", res.code(),
                        res.errorBody()?.string(), contactError
                    )
                )
            }
        }, { t ->
            showError(ErrorModel(t, "updatePatientInfo", null, null, contactError))
        })
    }

    /**
     * Builds a birth-date picker limited to days before the start of today (hour and minute set to
     * zero in the device zone). It opens on the current birth value or on today, and on confirm it
     * stores the choice in birth and calls onDaySet.
     */
    fun getDayDialog(onDaySet: () -> Unit): MaterialDatePicker<Long> {
        val calendar = GregorianCalendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
        }
        val constraints = CalendarConstraints.Builder()
            .setValidator(DateValidatorPointBackward.before(calendar.timeInMillis)).build()
        val datePickerBuilder = MaterialDatePicker.Builder.datePicker()
            .setCalendarConstraints(constraints)
            .setTitleText("Select date")
        val datePickerDialog = if (birth != null) {
            datePickerBuilder.setSelection(birth!!.time).build()
        } else {
            datePickerBuilder.setSelection(MaterialDatePicker.todayInUtcMilliseconds()).build()
        }
        datePickerDialog.addOnPositiveButtonClickListener {
            val localCalendar = GregorianCalendar.getInstance()
            // The picker returns UTC midnight; subtracting the zone and DST offsets gives local
            // midnight. At +2h, 00:00 UTC minus 2h is 22:00 UTC the day before, which is 00:00
            // local on the picked day. A null selection falls back to 0.
            birth = Date(
                (datePickerDialog.selection ?: 0L) -
                        (localCalendar.get(Calendar.ZONE_OFFSET) + localCalendar.get(Calendar.DST_OFFSET))
            )
            onDaySet()
        }
        return datePickerDialog
    }

    /**
     * Same as getDayDialog but for death, with the limit moved one day later so today can also be
     * picked.
     */
    fun getDodDialog(onDaySet: () -> Unit): MaterialDatePicker<Long> {
        val calendar = GregorianCalendar.getInstance().apply {
            add(Calendar.DAY_OF_YEAR, 1)
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
        }
        val constraints = CalendarConstraints.Builder()
            .setValidator(DateValidatorPointBackward.before(calendar.timeInMillis)).build()
        val datePickerBuilder = MaterialDatePicker.Builder.datePicker()
            .setCalendarConstraints(constraints)
            .setTitleText("Select date")
        val datePickerDialog = if (death != null) {
            datePickerBuilder.setSelection(death!!.time).build()
        } else {
            datePickerBuilder.setSelection(MaterialDatePicker.todayInUtcMilliseconds()).build()
        }
        datePickerDialog.addOnPositiveButtonClickListener {
            val localCalendar = GregorianCalendar.getInstance()
            // Uses the same UTC-to-local-midnight conversion as the birth picker, with offsets
            // read at the moment of confirming.
            death = Date(
                (datePickerDialog.selection ?: 0L) -
                        (localCalendar.get(Calendar.ZONE_OFFSET) + localCalendar.get(Calendar.DST_OFFSET))
            )
            onDaySet()
        }
        return datePickerDialog
    }

    /**
     * Every failure path in this class ends here; nothing is shown once the owner is destroyed or
     * while no callback has been registered.
     */
    private fun showError(model: ErrorModel) {
        if (owner?.lifecycle?.currentState == Lifecycle.State.DESTROYED) return
        onErrorAction?.invoke(model)
    }

}
