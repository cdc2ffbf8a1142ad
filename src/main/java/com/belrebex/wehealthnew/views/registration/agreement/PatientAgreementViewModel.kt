/*
 * Loads the patient agreement, signs it and refreshes the stored user through Rest, reporting
 * results through callbacks. observeAgreement comes first: it registers the observer, keeps the
 * owner and error callback, and starts the load. sign and updateUserData later use that stored
 * owner and error callback. Each request turns a non-200 response or a thrown error into an
 * ErrorModel for showError, which drops it once the owner is destroyed.
 */
package com.belrebex.wehealthnew.views.registration.agreement

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.belrebex.wehealthnew.repository.Rest
import com.belrebex.wehealthnew.repository.models.AgreementResponse
import com.belrebex.wehealthnew.utils.PreferencesUtils
import com.belrebex.wehealthnew.utils.errors.ErrorModel
import java.net.HttpURLConnection

class PatientAgreementViewModel(private val rest: Rest, private val preferences: PreferencesUtils)
    : ViewModel() {

    /**
     * postValue delivers the response from whichever thread the subscription calls back on.
     */
    private val agreement : MutableLiveData<AgreementResponse> by lazy { MutableLiveData<AgreementResponse>() }
    /**
     * Used only to check for a destroyed screen before calling back.
     */
    private var owner : LifecycleOwner? = null
    private var onErrorAction : ((error: ErrorModel) -> Unit)? = null

    private val error = "Can't load agreement data."
    private val signError = "Can't sign agreement."

    fun observeAgreement(owner: LifecycleOwner, observer: Observer<AgreementResponse>,
                         onErrorAction: (error: ErrorModel) -> Unit) {
        this.agreement.observe(owner, observer)
        this.owner = owner
        this.onErrorAction = onErrorAction
        // Each call starts another request.
        loadData()
    }

    private fun loadData() {
        rest.getPatientAgreement()
                .subscribe({
                    if (it.code() == HttpURLConnection.HTTP_OK) {
                        // A 200 response with an empty body posts null to the observer.
                        agreement.postValue(it.body())
                    } else {
                        val errorModel = ErrorModel(rote = "getPatientAgreement",
                                code = it.code(), body = it.errorBody()?.string(), message = error)
                        showError(errorModel)
                    }
                }, {
                    val errorModel = ErrorModel(rote = "getPatientAgreement", exception = it, message = error)
                    showError(errorModel)
                })
    }

    fun sign(success: () -> Unit) {
        rest.signPatientAgreement()
                .subscribe({
                    if (it.code() == HttpURLConnection.HTTP_OK) {
                        // Returning skips success() once the owner is destroyed, so no screen work
                        // runs on a dead screen; with no owner stored, success() runs.
                        owner?.let { if (it.lifecycle.currentState == Lifecycle.State.DESTROYED) return@subscribe }
                        success()
                    } else {
                        val errorModel = ErrorModel(rote = "signPatientAgreement",
                                code = it.code(), body = it.errorBody()?.string(),
                                message = signError)
                        showError(errorModel)
                    }
                }, {
                    val errorModel = ErrorModel(rote = "signPatientAgreement", exception = it, message = signError)
                    showError(errorModel)
                })
    }

    fun updateUserData(success: () -> Unit) {
        rest.getUser()
                .subscribe({
                    if (it.code() == 200) {
                        // The user is saved before the destroyed check, so preferences are updated
                        // even if the screen is gone.
                        this.preferences.setUser(it.body()?.user)
                        owner?.let { if (it.lifecycle.currentState == Lifecycle.State.DESTROYED) return@subscribe }
                        success()
                    } else {
                        val errorModel = ErrorModel(rote = "getUser",
                                code = it.code(), body = it.errorBody()?.string(),
                                message = "Error on updating user data.")
                        showError(errorModel)
                    }
                }, {
                    val errorModel = ErrorModel(rote = "getUser", exception = it, message = "Error on updating user data.")
                    showError(errorModel)
                })
    }

    private fun showError(model: ErrorModel) {
        // If observeAgreement was never called, onErrorAction is null and errors are dropped as
        // well.
        owner?.let { if (it.lifecycle.currentState == Lifecycle.State.DESTROYED) return }
        onErrorAction?.invoke(model)
    }

}
