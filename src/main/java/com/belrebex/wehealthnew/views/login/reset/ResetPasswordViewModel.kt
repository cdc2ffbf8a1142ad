/*
 * Runs a password reset through four server calls and reports each outcome through callbacks
 * rather than observable state. Each method subscribes to the Single returned by Rest and sorts
 * the result three ways. Status 200 calls onSuccess, 422 and 429 pass the status and the unread
 * error body to error, and any other status or a thrown failure becomes an ErrorModel for onError.
 * changePassword has only the 200 and onError paths. Nothing is kept between calls, so each step
 * needs the email or phone passed in again.
 */
package com.belrebex.wehealthnew.views.login.reset

import androidx.lifecycle.ViewModel
import com.belrebex.wehealthnew.repository.Rest
import com.belrebex.wehealthnew.utils.errors.ErrorModel
import okhttp3.ResponseBody

class ResetPasswordViewModel constructor(private val rest: Rest) : ViewModel() {

    /**
     * The subscription is not stored, so nothing here cancels the request or its callbacks if the
     * screen goes away.
     */
    fun resetPasswordCode(
        email: String?,
        phone: String?,
        onSuccess: () -> Unit,
        error: (statusCode: Int, responseBody: ResponseBody?) -> Unit,
        onError: ((ErrorModel) -> Unit)
    ) {

        val single = rest.resetPasswordCode(email, phone)

        // The first lambda receives every HTTP response, error statuses included; the second runs
        // only when the call fails without a response, so its ErrorModel carries the exception and
        // no code.
        single.subscribe({ response ->

            when {
                response.code() == 200 -> onSuccess()

                // The error body is passed unread so the caller can parse it. For example, a 429
                // arrives as error(429, body).
                response.code() == 422
                        || response.code() == 429-> error(response.code(), response.errorBody())

                else -> onError(
                    ErrorModel(
                        rote = "resetPasswordCode",
                        code = response.code(),
                        body = response.errorBody()?.string(),
                        message = "Failed to send reset code"
                    )
                )
            }
        }, { throwable ->
            onError(
                ErrorModel(
                    exception = throwable,
                    rote = "resetPasswordCode",
                    message = "Failed to send reset code"
                )
            )
        })
    }

    fun resendPasswordCode(
        email: String?,
        phone: String?,
        onSuccess: () -> Unit,
        error: (statusCode: Int, responseBody: ResponseBody?) -> Unit,
        onError: ((ErrorModel) -> Unit)
    ) {

        // Status handling is the same as in resetPasswordCode; only the rote tag and the message
        // differ.
        val single = rest.resendPasswordCode(email, phone)

        single.subscribe({ response ->

            when {
                response.code() == 200 -> onSuccess()

                response.code() == 422
                        || response.code() == 429-> error(response.code(), response.errorBody())

                else -> onError(
                    ErrorModel(
                        rote = "resendPasswordCode",
                        code = response.code(),
                        body = response.errorBody()?.string(),
                        message = "Failed to resend reset code"
                    )
                )
            }
        }, { throwable ->
            onError(
                ErrorModel(
                    exception = throwable,
                    rote = "resendPasswordCode",
                    message = "Failed to resend reset code"
                )
            )
        })
    }

    fun verifyPasswordCode(
        email: String?,
        phone: String?,
        code: String,
        onSuccess: () -> Unit,
        error: (statusCode: Int, responseBody: ResponseBody?) -> Unit,
        onError: ((ErrorModel) -> Unit)
    ) {

        // The code is sent with the same email or phone, and the result is split by status exactly
        // as in the two methods above.
        val single = rest.verifyPasswordCode(email, phone, code)

        single.subscribe({ response ->

            when {
                response.code() == 200 -> onSuccess()

                response.code() == 422
                        || response.code() == 429-> error(response.code(), response.errorBody())

                else -> onError(
                    ErrorModel(
                        rote = "verifyPasswordCode",
                        code = response.code(),
                        body = response.errorBody()?.string(),
                        message = "Failed to verify code"
                    )
                )
            }
        }, { throwable ->
            onError(
                ErrorModel(
                    exception = throwable,
                    rote = "verifyPasswordCode",
                    message = "Failed to verify code"
                )
            )
        })
    }

    /**
     * Unlike the other three methods, 422 and 429 get no separate callback. Every non-200 status
     * becomes an ErrorModel with the error body read into a string.
     */
    fun changePassword(
        email: String?,
        phone: String?,
        password: String,
        onSuccess: () -> Unit,
        onError: ((ErrorModel) -> Unit)
    ) {

        // The rote tag is changePasswordWithEmail whether an email or a phone is passed.
        val single = rest.changePassword(email, phone, password)

        single.subscribe({ response ->

            when {
                response.code() == 200 -> onSuccess()

                else -> onError(
                    ErrorModel(
                        rote = "changePasswordWithEmail",
                        code = response.code(),
                        body = response.errorBody()?.string(),
                        message = "Failed to change password"
                    )
                )
            }
        }, { throwable ->
            onError(
                ErrorModel(
                    exception = throwable,
                    rote = "changePasswordWithEmail",
                    message = "Failed to change password"
                )
            )
        })
    }
}
