/*
 * Drives the sign-in form: field feedback, a show-password toggle and the login request. Each
 * field's watcher clears that field's error as the user types. Both the keyboard's Done action and
 * the login button run isValid first and call login only when it passes. login shows a loading
 * dialog while Rest.login runs. Any non-200 status or failure is shown as an ErrorModel, and the
 * Disposable is dropped together with the view.
 */
package com.belrebex.wehealthnew.views.login

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.databinding.FragmentLoginBinding
import com.belrebex.wehealthnew.repository.Rest
import com.belrebex.wehealthnew.utils.DialogUtils
import com.belrebex.wehealthnew.utils.Navigation
import com.belrebex.wehealthnew.utils.PreferencesUtils
import com.belrebex.wehealthnew.utils.Validation
import com.belrebex.wehealthnew.utils.errors.ErrorModel
import com.belrebex.wehealthnew.utils.errors.showError
import io.reactivex.disposables.Disposable
import org.koin.android.ext.android.inject

/**
 * First screen of the login graph: signs in with e-mail and password, stores the returned user and
 * moves on to choosing how the two-factor code is sent.
 */
class LoginFragment : Fragment() {

    private lateinit var binding: FragmentLoginBinding

    private val rest: Rest by inject()
    /**
     * Receives the user returned by a successful login.
     */
    private val preferences: PreferencesUtils by inject()

    /**
     * One message is used for every failed sign-in, whatever the server said.
     */
    private val loginError = "Fail on signing in."

    private var disposable: Disposable? = null
    /**
     * isShow is false while the password is masked. The toggle flips it after swapping the mask
     * and the icon.
     */
    private var isShow = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLoginBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        with(binding) {
            // Starting masked, a tap removes the transformation, shows the hide icon and sets
            // isShow to true. The next tap restores the mask and the show icon.
            showPassword.setOnClickListener {
                if (isShow) {
                    passwordEdit.getEdit().transformationMethod = PasswordTransformationMethod()
                    showPassword.setImageResource(R.drawable.ic_show_password)
                } else {
                    passwordEdit.getEdit().transformationMethod = null
                    showPassword.setImageResource(R.drawable.ic_hide_password)
                }
                isShow = !isShow
                // Puts the cursor at the end of the text after the switch, for example at 8 for an
                // 8-character password, or at 0 when the text is null.
                passwordEdit.setSelection(passwordEdit.text?.length ?: 0)
            }
            // Typing clears any error that isValid set on the field.
            emailEdit.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    emailEdit.disableError()
                }
                override fun afterTextChanged(s: Editable?) {}
            })
            passwordEdit.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    passwordEdit.disableError()
                }
                override fun afterTextChanged(s: Editable?) {}
            })
            // Done submits only a valid form. Returning false leaves the action unconsumed, so the
            // keyboard's default handling still runs.
            passwordEdit.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE && isValid()) {
                    login()
                }
                false
            }
            // The button uses the same gate as the Done action, so both paths send identical
            // requests.
            loginButton.setOnClickListener {
                if (isValid()) login()
            }
            forgotPassword.setOnClickListener { Navigation.toRestorePassword(it.context) }
            signUp.setOnClickListener { Navigation.toSignUp(it.context, null) }
        }
    }

    /**
     * Both fields are checked before the result is combined, so both errors show at once. The
     * password is only checked for being empty: the password rules apply when it is set, not here.
     */
    private fun isValid(): Boolean {
        with(binding) {
            // isEmailValid returns a Pair. first is the result, and second is the message shown on
            // the e-mail field.
            val isEmailValid = Validation.isEmailValid(emailEdit.getEdit().text.toString())
            val isPasswordValid = passwordEdit.getEdit().text.isNotEmpty()

            if (!isEmailValid.first) {
                emailEdit.setError(isEmailValid.second)
            }
            if (!isPasswordValid) {
                passwordEdit.setError(getString(R.string.field_must_not_be_empty))
            }
            return isEmailValid.first && isPasswordValid
        }
    }

    /**
     * The user from the response is stored before navigating, because the verification screens
     * read its id, e-mail and phone from the preferences.
     */
    private fun login() {
        // Without a context no dialog is shown, but the login request still goes out.
        val dialog = context?.let { DialogUtils.getLoadingDialog(it) }
        dialog?.show()
        // The e-mail and password are sent exactly as typed, with no trimming.
        disposable = rest.login(
            binding.emailEdit.getEdit().text.toString(),
            binding.passwordEdit.getEdit().text.toString()
        ).subscribe({ response ->
            dialog?.dismiss()
            if (response.code() == 200) {
                // A 200 body without data or user passes null to setUser, and navigation still
                // happens.
                preferences.setUser(response.body()?.data?.user)
                findNavController().navigate(LoginFragmentDirections.toLoginVerificationMethodFragment())
            } else {
                showError(ErrorModel(
                    exception = null,
                    rote = "login",
                    code = response.code(),
                    body = response.errorBody()?.string(),
                    message = loginError
                ))
            }
        }, {
            // The dialog is dismissed before the failure is shown, just as on the success path.
            dialog?.dismiss()
            showError(ErrorModel(
                exception = it,
                rote = "login",
                code = null,
                body = null,
                message = loginError
            ))
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing keeps a late login response from dismissing, storing or navigating after the
        // view is gone.
        disposable?.dispose()
    }
}
