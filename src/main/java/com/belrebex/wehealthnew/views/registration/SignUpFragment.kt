/*
 * Sign-up form that collects email, phone and password, checks them locally and hands them to
 * RegistrationViewModel. Once the view exists, setupViews wires the listeners. Typing in the email
 * field re-sends any already-valid contact data through sendUnregistered, and typing in the
 * password field re-runs its checks. The button and the keyboard's Done action both run isValid
 * and then signUp. isPhoneValid is shared state: the PhoneUtils callback writes it, and validation
 * and sendUnregistered read it. Navigation args can prefill email and phone from an invitation,
 * and they supply the isDoctor flag sent with signUp.
 */
package com.belrebex.wehealthnew.views.registration

import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.databinding.FragmentSignUpBinding
import com.belrebex.wehealthnew.utils.Navigation
import com.belrebex.wehealthnew.utils.PhoneUtils
import com.belrebex.wehealthnew.utils.Validation
import com.belrebex.wehealthnew.utils.errors.showError
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import org.koin.android.viewmodel.ext.android.viewModel

class SignUpFragment : Fragment() {
    private lateinit var binding: FragmentSignUpBinding

    private val args: SignUpFragmentArgs by navArgs()
    private val viewModel by viewModel<RegistrationViewModel>()

    /**
     * True while the password is shown as plain text. It starts false, matching the masked field.
     */
    private var isShow = false
    /**
     * Written only by the PhoneUtils callback set up in setupViews. It stays false until that
     * callback reports a valid number.
     */
    private var isPhoneValid = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSignUpBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        with(binding) {
            passwordEdit.showPasswordError()
            passwordEdit.checkPassword()
            showPassword.setOnClickListener {
                // Setting transformationMethod to null shows plain text, and a new
                // PasswordTransformationMethod masks it again. The icon is swapped to offer the
                // opposite action.
                if (isShow) {
                    passwordEdit.edit.transformationMethod = PasswordTransformationMethod()
                    showPassword.setImageResource(R.drawable.ic_show_password)
                } else {
                    passwordEdit.edit.transformationMethod = null
                    showPassword.setImageResource(R.drawable.ic_hide_password)
                }
                isShow = !isShow
                // Puts the cursor back at the end of the text after the transformation changes. A
                // null text gives position 0.
                passwordEdit.setSelection(passwordEdit.text?.length ?: 0)
            }

            // Both ranges are character offsets into textTAC's text, and each range gets a color
            // span and a click span. If that string changes without these offsets being updated,
            // different characters act as links.
            val spannable = SpannableString(textTAC.text)
            spannable.setSpan(
                ForegroundColorSpan(resources.getColor(R.color.colorAccent)), 31, 51,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            spannable.setSpan(object : ClickableSpan() {
                override fun onClick(v: View) {
                    // view may already be gone when the span is tapped, in which case a null
                    // context is passed on.
                    Navigation.toTermsAndConditions(view?.context)
                }
            }, 31, 51, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            spannable.setSpan(
                ForegroundColorSpan(resources.getColor(R.color.colorAccent)), 56, 70,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            spannable.setSpan(object : ClickableSpan() {
                override fun onClick(v: View) {
                    Navigation.toPrivacyPolicy(view?.context)
                }
            }, 56, 70, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            textTAC.text = spannable
            // Without LinkMovementMethod the ClickableSpans never receive taps, and the text would
            // only be colored.
            textTAC.movementMethod = LinkMovementMethod.getInstance()

            singUpButton.setOnClickListener {
                if (isValid()) {
                    signUp()
                }
            }
            passwordEdit.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (isValid()) {
                        signUp()
                    }
                }
                // Returning false leaves the action unconsumed, so the default Done handling still
                // runs after the checks.
                false
            }
            emailEdit.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    // Each keystroke clears the shown email error and tries sendUnregistered. That
                    // call sends something only when the email or the phone currently passes its
                    // check.
                    emailEdit.disableError()
                    sendUnregistered()
                }
            })
            passwordEdit.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    passwordEdit.disableError()
                    // Re-runs the password check on every change, so its feedback follows the text
                    // as the user types.
                    passwordEdit.checkPassword()
                }
            })
            PhoneUtils.initFormattingAndValidation(phoneEdit) {
                isPhoneValid = it
            }
            back.setOnClickListener { findNavController().popBackStack() }

            passwordEdit.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    (scroll.parent as View).postDelayed({
                        scroll.smoothScrollTo(0, passwordEdit.top)
                    }, 200)
                }
            }

            // When the navigation args carry an invitation, its email and phone number prefill the
            // form.
            if (args.invitation != null) {
                with(args.invitation) {
                    emailEdit.setText(this?.email)
                    PhoneUtils.setPhoneNumber(phoneEdit, this?.phoneNumber)
                }
            }
        }
    }

    /**
     * Sends only the contact data that currently validates. The email is included only if
     * isEmailValidToSave accepts it, and the phone only if isPhoneValid is true. For example, a
     * valid email with a half-typed phone sends (email, null). When both are null or empty,
     * nothing is sent.
     */
    internal fun sendUnregistered() {
        val email = if (Validation.isEmailValidToSave(binding.emailEdit.text.toString())) binding.emailEdit.text.toString() else null
        val phoneNumber = if (isPhoneValid) binding.phoneEdit.phoneNumber else null
        if (!(email.isNullOrEmpty() && phoneNumber.isNullOrEmpty())) {
            viewModel.sendUnregistered(email, phoneNumber)
        }
    }

    /**
     * Runs every check without stopping at the first failure, so all errors show at once. Returns
     * true only if email, password, phone and the terms checkbox all pass.
     */
    private fun isValid(): Boolean {
        with(binding) {
            val isEmailValid = Validation.isEmailValid(emailEdit.edit.text.toString())
            val isPasswordValid = Validation.isPasswordValid(passwordEdit.edit.text.toString())

            if (!isEmailValid.first) {
                // isEmailValid.first is the pass flag and second is the message shown when the
                // check fails.
                binding.emailEdit.setError(isEmailValid.second)
            }
            if (!isPasswordValid) {
                binding.passwordEdit.setError(getString(R.string.password_error))
            }
            if (!isPhoneValid) {
                // An empty phone field and a malformed number get different messages.
                binding.phoneEdit.setError(if (binding.phoneEdit.text.isNullOrEmpty()) "Field must not be empty" else "Invalid phone number")
            }
            if (!tacButton.isChecked) {
                // An unchecked terms box sets no error text. Instead the checkbox bounces to draw
                // attention.
                YoYo.with(Techniques.Bounce).duration(400).repeat(1).playOn(tacButton)
            }

            return isEmailValid.first && isPasswordValid && isPhoneValid && tacButton.isChecked
        }
    }

    /**
     * Passes the current field values, the isDoctor argument and viewLifecycleOwner to the view
     * model. On success it navigates to the verification-method screen, and on failure the error
     * is shown through showError.
     */
    private fun signUp() = binding.run {
        viewModel.signUp(phoneEdit.phoneNumber, emailEdit.edit.text.toString(), passwordEdit.edit.text.toString(),
            args.isDoctor, viewLifecycleOwner,
            {
                findNavController().navigate(SignUpFragmentDirections.toVerificationMethodFragment())
            }, {
                this@SignUpFragment.showError(it)
            })
    }
}
