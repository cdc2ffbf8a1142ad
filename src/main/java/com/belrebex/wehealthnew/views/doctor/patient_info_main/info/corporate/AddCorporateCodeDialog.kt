/*
 * Shows a full-screen dialog where the user types a corporate code, then sends it through
 * Rest.setCorporateCode for the patient id from the navigation args. Tapping save trims the input
 * and shows a field error when it is empty; otherwise addCode shows a loading dialog, subscribes
 * to the request and keeps the Disposable so onDestroy can dispose it. A 200 response reports true
 * under ARG_ADD_CORPORATE via setResult. Other responses are split between a field error and the
 * error dialog, and a failed request goes to the error dialog.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main.info.corporate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.belrebex.wehealthnew.customView.BaseFullScreenDialog
import com.belrebex.wehealthnew.databinding.FragmentEnterCorporateCodeBinding
import com.belrebex.wehealthnew.repository.Rest
import com.belrebex.wehealthnew.utils.DialogUtils
import com.belrebex.wehealthnew.utils.errors.ErrorModel
import com.belrebex.wehealthnew.utils.errors.showError
import com.belrebex.wehealthnew.utils.getErrorException
import com.belrebex.wehealthnew.utils.setResult
import com.google.gson.JsonParser
import io.reactivex.disposables.Disposable
import org.koin.android.ext.android.inject

/**
 * The caller listens on this result key; this dialog sends only the value true.
 */
const val ARG_ADD_CORPORATE = "com.belrebex.wehealthnew.views.doctor.patient_info_main.info.corporate.AddCorporateCodeDialog.add"

/**
 * Applies a corporate code to the patient args.id and reports ARG_ADD_CORPORATE once the server
 * accepts it.
 */
class AddCorporateCodeDialog : BaseFullScreenDialog<FragmentEnterCorporateCodeBinding>() {

    private val args: AddCorporateCodeDialogArgs by navArgs()
    private val rest: Rest by inject()
    /**
     * Holds every subscription made by addCode so onDestroy can cancel any request still running.
     * Entries are never removed, so each save tap adds one.
     */
    private val disposables = mutableListOf<Disposable>()

    private val corporateError = "Fail on adding corporate code."

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentEnterCorporateCodeBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    override fun setupViews() {
        binding.back.setOnClickListener { close() }

        binding.codeEdit.disableErrorOnTextChange()

        binding.save.setOnClickListener {
            // Because the input is trimmed, text made only of spaces counts as empty: "  " becomes
            // "", shows the field error and never calls the server.
            val code = binding.codeEdit.text?.trim()
            if (code.isNullOrEmpty()) {
                binding.codeEdit.setError("Field must not be empty")
            } else {
                addCode(code)
            }
        }
    }

    private fun addCode(code: String) {
        val dialog = context?.let { DialogUtils.getLoadingDialog(it) }
        dialog?.show()
        // doOnEvent runs on both success and error, so the loading dialog is dismissed however the
        // request ends, before the subscribe callbacks run.
        val disposable = rest.setCorporateCode(args.id, code)
            .doOnEvent { _, _ -> dialog?.dismiss() }
            .subscribe({
                // Only exactly 200 counts as success; any other status, including other 2xx codes,
                // takes the error branch.
                if (it.code() == 200) {
                    setResult(ARG_ADD_CORPORATE, true)
                } else {
                    // the error body can only be read once
                    val errorText = it.errorBody()?.string()
                    // An unknown code comes back with an "errors" object, shown under the field;
                    // any other failure goes to the error dialog.
                    val json = errorText?.let { text -> runCatching { JsonParser().parse(text) }.getOrNull() }
                    // A null body, a JSON array or text that cannot be parsed all make this false.
                    // For example, an HTML error page fails inside runCatching, becomes null and
                    // goes to the dialog.
                    if (json != null && json.isJsonObject && json.asJsonObject.has("errors")) {
                        binding.codeEdit.setError(getErrorException(json.asJsonObject))
                    } else {
                        showError(
                            ErrorModel(
                                rote = "setCorporateCode",
                                code = it.code(),
                                body = errorText,
                                message = corporateError
                            )
                        )
                    }
                }
            }, {
                // This runs when the request errors instead of returning a response, so there is
                // no status code or body to include in the report.
                showError(ErrorModel(exception = it, rote = "setCorporateCode", message = corporateError))
            })
        disposables.add(disposable)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposables that have already finished are skipped; the rest are disposed so their
        // callbacks do not touch binding after the dialog is gone.
        disposables.forEach {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
    }
}
