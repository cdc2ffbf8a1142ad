/*
 * Runs a six-digit verification-code screen. It counts down the code's expiry and a resend
 * cooldown, sends the typed code to the view model, and shows success, incorrect-code, expiry or
 * lockout feedback. onViewCreated sets up the observer, listeners and, for phone verification, SMS
 * auto-fill, then starts both CountDownTimers; each timer writes its remaining milliseconds back
 * into its field. A successful resend recomputes the expiry, restarts both timers and re-enables
 * the input. Both verify and resend send HTTP 422 to the incorrect-code message and 429 to lockout
 * handling.
 */
package com.belrebex.wehealthnew.views.registration.otp

import android.graphics.Typeface
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.Spanned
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
import com.belrebex.wehealthnew.databinding.FragmentEnterVerificationBinding
import com.belrebex.wehealthnew.utils.DialogUtils
import com.belrebex.wehealthnew.utils.Navigation
import com.belrebex.wehealthnew.utils.PreferencesUtils
import com.belrebex.wehealthnew.utils.SmsRetrieverHelper
import com.belrebex.wehealthnew.utils.errors.showError
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.otpview.OTPListener

import java.util.Locale

import kotlin.math.max

import okhttp3.ResponseBody

import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel

class EnterVerificationFragment : Fragment() {

    /**
     * Assigned in onCreateView; every binding access below assumes the view exists.
     */
    private lateinit var binding: FragmentEnterVerificationBinding
    private val args: EnterVerificationFragmentArgs by navArgs()
    private val viewmodel: OTPViewModel by viewModel()
    private val preferences: PreferencesUtils by inject()
    
    /**
     * Held so a resend can cancel the running expiry countdown before it starts a new one.
     */
    private var countDownTimer: CountDownTimer? = null
    private var resendCodeTimer: CountDownTimer? = null
    /**
     * Default expiry window. onCreate overwrites it when navigation args carry expiresAt, and each
     * tick refreshes it.
     */
    private var timeLeft: Long = 5 * 60 * 1000 // 5 minutes in milliseconds
    /**
     * Cooldown before a resend is allowed. onTick keeps it current, and startResendCodeTimer
     * starts from whatever it holds.
     */
    private var resendCodeTimeLeft: Long = 60 * 1000 // 1 minute in milliseconds
    /**
     * Created only for phone verification and null otherwise, hence the safe calls in onDestroy.
     */
    private var smsRetrieverHelper: SmsRetrieverHelper? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Calculate time left from expiresAt if provided
        if (args.expiresAt > 0) {
            val currentTime = System.currentTimeMillis()
            // expiresAt is an absolute epoch-millis time. For example, expiresAt 1,000,180,000
            // with now 1,000,000,000 gives 180,000 ms (3:00). A past expiry clamps to 0, which
            // startTimer treats as already expired.
            timeLeft = max(0, args.expiresAt - currentTime)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentEnterVerificationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Timers start last, after the observer, input focus and listeners are in place.
        setupViewModel()
        setupUI()
        setupClickListeners()
        setupOTPListener()
        setupSmsRetriever()
        startTimer()
        startResendCodeTimer()
    }

    private fun setupSmsRetriever() {
        // Only setup SMS retriever if we're verifying phone
        if (args.verificationMethod?.contains("phone") == true) {
            // The callback only fills the OTP view and clears the error; submitting still needs
            // the verify button or Done.
            smsRetrieverHelper = SmsRetrieverHelper(this) { otp ->
                binding.otpView.setOTP(otp)
                hideError()
            }
            smsRetrieverHelper?.startListening()
        }
    }

    private fun setupViewModel() {
        // Errors emitted by the view model are displayed while the view lifecycle is active.
        viewmodel.observe(viewLifecycleOwner) { error ->
            showError(error)
        }
    }

    private fun setupUI() {
        // Update subtitle with verification method
        val verificationMethod = args.verificationMethod ?: "email"
        binding.subtitleTextView.text = getString(R.string.we_sent_a_6_digit_code_to_your, verificationMethod)
        
        // Auto-focus OTP input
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
        // Both callbacks only clear the error, so typing after a failure hides it; completing six
        // digits does not submit by itself.
        binding.otpView.otpListener = object : OTPListener {
            override fun onInteractionListener() {
                hideError()
            }

            override fun onOTPComplete(otp: String) {
                hideError()
            }
        }
        
        // Handle keyboard "Done" button to trigger verification
        binding.otpView.otpEditText?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                verifyCode()
            }
            // Returning false lets the default IME action still run after verification is
            // triggered.
            false
        }
    }

    private fun startTimer() {
        // Already expired on entry: it sets the same end state as onFinish without starting a
        // timer.
        if (timeLeft <= 0) {
            // OTP has already expired
            binding.timerTextView.text = getTimerText("0:00", true)
            binding.resendCodeTextView.visibility = View.VISIBLE
            binding.resendCodeTextView.isEnabled = true
            binding.otpView.isEnabled = false
            showExpiredError()
            return
        }
        
        // Ticks once per second. Storing millisUntilFinished keeps timeLeft equal to the remaining
        // time.
        countDownTimer = object : CountDownTimer(timeLeft, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                timeLeft = millisUntilFinished
                // For example, 125,400 ms gives 2 minutes and 5 seconds, shown as "2:05". Minutes
                // go in unpadded through the template, and seconds are zero-padded by %02d.
                val minutes = millisUntilFinished / 60000
                val seconds = (millisUntilFinished % 60000) / 1000
                val timeLeftText = String.format(Locale.getDefault(), "${minutes}:%02d", seconds)
                
                binding.timerTextView.text = getTimerText(timeLeftText, false)
            }

            override fun onFinish() {
                binding.timerTextView.text = getTimerText("0:00", true)
                
                // When OTP expires, show Resend Code button
                binding.resendCodeTextView.visibility = View.VISIBLE
                binding.resendCodeTextView.isEnabled = true
                // Input stays disabled once expired; only a successful resend re-enables it.
                binding.otpView.isEnabled = false
                showExpiredError()
            }
        }.start()
    }

    /**
     * Builds "<expires in|has expired> <time>" with only the time part in bold.
     */
    private fun getTimerText(timeLeft: String, isExpired: Boolean): SpannableString {
        val baseText = if (isExpired) {
            getString(R.string.code_has_expired)
        } else {
            getString(R.string.code_expires_in)
        }
        
        val fullText = "$baseText $timeLeft"
        val spannableString = SpannableString(fullText)
        
        // The index is checked because setSpan needs a valid range inside fullText.
        val timeIndex = fullText.indexOf(timeLeft)
        if (timeIndex >= 0) {
            spannableString.setSpan(
                StyleSpan(Typeface.BOLD),
                timeIndex,
                timeIndex + timeLeft.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        
        return spannableString
    }
    
    /**
     * Starts from resendCodeTimeLeft, so a value of zero or less enables resend at once instead of
     * counting.
     */
    private fun startResendCodeTimer() {
        if (resendCodeTimeLeft <= 0) {
            enableResendCode()
            return
        }
        
        resendCodeTimer = object : CountDownTimer(resendCodeTimeLeft, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                resendCodeTimeLeft = millisUntilFinished
                // Integer division truncates, so 59,900 ms shows 59 seconds.
                val seconds = (millisUntilFinished / 1000).toInt()
                updateResendCodeState(seconds)
            }
            
            override fun onFinish() {
                enableResendCode()
            }
        }.start()
    }
    
    private fun updateResendCodeState(secondsLeft: Int) {
        binding.resendCodeTextView.isEnabled = false
        // Grey marks the link inactive during the cooldown; enableResendCode restores the accent
        // colour and enables it.
        binding.resendCodeTextView.setTextColor(resources.getColor(android.R.color.darker_gray, null))
        binding.resendCodeTextView.text = getString(R.string.resend_code_s, secondsLeft)
    }
    
    private fun enableResendCode() {
        binding.resendCodeTextView.isEnabled = true
        binding.resendCodeTextView.setTextColor(resources.getColor(R.color.colorAccent, null))
        binding.resendCodeTextView.text = getString(R.string.resend_code)
    }
    
    private fun resetResendCodeTimer() {
        // Cancelling first keeps two cooldown timers from writing resendCodeTimeLeft at the same
        // time.
        resendCodeTimer?.cancel()
        resendCodeTimeLeft = 60000 // Reset to 1 minute
        startResendCodeTimer()
    }

    private fun showExpiredError() {
        // Animates the error text appearing; the cast requires the layout root to be a ViewGroup.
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
     * Parses the 429 body as JSON. A positive lockout_info.lockout_duration_ms selects the timed
     * dialog. A missing or non-positive value selects the permanent dialog, and so does any parse
     * exception.
     */
    private fun handleAccountLockout(errorBody: ResponseBody?) {
        var lockoutDurationMs: Long? = null
        try {
            // ResponseBody.string() consumes the body, so the body can be read only once.
            val errorJson = Gson().fromJson(errorBody?.string(), JsonObject::class.java)
            val lockoutInfo = errorJson.getAsJsonObject("lockout_info")
            lockoutDurationMs = lockoutInfo?.get("lockout_duration_ms")?.asLong
            
            if (lockoutDurationMs != null && lockoutDurationMs > 0) {
                // For example, 900,000 ms gives 15 minutes; truncation turns 90,000 ms into 1.
                val lockoutMinutes = (lockoutDurationMs / 60000).toInt()
                showTemporaryLockoutDialog(lockoutMinutes, lockoutDurationMs)
            } else {
                showAccountLockoutDialog()
            }
        } catch (e: Exception) {
            showAccountLockoutDialog()
        }
        TransitionManager.beginDelayedTransition(binding.root as ViewGroup)
        binding.errorTextView.visibility = View.VISIBLE
    }

    private fun showAccountLockoutDialog() {
        // Its action sends the user to onboarding through the activity, leaving this flow.
        val dialog = DialogUtils.get2faLockoutDialog(
            requireContext(),
            "Your account has been locked due to repeated failed verification attempts. Please contact Northwind Support for assistance."
        ) {
            // Navigate to onboarding
            Navigation.toOnBoarding(requireActivity())
        }
        dialog.show()
    }

    private fun showTemporaryLockoutDialog(durationMinutes: Int, durationMs: Long) {
        // Its callback resets the screen for another attempt: it hides the error and empties and
        // refocuses the input.
        DialogUtils.get2faTemporaryLockoutDialogWithTimer(
            requireContext(),
            durationMinutes,
            durationMs
        ) {
            // Allow user to try again
            hideError()
            binding.otpView.setOTP("")
            binding.otpView.requestFocusOTP()
        }
    }

    private fun hideError() {
        binding.errorTextView.visibility = View.GONE
    }
    
    /**
     * Hides the timer, resend link, verify button and error, and shows the success image and
     * message; the OTP view stays visible.
     */
    private fun showSuccessState() {
        TransitionManager.beginDelayedTransition(binding.root as ViewGroup)
        
        // Hide all fields
        binding.timerTextView.visibility = View.GONE
        binding.resendCodeTextView.visibility = View.GONE
        binding.verifyButton.visibility = View.GONE
        binding.errorTextView.visibility = View.GONE
        
        // Show success elements
        binding.successLogoImageView.visibility = View.VISIBLE
        binding.successMessageTextView.visibility = View.VISIBLE
        
        // Update title
        binding.titleTextView.text = getString(R.string.successfully_enabled)
    }

    private fun resendCode() {
        // The user id comes from stored preferences; without it the resend stops with a toast.
        val user = preferences.getUser()
        val userId = user?.id
        
        if (userId == null) {
            Toast.makeText(requireContext(), "User not found", Toast.LENGTH_SHORT).show()
            return
        }
        
        // Requests the resend by email when the method string mentions email; otherwise
        // emailOption is false.
        val isEmail = args.verificationMethod.contains("email")
        
        viewmodel.resendTFACode(
            userId = userId,
            emailOption = isEmail,
            success = { response ->
                // Update timer with new expiration time
                val newExpiresAt = response?.data?.user?.twoFactorTokenExpiresAt?.time ?: 0L
                if (newExpiresAt > 0) {
                    // Uses the server's new expiry when it is present and positive; otherwise a
                    // five-minute window is assumed.
                    val currentTime = System.currentTimeMillis()
                    timeLeft = max(0, newExpiresAt - currentTime)
                } else {
                    timeLeft = 5 * 60 * 1000 // 5 minutes as fallback
                }
                
                // Reset OTP timer and state
                countDownTimer?.cancel()
                startTimer()
                
                // Reset the OTP input field
                binding.otpView.setOTP("")
                binding.otpView.isEnabled = true
                binding.otpView.requestFocusOTP()
                binding.verifyButton.visibility = View.VISIBLE
                
                // Reset resend timer
                resetResendCodeTimer()
                
                // Hide error if visible
                hideError()
                
                Toast.makeText(requireContext(), "New code sent", Toast.LENGTH_SHORT).show()
            },
            error = { code, errorBody ->
                when (code) {
                    // Status codes other than 422 and 429 show nothing here.
                    422 -> showIncorrectCodeError()
                    429 -> handleAccountLockout(errorBody)
                }
            }
        )
    }

    private fun verifyCode() {
        // orEmpty turns a null OTP into an empty string, which then fails the length check.
        val otp = binding.otpView.otp.orEmpty()
        val user = preferences.getUser()
        val userId = user?.id
        
        if (userId == null) {
            Toast.makeText(requireContext(), "User not found", Toast.LENGTH_SHORT).show()
            return
        }
        
        // Only a full six-digit entry is sent; shorter input marks the fields as failed without a
        // network call.
        if (otp.length == 6) {
            hideError()
            viewmodel.verifyTFACode(
                userId = userId,
                code = otp,
                success = {
                    // Show success state in the same layout
                    binding.otpView.showSuccess()
                    hideError()
                    showSuccessState()
                    
                    // Delay before navigation
                    Handler(Looper.getMainLooper()).postDelayed({
                        // The two-second delay can outlive the fragment, so navigation is skipped
                        // once it is detached or its view is gone.
                        if (!isAdded || view == null) return@postDelayed
                        val action = EnterVerificationFragmentDirections.toProfileInfoFragment()
                        findNavController().navigate(action)
                    }, 2000)
                },
                error = { code, errorBody ->
                    // Show failure state on OTP fields
                    binding.otpView.showError()
                    
                    // Then show appropriate error message
                    when (code) {
                        // Other status codes leave only the failed state on the OTP fields.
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

    override fun onDestroy() {
        super.onDestroy()
        // Stops both timers and the SMS listener so none of them fire callbacks after the fragment
        // is destroyed.
        countDownTimer?.cancel()
        resendCodeTimer?.cancel()
        smsRetrieverHelper?.stopListening()
    }
}
