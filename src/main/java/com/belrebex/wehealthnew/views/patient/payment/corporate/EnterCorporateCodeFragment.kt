/*
 * Checks a corporate code the patient types by calling Rest.checkCorporateCode. On a 200 reply it
 * navigates to the agreements screen with the code and the plan id from the reply. The save button
 * trims and checks the text before any request starts. While the request runs, a loading dialog is
 * shown, and doOnEvent closes it whether the call succeeds or fails. A non-200 reply whose body is
 * a JSON object with "errors" is shown on the field, and every other failure goes to showError.
 * Each subscription is kept in disposables so onDestroy can end any that is still running.
 */
package com.belrebex.wehealthnew.views.patient.payment.corporate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.belrebex.wehealthnew.databinding.FragmentEnterCorporateCodeBinding
import com.belrebex.wehealthnew.repository.Rest
import com.belrebex.wehealthnew.utils.DialogUtils
import com.belrebex.wehealthnew.utils.errors.ErrorModel
import com.belrebex.wehealthnew.utils.errors.showError
import com.belrebex.wehealthnew.utils.getErrorException
import com.google.gson.JsonParser
import io.reactivex.disposables.Disposable
import org.koin.android.ext.android.inject

/**
 * Checks a corporate code and, when the server knows it, goes on to the agreements with the code
 * and the plan it pays for.
 */
class EnterCorporateCodeFragment : Fragment() {

    /**
     * Set in onCreateView, so every view access in the listeners relies on that having run first.
     */
    private lateinit var binding: FragmentEnterCorporateCodeBinding
    private val rest: Rest by inject()
    /**
     * One entry per checkCode call; entries are never removed, only disposed in onDestroy.
     */
    private val disposables = mutableListOf<Disposable>()

    /**
     * The same message is used for the HTTP failure path and the exception path.
     */
    private val corporateError = "Fail on checking corporate code."

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentEnterCorporateCodeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        binding.back.setOnClickListener {
            findNavController().popBackStack()
        }

        binding.codeEdit.disableErrorOnTextChange()

        binding.save.setOnClickListener {
            // Trimming makes a code of only spaces count as empty, and the trimmed value is what
            // the server receives.
            val code = binding.codeEdit.text?.trim()
            if (code.isNullOrEmpty()) {
                binding.codeEdit.setError("Field must not be empty")
            } else {
                checkCode(code)
            }
        }
    }

    private fun checkCode(code: String) {
        // Null when the fragment has no context; the request is still sent, just without a dialog.
        val dialog = context?.let { DialogUtils.getLoadingDialog(it) }
        dialog?.show()
        // doOnEvent fires on both success and error before the subscriber runs, so the dialog
        // never stays open after a reply.
        val disposable = rest.checkCorporateCode(code)
            .doOnEvent { _, _ -> dialog?.dismiss() }
            .subscribe({
                // Only exactly 200 counts as accepted. A body without planId still navigates, with
                // plan 0.
                if (it.code() == 200) {
                    // Only the code and its plan are passed on; the other agreement arguments stay
                    // false, null or 0.
                    val action = EnterCorporateCodeFragmentDirections.toAgreementsFragment(
                        false,
                        code,
                        it.body()?.planId ?: 0,
                        null,
                        false,
                        0,
                        null,
                        null,
                        null,
                        null
                    )
                    findNavController().navigate(action)
                } else {
                    // the error body can only be read once
                    val errorText = it.errorBody()?.string()
                    // An unknown code comes back with an "errors" object, shown under the field;
                    // any other failure goes to the error dialog.
                    val json = try {
                        // Any parse exception leaves json null, which sends the reply to the error
                        // dialog below.
                        JsonParser().parse(errorText ?: "")
                    } catch (e: Exception) {
                        null
                    }
                    if (json != null && json.isJsonObject && json.asJsonObject.has("errors")) {
                        // The field's message is built by getErrorException from the whole JSON
                        // object.
                        binding.codeEdit.setError(getErrorException(json.asJsonObject))
                    } else {
                        // The body text read above is passed along, because the error body cannot
                        // be read a second time.
                        showError(
                            ErrorModel(
                                rote = "checkCorporateCode",
                                code = it.code(),
                                body = errorText,
                                message = corporateError
                            )
                        )
                    }
                }
            }, {
                // Reached when no response arrives at all, so there is an exception but no status
                // code or body.
                showError(ErrorModel(exception = it, rote = "checkCorporateCode", message = corporateError))
            })
        disposables.add(disposable)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only subscriptions still running are disposed; finished ones are left as they are.
        disposables.forEach {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
    }
}
