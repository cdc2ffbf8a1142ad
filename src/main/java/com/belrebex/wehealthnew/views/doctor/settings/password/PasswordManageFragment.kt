/*
 * Runs the change-password form: live field feedback, validation on OK, then one updatePassword
 * request behind a loading dialog. Typing in any field clears that field's error, and each change
 * to the new password also runs checkPassword on it. isValid gates send, and a 200 response leaves
 * the screen through close. The request's Disposable is kept so that leaving the view disposes it.
 */
package com.belrebex.wehealthnew.views.doctor.settings.password

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.databinding.FragmentPasswordManageBinding
import com.belrebex.wehealthnew.repository.Rest
import com.belrebex.wehealthnew.utils.DialogUtils
import com.belrebex.wehealthnew.utils.Validation
import com.belrebex.wehealthnew.utils.errors.ErrorModel
import com.belrebex.wehealthnew.utils.errors.showError
import io.reactivex.disposables.Disposable
import org.koin.android.ext.android.inject

/**
 * Changes the signed-in user's password (old, new and repeated new password). Used as a settings
 * graph destination and, on its own, by ChangePasswordActivity.
 */
class PasswordManageFragment : Fragment() {
    private lateinit var binding: FragmentPasswordManageBinding
    /**
     * Taken from Koin on first use.
     */
    private val rest: Rest by inject()

    /**
     * One message is shown for every failed change, whatever the server returned.
     */
    private val passwordError = "Fail on changing password."

    /**
     * Holds only the latest request, and is disposed in onDestroyView.
     */
    private var disposable: Disposable? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPasswordManageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        with(binding) {
            back.setOnClickListener { close() }
            newPasswordEdit.showPasswordError()
            newPasswordEdit.checkPassword()
            // onTextChanged fires on every edit, so an error set by isValid lasts only until the
            // user types in that field.
            oldPasswordEdit.addTextChangedListener(errorWatcher { oldPasswordEdit.disableError() })
            newPasswordEdit.addTextChangedListener(errorWatcher {
                newPasswordEdit.disableError()
                // On each change to the new password, the error is cleared first and then
                // checkPassword runs on the new text.
                newPasswordEdit.checkPassword()
            })
            rePasswordEdit.addTextChangedListener(errorWatcher { rePasswordEdit.disableError() })
            okButton.setOnClickListener {
                // Nothing is sent unless all three fields pass isValid.
                if (isValid()) send()
            }
        }
    }

    /**
     * Only onTextChanged does anything; the other two callbacks are empty.
     */
    private fun errorWatcher(onChanged: () -> Unit) = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            onChanged()
        }
        override fun afterTextChanged(s: Editable?) {}
    }

    /**
     * Every check runs before the result is combined, so all invalid fields show their errors at
     * once.
     */
    private fun isValid(): Boolean {
        with(binding) {
            // A null text is read as "", so the validators never receive null.
            val newPassword = newPasswordEdit.text ?: ""
            val isOldValid = !oldPasswordEdit.text.isNullOrEmpty()
            val isNewValid = Validation.isPasswordValid(newPassword)
            // isPasswordsEquals returns a Pair. first is the result, and second is the message
            // shown on the repeat field when the check fails.
            val isRepeatValid = Validation.isPasswordsEquals(newPassword, rePasswordEdit.text ?: "")

            if (!isOldValid) {
                oldPasswordEdit.setError(getString(R.string.field_must_not_be_empty))
            }
            if (!isNewValid) {
                newPasswordEdit.setError(getString(R.string.password_error))
            }
            if (!isRepeatValid.first) {
                rePasswordEdit.setError(isRepeatValid.second)
            }
            // The old password is only checked for being non-empty. Whether it is correct is
            // decided by the server's response.
            return isOldValid && isNewValid && isRepeatValid.first
        }
    }

    private fun send() {
        // Without a context no dialog is shown, but the request still goes out.
        val dialog = context?.let { DialogUtils.getLoadingDialog(it) }
        dialog?.show()
        // The old and new passwords are sent as typed. The repeat field only takes part in
        // validation.
        disposable = rest.updatePassword(
            binding.oldPasswordEdit.text ?: "",
            binding.newPasswordEdit.text ?: ""
        ).subscribe({ response ->
            dialog?.dismiss()
            // Only 200 counts as success. Any other status, other 2xx codes included, is shown as
            // an error carrying the response's error body.
            if (response.code() == 200) {
                close()
            } else {
                showError(ErrorModel(
                    exception = null,
                    rote = "updatePassword",
                    code = response.code(),
                    body = response.errorBody()?.string(),
                    message = passwordError
                ))
            }
        }, {
            // The dialog is dismissed on failure just as on success, before the error is shown.
            dialog?.dismiss()
            showError(ErrorModel(
                exception = it,
                rote = "updatePassword",
                code = null,
                body = null,
                message = passwordError
            ))
        })
    }

    /**
     * In a settings graph this pops back to the settings; hosted by ChangePasswordActivity, which
     * has no navigation graph, it closes the activity.
     */
    private fun close() {
        if (parentFragment is NavHostFragment) {
            findNavController().popBackStack()
        } else {
            activity?.finish()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing stops a pending response from running its callbacks after the view is gone.
        disposable?.dispose()
    }
}
