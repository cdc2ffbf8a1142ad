/*
 * Lets the user request a password reset code by email or by phone, with two radio buttons that
 * switch between two input fields through a two-phase fade animation. Selecting a mode configures
 * its field: the email field's input type and error-clearing watcher, or the phone field's
 * formatting and validation. Sending is gated by isValid, which reads isPhoneValid, a flag that
 * only the PhoneUtils callback writes. send shows a loading dialog and calls the view model with
 * success, HTTP-error and exception callbacks. Success opens the verification fragment, status 422
 * marks the active field, and 429 parses lockout details from the error body into one of two
 * dialogs.
 */
package com.belrebex.wehealthnew.views.login.reset

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.databinding.FragmentResetPasswordBinding
import com.belrebex.wehealthnew.utils.DialogUtils
import com.belrebex.wehealthnew.utils.Navigation
import com.belrebex.wehealthnew.utils.PhoneUtils
import com.belrebex.wehealthnew.utils.Validation
import com.belrebex.wehealthnew.utils.animatedAdd
import com.belrebex.wehealthnew.utils.errors.showError
import com.google.gson.Gson
import com.google.gson.JsonObject
import okhttp3.ResponseBody
import org.koin.android.viewmodel.ext.android.viewModel

class ResetPasswordFragment : Fragment() {

    /**
     * Assigned in onCreateView; every listener and helper reads it, so none of them may run before
     * the view exists.
     */
    private lateinit var binding: FragmentResetPasswordBinding

    private val viewModel by viewModel<ResetPasswordViewModel>()

    /**
     * Stays false until setMobile registers the PhoneUtils callback and it reports a valid number,
     * so phone sends are refused until then.
     */
    private var isPhoneValid = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentResetPasswordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        binding.backContainer.setOnClickListener {
            activity?.onBackPressed()
        }

        binding.sendButton.setOnClickListener {
            if (isValid()) send()
        }
        // Unchecking the other radio fires its listener with isChecked false, which does nothing,
        // so the two listeners cannot trigger each other in a loop.
        binding.emailRadio.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                binding.mobileRadio.isChecked = false
                animateViewTransition(binding.emailEdit, binding.mobileEdit)
                binding.sendButton.setText(getString(R.string.continue_text))
                setEmail()
            }
        }

        binding.mobileRadio.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                binding.emailRadio.isChecked = false
                animateViewTransition(binding.mobileEdit, binding.emailEdit)
                binding.sendButton.setText(getString(R.string.continue_text))
                setMobile()
            }
        }

        binding.emailEdit.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            // Returning false leaves the action unconsumed, so the platform's default handling of
            // the editor action still runs after send.
            override fun onEditorAction(view: TextView?, actionId: Int, p2: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_DONE && isValid()) {
                    send()
                }
                return false
            }
        })
        binding.mobileEdit.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(view: TextView?, actionId: Int, p2: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_DONE && isValid()) {
                    send()
                }
                return false
            }
        })

        // Checking the radio may fire its listener; the assignments below then set email visible
        // and mobile hidden at alpha 0 and 20 px down, which are the values animateViewTransition
        // starts a shown view from.
        binding.emailRadio.isChecked = true
        
        // Set initial states without animation
        binding.emailEdit.visibility = View.VISIBLE
        binding.emailEdit.alpha = 1f
        binding.emailEdit.translationY = 0f
        binding.mobileEdit.visibility = View.GONE
        binding.mobileEdit.alpha = 0f
        binding.mobileEdit.translationY = 20f
        
        binding.sendButton.setText(getString(R.string.continue_text))
        setEmail()
    }

    private fun setMobile() {
        // This callback is the only writer of isPhoneValid, and isValid reads the flag instead of
        // re-checking the text.
        PhoneUtils.initFormattingAndValidation(binding.mobileEdit) {
            isPhoneValid = it
        }
        binding.mobileEdit.setShowCCP(true)
    }

    private fun setEmail() {
        // getEdit exposes the inner editor, so the email keyboard and input type are set there and
        // not on the wrapper view.
        binding.emailEdit.getEdit().inputType =
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        binding.emailEdit.addTextChangedListener(textListener)
        binding.emailEdit.setShowCCP(false)
    }

    /**
     * Runs in two phases: the hidden view fades out and rises 20 px over 200 ms, then it becomes
     * GONE and the shown view fades in from 20 px below, for about 400 ms in total. The shown view
     * is VISIBLE at alpha 0 during the first phase, so it already takes up layout space.
     */
    private fun animateViewTransition(showView: View, hideView: View) {
        val animatorSet = AnimatorSet()
        
        // Animate the view that's being hidden
        val hideAlpha = ObjectAnimator.ofFloat(hideView, "alpha", 1f, 0f)
        val hideTranslationY = ObjectAnimator.ofFloat(hideView, "translationY", 0f, -20f)
        
        // Animate the view that's being shown
        val showAlpha = ObjectAnimator.ofFloat(showView, "alpha", 0f, 1f)
        val showTranslationY = ObjectAnimator.ofFloat(showView, "translationY", 20f, 0f)
        
        // Set duration and interpolator
        hideAlpha.duration = 200
        hideTranslationY.duration = 200
        showAlpha.duration = 200
        showTranslationY.duration = 200
        
        hideAlpha.interpolator = DecelerateInterpolator()
        hideTranslationY.interpolator = DecelerateInterpolator()
        showAlpha.interpolator = DecelerateInterpolator()
        showTranslationY.interpolator = DecelerateInterpolator()
        
        // Set initial states
        hideView.alpha = 1f
        hideView.translationY = 0f
        showView.alpha = 0f
        showView.translationY = 20f
        showView.visibility = View.VISIBLE
        
        // Play hide animations first
        animatorSet.playTogether(hideAlpha, hideTranslationY)
        animatorSet.start()
        
        // After hiding animation completes, show the other view
        hideAlpha.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                hideView.visibility = View.GONE
                
                // Animate showing the new view
                val showAnimatorSet = AnimatorSet()
                showAnimatorSet.playTogether(showAlpha, showTranslationY)
                showAnimatorSet.start()
            }
        })
    }

    private fun send() {
        // Only the checked mode yields a value, so exactly one of email and phone is non-null, and
        // both are passed on to the verification screen.
        val email = if (binding.emailRadio.isChecked) binding.emailEdit.text else null
        val phone = if (binding.mobileRadio.isChecked) binding.mobileEdit.phoneNumber else null
        // With no context there is no dialog, and the safe calls make every later dismiss a no-op.
        val loadingDialog = context?.let { DialogUtils.getLoadingDialog(it) }
        loadingDialog?.show()
        viewModel.resetPasswordCode(
            email, phone, {
                loadingDialog?.dismiss()
                animatedAdd(
                    R.id.resetPassMain,
                    ResetEnterVerificationFragment.getInstance(email, phone)
                )
            },
            { status, errorBody ->
                loadingDialog?.dismiss()
                // Statuses other than 422 and 429 only close the dialog and show no message.
                when (status) {
                    422 -> {
                        if (binding.emailRadio.isChecked)
                            binding.emailEdit.setError("Invalid email address")
                        else
                            binding.mobileEdit.setError("Invalid phone number")
                    }
                    429 -> {
                        // Handle account lockout from reset password flow
                        handleAccountLockout(errorBody)
                    }
                }
            },
            { throwable ->
                loadingDialog?.dismiss()
                showError(throwable)
            })
    }

    /**
     * For email, Validation returns a pair whose first value is the validity and whose second is
     * the error text. For phone, the error text is "Invalid phone number" when something was typed
     * and "Field must not be empty" otherwise.
     */
    private fun isValid(): Boolean {
        if (binding.emailRadio.isChecked) {
            val result = Validation.isEmailValid(binding.emailEdit.getEdit().text.toString())
            if (!result.first) {
                binding.emailEdit.setError(result.second)
            }
            return result.first
        }
        if (!isPhoneValid) {
            binding.mobileEdit.setError(if (binding.mobileEdit.text
                    ?.isNotEmpty() == true
            ) "Invalid phone number" else "Field must not be empty")
        }
        return isPhoneValid
    }

    /**
     * Clears the active field's error on every keystroke, so an error from isValid or a 422 stays
     * only until the user edits.
     */
    private val textListener: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        override fun afterTextChanged(p0: Editable?) {}
        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            if (binding.emailRadio.isChecked) {
                binding.emailEdit.disableError()
            } else {
                binding.mobileEdit.disableError()
            }
        }
    }

    /**
     * Expects a body like {"lockout_info": {"lockout_duration_ms": n}}. string() consumes the
     * OkHttp body, so it can be read only once. A null body makes Gson return null, the next call
     * throws, and the catch falls back to the general dialog.
     */
    private fun handleAccountLockout(errorBody: ResponseBody?) {
        try {
            // Parse the error response to extract lockout details
            val gson = Gson()
            val errorResponse = gson.fromJson(errorBody?.string(), JsonObject::class.java)
            val lockoutInfo = errorResponse.getAsJsonObject("lockout_info")
            
            val lockoutDurationMs = lockoutInfo?.get("lockout_duration_ms")?.asLong
            
            if (lockoutDurationMs != null && lockoutDurationMs > 0) {
                // Calculate minutes for display
                val lockoutMinutes = (lockoutDurationMs / (1000 * 60)).toInt()
                showTemporaryLockoutDialog(lockoutMinutes, lockoutDurationMs)
            } else {
                showAccountLockoutDialog()
            }
            
        } catch (e: Exception) {
            // If we can't parse the error, show the general lockout dialog
            showAccountLockoutDialog()
        }
    }

    /**
     * Used when no positive duration is available; the dialog's action sends the user to
     * onboarding.
     */
    private fun showAccountLockoutDialog() {
        val context = requireContext()
        DialogUtils.get2faLockoutDialog(
            context,
            "Your account has been locked due to repeated failed attempts. Please try again later or contact WeHealth Support for assistance."
        ) {
            Navigation.toOnBoarding(requireActivity())
        }.show()
    }
    
    /**
     * When the dialog's countdown completes, it clears the active field's error so the user can
     * try again.
     */
    private fun showTemporaryLockoutDialog(lockoutMinutes: Int, durationMs: Long) {
        val context = requireContext()
        DialogUtils.get2faTemporaryLockoutDialogWithTimer(context, lockoutMinutes, durationMs) {
            // Clear the field error when the timer completes
            if (binding.emailRadio.isChecked) {
                binding.emailEdit.disableError()
            } else {
                binding.mobileEdit.disableError()
            }
        }
    }
    
}
