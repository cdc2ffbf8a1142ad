/*
 * Backs a dialog for editing a practice, held in the Group field, by loading organization types
 * and the insurance list through Rest. It compares each dialog field with the stored group to find
 * what changed, and marks invalid fields with error texts. It then sends only the changed values
 * through updateGroup. Results go back through the callbacks passed to observeSave, so that call,
 * and setting group, should come before update or updateInsurances. The group field and
 * selectedType are shared by the comparison, validation and update paths.
 */
package com.belrebex.wehealthnew.views.doctor.practice.edit

import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.belrebex.wehealthnew.customView.EditText
import com.belrebex.wehealthnew.customView.SwitchView
import com.belrebex.wehealthnew.databinding.DialogEditPracticeBinding
import com.belrebex.wehealthnew.repository.Rest
import com.belrebex.wehealthnew.repository.models.Group
import com.belrebex.wehealthnew.repository.models.InsuranceSearchItem
import com.belrebex.wehealthnew.repository.models.organizations.OrganizationType
import com.belrebex.wehealthnew.utils.PhoneUtils
import com.belrebex.wehealthnew.utils.Validation
import com.belrebex.wehealthnew.utils.errors.ErrorModel

class EditPracticeViewModel(private val rest: Rest) : ViewModel() {

    /**
     * Baseline that every is...Same check compares against; its code also picks which group update
     * and updateInsurances send to, and becomes "" when group is null.
     */
    var group: Group? = null
    /**
     * Set by getOrganizationTypes from a name match; isTypeSame, isValid and update read it, so a
     * null here fails validation.
     */
    var selectedType: OrganizationType? = null
    var types: List<OrganizationType> = emptyList()
    private var owner: LifecycleOwner? = null

    /**
     * This class only reads this flag and phone below; both start false, so isValid fails on them
     * until other code sets them true.
     */
    var organizationPhoneValid = false
    var phone = false

    private val updateError = "Fail to update practice information."
    private val updateInsurancesError = "Fail to update practice insurance information."
    private val insurancesError = "Can't load insurances information."

    /**
     * Created on first use; loadInsurances posts the fetched list here and observers added in
     * observeInsurance receive it.
     */
    private val insurances by lazy { MutableLiveData<List<InsuranceSearchItem>>() }

    /**
     * Both callbacks stay null until observeSave runs, and until then onSaved and showError do
     * nothing.
     */
    private var onSave: (() -> Unit)? = null
    private var onErrorAction: ((ErrorModel) -> Unit)? = null

    fun observeInsurance(
        owner: LifecycleOwner,
        observer: Observer<List<InsuranceSearchItem>>
    ) {
        // The observer is added before the request starts, so the posted list reaches it when the
        // response arrives.
        insurances.observe(owner, observer)
        loadInsurances()
    }

    /**
     * Keeps the owner so onSaved and showError can skip callbacks once its lifecycle is DESTROYED.
     */
    fun observeSave(owner: LifecycleOwner, onSave: () -> Unit, onErrorAction: (ErrorModel) -> Unit) {
        this.owner = owner
        this.onSave = onSave
        this.onErrorAction = onErrorAction
    }

    fun isSame(binding: DialogEditPracticeBinding): Boolean {
        // The && chain stops at the first field that differs, so later fields are not compared
        // once one change is found.
        return isTypeSame() &&
                isCorporateNameSame(binding.corporateName) &&
                isTaxSame(binding.tax) &&
                isLicenseSame(binding.licenceNumber) &&
                isAddressSame(binding.address) &&
                isZipSame(binding.zip) &&
                isStateSame(binding.state) &&
                isCitySame(binding.city) &&
                isFirstNameSame(binding.firstName) &&
                isLastNameSame(binding.lastName) &&
                isMobileSame(binding.phone) &&
                isEmailSame(binding.organizationEmail) &&
                isWebSame(binding.organizationWeb) &&
                isOrganizationPhoneSame(binding.organizationPhone) &&
                isAcceptSame(binding.switchButton) &&
                isDescriptionSame(binding.editDescription)
    }

    /**
     * Replaces types with the server list and picks the entry whose name equals selected; if none
     * matches, selectedType becomes null.
     */
    fun getOrganizationTypes(selected: String) {
        rest.getOrganizationTypes().subscribe({ response ->
            if (response.code() == 200) {
                // A 200 response with no body gives an empty list, so selectedType is null.
                types = response.body()?.array ?: emptyList()
                selectedType = types.firstOrNull { it.name == selected }
            } else {
                showError(
                    ErrorModel(
                        code = response.code(),
                        body = response.errorBody()?.string(),
                        message = "Can't load organization types.",
                        rote = "getOrganizationTypes"
                    )
                )
            }
        }, { throwable ->
            showError(
                ErrorModel(
                    exception = throwable,
                    message = "Can't load organization types.",
                    rote = "getOrganizationTypes"
                )
            )
        })
    }

    private fun isDescriptionSame(edit: android.widget.EditText): Boolean {
        return edit.text?.toString() == group?.shortDescription
    }

    private fun isAcceptSame(view: SwitchView): Boolean {
        // With no group this returns false, so update always sends the switch state in that case.
        return group?.let { view.isChecked == it.acceptWHMembers } ?: false
    }

    private fun isOrganizationPhoneSame(edit: com.belrebex.wehealthnew.customView.EditText): Boolean {
        // Phone numbers are compared through PhoneUtils together with the field's country code,
        // not as plain text.
        return PhoneUtils.isPhoneSame(
            edit.text,
            edit.countryCode,
            group?.organizationPhone
        )
    }

    private fun isWebSame(edit: EditText): Boolean = edit.text == group?.website

    private fun isEmailSame(edit: EditText): Boolean = edit.text == group?.email

    private fun isLicenseSame(edit: EditText): Boolean = edit.text == group?.licenseNumber

    /**
     * Both ids null, for example no group and no selected type, counts as the same.
     */
    private fun isTypeSame(): Boolean = selectedType?.id == group?.organizationTypeId

    private fun isCorporateNameSame(edit: EditText): Boolean = edit.text == group?.corporateName

    private fun isAddressSame(edit: EditText): Boolean = edit.text == group?.address

    /**
     * Dashes are stripped before comparing, so "12345-6789" in the field matches a stored
     * "123456789".
     */
    private fun isZipSame(edit: EditText): Boolean = edit.text.toString().replace("-", "") == group?.zip

    private fun isStateSame(edit: EditText): Boolean = edit.text == group?.state

    private fun isCitySame(edit: EditText): Boolean = edit.text == group?.city

    private fun isFirstNameSame(edit: EditText): Boolean = edit.text == group?.firstName

    private fun isLastNameSame(edit: EditText): Boolean = edit.text == group?.lastName

    private fun isTaxSame(edit: EditText): Boolean = edit.text == group?.tax

    private fun isMobileSame(edit: com.belrebex.wehealthnew.customView.EditText): Boolean {
        return PhoneUtils.isPhoneSame(
            edit.text,
            edit.countryCode,
            group?.phoneNumber
        )
    }

    /**
     * Compares only by size and membership: selected [2, 1] against stored [1, 2] counts as the
     * same, and with no group the stored list is empty, so only an empty selection matches.
     */
    fun isInsuranceSame(selected: MutableList<Int>): Boolean {
        val insurances = group?.insurances?.map { it.id } ?: emptyList()
        if (insurances.size != selected.size) return false
        for (item in selected) {
            if (!insurances.contains(item)) {
                return false
            }
        }
        return true
    }

    /**
     * Computes every check first and sets an error on each failing field rather than stopping
     * early, so the user sees all problems at once; the return value is the same checks combined.
     */
    fun isValid(binding: DialogEditPracticeBinding): Boolean {
        val corporateNameValid = Validation.isNameValid(binding.corporateName.text ?: "")
        // Tax, license, zip and email checks return a pair whose first is the result and second
        // the error text shown on the field.
        val taxValid = Validation.isTaxValid(binding.tax.text ?: "")
        val licenseValid = Validation.isLicenseValid(binding.licenceNumber.text ?: "")
        val addressValid = Validation.isAddressValid(binding.address.text ?: "")
        val zipValid = Validation.isZipValid(binding.zip.text ?: "")
        val firstNameValid = Validation.isNameValid(binding.firstName.text ?: "")
        val lastNameValid = Validation.isNameValid(binding.lastName.text ?: "")
        val emailValid = Validation.isEmailValid(binding.organizationEmail.text ?: "")
        // True when the website field is empty, and that case is treated as invalid below.
        val webValid = binding.organizationWeb.text.isNullOrEmpty()

        if (selectedType == null) {
            // A missing type has no field to hold an error, so it is reported with a short toast
            // instead.
            Toast.makeText(binding.root.context, "Organization type didn't selected!", Toast.LENGTH_SHORT).show()
        }
        if (!corporateNameValid) {
            binding.corporateName.error = "Invalid corporate name"
        }
        if (!taxValid.first) {
            binding.tax.error = taxValid.second
        }
        if (!licenseValid.first) {
            binding.licenceNumber.error = licenseValid.second
        }
        if (!addressValid) {
            binding.address.error = "Invalid street field"
        }
        if (!zipValid.first) {
            binding.zip.error = zipValid.second
        }
        if (!firstNameValid) {
            binding.firstName.error = "Invalid first name"
        }
        if (!lastNameValid) {
            binding.lastName.error = "Invalid last name"
        }
        // The message depends on whether the field is empty or holds an unaccepted number.
        if (!phone) {
            binding.phone.error = if (binding.phone.text.isNullOrEmpty()) {
                "Field must not be empty"
            } else {
                "Invalid phone number"
            }
        }
        if (!emailValid.first) {
            binding.organizationEmail.error = emailValid.second
        }
        if (webValid) {
            binding.organizationWeb.error = "Invalid web side!"
        }
        if (!organizationPhoneValid) {
            binding.organizationPhone.error = if (binding.organizationPhone.text.isNullOrEmpty()) {
                "Field must not be empty"
            } else {
                "Invalid phone number"
            }
        }
        return selectedType != null &&
                corporateNameValid &&
                taxValid.first &&
                licenseValid.first &&
                addressValid &&
                zipValid.first &&
                firstNameValid &&
                lastNameValid &&
                phone &&
                emailValid.first &&
                !webValid &&
                organizationPhoneValid
    }

    fun update(binding: DialogEditPracticeBinding) {
        // Each value is null when it matches the stored group and the field text otherwise, so
        // unchanged fields are passed to updateGroup as null.
        val firstName = if (isFirstNameSame(binding.firstName)) null else binding.firstName.text
        val lastName = if (isLastNameSame(binding.lastName)) null else binding.lastName.text
        val corporateName = if (isCorporateNameSame(binding.corporateName)) {
            null
        } else {
            binding.corporateName.text
        }
        val tax = if (isTaxSame(binding.tax)) null else binding.tax.text
        val address = if (isAddressSame(binding.address)) null else binding.address.text
        // The zip is sent without dashes, the same form isZipSame compares against.
        val zip = if (isZipSame(binding.zip)) null else binding.zip.text.toString().replace("-", "")
        val city = if (isCitySame(binding.city)) null else binding.city.text
        val state = if (isStateSame(binding.state)) null else binding.state.text
        // Phone values send the field's phoneNumber, not its raw text.
        val phone = if (isMobileSame(binding.phone)) null else binding.phone.phoneNumber
        val accept = if (isAcceptSame(binding.switchButton)) null else binding.switchButton.isChecked
        val type = if (isTypeSame()) null else selectedType?.id
        val licence = if (isLicenseSame(binding.licenceNumber)) null else binding.licenceNumber.text
        val email = if (isEmailSame(binding.organizationEmail)) null else binding.organizationEmail.text
        val organizationPhone = if (isOrganizationPhoneSame(binding.organizationPhone)) {
            null
        } else {
            binding.organizationPhone.phoneNumber
        }
        val web = if (isWebSame(binding.organizationWeb)) null else binding.organizationWeb.text
        val description = if (isDescriptionSame(binding.editDescription)) {
            null
        } else {
            binding.editDescription.text?.toString()
        }
        // With no group the request uses an empty code.
        val code = group?.code ?: ""
        rest.updateGroup(
            code = code,
            firstName = firstName,
            lastName = lastName,
            corporateName = corporateName,
            taxId = tax,
            address = address,
            zip = zip,
            city = city,
            state = state,
            phoneNumber = phone,
            accept = accept,
            organizationTypeId = type,
            licenseNumber = licence,
            email = email,
            organizationPhone = organizationPhone,
            website = web,
            shortDescription = description
        ).subscribe({ response ->
            if (response.code() == 200) {
                // Goes through onSaved so the callback is skipped if the owner is already
                // destroyed.
                onSaved()
            } else {
                showError(
                    ErrorModel(
                        code = response.code(),
                        body = response.errorBody()?.string(),
                        message = updateError,
                        rote = "updateGroup"
                    )
                )
            }
        }, { throwable ->
            showError(
                ErrorModel(
                    exception = throwable,
                    message = updateError,
                    rote = "updateGroup"
                )
            )
        })
    }

    fun updateInsurances(selected: MutableList<Int>) {
        // An unchanged selection is sent as null, and the request is made even then.
        val insurance = if (isInsuranceSame(selected)) null else selected
        // Uses the same empty-code fallback as update when group is null.
        val code = group?.code ?: ""
        rest.updateGroup(
            code = code,
            insurances = insurance
        ).subscribe({ response ->
            if (response.code() == 200) {
                // The same success callback as update, so the caller cannot tell which save
                // finished.
                onSaved()
            } else {
                showError(
                    ErrorModel(
                        code = response.code(),
                        body = response.errorBody()?.string(),
                        message = updateInsurancesError,
                        rote = "updateGroup"
                    )
                )
            }
        }, { throwable ->
            showError(
                ErrorModel(
                    exception = throwable,
                    message = updateInsurancesError,
                    rote = "updateGroup"
                )
            )
        })
    }

    private fun loadInsurances() {
        // An empty search string is passed to fetch the insurance list.
        rest.getInsuranceCompany("").subscribe({ response ->
            if (response.code() == 200) {
                // postValue can be called from any thread; a missing body posts null to observers.
                insurances.postValue(response.body()?.array)
            } else {
                showError(
                    ErrorModel(
                        code = response.code(),
                        body = response.errorBody()?.string(),
                        message = insurancesError,
                        rote = "getInsuranceCompany"
                    )
                )
            }
        }, { throwable ->
            showError(
                ErrorModel(
                    exception = throwable,
                    message = insurancesError,
                    rote = "getInsuranceCompany"
                )
            )
        })
    }

    /**
     * A null owner passes this check, so the callback still fires when observeSave stored
     * callbacks without a live owner check.
     */
    private fun onSaved() {
        if (owner != null &&
            owner?.lifecycle?.currentState == Lifecycle.State.DESTROYED) {
            return
        }
        onSave?.invoke()
    }

    /**
     * Guarded the same way as onSaved, so errors from late responses after the owner is destroyed
     * are dropped.
     */
    private fun showError(model: ErrorModel) {
        if (owner != null &&
            owner?.lifecycle?.currentState == Lifecycle.State.DESTROYED) {
            return
        }
        onErrorAction?.invoke(model)
    }
}
