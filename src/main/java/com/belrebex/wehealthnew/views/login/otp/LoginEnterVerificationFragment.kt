/*
 * Runs the screen where a user enters a six-digit two-factor code during login. When the view is
 * created it connects the view model's error observer, fills the subtitle, attaches listeners,
 * starts SMS code autofill for phone delivery, and starts two countdowns: one for code expiry and
 * one for the resend cooldown. The countdowns share `timeLeft` and `resendCodeTimeLeft`, and
 * `resendCode` resets both. `verifyCode` sends the code through `OTPViewModel`. On success it
 * shows a success state and, after two seconds, passes the user's role to the injected `login`
 * function. A 422 response shows an incorrect-code message, and a 429 response leads to a lockout
 * dialog built from the error body.
 */
package com.belrebex.wehealthnew.views.login.otp

import android.graphics.Typeface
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
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.transition.TransitionManager
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.databinding.FragmentLoginEnterVerificationBinding
import com.belrebex.wehealthnew.utils.DialogUtils
import com.belrebex.wehealthnew.utils.Navigation
import com.belrebex.wehealthnew.utils.PreferencesUtils
import com.belrebex.wehealthnew.utils.SmsRetrieverHelper
import com.belrebex.wehealthnew.utils.errors.showError
import com.belrebex.wehealthnew.views.registration.otp.OTPViewModel
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.otpview.OTPListener
import okhttp3.ResponseBody
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel
import java.util.Locale

class LoginEnterVerificationFragment : Fragment() {
    private lateinit var binding: FragmentLoginEnterVerificationBinding
    private val args: LoginEnterVerificationFragmentArgs by navArgs()
    private val viewmodel: OTPViewModel by viewModel()
    private val preferences: PreferencesUtils by inject()

    private var countDownTimer: CountDownTimer? = null
    private var resendCodeTimer: CountDownTimer? = null
    private var smsRetrieverHelper: SmsRetrieverHelper? = null

    /**
     * Remaining code lifetime in milliseconds. It defaults to five minutes (300000 ms) and is
     * overwritten on every tick, so it always holds the most recent remaining time.
     */
    private var timeLeft: Long = 5 * 60 * 1000L
    /**
     * Resend cooldown in milliseconds, 60000 by default. Ticks overwrite it and
     * `resetResendCodeTimer` restores it.
     */
    private var resendCodeTimeLeft: Long = 1 * 60 * 1000L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A non-positive `expiresAt` keeps the five-minute default. For example, an expiry 90 s
        // ahead gives 90000 ms, while an expiry already past clamps to 0, so `startTimer` shows
        // the expired state at once.
        if (args.expiresAt > 0) {
            val currentTime = System.currentTimeMillis()
            timeLeft = maxOf(0, args.expiresAt - currentTime)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentLoginEnterVerificationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These calls must follow view creation because every setup step writes to `binding`,
        // which `onCreateView` assigns.
        setupViewModel()
        setupUI()
        setupClickListeners()
        setupOTPListener()
        setupSmsRetriever()
        startTimer()
        startResendCodeTimer()
    }

    private fun setupSmsRetriever() {
        // This is a substring check, so any method text containing "phone" turns on autofill. The
        // callback writes the received code into the field but does not verify it.
        if (args.verificationMethod.contains("phone")) {
            smsRetrieverHelper = SmsRetrieverHelper(this) { otp ->
                binding.otpView.setOTP(otp)
                hideError()
            }
            smsRetrieverHelper?.startListening()
        }
    }

    private fun setupViewModel() {
        // Errors reported by the view model go to the `showError` extension for this fragment.
        viewmodel.observe(viewLifecycleOwner, this::showError)
    }

    private fun setupUI() {
        val verificationMethod = args.verificationMethod
        binding.subtitleTextView.text =
            getString(R.string.we_sent_a_6_digit_code_to_your, verificationMethod)
        binding.otpView.requestFocusOTP()
    }

    private fun setupClickListeners() {
        binding.backButtonLayout.setOnClickListener {
            findNavController().popBackStack()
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

        // Returning false lets the default handling of the editor action still run after
        // `verifyCode` is called.
        binding.otpView.otpEditText?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                verifyCode()
            }
            false
        }
    }

    private fun startTimer() {
        // This path leaves the same end state as `onFinish`, so a code that expired before the
        // screen opened looks the same as one that ran out while the screen was shown.
        if (timeLeft <= 0) {
            binding.timerTextView.text = getTimerText("0:00", true)
            binding.resendCodeTextView.visibility = View.VISIBLE
            binding.resendCodeTextView.isEnabled = true
            binding.otpView.isEnabled = false
            showExpiredError()
            return
        }

        // The timer ticks once per second from the remaining time, so the display starts at the
        // true remaining time rather than at five minutes.
        countDownTimer = object : CountDownTimer(timeLeft, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                timeLeft = millisUntilFinished
                // For example, 125000 ms is 125 s, giving 2 minutes and 5 seconds, which displays
                // as "2:05".
                val minutes = (millisUntilFinished / 1000) / 60
                val seconds = (millisUntilFinished / 1000) % 60
                val timeText = "$minutes:${String.format(Locale.getDefault(), "%02d", seconds)}"
                binding.timerTextView.text = getTimerText(timeText, false)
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
     * Builds the prefix text followed by the time and bolds only the first occurrence of the time
     * string within the full text.
     */
    private fun getTimerText(time: String, isExpired: Boolean): SpannableString {
        val prefix = if (isExpired) getString(R.string.code_has_expired) else getString(R.string.code_expires_in)
        val fullText = "$prefix $time"
        val spannable = SpannableString(fullText)
        val timeStart = fullText.indexOf(time)
        if (timeStart >= 0) {
            spannable.setSpan(
                StyleSpan(Typeface.BOLD),
                timeStart,
                timeStart + time.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannable
    }

    /**
     * A cooldown already at zero enables the link straight away without creating a timer.
     */
    private fun startResendCodeTimer() {
        if (resendCodeTimeLeft <= 0) {
            enableResendCode()
            return
        }

        resendCodeTimer = object : CountDownTimer(resendCodeTimeLeft, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                resendCodeTimeLeft = millisUntilFinished
                // Integer division truncates, so 59500 ms shows as 59 seconds.
                val secondsLeft = (millisUntilFinished / 1000).toInt()
                updateResendCodeState(secondsLeft)
            }

            override fun onFinish() {
                enableResendCode()
            }
        }.start()
    }

    /**
     * Runs on every tick and keeps the link disabled and gray while it shows the seconds still to
     * wait.
     */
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
     * The old timer is cancelled first so that only one timer writes `resendCodeTimeLeft` and
     * updates the link.
     */
    private fun resetResendCodeTimer() {
        resendCodeTimer?.cancel()
        resendCodeTimeLeft = 1 * 60 * 1000L
        startResendCodeTimer()
    }

    private fun showExpiredError() {
        TransitionManager.beginDelayedTransition(binding.root as ViewGroup)
        binding.errorTextView.text = getString(R.string.this_code_has_expired_please_request_a_new_one)
        binding.errorTextView.visibility = View.VISIBLE
    }

    private fun showIncorrectCodeError() {
        TransitionManager.beginDelayedTransition(binding.root as ViewGroup)
        binding.errorTextView.text = getString(R.string.incorrect_code_please_try_again)
        binding.errorTextView.visibility = View.VISIBLE
    }

    /**
     * Reads `lockout_info.lockout_duration_ms` from the error body. A positive duration leads to
     * the timed dialog; a missing, zero or negative duration, or any parse exception, leads to the
     * permanent lockout dialog. OkHttp's `string()` consumes the body, so it can be read here only
     * once.
     */
    private fun handleAccountLockout(errorBody: ResponseBody?) {
        try {
            val jsonObject = Gson().fromJson(errorBody?.string(), JsonObject::class.java)
            val lockoutInfo = jsonObject.getAsJsonObject("lockout_info")
            val lockoutDurationMs = lockoutInfo?.get("lockout_duration_ms")?.asLong

            if (lockoutDurationMs != null && lockoutDurationMs > 0) {
                // Integer division truncates, so 90000 ms becomes 1 minute, while the full
                // millisecond value still goes to the dialog.
                val lockoutMinutes = (lockoutDurationMs / (1000 * 60)).toInt()
                showTemporaryLockoutDialog(lockoutMinutes, lockoutDurationMs)
            } else {
                showAccountLockoutDialog()
            }
        } catch (e: Exception) {
            showAccountLockoutDialog()
        }

        // This shows the error view with whatever text it already holds, because this method sets
        // no text of its own.
        TransitionManager.beginDelayedTransition(binding.root as ViewGroup)
        binding.errorTextView.visibility = View.VISIBLE
    }

    private fun showAccountLockoutDialog() {
        val message = "Your account has been locked due to repeated failed verification attempts. Please contact Carevia Support for assistance."
        // The lambda given to the dialog sends the user back to onboarding.
        DialogUtils.get2faLockoutDialog(requireContext(), message) {
            Navigation.toOnBoarding(requireActivity())
        }.show()
    }

    private fun showTemporaryLockoutDialog(lockoutMinutes: Int, lockoutDurationMs: Long) {
        DialogUtils.get2faTemporaryLockoutDialogWithTimer(
            requireContext(),
            lockoutMinutes,
            lockoutDurationMs
        ) {
            // The lambda given to the timed dialog clears the entered code and puts focus back on
            // the field so the user can try again.
            hideError()
            binding.otpView.setOTP("")
            binding.otpView.requestFocusOTP()
        }
    }

    private fun hideError() {
        binding.errorTextView.visibility = View.GONE
    }

    /**
     * Hides the timer, resend link, verify button and error, then shows the success logo and
     * message. `verifyCode` calls this before the delayed login.
     */
    private fun showSuccessState() {
        TransitionManager.beginDelayedTransition(binding.root as ViewGroup)
        binding.timerTextView.visibility = View.GONE
        binding.resendCodeTextView.visibility = View.GONE
        binding.verifyButton.visibility = View.GONE
        binding.errorTextView.visibility = View.GONE
        binding.successLogoImageView.visibility = View.VISIBLE
        binding.successMessageTextView.visibility = View.VISIBLE
        binding.titleTextView.text = getString(R.string.successfully_enabled)
    }

    private fun resendCode() {
        // Without a stored user id no request is sent, and only a toast is shown.
        val userId = preferences.user?.id
        if (userId == null) {
            Toast.makeText(requireContext(), "User not found", Toast.LENGTH_SHORT).show()
            return
        }

        // Asks for email delivery when the method text contains "email", and phone delivery
        // otherwise.
        viewmodel.resendTFACode(
            userId = userId,
            emailOption = args.verificationMethod.contains("email"),
            success = {
                it?.data?.user?.twoFactorTokenExpiresAt?.time?.let { expiresAt ->
                    if (expiresAt > 0) {
                        // The new expiry comes from the response. A non-positive or missing expiry
                        // falls back to five minutes, and the countdown, the field and the resend
                        // cooldown are all reset.
                        timeLeft = maxOf(0, expiresAt - System.currentTimeMillis())
                    } else {
                        timeLeft = 5 * 60 * 1000L
                    }
                } ?: run {
                    timeLeft = 5 * 60 * 1000L
                }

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
            error = { errorCode, errorBody ->
                when (errorCode) {
                    // Only the 422 and 429 codes change the screen; any other error code is
                    // ignored here.
                    422 -> {
                        TransitionManager.beginDelayedTransition(binding.root as ViewGroup)
                        binding.errorTextView.text = getString(R.string.incorrect_code_please_try_again)
                        binding.errorTextView.visibility = View.VISIBLE
                    }
                    429 -> {
                        handleAccountLockout(errorBody)
                    }
                }
            }
        )
    }

    private fun verifyCode() {
        // A null code becomes an empty string, which fails the length check below.
        val otpCode = binding.otpView.otp ?: ""
        val userId = preferences.user?.id
        if (userId == null) {
            Toast.makeText(requireContext(), "User not found", Toast.LENGTH_SHORT).show()
            return
        }

        // Only exactly six characters are sent. Any other length shows the incorrect-code message
        // locally without a network call.
        if (otpCode.length == 6) {
            hideError()
            viewmodel.verifyTFACode(
                userId = userId,
                code = otpCode,
                success = {
                    binding.otpView.showSuccess()
                    hideError()
                    showSuccessState()
                    Handler(Looper.getMainLooper()).postDelayed({
                        // After a 2000 ms delay on the main looper, `login` runs only if the
                        // response carries a role; a null role leaves the user on the success
                        // screen.
                        it?.user?.role?.let { role ->
                            login(role)
                        }
                    }, 2000)
                },
                error = { errorCode, errorBody ->
                    binding.otpView.showError()
                    when (errorCode) {
                        // The field's error styling is applied for every error code, but a message
                        // is shown only for 422 and 429.
                        422 -> showIncorrectCodeError()
                        429 -> handleAccountLockout(errorBody)
                    }
                }
            )
        } else {
            binding.otpView.showError()
            showIncorrectCodeError()
        }
    }

    /**
     * Injected callback that receives the user's role string and continues the login.
     */
    private val login: (String) -> Unit by inject()

    /**
     * Cancelling both timers stops their ticks from writing to `binding` once the fragment is
     * destroyed, and the SMS listener is stopped along with them.
     */
    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
        resendCodeTimer?.cancel()
        smsRetrieverHelper?.stopListening()
    }
}
