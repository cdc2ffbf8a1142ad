/*
 * Loads three agreement documents and runs plan change, payment token, payment confirmation,
 * insurance and corporate-code requests, turning each reply into a success callback or a reported
 * error. Document replies land in three LiveData holders that the screen observes, and action
 * replies go to callbacks passed with each call. Every failure, whether a non-200 status or a
 * thrown error, becomes an ErrorModel routed through showError to the one error callback stored by
 * observeAgreement. That method also stores the lifecycle owner that later replies check, so it
 * should be called first: until then errors are dropped and destroyed-state checks never fire.
 */
package com.belrebex.wehealthnew.views.patient.payment.agreement

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.belrebex.wehealthnew.repository.Rest
import com.belrebex.wehealthnew.repository.models.AgreementResponse
import com.belrebex.wehealthnew.utils.PreferencesUtils
import com.belrebex.wehealthnew.utils.errors.ErrorModel
import com.google.gson.JsonParser
import java.io.File

/**
 * login is invoked by setCode with the stored user's role once a corporate code is accepted.
 */
class AgreementsViewModel(
    private val rest: Rest,
    private val login: (key: String) -> Unit,
    private val preferences: PreferencesUtils
) : ViewModel() {

    /**
     * Set only by observeAgreement. While null, the state comparison yields null rather than
     * DESTROYED, so no reply is skipped.
     */
    private var owner: LifecycleOwner? = null
    /**
     * Sink for every ErrorModel, also set only by observeAgreement, so errors that arrive before
     * that call are lost.
     */
    private var onErrorAction: ((ErrorModel) -> Unit)? = null

    /**
     * Fixed messages, one per request kind, carried in ErrorModel.message.
     */
    private val oneError = "Can't load membership agreement data."
    private val twoError = "Can't load plan benefits data."
    private val threeError = "Can't load demographics & health release data."
    private val confirmError = "Fail on confirming agreements."
    private val changeError = "Fail on changing plan."
    private val tokenError = "Fail on getting braintree token."
    private val braintreeError = "Fail on confirming braintree payment."
    private val insuranceError = "Fail on adding insurance."

    /**
     * Each holder is created on first access and keeps its latest document, so an observer
     * attached later still gets the last posted value.
     */
    private val agreements: MutableLiveData<AgreementResponse> by lazy {
        MutableLiveData<AgreementResponse>()
    }

    private val benefits: MutableLiveData<AgreementResponse> by lazy {
        MutableLiveData<AgreementResponse>()
    }

    private val release: MutableLiveData<AgreementResponse> by lazy {
        MutableLiveData<AgreementResponse>()
    }

    /**
     * Registers the owner and error callback used by all other requests, then starts the first
     * document load at once; calling it again replaces both and reloads.
     */
    fun observeAgreement(owner: LifecycleOwner, observer: Observer<AgreementResponse>, onError: (ErrorModel) -> Unit) {
        this.owner = owner
        this.agreements.observe(owner, observer)
        onErrorAction = onError
        loadOne()
    }

    /**
     * Only observes; loadTwo must be called to fill it, and its errors use whatever callback
     * observeAgreement stored.
     */
    fun observeBenefits(owner: LifecycleOwner, observer: Observer<AgreementResponse>) {
        this.benefits.observe(owner, observer)

    }

    fun observeRelease(owner: LifecycleOwner, observer: Observer<AgreementResponse>) {
        this.release.observe(owner, observer)
    }

    /**
     * postValue is used so a reply arriving off the main thread is still delivered to observers on
     * the main thread.
     */
    fun loadOne() {
        rest.getAgreementOne().subscribe({
            // Only exactly 200 counts as success; any other status, including another 2xx such as
            // 204, is reported as an error.
            if (it.code() == 200) {
                agreements.postValue(it.body())

            } else {
                // The error body can be read only once, and is read here into the report with the
                // request name and status.
                showError(
                    ErrorModel(
                        rote = "getAgreementOne",
                        code = it.code(),
                        body = it.errorBody()?.string(),
                        message = oneError
                    )
                )
            }

        }, {
            // Thrown errors take this path and carry the exception instead of a status and body.
            showError(ErrorModel(exception = it, rote = "getAgreementOne", message = oneError))
        })
    }

    /**
     * Same flow as loadOne, posting into benefits.
     */
    fun loadTwo() {
        rest.getAgreementTwo().subscribe({
            if (it.code() == 200) benefits.postValue(it.body())
            else showError(
                ErrorModel(rote = "getAgreementTwo", code = it.code(), body = it.errorBody()?.string(), message = twoError)
            )
        }, {
            showError(ErrorModel(exception = it, rote = "getAgreementTwo", message = twoError))
        })
    }

    /**
     * Same flow as loadOne, posting into release.
     */
    fun loadThree() {
        rest.getAgreementThree().subscribe({
            if (it.code() == 200) release.postValue(it.body())
            else showError(
                ErrorModel(
                    rote = "getAgreementThree",
                    code = it.code(),
                    message = threeError,
                    body = it.errorBody()?.string()
                )
            )
        }, {
            showError(ErrorModel(exception = it, rote = "getAgreementThree", message = threeError))
        })
    }

    fun confirmAgreement(success: () -> Unit) {
        rest.getAgreementConfirm().subscribe({
            if (it.code() == 200) {
                // A reply arriving after the screen is destroyed is dropped without calling
                // success or reporting anything.
                if (owner?.lifecycle?.currentState == Lifecycle.State.DESTROYED) return@subscribe
                success.invoke()
            }
            else showError(
                ErrorModel(
                    rote = "getAgreementConfirm",
                    code = it.code(),
                    message = confirmError,
                    body = it.errorBody()?.string()
                )
            )
        }, {
            showError(ErrorModel(exception = it, rote = "getAgreementConfirm", message = confirmError))
        })
    }

    /**
     * Same pattern as confirmAgreement, applied to switching to the plan with the given id.
     */
    fun changePlan(planId: Int, success: () -> Unit) {
        rest.updateSubscription(planId).subscribe({
            if (it.code() == 200) {
                if (owner?.lifecycle?.currentState == Lifecycle.State.DESTROYED) return@subscribe
                success.invoke()
            }
            else showError(
                ErrorModel(
                    rote =  "updateSubscription",
                    code = it.code(),
                    message = changeError,
                    body = it.errorBody()?.string()
                )
            )
        }, {
            showError(ErrorModel(exception = it, rote =  "updateSubscription", message = changeError))
        })
    }

    fun getUserToken(success: (token: String) -> Unit) {
        rest.getBrainTreeToken().subscribe({

            if (it.code() == 200) {
                if (owner?.lifecycle?.currentState == Lifecycle.State.DESTROYED) return@subscribe
                // A missing body or subscription gives an empty token rather than an error, so a
                // 200 with body {} calls success("").
                success.invoke(it.body()?.subscription?.token ?: "")
            }
            else showError(
                ErrorModel(
                    rote =  "getBrainTreeToken",
                    code = it.code(),
                    message = tokenError,
                    body = it.errorBody()?.string()
                )
            )
        }, {
            showError(ErrorModel(exception = it, rote =  "getBrainTreeToken", message = tokenError))
        })
    }

    /**
     * On both error paths failure runs before showError; a 200 that arrives after destroy calls
     * neither success nor failure.
     */
    fun confirm(planId: Int, promo: String, success: () -> Unit, failure: () -> Unit) {
        rest.confirmBrainTreePayment(planId, promo).subscribe({
            if (it.code() == 200) {
                if (owner?.lifecycle?.currentState == Lifecycle.State.DESTROYED) return@subscribe
                success.invoke()
            }
            else {
                failure.invoke()
                showError(
                    ErrorModel(
                        rote =  "confirmBrainTreePayment",
                        code = it.code(),
                        message = braintreeError,
                        body = it.errorBody()?.string()
                    )
                )
            }
        }, {
            failure.invoke()
            showError(ErrorModel(exception = it, rote =  "confirmBrainTreePayment", message = braintreeError))
        })
    }

    /**
     * Unlike the other actions, success here is not gated on the owner's lifecycle state.
     */
    fun addInsurance(
        companyId: Int,
        insurance: String,
        image: File,
        state: String,
        success: () -> Unit,
        error: (String) -> Unit
    ) {
        rest.setInsurance(companyId, insurance, image, state).subscribe({
            // Status 204 goes to the error callback with fixed text instead of showError, so 204
            // gives error("This insurance already exists").
            if (it.code() == 200) success.invoke()
            else if (it.code() == 204) error.invoke("This insurance already exists")
            else showError(
                ErrorModel(
                    rote =  "setInsurance",
                    code = it.code(),
                    message = insuranceError,
                    body = it.errorBody()?.string()
                )
            )
        }, {
            showError(ErrorModel(exception = it, rote =  "setInsurance", message = insuranceError))
        })
    }

    /**
     * On 200, success runs first and login follows.
     */
    fun setCode(code: String, success: () -> Unit, error: (String) -> Unit) {
        rest.setCorporateCode(code).subscribe({
            if (it.code() == 200) {
                success.invoke()
                // With no stored user or no role, login receives an empty string.
                val role = preferences.user?.role ?: ""
                login(role)
            } else if (it.code() == 404) {
                // The error body can only be read once, so keep it for the fallback report
                var errorText: String? = null
                try {
                    errorText = it.errorBody()?.string()
                    // The body's message field goes to the error callback; a body that is not a
                    // JSON object or lacks that field throws and falls to the catch.
                    val message = JsonParser().parse(errorText).asJsonObject["message"].asString
                    error.invoke(message)
                } catch (e: Exception) {
                    // The fallback report uses the text saved before parsing, which stays null if
                    // reading the body itself threw.
                    showError(
                        ErrorModel(
                            rote = "setCorporateCode",
                            body = errorText,
                            code = it.code(),
                            message = "Fail on entering corporate code."
                        )
                    )
                }
            } else showError(
                ErrorModel(
                    rote =  "setCorporateCode",
                    code = it.code(),
                    message = "Fail on entering corporate code.",
                    body = it.errorBody()?.string()
                )
            )
        }, {
            showError(ErrorModel(exception = it, rote =  "setCorporateCode", message = "Fail on entering corporate code."))
        })
    }

    private fun showError(model: ErrorModel) {
        // Errors arriving once the owner is destroyed are discarded without notice.
        if (owner?.lifecycle?.currentState == Lifecycle.State.DESTROYED) return
        onErrorAction?.invoke(model)
    }
}
