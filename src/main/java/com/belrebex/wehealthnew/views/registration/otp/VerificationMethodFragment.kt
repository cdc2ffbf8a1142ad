/*
 * Lets a signed-in user choose email or phone for a two-factor code, shows each contact partly
 * hidden, then asks the view model to send the code and moves to the next screen with the chosen
 * method and expiry time. onViewCreated connects error display, fills the masked contact text and
 * sets the click handlers. The isEmailSelected flag is changed by the select methods and read by
 * onContinueClicked to pick the channel. A 429 reply is read for lockout_info and leads to either
 * a timed lockout dialog or a final one that sends the user to onboarding.
 */
package com.belrebex.wehealthnew.views.registration.otp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.belrebex.wehealthnew.databinding.FragmentVerificationMethodBinding
import com.belrebex.wehealthnew.utils.DialogUtils
import com.belrebex.wehealthnew.utils.Navigation
import com.belrebex.wehealthnew.utils.PreferencesUtils
import com.belrebex.wehealthnew.utils.errors.ErrorModel
import com.belrebex.wehealthnew.utils.errors.showError
import com.google.gson.Gson
import com.google.gson.JsonObject
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import okhttp3.ResponseBody
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel

class VerificationMethodFragment : Fragment() {

    private lateinit var binding: FragmentVerificationMethodBinding
    private val viewmodel: OTPViewModel by viewModel()
    private val preferences: PreferencesUtils by inject()

    /**
     * Starts as email to match the radio button that setupUI checks, and is read only when
     * Continue is pressed.
     */
    private var isEmailSelected = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentVerificationMethodBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViewModel()
        setupUI()
        setupClickListeners()
    }

    private fun setupViewModel() {
        viewmodel.observe(viewLifecycleOwner) { errorModel ->
            showError(errorModel)
        }
    }

    private fun setupUI() {
        // Get user info from preferences
        val userEmail = preferences.user?.email
        // Either value is null when no user or field is stored, and the matching text view then
        // keeps the text it already has.
        val userPhone = preferences.user?.phoneNumber

        // Set the actual user's email masked
        userEmail?.let {
            val maskedEmail = maskEmail(it)
            binding.emailAddressTextView.text = maskedEmail
        }

        // Set the actual user's phone number masked
        userPhone?.let {
            val maskedPhone = maskPhone(it)
            binding.phoneNumberTextView.text = maskedPhone
        }

        // Default to email selected
        binding.emailRadioButton.isChecked = true
        binding.phoneRadioButton.isChecked = false
    }

    private fun setupClickListeners() {
        // Back button
        binding.backButtonLayout.setOnClickListener {
            findNavController().popBackStack()
        }

        // Email option selection
        binding.emailOptionLayout.setOnClickListener {
            selectEmailOption()
        }

        // The row and its radio button both call the same method, so the flag and both buttons
        // change together and only one option stays checked.
        binding.emailRadioButton.setOnClickListener {
            selectEmailOption()
        }

        // Phone option selection
        binding.phoneOptionLayout.setOnClickListener {
            selectPhoneOption()
        }

        binding.phoneRadioButton.setOnClickListener {
            selectPhoneOption()
        }

        // Continue button
        binding.continueButton.setOnClickListener {
            onContinueClicked()
        }
    }

    /**
     * The flag is set here together with the buttons, so the value sent on Continue is always the
     * option the user sees checked.
     */
    private fun selectEmailOption() {
        isEmailSelected = true
        binding.emailRadioButton.isChecked = true
        binding.phoneRadioButton.isChecked = false
    }

    private fun selectPhoneOption() {
        isEmailSelected = false
        binding.emailRadioButton.isChecked = false
        binding.phoneRadioButton.isChecked = true
    }

    private fun onContinueClicked() {
        // Ask the backend to send the TFA code
        val userId = preferences.user?.id

        // Without a stored id no request is made, and the error is shown through the same
        // showError path used for view-model errors.
        if (userId == null) {
            val errorModel = ErrorModel(null, "onContinueClicked", null, null, "User ID not found")
            showError(errorModel)
            return
        }

        // On success the next screen gets "email" or "mobile phone" and the expiry time in
        // milliseconds, which is 0L when the response lacks it. On error only code 429 is handled,
        // and every other code is ignored by this callback.
        viewmodel.sendTFACode(
            userId = userId,
            emailOption = isEmailSelected,
            success = { response ->
                val selectedMethod = if (isEmailSelected) "email" else "mobile phone"

                // Get the token expiration time from the backend
                val expiresAt = response?.data?.user?.twoFactorTokenExpiresAt?.time ?: 0L

                val action = VerificationMethodFragmentDirections.toEnterVerificationFragment(selectedMethod, expiresAt)
                findNavController().navigate(action)
            },
            error = { code, errorBody ->
                when (code) {
                    429 -> {
                        // Account locked - parse the error and show dialog
                        handleAccountLockout(errorBody)
                    }
                }
            }
        )
    }

    private fun handleAccountLockout(errorBody: ResponseBody?) {
        try {
            val gson = Gson()
            // A null body makes fromJson return null, so the next call throws. That failure, like
            // malformed JSON, ends in the catch block and shows the final lockout dialog.
            val errorJson = gson.fromJson(errorBody?.string(), JsonObject::class.java)
            val lockoutInfo = errorJson.getAsJsonObject("lockout_info")
            val lockoutDurationMs = lockoutInfo?.get("lockout_duration_ms")?.asLong

            // A missing or non-positive duration counts as permanent. For example, 900000 ms /
            // 60000 gives 15 minutes. Any duration under 60000 ms gives 0 minutes but still shows
            // the temporary dialog.
            if (lockoutDurationMs != null && lockoutDurationMs > 0) {
                // Temporary lockout - show dialog with countdown
                val lockoutMinutes = (lockoutDurationMs / (1000 * 60)).toInt()
                showTemporaryLockoutDialog(lockoutMinutes, lockoutDurationMs)
            } else {
                // Permanent lockout - show final lockout dialog
                showAccountLockoutDialog()
            }
        } catch (e: Exception) {
            // If we can't parse, show a default lockout dialog
            showAccountLockoutDialog()
        }
    }

    private fun showAccountLockoutDialog() {
        val dialog = DialogUtils.get2faLockoutDialog(
            context = requireContext(),
            message = "Your account has been locked due to repeated failed verification attempts. Please contact WeHealth Support for assistance.",
        ) {
            // Navigate to onboarding
            Navigation.toOnBoarding(requireActivity())
        }
        // Confirming the dialog calls Navigation.toOnBoarding with the hosting activity.
        dialog.show()
    }

    /**
     * When the countdown ends, onTimerFinish sets continueButton enabled, so the user can request
     * a code again.
     */
    private fun showTemporaryLockoutDialog(lockoutMinutes: Int, durationMs: Long) {
        // The dialog returned here shows itself and starts its countdown.
        DialogUtils.get2faTemporaryLockoutDialogWithTimer(
            context = requireContext(),
            lockoutMinutes = lockoutMinutes,
            durationMs = durationMs,
            onTimerFinish = {
                // Lockout expired, allow the user to continue again
                binding.continueButton.isEnabled = true
            }
        )
    }

    private fun maskEmail(email: String): String {
        val parts = email.split("@")
        if (parts.size != 2) return email

        val localPart = parts[0]
        val domain = parts[1]

        val maskedLocal = if (localPart.length > 3) {
            "${localPart.substring(0, 3)}***"
        } else {
            "${localPart}***"
        }

        val maskedDomain = if (domain.length > 6) {
            "***${domain.substring(domain.length - 6)}"
        } else {
            "***$domain"
        }

        return "$maskedLocal@$maskedDomain"
    }

    /**
     * parse is called with a null region, so it needs a leading "+" and otherwise throws into the
     * fallback. For example, "+1 (555) 123-4567" is cleaned to "+15551234567" and shown as "+1 ***
     * *** 4567".
     */
    private fun maskPhone(phone: String): String {
        try {
            // Use Google's libphonenumber library

            val phoneUtil = PhoneNumberUtil.createInstance(requireContext())

            // Clean the phone number first (remove spaces, parentheses, dashes)
            val cleanedPhone = phone.replace("(", "").replace(")", "").replace(" ", "").replace("-", "")

            // Parse the phone number
            val phoneNumber = phoneUtil.parse(cleanedPhone, null)

            // Format with country code and mask the digits
            val countryCode = "+${phoneNumber.countryCode}"
            // nationalNumber is a Long, so it holds no leading zeros. A number shorter than four
            // digits is shown unmasked after the country code.
            var nationalNumber = phoneNumber.nationalNumber.toString()

            // Mask all but the last 4 digits
            if (nationalNumber.length >= 4) {
                val lastFour = nationalNumber.substring(nationalNumber.length - 4)
                nationalNumber = "*** *** $lastFour"
            }

            return "$countryCode $nationalNumber"

        } catch (e: Exception) {
            // If parsing fails, return a simple mask that preserves the last 4 digits
            val digitsOnly = phone.replace(Regex("[^0-9+]"), "")
            // digitsOnly keeps "+" signs as well as digits, so the last four characters kept here
            // are taken from that filtered text.
            return if (digitsOnly.length >= 4) {
                "+*** *** ${digitsOnly.substring(digitsOnly.length - 4)}"
            } else {
                phone // Return original if we can't mask it properly
            }
        }
    }
}
