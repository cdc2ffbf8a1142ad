/*
 * Drives the add-or-edit insurance form for a patient. Next runs isValid and opens the image
 * chooser. Nothing is sent until a card image path comes back under ARG_IMG, which triggers save
 * and then onSaved. companyId is filled only by the picker result, and args.insurance decides
 * between the add call and the edit call. Subscriptions made in save are kept in disposables until
 * onDestroy.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main.info.insurance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.customView.BaseFullScreenDialog
import com.belrebex.wehealthnew.databinding.FragmentAddInsuranceBinding
import com.belrebex.wehealthnew.repository.Rest
import com.belrebex.wehealthnew.repository.models.InsuranceSearchItem
import com.belrebex.wehealthnew.utils.DialogUtils
import com.belrebex.wehealthnew.utils.errors.ErrorModel
import com.belrebex.wehealthnew.utils.errors.showError
import com.belrebex.wehealthnew.utils.setResult
import com.belrebex.wehealthnew.utils.setVisible
import com.belrebex.wehealthnew.utils.waitForResult
import com.google.gson.JsonElement
import io.reactivex.disposables.Disposable
import org.koin.android.ext.android.inject
import retrofit2.Response
import java.io.File

/**
 * onSaved publishes true under this key, and only after a response with code 200.
 */
const val ARG_ADD_INSURANCE = "com.belrebex.wehealthnew.views.doctor.patient_info_main.info.insurance.AddInsuranceDialog.add"

/**
 * Adds an insurance to the patient args.id, or edits args.insurance: the company (picked in
 * SelectInsuranceDialog), the member code and the state, then the card image from
 * ChooseImageDialog. ARG_ADD_INSURANCE is reported once the server accepts it.
 */
class AddInsuranceDialog : BaseFullScreenDialog<FragmentAddInsuranceBinding>() {

    private val args: AddInsuranceDialogArgs by navArgs()
    private val rest: Rest by inject()
    /**
     * Holds every subscription made by save. onDestroy disposes them so a late response runs no
     * handler after the dialog is gone.
     */
    private val disposables = mutableListOf<Disposable>()

    /**
     * Used as the message for both a failed request in save and a non-200 response in onSaved.
     */
    private val insuranceError = "Fail on saving insurance."

    /**
     * Id of the chosen insurance company; 0 means none is chosen in this dialog.
     */
    private var companyId = 0

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentAddInsuranceBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupObservers()
        // When editing, the fields are prefilled but companyId stays 0. isValid then accepts the
        // company through args.insurance, and save sends no company change. Passing false to
        // state's setText fills the text without filtering, so the dropdown does not open.
        args.insurance?.let {
            binding.insurance.setText(it.insuranceCompanyName)
            binding.code.setText(it.code)
            binding.state.setText(it.state, false)
        }
    }

    override fun setupViews() {
        binding.cancel.setOnClickListener { close() }

        // The company comes only from the picker, so the field opens it instead of taking typing.
        binding.insurance.isFocusable = false
        binding.insurance.setOnClickListener {
            findNavController().navigate(R.id.selectInsuranceDialog)
        }
        binding.insuranceError.setVisible(false)

        binding.state.setAdapter(
            ArrayAdapter(
                requireContext(),
                android.R.layout.simple_dropdown_item_1line,
                resources.getStringArray(R.array.states)
            )
        )
        // Clears any error isValid set on the state field once an entry is picked from the list.
        binding.state.setOnItemClickListener { _, _, _, _ -> binding.state.error = null }

        binding.code.disableErrorOnTextChange()

        // Nothing is saved here. This only moves on to the image step, and save runs when that
        // step returns a path.
        binding.next.setOnClickListener {
            if (isValid()) {
                findNavController().navigate(AddInsuranceDialogDirections.toChooseImageFragment())
            }
        }
    }

    override fun setupObservers() {
        waitForResult<InsuranceSearchItem>(ARG_INSURANCE) {
            // A result with a null id becomes 0. The company then counts as not chosen and its
            // error stays visible.
            companyId = it.id ?: 0
            binding.insurance.setText(it.name)
            binding.insuranceError.setVisible(companyId == 0)
        }
        // The card image is the last step; it sends the insurance.
        waitForResult<String>(ARG_IMG) {
            save(File(it))
        }
    }

    /**
     * Every field is checked, so all errors show at once. An edited insurance keeps its company
     * unless another one is picked.
     */
    private fun isValid(): Boolean {
        val companyValid = companyId != 0 || args.insurance != null
        val codeValid = !binding.code.text.isNullOrEmpty()
        val state = binding.state.text.toString()
        // The text must exactly match one entry of R.array.states. For example, a partial name
        // typed by hand is non-empty but fails and gets "Invalid state".
        val stateValid = state.isNotEmpty() && resources.getStringArray(R.array.states).contains(state)

        binding.insuranceError.setVisible(!companyValid)
        if (!codeValid) binding.code.setError("Field must not be empty")
        if (!stateValid) {
            binding.state.error = if (state.isEmpty()) "Field must not be empty" else "Invalid state"
        }

        return companyValid && codeValid && stateValid
    }

    private fun save(image: File) {
        // A null code text is sent as an empty value.
        val code = binding.code.text ?: ""
        val state = binding.state.text.toString()
        val insurance = args.insurance
        // An edit sends only what changed, besides the new image.
        val request = if (insurance == null) {
            rest.setInsuranceToPatient(args.id, companyId, code, image, state)
        } else {
            rest.editInsuranceToPatient(
                args.id,
                insurance.id ?: 0L,
                companyId.takeIf { it != 0 },
                code.takeIf { it != insurance.code },
                image,
                state.takeIf { it != insurance.state }
            )
        }
        // The loading dialog exists only while the fragment has a context. doOnEvent dismisses it
        // on both success and error, before the subscriber runs.
        val dialog = context?.let { DialogUtils.getLoadingDialog(it) }
        dialog?.show()
        val disposable = request
            .doOnEvent { _, _ -> dialog?.dismiss() }
            .subscribe({ onSaved(it) }, {
                // Failures that never reach a response, such as a thrown exception, land here;
                // non-200 responses go through onSaved.
                showError(ErrorModel(exception = it, rote = "setInsuranceToPatient", message = insuranceError))
            })
        disposables.add(disposable)
    }

    private fun onSaved(response: Response<JsonElement>) {
        // Only exactly 200 counts as success, so for example 201 or 204 is reported through
        // showError with the error body.
        if (response.code() == 200) {
            setResult(ARG_ADD_INSURANCE, true)
        } else {
            showError(
                ErrorModel(
                    rote = "setInsuranceToPatient",
                    code = response.code(),
                    body = response.errorBody()?.string(),
                    message = insuranceError
                )
            )
        }
    }

    /**
     * Disposes any request still running so its callbacks never touch this destroyed dialog.
     */
    override fun onDestroy() {
        super.onDestroy()
        disposables.forEach {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
    }
}
