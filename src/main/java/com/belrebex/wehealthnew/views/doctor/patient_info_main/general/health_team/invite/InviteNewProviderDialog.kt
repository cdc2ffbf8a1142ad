/*
 * A full-screen dialog that collects first name, last name, email, phone and, for caregivers only,
 * a relationship, then sends the invitation for patient args.id. onViewCreated calls setupViews,
 * which wires the field listeners and the invite button. A tap runs isValid and then invite.
 * isValid reads isPhoneValid, which only the phone formatter's callback updates. invite picks
 * inviteProvider or inviteCaregiver from args.doctor and passes showError and onInvited as the
 * failure and success callbacks. On success, onInvited reports true under
 * ARG_NEW_PROVIDER_INVITED.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main.general.health_team.invite

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.customView.BaseFullScreenDialog
import com.belrebex.wehealthnew.databinding.DialogInviteNewProviderBinding
import com.belrebex.wehealthnew.utils.PhoneUtils
import com.belrebex.wehealthnew.utils.Validation
import com.belrebex.wehealthnew.utils.errors.showError
import com.belrebex.wehealthnew.utils.setResult
import com.belrebex.wehealthnew.utils.setVisible
import org.koin.android.viewmodel.ext.android.viewModel

/**
 * Result key written with true by onInvited once the view model reports a successful invitation.
 */
const val ARG_NEW_PROVIDER_INVITED = "com.belrebex.wehealthnew.views.doctor.patient_info_main.general.health_team.invite.InviteNewProviderDialog.inited"

/**
 * Invites someone who is not yet a member into the health team of the patient args.id: a provider
 * when args.doctor is true, otherwise a caregiver with a relationship to the patient.
 */
class InviteNewProviderDialog : BaseFullScreenDialog<DialogInviteNewProviderBinding>() {
    private val viewModel: InviteHealthTeamMemberViewModel by viewModel()
    /**
     * Supplies the patient id and the doctor flag that switches between provider and caregiver
     * mode.
     */
    private val args: InviteNewProviderDialogArgs by navArgs()

    /**
     * Set only by the phone formatter's validation callback.
     */
    private var isPhoneValid = false

    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): DialogInviteNewProviderBinding {
        return DialogInviteNewProviderBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    override fun setupViews() = with(binding) {
        title.setText(
            if (args.doctor) R.string.lb_invite_a_new_provider else R.string.lb_invite_a_new_caregiver
        )
        // Only a caregiver is asked for a relationship.
        relationship.setVisible(!args.doctor)
        cancel.setOnClickListener {
            findNavController().popBackStack()
        }
        firstName.disableErrorOnTextChange()
        lastName.disableErrorOnTextChange()
        email.disableErrorOnTextChange()
        relationship.disableErrorOnTextChange()
        // Runs on each phone validation: it clears any shown error and stores the result.
        // isPhoneValid starts false, so an untouched phone field fails isValid.
        PhoneUtils.initFormattingAndValidation(phone) {
            phone.disableError()
            isPhoneValid = it
        }
        // When any field fails, nothing is sent and the errors set by isValid stay visible until
        // the user edits the fields.
        invte.setOnClickListener {
            if (isValid()) invite()
        }
    }

    /**
     * Every field is checked before the result is combined, so all errors show at once.
     */
    private fun isValid(): Boolean = with(binding) {
        val firstNameValid = Validation.isNameValid(firstName.text ?: "")
        val lastNameValid = Validation.isNameValid(lastName.text ?: "")
        val emailValid = Validation.isEmailValid(email.text ?: "")
        // In doctor mode this short-circuits to true, so a hidden, empty relationship field never
        // blocks a provider invite.
        val relationshipValid = args.doctor || !relationship.text.isNullOrEmpty()

        if (!firstNameValid) firstName.setError("Invalid first name")
        if (!lastNameValid) lastName.setError("Invalid last name")
        // isEmailValid returns a pair: first says whether the email passed, second is the message
        // shown when it did not.
        if (!emailValid.first) email.setError(emailValid.second)
        // An empty phone gets "Field must not be empty" and a filled but invalid one gets "Invalid
        // phone number".
        if (!isPhoneValid) {
            phone.setError(
                if (phone.text.isNullOrEmpty()) "Field must not be empty"
                else "Invalid phone number"
            )
        }
        if (!relationshipValid) relationship.setError("Field must not be empty")

        firstNameValid && lastNameValid && emailValid.first && isPhoneValid && relationshipValid
    }

    private fun invite() = with(binding) {
        if (args.doctor) {
            // The provider path sends no relationship, and only the formatted phone.phoneNumber is
            // passed, not the raw text.
            viewModel.inviteProvider(
                args.id,
                firstName.text ?: "",
                lastName.text ?: "",
                email.text ?: "",
                phone.phoneNumber,
                ::showError,
                ::onInvited
            )
        } else {
            // relationship.text is sent as it stands; isValid has already required it to be
            // non-empty in this mode.
            viewModel.inviteCaregiver(
                args.id,
                firstName.text ?: "",
                lastName.text ?: "",
                email.text ?: "",
                phone.phoneNumber,
                relationship.text,
                ::showError,
                ::onInvited
            )
        }
    }

    /**
     * Passed as the success callback to both invite calls.
     */
    private fun onInvited() {
        setResult(ARG_NEW_PROVIDER_INVITED, true)
    }
}
