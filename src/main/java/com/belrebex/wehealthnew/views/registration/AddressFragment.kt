/*
 * Collects a street address and a zip for sign-up, fills state and city from the zip as it is
 * typed, and sends all four to RegistrationViewModel.sentAddress behind a loading dialog.
 * setupViews wires the fields: editing a field clears its error, the zip field filters keystrokes
 * and starts the lookup, and save runs isValid before sentData. On success the user's role picks
 * the next screen; on failure the error is shown and the user stays on this step.
 */
package com.belrebex.wehealthnew.views.registration

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.databinding.FragmentAddressBinding
import com.belrebex.wehealthnew.utils.BaseActivity
import com.belrebex.wehealthnew.utils.DialogUtils
import com.belrebex.wehealthnew.utils.PartialRegexInputFilter
import com.belrebex.wehealthnew.utils.Validation
import com.belrebex.wehealthnew.utils.ZipCodeUtils
import com.belrebex.wehealthnew.utils.errors.showError
import com.belrebex.wehealthnew.utils.onTextChanged
import fenmetro.androidzipcodelib.library.ZipResult
import org.koin.android.viewmodel.ext.android.viewModel

/**
 * Sign-up step after the profile: street address and zip, with state and city filled in from the
 * zip. Patients go on to connecting a doctor, doctors to their speciality.
 */
class AddressFragment : Fragment() {

    /**
     * Koin's fragment viewModel delegate scopes this instance to this fragment.
     */
    private val viewModel by viewModel<RegistrationViewModel>()
    private lateinit var binding: FragmentAddressBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAddressBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()

        (activity as? BaseActivity)?.setupKeyboardListener(binding.root)
    }

    private fun setupViews() = with(binding) {
        back.setOnClickListener { findNavController().popBackStack() }

        // The address error set by isValid stays only until the user starts editing the field.
        addressEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                addressEdit.disableError()
            }
            override fun afterTextChanged(s: Editable?) = Unit
        })

        // Only text that can still grow into a valid zip can be typed.
        zipEdit.getEdit().filters = arrayOf(PartialRegexInputFilter(Validation.ZIP.pattern))
        zipEdit.onTextChanged { text, _, _, _ ->
            zipEdit.disableError()
            // State and city are looked up once the whole zip is valid.
            if (Validation.isZipValid(text.toString()).first)
                // setStateAndCity is the callback. Every time the text becomes a valid zip, for
                // example after deleting and retyping the last digit, a new lookup runs and
                // overwrites both fields.
                ZipCodeUtils.getCityAndState(context, text.toString(), ::setStateAndCity)
        }

        save.setOnClickListener {
            if (isValid()) {
                sentData()
            }
        }
    }

    private fun setStateAndCity(zip: ZipResult) {
        // A missing state or an empty city list clears the field instead of leaving stale text;
        // with several cities the first one is taken.
        binding.stateEdit.setText(zip.state ?: "")
        binding.cityEdit.setText(zip.cities.firstOrNull() ?: "")
    }

    /**
     * Both checks run before combining so both fields show their errors at once. State and city
     * are optional; the zip lookup normally fills them.
     */
    private fun isValid(): Boolean = with(binding) {
        val isAddressValid = Validation.isAddressValid(addressEdit.getEdit().text.toString())
        // The result is a pair: first says whether the zip is valid, second is the message that
        // setError shows.
        val isZipValid = Validation.isZipValid(zipEdit.getEdit().text.toString())

        if (!isAddressValid) {
            addressEdit.setError(getString(R.string.field_must_not_be_empty))
        }
        if (!isZipValid.first) {
            zipEdit.setError(isZipValid.second)
        }

        isAddressValid && isZipValid.first
    }

    private fun sentData() = with(binding) {
        // With no context there is no loading dialog, and the dismiss calls in the callbacks then
        // do nothing.
        val dialog = context?.let { DialogUtils.getLoadingDialog(it) }
        dialog?.show()

        // State or city left empty is sent as null, not as an empty string.
        viewModel.sentAddress(
            addressEdit.getEdit().text.toString(),
            zipEdit.getEdit().text.toString(),
            stateEdit.text?.ifEmpty { null },
            cityEdit.text?.ifEmpty { null },
            viewLifecycleOwner,
            {
                dialog?.dismiss()
                // The graph has no action from here to the doctor steps, so the destination is
                // opened by id, as SignUpActivity does for a registration step.
                if (viewModel.user?.role == "doctor") {
                    // Only a role exactly equal to "doctor" goes to the speciality step; any other
                    // role, or a null user, goes to connecting a doctor.
                    findNavController().navigate(R.id.doctorProfileInfoFragment)
                } else {
                    findNavController().navigate(AddressFragmentDirections.toConnectDoctorFragment())
                }
            },
            {
                dialog?.dismiss()
                showError(it)
            }
        )
    }
}
