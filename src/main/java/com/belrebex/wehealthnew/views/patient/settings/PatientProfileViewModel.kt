package com.belrebex.wehealthnew.views.patient.settings

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

import com.belrebex.wehealthnew.repository.Rest
import com.belrebex.wehealthnew.repository.models.User
import com.belrebex.wehealthnew.utils.PreferencesUtils
import com.belrebex.wehealthnew.utils.errors.ErrorModel

import java.io.File

/**
 * Patient Profile View Model class
 * Communicates with repository
 * Holds and publishes patient state to observe
 * @property preferences is an instance of PreferencesUtils holds storage data
 * @property rest is an instance of Rest used for communicating with API
 *
 */
class PatientProfileViewModel(
        private val preferences: PreferencesUtils,
        private val rest: Rest
) : ViewModel() {

    /**
     * Shown to the user when fetching fails, whether the server answered with a non-200 code or
     * the request itself errored.
     */
    private val userError: String = "Can't get user data."

    private val updateError: String = "Fail on updating user data."

    /**
     * Kept only to check for a destroyed screen before firing callbacks; null until observe is
     * called, and then the checks let callbacks through.
     */
    private var owner: LifecycleOwner? = null

    /**
     * Created on first access, so the live data exists before observe attaches the first observer.
     */
    private val data: MutableLiveData<User> by lazy {
        MutableLiveData<User>()
    }

    private var onErrorAction: ((ErrorModel) -> Unit)? = null

    /**
     * Links ViewModel with observer
     */
    fun observe(owner: LifecycleOwner, observer: Observer<User>, onErrorAction: (ErrorModel) -> Unit) {
        // Stored before any request starts so showError and update can see the screen state.
        this.owner = owner
        data.observe(owner, observer)
        this.onErrorAction = onErrorAction
        // Cached user is posted first so the screen fills at once; the fetch below replaces it
        // when the server answers.
        preferences.getUser()?.let { data.postValue(it) }
        fetchUser()
    }

    /**
     * Communicates with the repository to fetch user data
     */
    fun fetchUser() {
        // Only a 200 updates the screen; every other code, including other 2xx codes, is treated
        // as an error.
        rest.getUser().subscribe({ response ->
            when (response.code()) {
                200 -> {
                    // A 200 with no body posts nothing, so observers never receive a null user.
                    response.body()?.user?.let { data.postValue(it) }
                }
                else -> {
                    // The error body stream is read here, so it can be read only once.
                    showError(ErrorModel(null, "getUser", response.code(), response.errorBody()?.string(), userError))
                }
            }
        }, {
            showError(ErrorModel(it, "getUser", null, null, userError))
        })
    }

    /**
     * Fires subscription to server via repository to update user entity
     * Sends list of new data
     * Listens to response from the server via arrow function
     * If successful saves user to preferences and calls onSaved,
     * unless the screen is already destroyed
     * Otherwise shows error
     */
    fun update(
            firstName: String?,
            lastName: String?,
            phone: String?,
            gender: String?,
            state: String?,
            city: String?,
            zip: String?,
            address: String?,
            dob: String?,
            avatar: File?,
            emergencyContactName: String?,
            emergencyContactPhone: String?,
            emergencyContactRelationShip: String?,
            bloodType: String?,
            onSaved: () -> Unit
    ) {

        // The null arguments are fields this screen never edits and sends as null.
        rest.updateUser(
                firstName,
                lastName,
                null,
                phone,
                gender,
                state,
                city,
                zip,
                address,
                dob,
                null,
                null,
                null,
                avatar,
                emergencyContactName,
                emergencyContactPhone,
                emergencyContactRelationShip,
                bloodType,
                null,
                null
        ).subscribe({ response ->
            when (response.code()) {
                200 -> {
                    // Only the stored copy is updated; the live data keeps its old value until the
                    // next fetchUser.
                    preferences.setUser(response.body()?.user)
                    // onSaved runs unless the screen is destroyed; with no owner set it still
                    // runs.
                    if (owner?.lifecycle?.currentState != Lifecycle.State.DESTROYED) {
                        onSaved()
                    }
                }
                else -> {
                    showError(ErrorModel(null, "updateUser", response.code(), response.errorBody()?.string(), updateError))
                }
            }
        }, {
            showError(ErrorModel(it, "updateUser", null, null, updateError))
        })
    }

    /**
     * Shows received error
     * Checks if error action is accessible and screen exists
     * @see ErrorModel
     */
    private fun showError(errorModel: ErrorModel) {
        // Errors that arrive after the screen is destroyed are dropped, never shown.
        if (owner?.lifecycle?.currentState == Lifecycle.State.DESTROYED) {
            return
        }
        onErrorAction?.invoke(errorModel)
    }
}
