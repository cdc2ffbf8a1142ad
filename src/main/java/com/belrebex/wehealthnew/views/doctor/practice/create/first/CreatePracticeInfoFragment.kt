/*
 * Collects the first step of practice creation: organization type, corporate name, tax and licence
 * numbers, address and admin contact, with the address and contact prefilled from the stored user.
 * onCreate starts loading organization types. onViewCreated then attaches listeners before
 * setupViews prefills the fields, so the prefill already reaches the text watchers and the host
 * callback. A host registers a change listener and then asks areRequiredFieldsFilled, isValid and
 * getGroup. Those three read the shared state kept here: the loaded types, selectedType and
 * phoneValid.
 */
package com.belrebex.wehealthnew.views.doctor.practice.create.first

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment

import fenmetro.androidzipcodelib.library.ZipResult

import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.databinding.FragmentCreatePracticeInfoBinding
import com.belrebex.wehealthnew.repository.Rest
import com.belrebex.wehealthnew.repository.models.Group
import com.belrebex.wehealthnew.repository.models.organizations.OrganizationType
import com.belrebex.wehealthnew.utils.DialogUtils
import com.belrebex.wehealthnew.utils.PartialRegexInputFilter
import com.belrebex.wehealthnew.utils.PhoneUtils
import com.belrebex.wehealthnew.utils.PreferencesUtils
import com.belrebex.wehealthnew.utils.Validation
import com.belrebex.wehealthnew.utils.ZipCodeUtils
import com.belrebex.wehealthnew.utils.onTextChanged

import io.reactivex.disposables.Disposable

import org.koin.android.ext.android.inject

class CreatePracticeInfoFragment : Fragment() {
    private val preferences: PreferencesUtils by inject()
    private val rest: Rest by inject()
    private lateinit var binding: FragmentCreatePracticeInfoBinding
    /**
     * Host callback, invoked after edits to the corporate name, address, zip, first and last name
     * and phone, and after a type is picked. Edits to tax, licence, state, city, emails and
     * website do not trigger it.
     */
    private var onFieldsChangedListener: (() -> Unit)? = null
    private var disposable: Disposable? = null
    /**
     * Stays empty until the organization-type request answers with code 200. While empty, tapping
     * the type row only shows a toast.
     */
    private var types = listOf<OrganizationType>()
    /**
     * Set only by the selection dialog in setListeners. While null, the form is neither filled nor
     * valid.
     */
    private var selectedType: OrganizationType? = null
    /**
     * Starts false and changes only through the callback passed to
     * PhoneUtils.initFormattingAndValidation, so isValid relies on that callback having fired.
     */
    private var phoneValid: Boolean = false

    fun setOnFieldsChangedListener(listener: () -> Unit) {
        this.onFieldsChangedListener = listener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentCreatePracticeInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The request starts before the view exists and only fills the types list. A failed request or
     * any non-200 code leaves the list empty, and errors are swallowed by the empty handler.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        disposable = rest.getOrganizationTypes().subscribe(
            {
                if (it.code() == 200) {
                    // A 200 response with a missing body also yields an empty list.
                    types = it.body()?.array ?: emptyList()
                }
            }, {}
        )
    }

    /**
     * setListeners must run first so the values written by setupViews pass through the watchers,
     * clearing errors and notifying the host.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListeners()
        setupViews()
    }

    private fun setupViews() {
        // Tax input is capped at 9 characters and the licence at 10. Both caps replace any filters
        // already set on those edits.
        binding.tax.edit.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(9))
        binding.licenceNumber.edit.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(10))
        // A checked-change listener only fires if the state actually changes. So the explicit
        // setText calls below are what guarantee the prefill.
        binding.useMyAddress.isChecked = true
        binding.address.setText(preferences.user?.address)
        binding.zip.setText(preferences.user?.zip)
        binding.state.setText(preferences.user?.state)
        binding.city.setText(preferences.user?.city)
        binding.firstName.setText(preferences.user?.firstName)
        binding.lastName.setText(preferences.user?.lastName)
        binding.adminEmail.setText(preferences.user?.email)
        PhoneUtils.setPhoneNumber(binding.adminPhone, preferences.user?.phoneNumber)
        binding.contactCheckBox.isChecked = true
    }

    private fun setListeners() {
        // Unchecking clears the address fields. Rechecking rereads preferences.user at that moment
        // rather than restoring what was typed before.
        binding.useMyAddress.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.address.setText(preferences.user?.address)
                binding.zip.setText(preferences.user?.zip)
                binding.state.setText(preferences.user?.state)
                binding.city.setText(preferences.user?.city)
            } else {
                binding.address.setText("")
                binding.zip.setText("")
                binding.state.setText("")
                binding.city.setText("")
            }
        }
        // Same pattern for the admin contact. Clearing the phone uses plain setText, while filling
        // goes through PhoneUtils so the number is formatted.
        binding.contactCheckBox.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.firstName.setText(preferences.user?.firstName)
                binding.lastName.setText(preferences.user?.lastName)
                binding.adminEmail.setText(preferences.user?.email)
                PhoneUtils.setPhoneNumber(binding.adminPhone, preferences.user?.phoneNumber)
            } else {
                binding.firstName.setText("")
                binding.lastName.setText("")
                binding.adminEmail.setText("")
                binding.adminPhone.setText("")
            }
        }
        // Each keystroke removes the field's error and the host is told after the change. The same
        // pairing is used for address, first name and last name.
        binding.corporateName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                onFieldsChangedListener?.invoke()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.corporateName.disableError()
            }

        })

        // Tax and licence watchers only clear errors. These fields are optional and never reach
        // the host callback.
        binding.tax.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.tax.disableError()
            }

        })

        binding.licenceNumber.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.licenceNumber.disableError()
            }

        })

        binding.address.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable?) {
                onFieldsChangedListener?.invoke()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.address.disableError()
            }

        })

        // The partial-regex filter lets through only input that can still grow into a match of
        // Validation.ZIP, so a half-typed zip is accepted.
        binding.zip.edit.filters = arrayOf<InputFilter>(PartialRegexInputFilter(Validation.ZIP.pattern))
        binding.zip.onTextChanged { charSequence, _, _, _ ->
            binding.zip.disableError()
            onFieldsChangedListener?.invoke()
            // Validity is checked on the edit's text, while the lookup uses the changed sequence.
            // Only a complete valid zip triggers the city and state lookup, which overwrites
            // whatever was in those fields.
            if (Validation.isZipValid(binding.zip.edit.text.toString()).first) {
                ZipCodeUtils.getCityAndState(activity, charSequence.toString()) { zipResult ->
                    setStateAndCity(zipResult)
                }
            }
        }

        binding.firstName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                onFieldsChangedListener?.invoke()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.firstName.disableError()
            }

        })

        binding.lastName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                onFieldsChangedListener?.invoke()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.lastName.disableError()
            }

        })

        // The callback records phone validity and notifies the host, so phoneValid follows the
        // latest formatted input.
        PhoneUtils.initFormattingAndValidation(binding.adminPhone) { valid ->
            phoneValid = valid
            onFieldsChangedListener?.invoke()
        }
        // Admin email, organization email and website only have errors cleared here. isValid never
        // checks them.
        binding.adminEmail.onTextChanged { _, _, _, _ ->
            binding.adminEmail.disableError()
        }
        binding.organizationEmail.onTextChanged { _, _, _, _ ->
            binding.organizationEmail.disableError()
        }
        binding.organizationWeb.onTextChanged { _, _, _, _ ->
            binding.organizationWeb.disableError()
        }
        // The dialog lists type names, and the chosen name is mapped back to its type with first.
        // Because the name comes from the same list, a match exists; with duplicate names the
        // earliest entry wins.
        binding.type.setOnClickListener { view ->
            if (types.isNotEmpty()) {
                DialogUtils.showTextSelectionDialog(view.context, types.map { it.name }) { organizationType ->
                    binding.organizationType.setText(organizationType)
                    binding.organizationType.setTextColor(resources.getColor(R.color.text_color, null))
                    selectedType = types.first { it.name == organizationType }
                    binding.organizationTypeErrorText.visibility = View.INVISIBLE
                    onFieldsChangedListener?.invoke()
                }
            } else {
                Toast.makeText(context, "Organization list empty!", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * A null state becomes empty, and only the first returned city is used. An empty cities list
     * clears the city.
     */
    private fun setStateAndCity(zip: ZipResult) {
        binding.state.setText(zip.state ?: "")
        binding.city.setText(zip.cities.firstOrNull() ?: "")
    }

    /**
     * Checks presence only, without validating formats or touching the UI. Tax, licence, state,
     * city, emails and website are optional.
     */
    fun areRequiredFieldsFilled(): Boolean {
        return selectedType != null &&
                !binding.corporateName.text.isNullOrEmpty() &&
                !binding.address.text.isNullOrEmpty() &&
                !binding.zip.text.isNullOrEmpty() &&
                !binding.firstName.text.isNullOrEmpty() &&
                !binding.lastName.text.isNullOrEmpty() &&
                !binding.adminPhone.text.isNullOrEmpty()
    }

    /**
     * Runs every rule once and marks each failing field. Passing fields keep any older error,
     * since errors are cleared by typing. For example, with a type chosen but zip "123" failing,
     * the zip gets the message from Validation, false is returned and the view scrolls to the zip.
     */
    fun isValid(): Boolean {
        val organizationNameValid = Validation.isNameValid(binding.corporateName.text ?: "")
        val addressValid = Validation.isAddressValid(binding.address.text ?: "")
        val zipIsValid = Validation.isZipValid(binding.zip.text ?: "")
        val firstNameIsValid = Validation.isNameValid(binding.firstName.text ?: "")
        val lastNameIsValid = Validation.isNameValid(binding.lastName.text ?: "")
        // The type row has a separate error text instead of a field error. It is hidden with
        // INVISIBLE so the layout keeps its space.
        if (selectedType == null) {
            binding.organizationTypeErrorText.visibility = View.VISIBLE
            binding.organizationTypeErrorText.text = getString(R.string.field_must_not_be_empty)
        } else {
            binding.organizationTypeErrorText.visibility = View.INVISIBLE
        }
        if (!organizationNameValid) {
            binding.corporateName.error = "Invalid corporate name"
        }
        if (!addressValid) {
            binding.address.error = "Invalid street field"
        }
        if (!zipIsValid.first) {
            binding.zip.error = zipIsValid.second
        }
        if (!firstNameIsValid) {
            binding.firstName.error = "Invalid first name"
        }
        if (!lastNameIsValid) {
            binding.lastName.error = "Invalid last name"
        }
        // An empty phone is reported as empty, and any other invalid input as an invalid number.
        if (!phoneValid) {
            binding.adminPhone.error = if (!binding.adminPhone.text.isNullOrEmpty())
                "Invalid phone number" else "Field must not be empty"
        }
        val isValid = selectedType != null && organizationNameValid && addressValid &&
                zipIsValid.first && firstNameIsValid && lastNameIsValid && phoneValid
        if (!isValid) {
            scrollToFirstError()
        }
        return isValid
    }

    /**
     * Repeats the same checks in a fixed order (type, corporate name, address, zip, first name,
     * last name, phone) and picks the first failing view. It scrolls so that view's y sits 200
     * pixels higher; a view at y 850 scrolls the root to 650.
     */
    private fun scrollToFirstError() {
        val viewToScrowTo = if (selectedType == null) {
            binding.type
        } else if (!Validation.isNameValid(binding.corporateName.text ?: "")) {
            binding.corporateName
        } else if (!Validation.isAddressValid(binding.address.text ?: "")) {
            binding.address
        } else if (!Validation.isZipValid(binding.zip.text ?: "").first) {
            binding.zip
        } else if (!Validation.isNameValid(binding.firstName.text ?: "")) {
            binding.firstName
        } else if (!Validation.isNameValid(binding.lastName.text ?: "")) {
            binding.lastName
        } else if (!phoneValid) {
            binding.adminPhone
        } else {
            null
        }
        viewToScrowTo?.let {
            binding.root.smoothScrollTo(0, (it.y - 200).toInt())
        }
    }

    /**
     * Builds the Group from current field contents without validating them, so call isValid first.
     * An empty licence becomes null, and organizationTypeId is null when no type was chosen.
     */
    fun getGroup(): Group {
        return Group(
            corporateName = binding.corporateName.text.toString(),
            state = binding.state.text,
            tax = binding.tax.text,
            address = binding.address.text.toString(),
            zip = binding.zip.text.toString(),
            city = binding.city.text,
            firstName = binding.firstName.text.toString(),
            lastName = binding.lastName.text.toString(),
            phoneNumber = binding.adminPhone.phoneNumber,
            organizationTypeId = selectedType?.id,
            licenseNumber = if (binding.licenceNumber.text.isNullOrEmpty()) null else binding.licenceNumber.text,
            email = binding.organizationEmail.text,
            website = binding.organizationWeb.text,
            organizationPhone = binding.organizationPhone.phoneNumber,
            adminEmail = binding.adminEmail.text
        )
    }

    /**
     * Disposing stops a pending type request from writing into types after the fragment is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (disposable?.isDisposed == false) {
            disposable?.dispose()
        }
    }
}
