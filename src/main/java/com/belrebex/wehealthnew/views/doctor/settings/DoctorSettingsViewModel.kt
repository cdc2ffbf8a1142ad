/*
 * Backs the doctor settings screens. It loads the user, specialities, name prefixes and languages
 * from Rest into LiveData, and sends profile and language edits back. Construction starts the
 * specialities request, and observePrefixes and observeLanguages each start their own fetch when
 * they register. Errors go through showError to the callback given to observe. Call observe first:
 * it alone stores the owner and that callback, which the error reporting and the lifecycle checks
 * depend on.
 */
package com.belrebex.wehealthnew.views.doctor.settings

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.belrebex.wehealthnew.repository.Rest
import com.belrebex.wehealthnew.repository.models.SpecialityItem
import com.belrebex.wehealthnew.repository.models.User
import com.belrebex.wehealthnew.utils.PreferencesUtils
import com.belrebex.wehealthnew.utils.errors.ErrorModel
import java.io.File

class DoctorSettingsViewModel(private val preferences: PreferencesUtils, private val rest: Rest) : ViewModel() {

    /**
     * Fixed messages put in each ErrorModel, so the screen gets a readable reason along with the
     * route name and HTTP code.
     */
    private val userError = "Can't get user data."
    private val specialitiesError = "Can't get specialities list."
    private val prefixesError = "Can't get prefixes list."
    private val updateError = "Fail on updating user data."

    private val data by lazy { MutableLiveData<User>() }
    private val speciality by lazy { MutableLiveData<List<SpecialityItem>>() }
    private val prefix by lazy { MutableLiveData<List<String>>() }
    private val languages by lazy { MutableLiveData<List<String>>() }

    /**
     * Set only by observe. Later callbacks check its lifecycle against DESTROYED so results don't
     * reach a finished screen. If observe is never called it stays null and those checks never
     * block.
     */
    private var owner: LifecycleOwner? = null
    private var onErrorAction: ((ErrorModel) -> Unit)? = null

    init {

        // Started at construction, so the list may already be loaded when observeSpeciality
        // registers; LiveData then hands the latest value to the new observer.
        this.getSpecialities()

    }

    fun observe(owner: LifecycleOwner, observer: Observer<User>, onErrorAction: (ErrorModel) -> Unit) {

        this.owner = owner

        data.observe(owner, observer)
        this.onErrorAction = onErrorAction
        // The cached user is posted first so the form fills at once, then fetchUser replaces it
        // with the server copy, so the observer can fire twice.
        preferences.getUser()?.let { data.postValue(it) }
        this.fetchUser()

    }

    fun observePrefixes(owner: LifecycleOwner, observer: Observer<List<String>>) {

        prefix.observe(owner, observer)
        getPrefixes()

    }

    fun observeSpeciality(owner: LifecycleOwner, observer: Observer<List<SpecialityItem>>) {

        speciality.observe(owner, observer)

    }

    fun observeLanguages(owner: LifecycleOwner, observer: Observer<List<String>>) {

        languages.observe(owner, observer)
        fetchLanguages()

    }

    fun fetchUser() {

        rest.getUser()
            .subscribe({ response ->

                if(response.code() == 200) {

                    // A 200 with no body or no user leaves the current value unchanged and reports
                    // no error.
                    response.body()?.user?.let { data.postValue(it) }

                } else {

                    showError(ErrorModel(rote = "getUser", code = response.code(), body = response.errorBody()?.string(), message = userError))

                }

            }) { e -> showError(ErrorModel(exception = e, rote = "getUser", message = userError)) }

    }

    private fun getSpecialities() {

        rest.getSpecialities()
            .subscribe({ response ->

                if(response.code() == 200) {

                    // A 200 with an empty body stores null as the list.
                    speciality.value = response.body()?.array

                } else {

                    showError(ErrorModel(rote = "getSpecialities", code = response.code(), body = response.errorBody()?.string(), message = specialitiesError))

                }

            }) { e -> showError(ErrorModel(exception = e, rote = "getSpecialities", message = this.specialitiesError)) }

    }

    private fun getPrefixes() {

        rest.getDoctorPrefix()
            .subscribe({ response ->

                if(response.code() == 200) {

                    prefix.postValue(response.body())

                } else {

                    showError(ErrorModel(rote = "getDoctorPrefix", code = response.code(), body = response.errorBody()?.string(), message = this.prefixesError))

                }

            }) { e -> showError(ErrorModel(exception = e, rote = "getDoctorPrefix", message = this.prefixesError)) }


    }

    private fun fetchLanguages() {

        // Unlike the other requests, non-200 responses and failures are ignored here, so the
        // observer simply receives no value.
        rest.getLanguages().subscribe({ response ->

            if(response.code() == 200) {

                languages.postValue(response.body())

            }

        }) { }

    }

    fun setLanguages(languages: List<String>, onSaved: (() -> Unit)) {

        rest.setLanguages(languages).subscribe({ response ->

            if(response.code() == 200) {

                // The request can finish after the screen is gone; in that case onSaved is
                // skipped.
                if(owner?.lifecycle?.currentState == Lifecycle.State.DESTROYED) {

                    return@subscribe

                }

                onSaved.invoke()

            } else {

                showError(ErrorModel(rote = "setLanguages", code = response.code(), body = response.errorBody()?.string(), message = "Fail on saving languages."))

            }

        }) { e -> showError(ErrorModel(exception = e, rote = "setLanguages", message = "Fail on saving languages."))}

    }

    /**
     * Returns null when id is null, the list hasn't loaded yet, or no item matches. For example,
     * id 3 with items of ids 1 and 3 returns the second item.
     */
    fun getSpecialityById(id: Int?) = speciality.value?.firstOrNull { id != null && it.id == id }

    fun update(first: String?, last: String?, prefix: String?, phone: String?, gender: String?,
               state: String?, city: String?, zip: String?, address: String?, birth: String?, speciality: Int?, affiliation: String?, avatar: File?,
               onSaved: (() -> Unit)) {

        // Only this screen's fields are forwarded; the remaining positional slots of updateUser
        // are sent as null.
        rest.updateUser(first, last, prefix, phone, gender,
            state, city, zip, address, birth, null, speciality, affiliation, avatar, null, null, null, null, null, null)
            .subscribe({ response ->

                when (response.code()) {

                    200 -> {

                        // The returned user is cached before the lifecycle check, so preferences
                        // update even if the screen is gone. The observed user LiveData is not
                        // refreshed here.
                        preferences.setUser(response.body()?.user)

                        if(owner?.lifecycle?.currentState == Lifecycle.State.DESTROYED) {

                            return@subscribe

                        }

                        onSaved.invoke()

                    }

                    else -> showError(ErrorModel(rote = "updateUser", code = response.code(), body = response.errorBody()?.string(), message = this.updateError))

                }

            }) { e ->  showError(ErrorModel(exception = e, rote = "updateUser", message = this.updateError))}

    }

    private fun showError(model: ErrorModel) {

        // Errors that arrive after the owner is destroyed are dropped. With no owner the check is
        // false, and onErrorAction runs if it was set.
        if (owner?.lifecycle?.currentState == Lifecycle.State.DESTROYED) {

            return

        }

        onErrorAction?.invoke(model)

    }

}
