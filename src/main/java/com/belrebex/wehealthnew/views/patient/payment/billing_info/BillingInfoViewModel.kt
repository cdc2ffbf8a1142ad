/*
 * Loads the patient's billing details through Rest and publishes them as LiveData, each value
 * paired with a flag for whether the server returned a body. When there is no stored billing, it
 * falls back to the saved user's profile fields. observeBilling must be called first, because it
 * stores the lifecycle owner and error callback that setBilling, setPlan and showError rely on.
 * Without that call, errors are silently dropped and the destroyed-owner check is skipped.
 * setBilling and setPlan run onSuccess only on an HTTP 200; any other code or a thrown failure
 * goes to showError.
 */
package com.belrebex.wehealthnew.views.patient.payment.billing_info

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.belrebex.wehealthnew.repository.Rest
import com.belrebex.wehealthnew.repository.models.BillingModel
import com.belrebex.wehealthnew.repository.models.BillingResponse
import com.belrebex.wehealthnew.repository.models.User
import com.belrebex.wehealthnew.utils.PreferencesUtils
import com.belrebex.wehealthnew.utils.errors.ErrorModel

class BillingInfoViewModel(
    private val rest : Rest,
    private val preferences: PreferencesUtils
) :
    ViewModel() {
    private val selectionError: String = "Fail on selection plan."
    private val billingError: String = "Fail on updating billing information."
    /**
     * Set only by observeBilling; while it is null, showError invokes nothing.
     */
    private var onErrorAction: ((ErrorModel) -> Unit)? = null
    /**
     * Kept so late responses can see whether the screen was destroyed; it stays null until
     * observeBilling runs.
     */
    private var owner: LifecycleOwner? = null
    /**
     * Created lazily on first access; postValue lets the subscribe callbacks publish a value from
     * any thread.
     */
    private val data: MutableLiveData<Pair<BillingModel, Boolean>> by lazy {
        MutableLiveData()
    }

    fun observeBilling(
        owner: LifecycleOwner,
        observer: Observer<Pair<BillingModel, Boolean>>,
        onErrorAction: (ErrorModel) -> Unit
    ) {
        this.owner = owner
        data.observe(owner, observer)
        this.onErrorAction = onErrorAction
        // Fetches right after the observer is attached, so the first result reaches it.
        getBilling()
    }

    private fun getBilling() {
        val user: User? = preferences.user
        rest.getBillingInfo().subscribe(
            {
                // True for any non-null body, even one whose billing field is null.
                val isBillingInfoPresent = (it.body() != null)
                // If the body has no billing, the form is prefilled from the profile; a body with
                // null billing still yields (profile data, true).
                val billing: BillingModel = (it.body() as BillingResponse?)?.billing ?: BillingModel(zip = user?.zip,
                    city = user?.city, state = user?.state, address = user?.address,
                    firstName = user?.firstName, lastName = user?.lastName)
                data.postValue((Pair(billing, isBillingInfoPresent)))}, {
                // Fall back to the profile data when billing info can't be loaded
                val billing = BillingModel(zip = user?.zip, city = user?.city, state = user?.state,
                    address = user?.address, firstName = user?.firstName, lastName = user?.lastName)
                // Network or parse failure always reports false, so the caller treats billing as
                // not yet created.
                data.postValue((Pair(billing, false)))
            }
        )
    }

    fun setBilling(model: BillingModel, isBillingInfoCreated: Boolean, onSuccess: () -> Unit) {
        rest.setBillingInfo(model, isBillingInfoCreated).subscribe(
            {
                // Only exactly 200 counts as success; for example, a 201 or 204 is reported
                // through showError with billingError.
                if (it.code() == 200) {
                    // Skips the callback once the owner is destroyed; if observeBilling never ran,
                    // the owner is null and onSuccess still fires.
                    if (owner != null && owner?.lifecycle?.currentState == Lifecycle.State.DESTROYED) return@subscribe
                    onSuccess()
                } else {
                    showError(
                        ErrorModel(
                            rote = "setBillingInfo",
                            code = it.code(),
                            body = it.errorBody()?.string(),
                            message = billingError
                        )
                    )
                }
            }, {
                showError(
                    ErrorModel(
                        it,
                        rote = "setBillingInfo",
                        message = billingError
                    )
                )
            }
        )
    }

    fun setPlan(planId: Int, onSuccess: () -> Unit) {
        rest.selectPlan(planId).subscribe(
            {
                if (it.code() == 200) {
                    if (owner != null && owner?.lifecycle?.currentState == Lifecycle.State.DESTROYED) return@subscribe
                    onSuccess()
                } else {
                    showError(
                        ErrorModel(
                            rote = "selectPlan",
                            code = it.code(),
                            body = it.errorBody()?.string(),
                            message = selectionError
                        )
                    )
                }

            }, {
                showError(
                    ErrorModel(
                        it,
                        rote = "selectPlan",
                        message = selectionError
                    )
                )
            }
        )
    }

    /**
     * Applies the same destroyed-owner guard as the success paths before forwarding to the stored
     * callback.
     */
    private fun showError(error: ErrorModel) {
        if (owner != null && owner?.lifecycle?.currentState == Lifecycle.State.DESTROYED) return
        onErrorAction?.invoke(error)
    }
}
