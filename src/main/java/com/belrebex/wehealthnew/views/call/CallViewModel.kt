/*
 * Decides whether the current user may start a call and, if so, asks the backend to create it.
 * Results go back to the screen only through callbacks stored by observeCall and
 * observeCallToGroup, so those must be registered before checkSubscription runs, or the outcome is
 * silently dropped. Patients first pass a subscription check through getIsUserSubscribed, while
 * every other role goes straight to the call request. The callback-delivering methods share one
 * guard: nothing is invoked while the stored owner's lifecycle is DESTROYED.
 */
package com.belrebex.wehealthnew.views.call

import android.content.Context
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import com.belrebex.wehealthnew.repository.Rest
import com.belrebex.wehealthnew.repository.models.CallResponse
import com.belrebex.wehealthnew.repository.models.CallResponseTo
import com.belrebex.wehealthnew.repository.models.Interlocutor
import com.belrebex.wehealthnew.utils.PreferencesUtils
import com.belrebex.wehealthnew.utils.errors.ErrorModel

class CallViewModel(
    private val rest: Rest,
    private val preferences: PreferencesUtils
) : ViewModel() {

    /**
     * Used only by the lifecycle guards; while it is null, every callback fires without any state
     * check.
     */
    private var owner: LifecycleOwner? = null
    /**
     * Receives true when the patient registered insurance that is not yet verified, and false when
     * no paying, corporate or insurance flag is set.
     */
    private var onSubscription: ((Boolean) -> Unit)? = null
    /**
     * Receives the setCallTo response together with the same id list that was passed to
     * checkSubscription.
     */
    private var onCall: ((response: CallResponseTo, interlocutors: List<Long>) -> Unit)? = null
    private var onCallWithInterlocutors: ((response: CallResponseTo, interlocutors: List<Interlocutor>) -> Unit)? = null
    /**
     * Set only by observeCallToGroup, so the group flow delivers nothing until that method has
     * been called.
     */
    private var onCallToGroup: ((response: CallResponse) -> Unit)? = null
    private var onErrorAction: ((error: ErrorModel) -> Unit)? = null

    /**
     * Returns null when no user is stored in preferences.
     */
    fun userId() = preferences.getUser()?.id

    /**
     * Each call replaces the previously stored owner and callbacks; onCallToGroup is left
     * untouched.
     */
    fun observeCall(
        owner: LifecycleOwner,
        onSubscription: (Boolean) -> Unit,
        onCall: (response: CallResponseTo, interlocutors: List<Long>) -> Unit,
        onErrorAction: (error: ErrorModel) -> Unit
    ) {
        this.owner = owner
        this.onSubscription = onSubscription
        this.onCall = onCall
        this.onErrorAction = onErrorAction
    }

    /**
     * The group result is still guarded by the owner stored through observeCall.
     */
    fun observeCallToGroup(onCall: (response: CallResponse) -> Unit) {
        this.onCallToGroup = onCall
    }

    /**
     * Flow for calling specific users: a running call check, then an optional subscription check,
     * then setCallTo.
     */
    fun checkSubscription(inter: List<Long>, context: Context) {

        // An active call stops the flow with a toast only, so none of the callbacks are invoked.
        if (CallService.isRunning()) {
            Toast.makeText(context, "You already on the call!", Toast.LENGTH_SHORT).show()
            return
        }

        // A missing user gives a null role, which is not "patient", so the request goes straight
        // to call.
        val role = preferences.getUser()?.role

        // Only patients need a subscription check before calling
        if (role == "patient") {
            rest.getIsUserSubscribed()
                .subscribe({ response ->

                    when (response.code()) {

                        // Any other status, for example 401, falls to the else branch and reports
                        // the raw error body with subscriptionError.
                        200 -> {

                            // Flags are compared with == true, so null counts as false, and the
                            // first match in the order braintree, corporateCode, insurance wins.
                            // For example, braintree=false, corporateCode=null, insurance=true and
                            // insuranceVerified=null leads to showSubscriptionDialog(true). A 200
                            // with a null body or a null subscription reports "Subscription data
                            // empty." instead.
                            response.body()?.subscription?.let { subscription ->

                                when {

                                    // Call if user paid via Braintree
                                    subscription.braintree == true -> {
                                        call(inter)
                                    }

                                    // Call if user used corporate code
                                    subscription.corporateCode == true -> {
                                        call(inter)
                                    }

                                    // Check registered by insurance and verified
                                    subscription.insurance == true -> {

                                        // Call if that is true
                                        if (subscription.insuranceVerified == true) {
                                            call(inter)
                                        } else {
                                            showSubscriptionDialog(true)
                                        }
                                    }

                                    else -> {
                                        showSubscriptionDialog(false)
                                    }
                                }

                            } ?: showError(
                                ErrorModel(
                                    rote = "getIsUserSubscribed",
                                    code = response.code(),
                                    message = "Subscription data empty."
                                )
                            )
                        }

                        else -> showError(
                            ErrorModel(
                                rote = "getIsUserSubscribed",
                                code = response.code(),
                                body = response.errorBody()?.string(),
                                message = subscriptionError
                            )
                        )
                    }

                }, { error ->
                    showError(
                        ErrorModel(
                            rote = "getIsUserSubscribed",
                            exception = error,
                            message = subscriptionError
                        )
                    )
                })

        } else {
            // Roles other than patient skip the subscription request entirely.
            call(inter)
        }
    }

    /**
     * Same gate as the overload above, but it ends in createCall with no recipient ids, and its
     * result goes to onCallToGroup.
     */
    fun checkSubscription(context: Context) {

        if (CallService.isRunning()) {
            Toast.makeText(context, "You already on the call!", Toast.LENGTH_SHORT).show()
            return
        }

        val role = preferences.getUser()?.role

        // Only patients need a subscription check before calling
        if (role == "patient") {
            rest.getIsUserSubscribed()
                .subscribe({ response ->

                    when (response.code()) {

                        200 -> {

                            response.body()?.subscription?.let { subscription ->

                                when {

                                    // Call if user paid via Braintree
                                    subscription.braintree == true -> {
                                        // Every successful branch here uses the parameterless
                                        // call, which posts createCall.
                                        call()
                                    }

                                    // Call if user used corporate code
                                    subscription.corporateCode == true -> {
                                        call()
                                    }

                                    // Check registered by insurance and verified
                                    subscription.insurance == true -> {

                                        // Call if that is true
                                        if (subscription.insuranceVerified == true) {
                                            call()
                                        } else {
                                            showSubscriptionDialog(true)
                                        }
                                    }

                                    else -> {
                                        showSubscriptionDialog(false)
                                    }
                                }

                            } ?: showError(
                                ErrorModel(
                                    rote = "getIsUserSubscribed",
                                    code = response.code(),
                                    message = "Subscription data empty."
                                )
                            )
                        }

                        else -> showError(
                            ErrorModel(
                                rote = "getIsUserSubscribed",
                                code = response.code(),
                                body = response.errorBody()?.string(),
                                message = subscriptionError
                            )
                        )
                    }

                }, { error ->
                    showError(
                        ErrorModel(
                            rote = "getIsUserSubscribed",
                            exception = error,
                            message = subscriptionError
                        )
                    )
                })

        } else {
            call()
        }
    }

    /**
     * Maps the setCallTo outcome in three ways: a 200 with a body starts the call, a 200 without a
     * body reports "Call data empty.", and any other status or a thrown error reports callError
     * with the body or the exception.
     */
    private fun call(inter: List<Long>) {
        // The list is converted to Array<Long> because setCallTo takes an array; an empty list is
        // sent as an empty array.
        rest.setCallTo(inter.toTypedArray())
            .subscribe({ response ->

                when (response.code()) {
                    200 -> response.body()?.let { callResponse ->
                        startCall(callResponse, inter)
                    } ?: showError(
                        ErrorModel(
                            rote = "setCallTo",
                            code = response.code(),
                            message = "Call data empty."
                        )
                    )

                    else -> showError(
                        ErrorModel(
                            rote = "setCallTo",
                            code = response.code(),
                            body = response.errorBody()?.string(),
                            message = callError
                        )
                    )
                }

            }, { error ->
                showError(ErrorModel(rote = "setCallTo", exception = error, message = callError))
            })
    }

    /**
     * Mirrors call(inter) for createCall, tagging errors with rote "createCall".
     */
    private fun call() {
        rest.createCall()
            .subscribe({ response ->

                when (response.code()) {
                    200 -> response.body()?.let { callResponse ->
                        startCall(callResponse)
                    } ?: showError(
                        ErrorModel(
                            rote = "createCall",
                            code = response.code(),
                            message = "Call data empty."
                        )
                    )

                    else -> showError(
                        ErrorModel(
                            rote = "createCall",
                            code = response.code(),
                            body = response.errorBody()?.string(),
                            message = callError
                        )
                    )
                }

            }, { error ->
                showError(ErrorModel(rote = "createCall", exception = error, message = callError))
            })
    }

    /**
     * Passes the caller's original id list along with the response rather than reading recipients
     * from the response.
     */
    private fun startCall(
        call: CallResponseTo,
        inter: List<Long>
    ) {

        // Because run is inline, this return leaves startCall itself, so onCall is skipped once
        // the owner is destroyed.
        owner?.run {
            if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
                return
            }
        }

        onCall?.invoke(call, inter)
    }

    /**
     * Delivers the createCall result to onCallToGroup under the same destroyed-owner guard.
     */
    private fun startCall(
        call: CallResponse
    ) {

        owner?.run {
            if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
                return
            }
        }

        onCallToGroup?.invoke(call)
    }

    /**
     * isInsurance tells the screen which dialog case applies: true means insurance is registered
     * but unverified.
     */
    private fun showSubscriptionDialog(isInsurance: Boolean) {
        owner?.run {
            if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
                return
            }
        }
        onSubscription?.invoke(isInsurance)
    }

    /**
     * Errors are dropped, not queued, when the owner is already destroyed.
     */
    private fun showError(error: ErrorModel) {

        owner?.run {
            if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
                return
            }
        }

        onErrorAction?.invoke(error)
    }

    /**
     * Shared message for both non-200 and thrown errors of the subscription request. It is
     * declared after use but is set during construction, before any method can run.
     */
    private val subscriptionError = "Can't load user subscription data."

    /**
     * Shared message for failed setCallTo and createCall requests.
     */
    private val callError = "Can't start call."
}
