/*
 * Runs the password-reset code entry screen with a six-digit code, an expiry countdown, a resend
 * cooldown, SMS auto-fill for phone resets, and verify and resend calls through
 * ResetPasswordViewModel. onCreate reads email, phone and expiresAt from the arguments and derives
 * the remaining time from them. onViewCreated then builds the UI, wires the listeners and the SMS
 * retriever, and starts both timers. A successful verification adds NewPassFragment with the same
 * email and phone. Server codes 422 and 429 show the incorrect-code message or a lockout dialog.
 * Nothing is written to saved state, so after recreation timeLeft is recomputed from expiresAt, or
 * reset to five minutes when expiresAt is 0.
 */
package com.belrebex.wehealthnew.views.login.reset

import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.transition.TransitionManager
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.databinding.FragmentResetEnterVerificationBinding
import com.belrebex.wehealthnew.utils.DialogUtils
import com.belrebex.wehealthnew.utils.SmsRetrieverHelper
import com.belrebex.wehealthnew.utils.animatedAdd
import com.belrebex.wehealthnew.utils.errors.showError
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.otpview.OTPListener
import okhttp3.ResponseBody
import org.koin.android.viewmodel.ext.android.viewModel
import java.util.Locale

/**
 * These file-private keys only need to match between getInstance and onCreate in this file.
 */
private const val ARG_EMAIL = "email"
private const val ARG_PHONE = "phone"
private const val ARG_EXPIRES_AT = "expires_at"

class ResetEnterVerificationFragment : Fragment() {
    private lateinit var binding: FragmentResetEnterVerificationBinding
    private val viewModel: ResetPasswordViewModel by viewModel()
    private var email: String? = null
    private var phone: String? = null
    /**
     * Holds an absolute expiry time in epoch milliseconds, compared with System.currentTimeMillis;
     * 0 means no expiry was supplied.
     */
    private var expiresAt: Long = 0
    /**
     * This default is replaced in onCreate when expiresAt is positive, updated on every tick, and
     * set back to this value after a successful resend.
     */
    private var timeLeft = 300000L // 5 minutes in milliseconds
    private var countDownTimer: CountDownTimer? = null
    private var resendCodeTimer: CountDownTimer? = null
    /**
     * Updated on each tick of resendCodeTimer and set back to 60000 by resetResendCodeTimer.
     */
    private var resendCodeTimeLeft = 60000L // 1 минута
    private var smsRetrieverHelper: SmsRetrieverHelper? = null

    companion object {
        /**
         * Leaving expiresAt at 0 makes the screen use the default five-minute window.
         */
        fun getInstance(email: String?, phone: String?, expiresAt: Long = 0) =
            ResetEnterVerificationFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_EMAIL, email)
                    putString(ARG_PHONE, phone)
                    putLong(ARG_EXPIRES_AT, expiresAt)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            email = it.getString(ARG_EMAIL)
            phone = it.getString(ARG_PHONE)
            expiresAt = it.getLong(ARG_EXPIRES_AT, 0)
        }

        // Example: an expiresAt 90000 ms in the future gives timeLeft 90000. An expiresAt in the
        // past is clamped to 0, so startTimer shows the expired state at once.
        if (expiresAt > 0) {
            val currentTime = System.currentTimeMillis()
            timeLeft = maxOf(0L, expiresAt - currentTime)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentResetEnterVerificationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        setupClickListeners()
        setupOTPListener()
        setupSmsRetriever()
        startTimer()
        startResendCodeTimer()
    }

    private fun setupSmsRetriever() {
        // SMS auto-fill is only set up for phone resets; an email-only reset skips it.
        if (phone.isNullOrEmpty()) return

        // The received code is only filled in and the error hidden; verification still waits for
        // the button or the Done key.
        smsRetrieverHelper = SmsRetrieverHelper(this) { code ->
            binding.otpView.setOTP(code)
            hideError()
        }
        smsRetrieverHelper?.startListening()
    }

    private fun setupUI() {
        // Any non-null email, even an empty one, selects the email wording.
        val contactType = if (email != null) "email" else "mobile phone"
        binding.subtitleTextView.text = getString(R.string.we_sent_a_6_digit_code_to_your, contactType)
        binding.otpView.requestFocusOTP()
    }

    private fun setupClickListeners() {
        binding.backButtonLayout.setOnClickListener {
            activity?.onBackPressed()
        }

        binding.resendCodeTextView.setOnClickListener {
            resendCode()
        }

        binding.verifyButton.setOnClickListener {
            verifyCode()
        }
    }

    private fun setupOTPListener() {
        binding.otpView.setOtpListener(object : OTPListener {
            override fun onInteractionListener() {
                hideError()
            }

            override fun onOTPComplete(otp: String) {
                hideError()
            }
        })

        // Both branches return false, so the keyboard's own handling of the action still runs.
        // otpEditText is nullable, so no listener is attached when it is null.
        binding.otpView.otpEditText?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                verifyCode()
                false
            } else false
        }

    }

    private fun startTimer() {
        // An already expired code gets the same end state as onFinish: an expired label, resend
        // enabled, code entry disabled and the expired error shown.
        if (timeLeft <= 0) {
            binding.timerTextView.text = getTimerText("0:00", true)
            binding.resendCodeTextView.visibility = View.VISIBLE
            binding.resendCodeTextView.isEnabled = true
            binding.otpView.isEnabled = false
            showExpiredError()
            return
        }

        // Ticks every 1000 ms from the remaining time, so a restored or shortened timeLeft starts
        // the display mid-countdown.
        countDownTimer = object : CountDownTimer(timeLeft, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                timeLeft = millisUntilFinished
                // Example: 125000 ms gives 2 minutes and 5 seconds, formatted as "2:05" with a
                // zero-padded seconds field.
                val minutes = (millisUntilFinished / (1000 * 60))
                val seconds = (millisUntilFinished % (1000 * 60) / 1000)
                val timeString = "$minutes:" + String.format(Locale.getDefault(), "%02d", seconds)
                binding.timerTextView.text = getTimerText(timeString, false)
            }

            override fun onFinish() {
                binding.timerTextView.text = getTimerText("0:00", true)
                binding.resendCodeTextView.visibility = View.VISIBLE
                binding.resendCodeTextView.isEnabled = true
                binding.otpView.isEnabled = false
                showExpiredError()
            }
        }.start()
    }

    /**
     * Prefixes the time with the expired or expires-in label and makes the first occurrence of the
     * time text bold.
     */
    private fun getTimerText(time: String, isExpired: Boolean): SpannableString {
        val prefix = if (isExpired) getString(R.string.code_has_expired) else getString(R.string.code_expires_in)
        val text = "$prefix $time"
        val ss = SpannableString(text)

        val timeIndex = text.indexOf(time)
        if (timeIndex >= 0) {
            ss.setSpan(StyleSpan(android.graphics.Typeface.BOLD), timeIndex, timeIndex + time.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return ss
    }

    /**
     * resendCodeTimeLeft starts at 60000, so this normally counts down one minute before resend
     * becomes available.
     */
    private fun startResendCodeTimer() {
        if (resendCodeTimeLeft <= 0) {
            enableResendCode()
            return
        }
        resendCodeTimer = object : CountDownTimer(resendCodeTimeLeft, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                resendCodeTimeLeft = millisUntilFinished
                // Integer division truncates, so 59500 ms displays as 59 seconds.
                val secondsLeft = (millisUntilFinished / 1000).toInt()
                updateResendCodeState(secondsLeft)
            }
            override fun onFinish() {
                enableResendCode()
            }
        }.start()
    }

    private fun updateResendCodeState(secondsLeft: Int) {
        binding.resendCodeTextView.isEnabled = false
        binding.resendCodeTextView.setTextColor(resources.getColor(android.R.color.darker_gray, null))
        binding.resendCodeTextView.text = getString(R.string.resend_code_s, secondsLeft)
    }

    private fun enableResendCode() {
        binding.resendCodeTextView.isEnabled = true
        binding.resendCodeTextView.setTextColor(resources.getColor(R.color.colorAccent, null))
        binding.resendCodeTextView.text = getString(R.string.resend_code)
    }

    /**
     * The running timer is cancelled first, so two timers never both write to resendCodeTextView.
     */
    private fun resetResendCodeTimer() {
        resendCodeTimer?.cancel()
        resendCodeTimeLeft = 60000L
        startResendCodeTimer()
    }

    private fun showExpiredError() {
        TransitionManager.beginDelayedTransition(binding.root)
        binding.errorTextView.text = getString(R.string.this_code_has_expired_please_request_a_new_one)
        binding.errorTextView.visibility = View.VISIBLE
    }

    private fun showIncorrectCodeError() {
        TransitionManager.beginDelayedTransition(binding.root)
        binding.errorTextView.text = getString(R.string.incorrect_code_please_try_again)
        binding.errorTextView.visibility = View.VISIBLE
    }

    private fun hideError() {
        binding.errorTextView.visibility = View.GONE
    }

    /**
     * Reads lockout_info.lockout_duration_ms from the JSON body. A positive value opens the timed
     * dialog, with minutes truncated (90000 ms gives 1). A missing or non-positive value opens the
     * permanent dialog. A null body or malformed JSON throws inside the try and also ends in the
     * permanent dialog. ResponseBody.string consumes the body, so it cannot be read again
     * afterwards.
     */
    private fun handleAccountLockout(body: ResponseBody?) {
        try {
            val jsonString = body?.string()
            val gson = Gson()
            val jsonObject = gson.fromJson(jsonString, JsonObject::class.java)
            val lockoutInfo = jsonObject.getAsJsonObject("lockout_info")
            val durationMs = lockoutInfo?.get("lockout_duration_ms")?.asLong
            if (durationMs != null && durationMs > 0) {
                val minutes = (durationMs / 60000).toInt()
                showTemporaryLockoutDialog(minutes, durationMs)
            } else {
                showAccountLockoutDialog()
            }
        } catch (e: Exception) {
            showAccountLockoutDialog()
        }

        TransitionManager.beginDelayedTransition(binding.root)
        binding.errorTextView.visibility = View.VISIBLE
    }

    /**
     * Dismissing through the dialog's action navigates back from this screen.
     */
    private fun showAccountLockoutDialog() {
        DialogUtils.get2faLockoutDialog(
            requireContext(),
            "Your account has been locked due to repeated failed verification attempts. Please contact WeHealth Support for assistance."
        ) {
            activity?.onBackPressed() // Возвращаемся на предыдущий экран
        }.show()
    }

    /**
     * The callback handed to the dialog clears the error, empties the code field and puts focus
     * back on code entry.
     */
    private fun showTemporaryLockoutDialog(minutes: Int, durationMs: Long) {
        DialogUtils.get2faTemporaryLockoutDialogWithTimer(requireContext(), minutes, durationMs) {
            hideError()
            binding.otpView.setOTP("")
            binding.otpView.requestFocusOTP()
        }
    }

    /**
     * Needs either an email or a phone. On success it restarts a full five-minute expiry
     * regardless of expiresAt, re-enables code entry and restarts the resend cooldown. In the
     * error callback only 422 and 429 get a response; other codes are ignored there.
     */
    private fun resendCode() {
        if (email.isNullOrEmpty() && phone.isNullOrEmpty()) {
            Toast.makeText(requireContext(), "Email or phone not found", Toast.LENGTH_SHORT).show()
            return
        }

        viewModel.resendPasswordCode(
            email = email,
            phone = phone,
            onSuccess = {
                timeLeft = 300000L
                countDownTimer?.cancel()
                startTimer()
                binding.otpView.setOTP("")
                binding.otpView.isEnabled = true
                binding.otpView.requestFocusOTP()
                binding.verifyButton.visibility = View.VISIBLE
                resetResendCodeTimer()
                hideError()
                Toast.makeText(requireContext(), "New code sent", Toast.LENGTH_SHORT).show()
            },
            error = { code, body ->
                when (code) {
                    422 -> showIncorrectCodeError()
                    429 -> handleAccountLockout(body)
                }
            },
            onError = { message ->
                showError(message)
            }
        )
    }

    /**
     * A code that is not exactly six characters, including a null one read as empty, is rejected
     * locally without a request. After a successful verification, NewPassFragment is added into
     * R.id.resetPassMain 500 ms later. Every failure path marks the code view with showError.
     */
    private fun verifyCode() {
        val otp = binding.otpView.otp ?: ""
        if (email.isNullOrEmpty() && phone.isNullOrEmpty()) {
            Toast.makeText(requireContext(), "Email or phone not found", Toast.LENGTH_SHORT).show()
            return
        }
        if (otp.length != 6) {
            binding.otpView.showError()
            showIncorrectCodeError()
            return
        }

        hideError()
        viewModel.verifyPasswordCode(
            email = email,
            phone = phone,
            code = otp,
            onSuccess = {
                binding.otpView.showSuccess()
                hideError()
                Handler(Looper.getMainLooper()).postDelayed({
                    animatedAdd(R.id.resetPassMain, NewPassFragment.getInstance(email, phone))
                }, 500)
            },
            error = { code, body ->
                binding.otpView.showError()
                when (code) {
                    422 -> showIncorrectCodeError()
                    429 -> handleAccountLockout(body)
                }
            },
            onError = { message ->
                binding.otpView.showError()
                showError(message)
            }
        )
    }

    /**
     * Stops both countdowns and the SMS listener when the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
        resendCodeTimer?.cancel()
        smsRetrieverHelper?.stopListening()
    }
}
