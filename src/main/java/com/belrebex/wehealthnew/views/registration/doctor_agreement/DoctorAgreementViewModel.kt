/*
 * Fetches the two doctor agreement texts and runs the confirm, generate and user-refresh requests
 * for the agreement screen. Each observe method registers a LiveData observer and starts its own
 * request. Successful responses are posted to that LiveData. Every failure is wrapped in an
 * ErrorModel and sent to the stored error callback. The last owner passed in is kept, so success
 * and error callbacks are dropped once that owner is destroyed.
 */
package com.belrebex.wehealthnew.views.registration.doctor_agreement

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.belrebex.wehealthnew.repository.Rest
import com.belrebex.wehealthnew.repository.models.AgreementResponse
import com.belrebex.wehealthnew.utils.PreferencesUtils
import com.belrebex.wehealthnew.utils.errors.ErrorModel

class DoctorAgreementViewModel(
    private val rest: Rest,
    private val preferences: PreferencesUtils
) : ViewModel() {

    /**
     * Overwritten by whichever observe method ran last. The fragment passes the same owner and
     * error handler to both.
     */
    private var owner: LifecycleOwner? = null
    private var onErrorAction: ((ErrorModel) -> Unit)? = null

    private val agreementOne by lazy { MutableLiveData<AgreementResponse>() }
    private val agreementTwo by lazy { MutableLiveData<AgreementResponse>() }

    private val error = "Can't load agreement data."
    private val confirmError = "Can't confirm agreement."
    private val generateError = "Can't generate agreements."

    /**
     * Stores owner and handler before starting the request, so even an early error response is
     * checked against this owner. Each call starts a new request.
     */
    fun observeAgreementOne(owner: LifecycleOwner, observer: Observer<AgreementResponse>, onErrorAction: (ErrorModel) -> Unit) {
        agreementOne.observe(owner, observer)
        this.owner = owner
        this.onErrorAction = onErrorAction
        loadStepOne()
    }

    fun observeAgreementTwo(owner: LifecycleOwner, observer: Observer<AgreementResponse>, onErrorAction: (ErrorModel) -> Unit) {
        agreementTwo.observe(owner, observer)
        this.owner = owner
        this.onErrorAction = onErrorAction
        loadStepTwo()
    }

    private fun loadStepOne() {
        rest.getDoctorAgreementOne().subscribe(
            {
                // Only status 200 counts as success. Any other code, including other 2xx codes,
                // takes the error branch with the error body read as text.
                if (it.code() == 200) {
                    // postValue hands the value to the main thread, so this works from whatever
                    // thread the subscription callback runs on.
                    this.agreementOne.postValue(it.body())
                } else {
                    showError(ErrorModel(
                        rote = "getDoctorAgreementOne",
                        code = it.code(),
                        body = it.errorBody()?.string(),
                        message = error,
                    ))
                }
            },
            {
                // A thrown exception is passed on with the same message but without a code or
                // body.
                showError(ErrorModel(
                    exception = it,
                    rote = "getDoctorAgreementOne",
                    message = error
                ))
            }
        )
    }

    private fun loadStepTwo() {
        rest.getDoctorAgreementTwo().subscribe(
            {
                if (it.code() == 200) {
                    this.agreementTwo.postValue(it.body())
                } else {
                    showError(ErrorModel(
                        rote = "getDoctorAgreementTwo",
                        code = it.code(),
                        body = it.errorBody()?.string(),
                        message = error,
                    ))
                }
            },
            {
                showError(ErrorModel(
                    exception = it,
                    rote = "getDoctorAgreementTwo",
                    message = error
                ))
            }
        )
    }

    /**
     * Generation starts only after the confirm request returns 200. Any failure stops the chain,
     * and success is never called.
     */
    fun confirmAndGenerate(success: () -> Unit) {
        rest.getDoctorAgreementConfirm().subscribe(
            {
                if (it.code() == 200) {
                    generateAgreements(success)
                } else {
                    showError(ErrorModel(
                        rote = "getDoctorAgreementConfirm",
                        code = it.code(),
                        body = it.errorBody()?.string(),
                        message = confirmError,
                    ))
                }
            },
            {
                showError(ErrorModel(
                    exception = it,
                    rote = "getDoctorAgreementConfirm",
                    message = confirmError
                ))
            }
        )
    }

    private fun generateAgreements(success: () -> Unit) {
        rest.generateConfirmedDoctorAgreements().subscribe(
            {
                if (it.code() == 200) {
                    // If the owner is already destroyed, this returns quietly without calling
                    // success or reporting an error.
                    if (owner?.lifecycle?.currentState == Lifecycle.State.DESTROYED) return@subscribe
                    success()
                } else {
                    showError(ErrorModel(
                        rote = "generateConfirmedDoctorAgreements",
                        code = it.code(),
                        body = it.errorBody()?.string(),
                        message = generateError,
                    ))
                }
            },
            {
                showError(ErrorModel(
                    exception = it,
                    rote = "generateConfirmedDoctorAgreements",
                    message = generateError
                ))
            }
        )
    }

    fun updateUserData(success: () -> Unit) {
        rest.getUser().subscribe(
            {
                if (it.code() == 200) {
                    // The user is saved before the lifecycle check, so preferences are updated
                    // even if the screen is gone. If the body is null, the stored user becomes
                    // null.
                    preferences.user = it.body()?.user
                    if (owner?.lifecycle?.currentState == Lifecycle.State.DESTROYED) return@subscribe
                    success()
                } else {
                    showError(ErrorModel(
                        rote = "getUser",
                        code = it.code(),
                        body = it.errorBody()?.string(),
                        message = "Error on updating user data.",
                    ))
                }
            },
            {
                showError(ErrorModel(
                    exception = it,
                    rote = "getUser",
                    message = "Error on updating user data."
                ))
            }
        )
    }

    private fun showError(errorModel: ErrorModel) {
        // Errors are dropped once the owner is destroyed. With no owner yet the check is false,
        // but onErrorAction is also null, so nothing happens.
        if (owner?.lifecycle?.currentState == Lifecycle.State.DESTROYED) return
        onErrorAction?.invoke(errorModel)
    }
}
