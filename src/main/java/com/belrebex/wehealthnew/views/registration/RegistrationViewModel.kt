/*
 * Backs a registration flow. It loads prefix, language and speciality lists into LiveData,
 * starting a request whenever a screen observes one, and sends sign-up, profile, address,
 * speciality, language and license data through Rest. Write calls store any returned user in
 * PreferencesUtils and report through success or error callbacks only while the given
 * LifecycleOwner is not destroyed. Profile edits share one private sender that leaves unrelated
 * fields null. Personal data with languages chains a second request after the first succeeds.
 */
package com.belrebex.wehealthnew.views.registration

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.belrebex.wehealthnew.repository.Rest
import com.belrebex.wehealthnew.repository.models.LicenseItem
import com.belrebex.wehealthnew.repository.models.SpecialityItem
import com.belrebex.wehealthnew.repository.models.SpecialityResponse
import com.belrebex.wehealthnew.repository.models.User
import com.belrebex.wehealthnew.utils.PreferencesUtils
import com.belrebex.wehealthnew.utils.errors.ErrorModel
import com.belrebex.wehealthnew.utils.getErrorException
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class RegistrationViewModel(private val rest: Rest, private val preferences: PreferencesUtils): ViewModel() {
    private val licenseError = "Fail on saving DAE&NPI and license(s)."
    private val saveError = "Fail on saving user data."
    private val signError = "Fail on signing user."
    /**
     * Formats birth dates for updateUser using English month names and the device's default time
     * zone, because no zone is set on the formatter.
     */
    private val utc: SimpleDateFormat = SimpleDateFormat("MMM dd, yyy h:mm a zz", Locale.US)

    /**
     * Created lazily and left empty until a load succeeds, so observers get nothing while a
     * request is pending or after it fails.
     */
    private val prefix: MutableLiveData<List<String>> by lazy { MutableLiveData<List<String>>() }
    private val speciality: MutableLiveData<List<SpecialityItem>> by lazy { MutableLiveData<List<SpecialityItem>>() }
    private val languages: MutableLiveData<List<String>> by lazy { MutableLiveData<List<String>>() }

    /**
     * Read from preferences on every access, so it reflects the last setUser made by signUp or
     * sent.
     */
    val user: User?
        get() = preferences.getUser()

    /**
     * Each call adds another observer and starts a new request, so observing twice fetches twice.
     */
    fun observePrefixes(owner: LifecycleOwner, observer: Observer<List<String>>) {
        prefix.observe(owner, observer)
        loadPrefixes()
    }

    fun observeLanguages(owner: LifecycleOwner, observer: Observer<List<String>>) {
        languages.observe(owner, observer)
        loadLanguages()
    }

    fun observeSpeciality(owner: LifecycleOwner, observer: Observer<List<SpecialityItem>>) {
        speciality.observe(owner, observer)
        getSpecialities()
    }

    /**
     * Non-200 responses and errors are ignored, so observers keep whatever value they had before.
     */
    private fun getSpecialities() {
        rest.getSpecialities().subscribe({ response ->
            if (response.code() == 200) {
                val body: SpecialityResponse? = response.body()
                // setValue must run on the main thread, so this relies on the response arriving
                // there; the other loaders use postValue, which may be called from any thread. A
                // missing body sends null to observers.
                speciality.setValue(body?.array)
            }
        }, { })
    }

    private fun loadPrefixes() {
        rest.getDoctorPrefix().subscribe({ response ->
            if (response.code() == 200) {
                prefix.postValue(response.body())
            }
        }, { })
    }

    private fun loadLanguages() {
        rest.getLanguages().subscribe({ response ->
            if (response.code() == 200) {
                languages.postValue(response.body())
            }
        }, { })
    }

    /**
     * Fire-and-forget: both the response and any error are discarded.
     */
    fun sendUnregistered(email: String?, phone: String?) {
        rest.setUnregisteredUsers(email, phone).subscribe({
            }, { })
    }

    /**
     * success and error fire at most once per call, and neither fires if the owner was destroyed
     * before the response arrived.
     */
    fun signUp(phone: String, email: String, password: String, isDoctor: Boolean, owner: LifecycleOwner, success: () -> Unit, error: (ErrorModel) -> Unit) {
        rest.registration(email, phone, password, isDoctor).subscribe({ response ->
            if (response.code() == 200) {
                // Stored before the lifecycle check, so the user is saved even if the screen is
                // gone; a missing body or data passes null.
                preferences.setUser(response.body()?.data?.user)
                if (owner.lifecycle.currentState != Lifecycle.State.DESTROYED) {
                    success.invoke()
                }
            } else
                if (owner.lifecycle.currentState != Lifecycle.State.DESTROYED) {
                    // A message parsed from the error body is preferred, and signError is used
                    // when it comes back empty.
                    val errorException = getErrorException(response.errorBody())
                    error.invoke(ErrorModel(message = if (errorException.isEmpty()) signError else errorException, rote = "registration", code = response.code(), body = response.errorBody()?.string()))
                }
        }, {
            // Identity comparison behaves the same as != here because enum constants are
            // singletons.
            if (owner.lifecycle.currentState !== Lifecycle.State.DESTROYED) {
                error(ErrorModel(exception = it, rote = "registration", message = signError))
            }
        })
    }

    /**
     * Every field is nullable so the public wrappers can send only their own subset; the rest
     * reach updateUser as null.
     */
    private fun sent(first: String?, last: String?, prefix: String?, gender: String?, state: String?, city: String?, zip: String?, address: String?, birth: Date?, specialityId: Int?, affiliation: String?, avatar: File?, owner: LifecycleOwner, success: () -> Unit, error: (ErrorModel) -> Unit) {
        // birth is turned into text with utc, for example a Date becomes "MMM dd, yyyy h:mm a"
        // followed by the zone abbreviation.
        rest.updateUser(first = first, last = last, prefix = prefix, gender = gender, state = state, city = city, zip = zip, address = address, birth = if (birth == null) null else utc.format(birth), specialityId = specialityId, affiliation = affiliation, avatar = avatar).subscribe({ response ->
            if (response.code() == 200) {
                // Reads the user directly from the body, unlike signUp, which reads it from
                // body.data.
                preferences.setUser(response.body()?.user)
                if (owner.lifecycle.currentState != Lifecycle.State.DESTROYED) {
                    success.invoke()
                }
            } else
                if (owner.lifecycle.currentState != Lifecycle.State.DESTROYED) {
                    val errorException = getErrorException(response.errorBody())
                    error.invoke(ErrorModel(rote = "updateUser", code = response.code(), body = response.errorBody()?.string(), message = if (errorException.isEmpty()) saveError else errorException))
                }
        }, {
            if (owner.lifecycle.currentState != Lifecycle.State.DESTROYED) {
                error(ErrorModel(exception = it, rote = "updateUser", message = saveError))
            }
        })
    }

    /**
     * image may be null, and a null or empty languages list skips the second request.
     */
    fun sentPersonal(first: String, last: String, prefix: String?, gender: String, birth: Date, image: File?, languages: List<String>?, owner: LifecycleOwner, success: () -> Unit, error: (ErrorModel) -> Unit) {
        // The success callback is wrapped: once the profile update succeeds, saveLanguages runs
        // with the caller's callbacks, so the caller's success fires only after both requests
        // succeed, and a failure in either step goes to the same error.
        sent(first, last, prefix, gender, null, null, null, null, birth, null, null, image, owner, { if (!languages.isNullOrEmpty()) {saveLanguages(languages, owner, success, error)} else {success()} }, error)
    }

    /**
     * Reached only through sentPersonal, and only after the profile update has succeeded.
     */
    private fun saveLanguages(languages: List<String>, owner: LifecycleOwner, success: () -> Unit, error: (ErrorModel) -> Unit) {
        rest.setLanguages(languages).subscribe({ response ->
            if (response.code() == 200) {
                if (owner.lifecycle.currentState != Lifecycle.State.DESTROYED) {
                    success.invoke()
                }
            } else
                if (owner.lifecycle.currentState != Lifecycle.State.DESTROYED) {
                    val errorException = getErrorException(response.errorBody())
                    error.invoke(ErrorModel(rote = "setLanguages", code = response.code(), body = response.errorBody()?.string(), message = if (errorException.isEmpty()) "Fail on saving languages." else errorException))
                }
        }, {
            if (owner.lifecycle.currentState != Lifecycle.State.DESTROYED) {
                error(ErrorModel(exception = it, rote = "setLanguages", message = "Fail on saving languages."))
            }
        })
    }

    /**
     * Only the address fields are sent; state and city may be null.
     */
    fun sentAddress(address: String, zip: String, state: String?, city: String?, owner: LifecycleOwner, success: () -> Unit, error: (ErrorModel) -> Unit) {
        sent(null, null, null, null, state, city, zip, address, null, null, null, null, owner, success, error)
    }

    /**
     * Sends only specialityId, which comes from the list published by observeSpeciality.
     */
    fun sentSpeciality(specialityId: Int, owner: LifecycleOwner, success: () -> Unit, error: (ErrorModel) -> Unit) {
        sent(null, null, null, null, null, null, null, null, null, specialityId, null, null, owner, success, error)
    }

    fun saveLicenses(npi: String?, `dae` : String?, licenses: List<LicenseItem>?, owner: LifecycleOwner, success: () -> Unit, error: (ErrorModel) -> Unit) {
        rest.setLicenses(npi, `dae`, licenses).subscribe({ response ->
            if (response.code() == 200) {
                if (owner.lifecycle.currentState != Lifecycle.State.DESTROYED) {
                    success.invoke()
                }
            } else if (owner.lifecycle.currentState != Lifecycle.State.DESTROYED) {
                // Unlike the other writes, this ignores any message in the error body and always
                // reports licenseError.
                error.invoke(ErrorModel(rote = "setLicenses", code = response.code(), body = response.errorBody()?.string(), message = licenseError))
            }
        }, {
            if (owner.lifecycle.currentState != Lifecycle.State.DESTROYED) {
                error.invoke(ErrorModel(exception = it, rote = "setLicenses", message = licenseError))
            }
        })
    }

}
