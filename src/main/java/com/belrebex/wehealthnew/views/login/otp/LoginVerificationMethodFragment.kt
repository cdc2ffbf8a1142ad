/*
 * Lets a signed-in user choose whether a two-factor code goes to their email or their phone,
 * showing masked copies of the contact details stored in preferences. The choice lives in
 * isEmailSelected and is kept in step with both radio buttons. Continue asks OTPViewModel to send
 * the code; on success it navigates to the code entry screen with the method label and the expiry
 * timestamp. A 429 response is read for lockout details and leads to either a timed or a permanent
 * lockout dialog, and other errors the view model reports reach showError through its observer.
 */
package com.belrebex.wehealthnew.views.login.otp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.belrebex.wehealthnew.databinding.FragmentLoginVerificationMethodBinding
import com.belrebex.wehealthnew.utils.DialogUtils
import com.belrebex.wehealthnew.utils.Navigation
import com.belrebex.wehealthnew.utils.PreferencesUtils
import com.belrebex.wehealthnew.utils.errors.ErrorModel
import com.belrebex.wehealthnew.utils.errors.showError
import com.belrebex.wehealthnew.views.registration.otp.OTPViewModel
import com.google.gson.Gson
import com.google.gson.JsonObject
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import okhttp3.ResponseBody
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel

class LoginVerificationMethodFragment : Fragment() {

    private lateinit var binding: FragmentLoginVerificationMethodBinding
    private val preferences: PreferencesUtils by inject()
    private val viewmodel: OTPViewModel by viewModel()

    // Track which option is currently selected
    private var isEmailSelected = true

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentLoginVerificationMethodBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The error observer is registered before any click listener exists, so a failure from the
        // first request is never missed.
        setupViewModel()
        setupUI()
        setupClickListeners()
    }

    private fun setupViewModel() {
        // Using viewLifecycleOwner stops delivery once the view is destroyed, so the callback
        // never touches a stale binding.
        viewmodel.observe(viewLifecycleOwner) { error ->
            showError(error)
        }
    }

    private fun setupUI() {
        // Get user data from preferences and display masked contact info
        val userEmail = preferences.getUser()?.email
        // The user is read once per field; with no stored user, both text views keep their layout
        // text.
        val userPhone = preferences.getUser()?.phoneNumber

        if (userEmail != null) {
            val maskedEmail = maskEmail(userEmail)
            binding.emailAddressTextView.text = maskedEmail
        }

        if (userPhone != null) {
            val maskedPhone = maskPhone(userPhone)
            binding.phoneNumberTextView.text = maskedPhone
        }

        // Initialize with email selected as default
        binding.emailRadioButton.isChecked = true
        // This matches the initial value of isEmailSelected, so what is shown and what is sent
        // agree before any tap.
        binding.phoneRadioButton.isChecked = false
    }

    private fun setupClickListeners() {
        // Back button
        binding.backButtonLayout.setOnClickListener {
            findNavController().popBackStack()
        }

        // Email option selection - make entire card clickable
        binding.emailOptionLayout.setOnClickListener {
            selectEmailOption()
        }

        // The card and its radio button call the same method, which sets both buttons and the flag
        // together so exactly one option is checked.
        binding.emailRadioButton.setOnClickListener {
            selectEmailOption()
        }

        // Phone option selection - make entire card clickable
        binding.phoneOptionLayout.setOnClickListener {
            selectPhoneOption()
        }

        binding.phoneRadioButton.setOnClickListener {
            selectPhoneOption()
        }

        // Continue button - Calls API to send OTP
        binding.continueButton.setOnClickListener {
            onContinueClicked()
        }
    }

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
        // The id is read at click time, so it reflects whatever user is stored when the request is
        // made.
        val userId = preferences.getUser()?.id

        if (userId == null) {
            // Without an id no request is sent, and the error is shown locally.
            showError(ErrorModel(null, "onContinueClicked", null, null, "User ID not found"))
            return
        }

        // Call API for all options
        viewmodel.sendTFACode(
            userId = userId,
            emailOption = isEmailSelected,
            success = { response ->
                val method = if (isEmailSelected) "email" else "mobile phone"
                // ⭐ Extract expiresAt from response
                val expiresAtTimestamp = response?.data?.user?.twoFactorTokenExpiresAt?.time ?: 0L

                val action = LoginVerificationMethodFragmentDirections
                    .toLoginEnterVerificationFragment(
                        verificationMethod = method,
                        expiresAt = expiresAtTimestamp  // ⭐ Pass to next screen
                    )
                findNavController().navigate(action)
            },
            error = { responseCode, errorBody ->
                // Handle lockout errors
                if (responseCode == 429) {
                    // Only status 429 gets handling here, through the lockout path.
                    handleAccountLockout(errorBody)
                }
            }
        )
    }

    /**
     * Expects a JSON body with a lockout_info object holding lockout_duration_ms. A positive
     * duration gives the timed dialog. A missing object, missing key, zero or negative value, or
     * any parse failure gives the permanent dialog. A null body makes fromJson return null, and
     * the next call throws into the catch.
     */
    private fun handleAccountLockout(errorBody: ResponseBody?) {
        try {
            // Parse error response to check for lockout info
            val gson = Gson()
            // OkHttp's string() consumes the body, so it can be read only once.
            val errorResponse = gson.fromJson(errorBody?.string(), JsonObject::class.java)
            val lockoutInfo = errorResponse.getAsJsonObject("lockout_info")

            if (lockoutInfo != null) {
                // A non-numeric value makes asLong throw, which ends in the permanent dialog.
                val durationMs = lockoutInfo.get("lockout_duration_ms")?.asLong

                if (durationMs != null && durationMs > 0) {
                    // Temporary lockout with duration
                    val minutes = (durationMs / 60000).toInt()
                    showTemporaryLockoutDialog(minutes, durationMs)
                    return
                }
            }

            // All lockouts leading to permanent ban
            showAccountLockoutDialog()

        } catch (_: Exception) {
            // Default: All errors lead to permanent ban
            showAccountLockoutDialog()
        }
    }

    private fun showAccountLockoutDialog() {
        val ctx = requireContext()
        val dialog = DialogUtils.get2faLockoutDialog(
            ctx,
            "Your account has been locked due to repeated failed verification attempts. Please contact WeHealth Support for assistance."
        ) {
            // Navigate to onboarding
            Navigation.toOnBoarding(requireActivity())
        }
        // Dismissing through the dialog's callback sends the user to onboarding instead of back to
        // login.
        dialog.show()
    }

    private fun showTemporaryLockoutDialog(minutes: Int, durationMs: Long) {
        val ctx = requireContext()
        // The callback runs when the timer runs out and turns the continue button back on.
        DialogUtils.get2faTemporaryLockoutDialogWithTimer(ctx, minutes, durationMs) {
            // When timer expires, re-enable the button
            binding.continueButton.isEnabled = true
        }
    }

    private fun maskEmail(email: String): String {
        val parts = email.split("@")
        if (parts.size != 2) return email

        val localPart = parts[0]
        val domainPart = parts[1]

        // Mask local part (show first 3, hide rest)
        val maskedLocal = if (localPart.length > 3) {
            localPart.substring(0, 3) + "***"
        } else {
            localPart + "***"
        }

        // Mask domain part (show last 6 characters for domain)
        val domainDots = if (domainPart.length > 6) {
            "***" + domainPart.substring(domainPart.length - 6)
        } else {
            "***" + domainPart
        }

        return "$maskedLocal@$domainDots"
    }


    /**
     * Mask phone number and format national number in blocks like: +1 *** *** 1234
     */
    private fun maskPhone(phone: String): String {
        return try {
            // The instance is built on every call, and requireContext throws if the fragment is
            // detached.
            val phoneUtil = PhoneNumberUtil.createInstance(requireContext())
            // Normalize input: remove parentheses, spaces and dashes
            val normalized = phone.replace("(", "")
                .replace(")", "")
                .replace(" ", "")
                .replace("-", "")

            // With a null region, the parser needs a leading "+", so numbers without one throw and
            // fall to the catch branch.
            val phoneNumber = phoneUtil.parse(normalized, null)

            val country = "+${phoneNumber.countryCode}"
            val nationalRaw = phoneNumber.nationalNumber.toString()

            // Keep only last 4 digits visible, mask the rest in blocks of 3
            val maskedNational = if (nationalRaw.length >= 4) {
                val last4 = nationalRaw.substring(nationalRaw.length - 4)
                "*** *** $last4"
            } else {
                nationalRaw
            }

            "$country $maskedNational"
        } catch (e: Exception) {
            // Fallback: strip non-numeric chars and mask last 4 digits as a group
            val digits = phone.replace(Regex("[^0-9+]"), "")
            if (digits.length >= 4) {
                val last4 = digits.substring(digits.length - 4)
                "+*** *** $last4"
            } else {
                phone
            }
        }
    }
}
