/*
 * Runs the three two-factor steps (send, verify and resend a code) against Rest and sorts each
 * HTTP response by status code. observe must be called first: it stores the LifecycleOwner and
 * error handler that all three calls share. Status 200 goes to the success callback, and 422 and
 * 429 go to the per-call error callback with the raw error body. Any other status or a thrown
 * error becomes an ErrorModel for the stored handler. Nothing is delivered once the owner is
 * DESTROYED, and a verified code also stores the token and user in preferences.
 */
package com.belrebex.wehealthnew.views.registration.otp

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel

import com.belrebex.wehealthnew.repository.Rest
import com.belrebex.wehealthnew.repository.models.tfa.TFAResponse
import com.belrebex.wehealthnew.repository.models.tfa.VerificationResponse
import com.belrebex.wehealthnew.utils.PreferencesUtils
import com.belrebex.wehealthnew.utils.errors.ErrorModel

import okhttp3.ResponseBody

class OTPViewModel(private val rest: Rest,
                   private val preferences: PreferencesUtils): ViewModel() {

    /**
     * Set only by observe. While it is null, 200, 422 and 429 results are discarded silently,
     * because each of those branches runs inside owner?.let.
     */
    private var owner: LifecycleOwner? = null
    /**
     * Receives only unexpected statuses and thrown errors. The 422 and 429 cases bypass it and go
     * to each call's own error lambda.
     */
    private var onErrorAction: ((ErrorModel) -> Unit)? = null

    /**
     * These messages become ErrorModel.message for failures of the matching call, paired with a
     * rote naming that call.
     */
    private val sendTFAError = "Can't send TFA code."

    private val verifyTFAError = "Can't verify TFA code."

    private val resendTFAError = "Can't resend TFA code."

    fun observe(owner: LifecycleOwner, onErrorAction: (ErrorModel) -> Unit) {
        this.owner = owner
        this.onErrorAction = onErrorAction
    }

    fun sendTFACode(userId: Long, emailOption: Boolean,
                    success: (TFAResponse?) -> Unit,
                    error: (Int, ResponseBody?) -> Unit) {
        rest.sendTFACode(userId, emailOption).subscribe({response ->
            when(response.code()) {
                // The owner's state is checked when the response arrives, so a screen destroyed
                // while the request was in flight gets no callback.
                200 -> owner?.let {
                    if(it.lifecycle.currentState != Lifecycle.State.DESTROYED) {
                        success.invoke(response.body())
                    }
                }
                // For example, a 429 reaches error(429, body) with the error body still unread, so
                // the caller can parse it itself.
                422, 429 -> owner?.let {
                    if(it.lifecycle.currentState != Lifecycle.State.DESTROYED) {
                        error.invoke(response.code(), response.errorBody())
                    }
                }
                else -> showError(ErrorModel(code = response.code(),
                    body = response.errorBody()?.string(), message = sendTFAError, rote = "sendTFACode"))
            }
        }, {throwable ->
            showError(ErrorModel(exception = throwable, rote = "sendTFACode",
                message = sendTFAError))
        })
    }

    fun verifyTFACode(userId: Long, code: String,
                    success: (VerificationResponse?) -> Unit,
                    error: (Int, ResponseBody?) -> Unit) {
        rest.verifyTFACode(userId, code).subscribe({response ->
            when(response.code()) {
                200 -> owner?.let {
                    if(it.lifecycle.currentState != Lifecycle.State.DESTROYED) {
                        val body = response.body()
                        // The token and user are written before success runs, so the callback can
                        // already read them from preferences. A null body or a null field leaves
                        // the stored value unchanged.
                        body?.token?.let { token -> preferences.token = token }
                        body?.user?.let { user -> preferences.user = user }
                        // success still runs on a 200 with a null body, receiving null.
                        success.invoke(body)
                    }
                }
                422, 429 -> owner?.let {
                    if(it.lifecycle.currentState != Lifecycle.State.DESTROYED) {
                        error.invoke(response.code(), response.errorBody())
                    }
                }
                else -> showError(ErrorModel(code = response.code(),
                    body = response.errorBody()?.string(), message = verifyTFAError, rote = "verifyTFACode"))
            }
        }, {throwable ->
            showError(ErrorModel(exception = throwable, rote = "verifyTFACode",
                message = verifyTFAError))
        })
    }

    fun resendTFACode(userId: Long, emailOption: Boolean,
                      success: (TFAResponse?) -> Unit,
                      error: (Int, ResponseBody?) -> Unit) {
        // Uses the same status split as sendTFACode; only the Rest call and the error message
        // differ.
        rest.resendTFACode(userId, emailOption).subscribe({response ->
            when(response.code()) {
                200 -> owner?.let {
                    if(it.lifecycle.currentState != Lifecycle.State.DESTROYED) {
                        success.invoke(response.body())
                    }
                }
                422, 429 -> owner?.let {
                    if(it.lifecycle.currentState != Lifecycle.State.DESTROYED) {
                        error.invoke(response.code(), response.errorBody())
                    }
                }
                else -> showError(ErrorModel(code = response.code(),
                    body = response.errorBody()?.string(), message = resendTFAError, rote = "resendTFACode"))
            }
        }, {throwable ->
            showError(ErrorModel(exception = throwable, message = resendTFAError,
                rote = "resendTFACode"))
        })
    }

    /**
     * Unlike the success paths, this does not require an owner. It skips the handler only when an
     * owner is present and DESTROYED.
     */
    private fun showError(errorModel: ErrorModel) {
        // The return leaves showError itself, because let is inline.
        owner?.let { if(it.lifecycle.currentState == Lifecycle.State.DESTROYED) return }
        onErrorAction?.invoke(errorModel)
    }
}
