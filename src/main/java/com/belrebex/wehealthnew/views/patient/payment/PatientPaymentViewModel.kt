/*
 * Payment-screen view model that loads subscription status, plans, corporate code, patient
 * insurances and insurance-company search results from Rest and publishes each through its own
 * LiveData. It also offers one-shot cancel, paid-cancel and promo-check calls that report through
 * callbacks. Each observe method registers the observer, stores the owner and error handler in
 * shared fields, then starts its request. A later observe call replaces both, so load errors reach
 * the most recently registered handler. Load failures go through showError, while the one-shot
 * calls take their own owner and callbacks and check for a destroyed lifecycle themselves.
 */
package com.belrebex.wehealthnew.views.patient.payment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.belrebex.wehealthnew.repository.Rest
import com.belrebex.wehealthnew.repository.models.CorporateCode
import com.belrebex.wehealthnew.repository.models.DiscountResponse
import com.belrebex.wehealthnew.repository.models.InsuranceSearchItem
import com.belrebex.wehealthnew.repository.models.InsurancesResponse
import com.belrebex.wehealthnew.repository.models.PlansResponse
import com.belrebex.wehealthnew.repository.models.SubscribedResponse
import com.belrebex.wehealthnew.utils.errors.ErrorModel
import com.belrebex.wehealthnew.utils.getErrorException
import com.google.gson.JsonParser
import io.reactivex.Single
import retrofit2.Response

class PatientPaymentViewModel(private val rest: Rest) : ViewModel() {

    /**
     * Fixed user-facing messages, one per request, placed in ErrorModel.message for both HTTP
     * failures and stream errors of that request.
     */
    private val isSubscribedError = "Can't load subscriptions information."
    private val plansError = "Can't load plans list."
    private val cancelError = "Fail on cancellation subscription."
    private val promoError = "Fail on check promo code."
    private val corporateError = "Can't load corporate code details."
    private val insuranceError = "Can't load insurances data."
    private val insuranceCompaniesError = "Can't load insurance companies list."


    /**
     * Each LiveData is created on first access; a 200 response with no body posts null, so
     * observers must accept null values.
     */
    private val data by lazy { MutableLiveData<SubscribedResponse>() }
    private val plans by lazy { MutableLiveData<PlansResponse>() }
    private val corporateCode by lazy { MutableLiveData<CorporateCode>() }
    private val insurance by lazy { MutableLiveData<InsurancesResponse>() }
    private val searchInsuranceResults by lazy { MutableLiveData<List<InsuranceSearchItem>>() }

    /**
     * Shared by every observe method and overwritten by each call, so only the last registered
     * handler receives errors from any of the five loads.
     */
    private var onErrorAction: ((ErrorModel) -> Unit)? = null

    /**
     * Read only by showError, to drop load errors once this owner's lifecycle is DESTROYED; it is
     * replaced on every observe call.
     */
    private var owner: LifecycleOwner? = null

    /**
     * Calling this again adds another observer and starts another request, so the subscription
     * status is fetched once per call.
     */
    fun observeTypes(
        owner: LifecycleOwner,
        observer: Observer<SubscribedResponse>,
        onErrorAction: (ErrorModel) -> Unit
    ) {
        this.owner = owner
        this.data.observe(owner, observer)
        this.onErrorAction = onErrorAction
        getSelectedTypes()
    }

    fun observeCorporateCode(
        owner: LifecycleOwner,
        observer: Observer<CorporateCode>,
        onErrorAction: (ErrorModel) -> Unit
    ) {
        this.owner = owner
        this.corporateCode.observe(owner, observer)
        this.onErrorAction = onErrorAction
        loadCorporateCode()
    }

    fun observePlans(
        owner: LifecycleOwner,
        observer: Observer<PlansResponse>,
        onErrorAction: (ErrorModel) -> Unit
    ) {
        this.owner = owner
        this.plans.observe(owner, observer)
        this.onErrorAction = onErrorAction
        loadPlans()
    }

    fun observeInsurances(
        owner: LifecycleOwner,
        observer: Observer<InsurancesResponse>,
        onErrorAction: (ErrorModel) -> Unit
    ) {
        this.owner = owner
        insurance.observe(owner, observer)
        this.onErrorAction = onErrorAction
        getPatientInsurances()
    }

    fun observeSearchInsurances(
        owner: LifecycleOwner,
        observer: Observer<List<InsuranceSearchItem>>,
        onErrorAction: (ErrorModel) -> Unit,
        isLoad: Boolean = true
    ) {
        this.owner = owner
        searchInsuranceResults.observe(owner, observer)
        this.onErrorAction = onErrorAction
        // Passing isLoad = false registers the observer without the initial search, so the first
        // results come from a later searchInsurances call; the default searches with an empty
        // query.
        if (isLoad) {
            searchInsurances("")
        }
    }

    private fun getSelectedTypes() {
        val single: Single<Response<SubscribedResponse>> = rest.getIsUserSubscribed()
        single.subscribe({ response ->
            if (response.code() == 200) {
                data.postValue(response.body())
            } else {
                showError(
                    ErrorModel(
                        rote = "getIsUserSubscribed",
                        code = response.code(),
                        body = response.errorBody()?.string(),
                        message = isSubscribedError
                    )
                )
            }
        }, {
            // Stream failures (such as network exceptions) carry the throwable instead of a code
            // and body.
            showError(
                ErrorModel(
                    exception = it,
                    rote = "getIsUserSubscribed",
                    message = isSubscribedError
                )
            )
        })
    }

    private fun loadPlans() {
        val single: Single<Response<PlansResponse>> = rest.getPlans()
        single.subscribe({ response ->
            if (response.code() == 200) {
                // postValue is usable from any thread, and observers receive the value on the main
                // thread.
                plans.postValue(response.body())
            } else {
                showError(
                    ErrorModel(
                        rote = "getPlans",
                        code = response.code(),
                        body = response.errorBody()?.string(),
                        message = plansError
                    )
                )
            }
        }, {
            showError(
                ErrorModel(
                    exception = it,
                    rote = "getPlans",
                    message = plansError
                )
            )
        })
    }

    /**
     * Reports through the given callbacks rather than shared state; when owner is null the
     * DESTROYED checks never match, so callbacks always run.
     */
    fun cancelSubscription(
        success: () -> Unit,
        showDialog: (String) -> Unit,
        error: (ErrorModel) -> Unit,
        owner: LifecycleOwner?
    ) {

        val single =
            rest.cancelSubscription()
        single.subscribe({ response ->
            if (response.code() == 200) {
                // Skips success once the caller's lifecycle is destroyed, so UI code is not
                // touched after the screen is gone.
                if (owner?.lifecycle?.currentState == Lifecycle.State.DESTROYED) {
                    return@subscribe
                }
                success()
            } else {
                // the error body can only be read once
                val errorText = response.errorBody()?.string()
                // Only a 404 whose body is a JSON object with an "errors" key leads to showDialog;
                // for example, a 404 with a plain-text body, or a 500 with an "errors" object,
                // falls through to error with the saved text.
                if (response.code() == 404) {
                    // runCatching turns any parse failure into null, which sends the response down
                    // the generic error path.
                    val json = runCatching { JsonParser().parse(errorText) }.getOrNull()
                    if (json != null && json.isJsonObject && json.asJsonObject.has("errors")) {
                        if (owner?.lifecycle?.currentState == Lifecycle.State.DESTROYED) {
                            return@subscribe
                        }
                        // getErrorException builds the dialog text from the parsed object, and the
                        // early return keeps error from firing as well.
                        showDialog(getErrorException(json.asJsonObject))
                        return@subscribe
                    }
                }
                // Same destroyed-lifecycle guard as the success path, applied before the generic
                // error callback.
                if (owner?.lifecycle?.currentState == Lifecycle.State.DESTROYED) {
                    return@subscribe
                }
                error(
                    ErrorModel(
                        rote = "cancelSubscription",
                        code = response.code(),
                        body = errorText,
                        message = cancelError
                    )
                )
            }
        }, {
            if (owner?.lifecycle?.currentState == Lifecycle.State.DESTROYED) {
                return@subscribe
            }
            error(
                ErrorModel(
                    exception = it,
                    rote = "cancelSubscription",
                    message = cancelError
                )
            )
        })
    }

    /**
     * Same success and error handling as cancelSubscription but against the paid-cancel endpoint
     * and without the dialog branch, so every non-200 code goes to error.
     */
    fun payCancel(
        success: () -> Unit,
        error: (ErrorModel) -> Unit,
        owner: LifecycleOwner?
    ) {
        val single = rest.payedCancelSubscription()
        single.subscribe({ response ->
            if (response.code() == 200) {
                if (owner?.lifecycle?.currentState == Lifecycle.State.DESTROYED) {
                    return@subscribe
                }
                success()
            } else {
                if (owner?.lifecycle?.currentState == Lifecycle.State.DESTROYED) {
                    return@subscribe
                }
                error(
                    ErrorModel(
                        rote = "payedCancelSubscription",
                        code = response.code(),
                        body = response.errorBody()?.string(),
                        message = cancelError
                    )
                )
            }
        }, {
            if (owner?.lifecycle?.currentState == Lifecycle.State.DESTROYED) {
                return@subscribe
            }
            error(
                ErrorModel(
                    exception = it,
                    rote = "payedCancelSubscription",
                    message = cancelError
                )
            )
        })
    }

    /**
     * On 200, success receives the response's amount, which is null when the body or the amount is
     * missing.
     */
    fun checkPromo(
        promo: String,
        success: (discount: Double?) -> Unit,
        promoError: (String) -> Unit,
        error: (ErrorModel) -> Unit,
        owner: LifecycleOwner?
    ) {
        val single: Single<Response<DiscountResponse>> = rest.checkPromo(promo)
        single.subscribe({ response ->
            if (response.code() == 200) {
                if (owner?.lifecycle?.currentState == Lifecycle.State.DESTROYED) {
                    return@subscribe
                }
                success(response.body()?.amount)
            } else {
                // the error body can only be read once
                val errorText = response.errorBody()?.string()
                // Unlike cancelSubscription, every non-200 code is parsed here, so for example a
                // 400 or 404 with an "errors" object goes to promoError.
                val json = runCatching { JsonParser().parse(errorText) }.getOrNull()
                if (json != null && json.isJsonObject && json.asJsonObject.has("errors")) {
                    // Unlike the success branch, the error branches here run without a DESTROYED
                    // check on owner.
                    promoError(getErrorException(json.asJsonObject))
                } else {
                    error(
                        ErrorModel(
                            rote = "checkPromo",
                            code = response.code(),
                            body = errorText,
                            message = this@PatientPaymentViewModel.promoError
                        )
                    )
                }
            }
        }, {
            error(
                ErrorModel(
                    exception = it,
                    rote = "checkPromo",
                    message = this@PatientPaymentViewModel.promoError
                )
            )
        })
    }

    /**
     * Loaded only through observeCorporateCode; the result is posted to corporateCode and failures
     * go to the shared error handler.
     */
    private fun loadCorporateCode() {
        val single: Single<Response<CorporateCode>> = rest.getCorporateCode()
        single.subscribe({ response ->
            if (response.code() == 200) {
                corporateCode.postValue(response.body())
            } else {
                showError(
                    ErrorModel(
                        rote = "getCorporateCode",
                        code = response.code(),
                        body = response.errorBody()?.string(),
                        message = corporateError
                    )
                )
            }
        }, {
            showError(
                ErrorModel(
                    exception = it,
                    rote = "getCorporateCode",
                    message = corporateError
                )
            )
        })
    }

    /**
     * Loaded only through observeInsurances; posts the whole InsurancesResponse, and failures use
     * the insurances message.
     */
    private fun getPatientInsurances() {
        val single: Single<Response<InsurancesResponse>> = rest.getInsurances()
        single.subscribe({ response ->
            if (response.code() == 200) {
                insurance.postValue(response.body())
            } else {
                showError(
                    ErrorModel(
                        rote = "getInsurances",
                        code = response.code(),
                        body = response.errorBody()?.string(),
                        message = insuranceError
                    )
                )
            }
        }, {
            showError(
                ErrorModel(
                    exception = it,
                    rote = "getInsurances",
                    message = insuranceError
                )
            )
        })
    }

    /**
     * Public so the screen can rerun searches after observeSearchInsurances; each call starts its
     * own request, and results are posted in the order responses arrive.
     */
    fun searchInsurances(query: String) {
        rest.getInsuranceCompany(query).subscribe({ response ->
            if (response.code() == 200) {
                // A missing body or a null array posts an empty list, so observers of this
                // LiveData get an empty list rather than null on a 200 response.
                searchInsuranceResults.postValue(response.body()?.array ?: listOf())
            } else {
                showError(
                    ErrorModel(
                        rote = "getInsuranceCompany",
                        code = response.code(),
                        body = response.errorBody()?.string(),
                        message = insuranceCompaniesError
                    )
                )
            }
        }, {
            showError(
                ErrorModel(
                    exception = it,
                    rote = "getInsuranceCompany",
                    message = insuranceCompaniesError
                )
            )
        })
    }

    /**
     * Central sink for the load methods; errors are dropped when the stored owner is DESTROYED or
     * no handler has been registered yet.
     */
    private fun showError(model: ErrorModel) {
        if (owner?.lifecycle?.currentState == Lifecycle.State.DESTROYED) {
            return
        }
        onErrorAction?.invoke(model)
    }
}
