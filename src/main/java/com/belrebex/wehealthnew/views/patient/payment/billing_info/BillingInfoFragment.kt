/*
 * Loads the patient's billing address into six fields through BillingInfoViewModel, then checks
 * and saves it. After saving it either closes the activity or continues to plan selection and
 * navigation. The navigation arguments decide the branches: isSingle selects finishing over
 * continuing, planId and promo are passed on, and isSubscribed decides whether a user token is
 * fetched first. A single loading dialog spans the whole chain from save to navigation and is
 * dismissed at its end, on an observed error, or when the view is destroyed.
 */
package com.belrebex.wehealthnew.views.patient.payment.billing_info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.belrebex.wehealthnew.databinding.FragmentBillingInfoBinding
import com.belrebex.wehealthnew.repository.models.BillingModel
import com.belrebex.wehealthnew.utils.DialogUtils
import com.belrebex.wehealthnew.utils.Validation
import com.belrebex.wehealthnew.utils.errors.ErrorModel
import com.belrebex.wehealthnew.utils.errors.showError
import com.belrebex.wehealthnew.views.patient.payment.agreement.AgreementsViewModel
import org.koin.android.viewmodel.ext.android.viewModel

/**
 * Billing address of the patient. Opened alone (isSingle, from the billing screen) it only saves
 * the address; in the plan flow it then chooses the plan and goes on to the agreements, with the
 * payment token when the patient is not subscribed yet.
 */
class BillingInfoFragment : Fragment() {

    private lateinit var binding: FragmentBillingInfoBinding
    private val viewModel: BillingInfoViewModel by viewModel()
    /**
     * Used only to fetch the user token in choosePlan.
     */
    private val agreementsViewModel: AgreementsViewModel by viewModel()
    /**
     * Navigation arguments; isSingle, planId, promo and isSubscribed are read from them.
     */
    private val args: BillingInfoFragmentArgs by navArgs()

    /**
     * Whether billing info already exists on the server, which picks PATCH over POST on save.
     */
    private var isBillingInfoCreated = false
    private var loadingDialog: AlertDialog? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBillingInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupObservers()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        loadingDialog?.dismiss()
    }

    private fun setupViews() {
        binding.back.setOnClickListener {
            // Alone, this screen is the whole activity, so going back closes it.
            if (args.isSingle) activity?.finish() else findNavController().popBackStack()
        }

        binding.firstNameEdit.disableErrorOnTextChange()
        binding.lastNameEdit.disableErrorOnTextChange()
        binding.addressEdit.disableErrorOnTextChange()
        binding.zipEdit.disableErrorOnTextChange()
        binding.stateEdit.disableErrorOnTextChange()
        binding.cityEdit.disableErrorOnTextChange()

        binding.saveButton.setOnClickListener {
            if (isValid()) save()
        }
    }

    private fun setupObservers() {
        // The observed value pairs the loaded billing data with whether it already exists;
        // failures go to onError.
        viewModel.observeBilling(viewLifecycleOwner, { setData(it.first, it.second) }, ::onError)
    }

    private fun setData(billing: BillingModel, isCreated: Boolean) {
        // Arriving data overwrites whatever the user has typed into the fields.
        isBillingInfoCreated = isCreated
        binding.firstNameEdit.setText(billing.firstName)
        binding.lastNameEdit.setText(billing.lastName)
        binding.addressEdit.setText(billing.address)
        binding.zipEdit.setText(billing.zip)
        binding.stateEdit.setText(billing.state)
        binding.cityEdit.setText(billing.city)
    }

    /**
     * Every field is checked, so all errors show at once.
     */
    private fun isValid(): Boolean {
        // Null text is replaced with an empty string so every validator gets a value. The zip
        // check returns a pair of result and message.
        val nameValid = Validation.isNameValid(binding.firstNameEdit.text ?: "")
        val lastNameValid = Validation.isNameValid(binding.lastNameEdit.text ?: "")
        val addressValid = Validation.isAddressValid(binding.addressEdit.text ?: "")
        val zipValid = Validation.isZipValid(binding.zipEdit.text ?: "")
        // State and city only need to be non-empty; their format is not checked.
        val stateValid = !binding.stateEdit.text.isNullOrEmpty()
        val cityValid = !binding.cityEdit.text.isNullOrEmpty()

        if (!nameValid) binding.firstNameEdit.setError("Invalid first name")
        if (!lastNameValid) binding.lastNameEdit.setError("Invalid last name")
        if (!addressValid) binding.addressEdit.setError("Field must not be empty")
        if (!zipValid.first) binding.zipEdit.setError(zipValid.second)
        if (!stateValid) binding.stateEdit.setError("Field must not be empty")
        if (!cityValid) binding.cityEdit.setError("Field must not be empty")

        return nameValid && lastNameValid && addressValid && zipValid.first && stateValid && cityValid
    }

    private fun save() {
        // Fields are saved as typed, without trimming.
        val model = BillingModel(
            firstName = binding.firstNameEdit.text,
            lastName = binding.lastNameEdit.text,
            zip = binding.zipEdit.text,
            address = binding.addressEdit.text,
            state = binding.stateEdit.text,
            city = binding.cityEdit.text
        )
        loadingDialog = context?.let { DialogUtils.getLoadingDialog(it) }
        loadingDialog?.show()
        // The callback sets the flag to true, so a repeated save from this screen updates the
        // record it has just created.
        viewModel.setBilling(model, isBillingInfoCreated) {
            isBillingInfoCreated = true
            // When the screen is opened alone, the loading dialog is closed here. In the plan flow
            // it stays up through choosePlan until toAgreements closes it.
            if (args.isSingle) {
                loadingDialog?.dismiss()
                Toast.makeText(context, "Billing information saved!", Toast.LENGTH_SHORT).show()
                activity?.finish()
            } else {
                choosePlan()
            }
        }
    }

    /**
     * Runs only after the billing save. setPlan's callback decides between navigating at once and
     * fetching the token first.
     */
    private fun choosePlan() {
        viewModel.setPlan(args.planId) {
            // Only a patient without a subscription pays through the drop-in, which needs the
            // token; a subscribed patient just changes the plan on the agreements screen.
            if (args.isSubscribed) {
                toAgreements(null)
            } else {
                agreementsViewModel.getUserToken { token -> toAgreements(token) }
            }
        }
    }

    private fun toAgreements(token: String?) {
        loadingDialog?.dismiss()
        // Safe Args builds this direction from positional arguments in the order the navigation
        // graph declares them, so this list must keep that order. planId, promo, isSubscribed and
        // token are the values supplied by this screen.
        findNavController().navigate(
            BillingInfoFragmentDirections.toAgreementsFragment(
                true,
                null,
                args.planId,
                args.promo,
                args.isSubscribed,
                0,
                null,
                null,
                null,
                token
            )
        )
    }

    /**
     * Error path for the billing observer; it closes any loading dialog before showing the error.
     */
    private fun onError(error: ErrorModel) {
        loadingDialog?.dismiss()
        showError(error)
    }
}
