/*
 * Shows the practice from the navigation args in editable fields and passes the binding to
 * EditPracticeViewModel, which compares, validates and saves it. onViewCreated runs in a fixed
 * order: the view model receives the group, listeners and phone validators are attached, the save
 * observer is registered, the fields are filled, and the organization types are requested with the
 * practice's current type name. The phone callbacks, the type picker and the contact checkbox
 * write state that the save click later reads through isSame and isValid. A successful save is
 * passed back to the previous screen as a Boolean result under ARG_EDIT_PRACTICE.
 */
package com.belrebex.wehealthnew.views.doctor.practice.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.belrebex.wehealthnew.customView.BaseFullScreenDialog
import com.belrebex.wehealthnew.databinding.DialogEditPracticeBinding
import com.belrebex.wehealthnew.repository.models.Group
import com.belrebex.wehealthnew.utils.DialogUtils
import com.belrebex.wehealthnew.utils.PhoneUtils
import com.belrebex.wehealthnew.utils.PreferencesUtils
import com.belrebex.wehealthnew.utils.errors.showError
import com.belrebex.wehealthnew.utils.setResult
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel

/**
 * Result key the caller waits on; this dialog only ever sets it to true, and only after the view
 * model reports a successful save.
 */
const val ARG_EDIT_PRACTICE = "com.belrebex.wehealthnew.views.doctor.practice.edit.EditPracticeDialog.edit"

/**
 * Full-screen dialog that edits the practice passed in args.group; only changed fields are sent
 * (PATCH groups/{code}), and ARG_EDIT_PRACTICE is reported after a successful save.
 */
class EditPracticeDialog : BaseFullScreenDialog<DialogEditPracticeBinding>() {

    private val args by navArgs<EditPracticeDialogArgs>()
    private val viewModel: EditPracticeViewModel by viewModel()
    private val preferences: PreferencesUtils by inject()

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogEditPracticeBinding = DialogEditPracticeBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The group has to reach the view model before anything is compared or saved.
        viewModel.group = args.group
        setupViews()
        setupObservers()
        // The phone validators are attached in setupViews, so filling the fields afterwards also
        // sets the phone validity flags.
        setDataToView(args.group)
        // A practice with no type name sends an empty string rather than null.
        viewModel.getOrganizationTypes(args.group.organizationTypeName ?: "")
    }

    override fun setupViews() = with(binding) {
        cancel.setOnClickListener { close() }
        save.setOnClickListener {
            // Save does nothing when no field differs from the practice.
            if (!viewModel.isSame(binding) && viewModel.isValid(binding)) {
                viewModel.update(binding)
            }
        }

        corporateName.disableErrorOnTextChange()
        tax.disableErrorOnTextChange()
        licenceNumber.disableErrorOnTextChange()
        address.disableErrorOnTextChange()
        zip.disableErrorOnTextChange()
        state.disableErrorOnTextChange()
        city.disableErrorOnTextChange()
        firstName.disableErrorOnTextChange()
        lastName.disableErrorOnTextChange()
        organizationEmail.disableErrorOnTextChange()
        organizationWeb.disableErrorOnTextChange()
        // Both phone fields share the same setup, but their callbacks store into different view
        // model fields: this one into phone, the organization phone into organizationPhoneValid.
        // Each callback clears the field's error first.
        PhoneUtils.initFormattingAndValidation(phone) {
            phone.disableError()
            viewModel.phone = it
        }
        PhoneUtils.initFormattingAndValidation(organizationPhone) {
            organizationPhone.disableError()
            viewModel.organizationPhoneValid = it
        }

        // Opens the picker only once the types have arrived.
        type.setOnClickListener { view ->
            if (viewModel.types.isNotEmpty()) {
                // The picker lists type names only, so the chosen name is then mapped back to a
                // type object.
                DialogUtils.showTextSelectionDialog(view.context, viewModel.types.map { it.name }) { name ->
                    organizationType.text = name
                    // first throws NoSuchElementException when no type has the picked name. The
                    // names come from this same list, so a match exists; if two types share a
                    // name, the earliest one is chosen.
                    viewModel.selectedType = viewModel.types.first { it.name == name }
                }
            }
        }

        // Checking fills the contact fields from the user's profile; unchecking clears them.
        contactCheckBox.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                // preferences.user may be null, and its fields are passed on as they are, so a
                // missing profile leaves these fields without profile data.
                firstName.setText(preferences.user?.firstName)
                lastName.setText(preferences.user?.lastName)
                PhoneUtils.setPhoneNumber(phone, preferences.user?.phoneNumber)
            } else {
                // Unchecking clears the contact fields even when they held the practice's own
                // contact rather than the profile's.
                firstName.setText("")
                lastName.setText("")
                phone.setText("")
            }
        }
    }

    override fun setupObservers() {
        // Bound to viewLifecycleOwner, so callbacks stop once the dialog's view is destroyed. The
        // success lambda only sets the result and does not close the dialog itself.
        viewModel.observeSave(viewLifecycleOwner, {
            setResult(ARG_EDIT_PRACTICE, true)
        }, { error -> showError(error) })
    }

    /**
     * Copies each Group field into its widget. The phones go through PhoneUtils.setPhoneNumber
     * rather than setText, so they pass through the same helper that formats typed input.
     */
    private fun setDataToView(group: Group) = with(binding) {
        corporateName.setText(group.corporateName)
        tax.setText(group.tax)
        licenceNumber.setText(group.licenseNumber)
        address.setText(group.address)
        zip.setText(group.zip)
        state.setText(group.state)
        city.setText(group.city)
        firstName.setText(group.firstName)
        lastName.setText(group.lastName)
        PhoneUtils.setPhoneNumber(phone, group.phoneNumber)
        organizationEmail.setText(group.email)
        organizationWeb.setText(group.website)
        PhoneUtils.setPhoneNumber(organizationPhone, group.organizationPhone)
        organizationType.text = group.organizationTypeName
        // A null acceptWHMembers is shown as unchecked, the same as false.
        switchButton.isChecked = group.acceptWHMembers == true
        editDescription.setText(group.shortDescription)
    }
}
