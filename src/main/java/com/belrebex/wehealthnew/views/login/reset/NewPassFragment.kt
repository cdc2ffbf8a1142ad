/*
 * Collects a new password twice, checks it, and submits it for the email or phone supplied at
 * creation. getInstance puts email and phone into the arguments. On first creation onCreate reads
 * them from the arguments, and after recreation it reads them from the saved state, which
 * onSaveInstanceState writes under the same keys. setupViews wires the show/hide toggles, live
 * checks on each field, and two submit paths: the Done key on the confirm field and the change
 * button. Both paths are gated by isValid before send. On success the form is replaced by a
 * success layout and the host activity is finished two seconds later.
 */
package com.belrebex.wehealthnew.views.login.reset

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.transition.TransitionManager
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.databinding.FragmentNewPassBinding
import com.belrebex.wehealthnew.utils.Validation
import com.belrebex.wehealthnew.utils.errors.showError
import com.belrebex.wehealthnew.utils.setVisible
import org.koin.android.viewmodel.ext.android.viewModel

/**
 * These keys are shared by the arguments bundle and the saved-state bundle, so onCreate reads both
 * sources the same way.
 */
private const val ARG_EMAIL = "com.belrebex.wehealthapp.views.login.NewPassFragment.email"
private const val ARG_PHONE = "com.belrebex.wehealthapp.views.login.NewPassFragment.phone"

class NewPassFragment : Fragment() {

    companion object {

        /**
         * Either value may be null; getString later returns null for it, and send passes it on as
         * is.
         */
        fun getInstance(email: String?, phone: String?): NewPassFragment = NewPassFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_EMAIL, email)
                putString(ARG_PHONE, phone)
            }
        }
    }

    private val viewModel: ResetPasswordViewModel by viewModel()

    private var email: String? = null
    private var phone: String? = null

    private lateinit var binding: FragmentNewPassBinding

    /**
     * Starts false, so the first tap on the toggle clears the transformation, reveals the text and
     * switches the icon to the hide image.
     */
    private var isPasswordShown = false
    private var isConfirmPasswordShown = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The arguments are only consulted on first creation; afterwards the values come from the
        // bundle written in onSaveInstanceState.
        if (savedInstanceState == null) {
            arguments?.let {
                email = it.getString(ARG_EMAIL)
                phone = it.getString(ARG_PHONE)
            }
        } else {
            email = savedInstanceState.getString(ARG_EMAIL)
            phone = savedInstanceState.getString(ARG_PHONE)
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = FragmentNewPassBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        with(binding) {
            showPassword.setOnClickListener {
                if (isPasswordShown) {
                    // Restores masking and the show icon when the text is currently visible; the
                    // else branch clears the transformation to reveal it.
                    passwordEdit.edit.transformationMethod = PasswordTransformationMethod()
                    showPassword.setImageResource(R.drawable.ic_show_password)
                } else {
                    passwordEdit.edit.transformationMethod = null
                    showPassword.setImageResource(R.drawable.ic_hide_password)
                }
                isPasswordShown = !isPasswordShown
                // Puts the cursor back at the end of the text after the toggle; a null text gives
                // position 0.
                passwordEdit.setSelection(passwordEdit.text?.length ?: 0)
            }

            showConfirmPassword.setOnClickListener {
                if (isConfirmPasswordShown) {
                    confirmPasswordEdit.edit.transformationMethod = PasswordTransformationMethod()
                    showConfirmPassword.setImageResource(R.drawable.ic_show_password)
                } else {
                    confirmPasswordEdit.edit.transformationMethod = null
                    showConfirmPassword.setImageResource(R.drawable.ic_hide_password)
                }
                isConfirmPasswordShown = !isConfirmPasswordShown
                confirmPasswordEdit.setSelection(confirmPasswordEdit.text?.length ?: 0)
            }

            // beginDelayedTransition animates the hint appearing on focus and disappearing on
            // blur.
            passwordEdit.setOnFocusChangeListener { _, isFocused ->
                TransitionManager.beginDelayedTransition(constraintLayout)
                if (isFocused) {
                    passwordEdit.showPasswordError()
                    passwordEdit.checkPassword()
                } else {
                    passwordEdit.hidePasswordError()
                }
            }

            passwordEdit.edit.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                // On every keystroke, the error left by isValid is cleared and the field is
                // checked again.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    passwordEdit.disableError()
                    passwordEdit.checkPassword()
                }

                override fun afterTextChanged(s: Editable?) {}
            })

            confirmPasswordEdit.setOnFocusChangeListener { _, isFocused ->
                TransitionManager.beginDelayedTransition(constraintLayout)
                if (isFocused) {
                    confirmPasswordEdit.showPasswordError()
                    confirmPasswordEdit.checkPassword()
                } else {
                    confirmPasswordEdit.hidePasswordError()
                }
            }

            confirmPasswordEdit.edit.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    confirmPasswordEdit.disableError()
                    confirmPasswordEdit.checkPassword()
                }

                override fun afterTextChanged(s: Editable?) {}
            })

            // Returns false even after sending, so the event is not consumed. isValid is only
            // evaluated for the Done action because of the short-circuit.
            confirmPasswordEdit.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE && isValid()) {
                    send()
                }
                false
            }

            changeButton.setOnClickListener {
                if (isValid()) {
                    send()
                }
            }

            back.setOnClickListener { activity?.onBackPressed() }
        }
    }

    /**
     * Sets field errors or a toast as side effects and returns true only when the password passes
     * Validation and both entries are equal. For example, a valid password with an empty confirm
     * field sets the empty-field error and returns false. A non-empty confirm that differs shows
     * the mismatch toast instead.
     */
    private fun isValid(): Boolean {
        val password = binding.passwordEdit.text ?: ""
        val confirmPassword = binding.confirmPasswordEdit.text ?: ""
        val isPasswordValid = Validation.isPasswordValid(password)
        val isConfirmPasswordValid = password == confirmPassword
        if (!isPasswordValid) binding.passwordEdit.error = getString(R.string.password_error)
        if (confirmPassword.isEmpty()) {
            binding.confirmPasswordEdit.error = getString(R.string.field_must_not_be_empty)
        } else if (!isConfirmPasswordValid) {
            Toast.makeText(context, R.string.passwords_do_not_match, Toast.LENGTH_SHORT).show()
        }

        return isPasswordValid && isConfirmPasswordValid
    }

    /**
     * The success callback posts the UI switch onto the view's queue and separately schedules
     * finishing the activity 2000 ms later on the main looper. activity is null-checked at that
     * point.
     */
    private fun send() {
        viewModel.changePassword(
                email = email,
                phone = phone,
                password = binding.passwordEdit.text ?: "",
                onSuccess = {
                    binding.root.post { showSuccessState() }
                    Handler(Looper.getMainLooper()).postDelayed({ activity?.finish() }, 2000)
                },
                onError = { showError(it) }
        )
    }

    /**
     * back and changeButton are hidden before the transition begins, so they vanish at once, while
     * the changes after it are animated.
     */
    private fun showSuccessState() {
        with(binding) {
            back.setVisible(false)
            changeButton.setVisible(false)
            TransitionManager.beginDelayedTransition(constraintLayout)
            passwordEdit.setVisible(false)
            confirmPasswordEdit.setVisible(false)
            showPassword.setVisible(false)
            showConfirmPassword.setVisible(false)
            successLayout.setVisible(true)
        }
    }

    /**
     * Writes the same keys that onCreate reads when savedInstanceState is not null.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.apply {
            putString(ARG_EMAIL, email)
            putString(ARG_PHONE, phone)
        }
        super.onSaveInstanceState(outState)
    }
}
