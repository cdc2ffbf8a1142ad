/*
 * Shows a patient's payment status, covering the subscribed plan, the insurance cards and the
 * corporate code, and routes each button to the screen that edits it. Once the view exists, the
 * view model's type response reaches setData, and its braintree, insurance and corporateCode flags
 * pick which of checkPlan, checkInsurance and checkCorporate start their own observers. Each of
 * those swaps a placeholder button layout for a filled card, with a delayed transition. The loaded
 * response and corporate code are kept in fields so that the click handlers can use them later.
 */
package com.belrebex.wehealthnew.views.patient.payment

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.transition.TransitionManager
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.databinding.FragmentPatientPaymentBinding
import com.belrebex.wehealthnew.repository.models.CorporateCode
import com.belrebex.wehealthnew.repository.models.SubscribedResponse
import com.belrebex.wehealthnew.utils.DialogUtils
import com.belrebex.wehealthnew.utils.Navigation
import com.belrebex.wehealthnew.utils.PreferencesUtils
import com.belrebex.wehealthnew.utils.load
import com.belrebex.wehealthnew.utils.setVisible
import com.belrebex.wehealthnew.utils.transformations.RoundedTransformation
import com.belrebex.wehealthnew.utils.errors.showError
import com.belrebex.wehealthnew.utils.waitForResult
import org.koin.android.ext.android.inject
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class PatientPaymentFragment : Fragment() {

    private val viewModel: PatientPaymentViewModel by inject()
    private lateinit var binding: FragmentPatientPaymentBinding
    private val preferences: PreferencesUtils by inject()
    private val args: PatientPaymentFragmentArgs by navArgs()
    private var data: SubscribedResponse? = null
    /**
     * Corporate expiry dates are shown as month/day/year with US locale, whatever the device
     * locale.
     */
    private val dateFormatter = SimpleDateFormat("MM/dd/yyyy", Locale.US)
    /**
     * Set only by the corporate code observer, so it stays null until that code has loaded.
     */
    private var corporate: CorporateCode? = null
    /**
     * Lazy because it reads binding, so it must first be used after onCreateView; a 12dp corner
     * radius is converted to pixels for the current display density.
     */
    private val transform by lazy {
        val radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, binding.root.context.resources.displayMetrics)
        RoundedTransformation(radius, 0f)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPatientPaymentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupObservers()
        setupViews()
    }

    private fun setupViews() {
        binding.debitButton.setOnClickListener {
            findNavController().navigate(PatientPaymentFragmentDirections.toPlansFragment())
        }
        binding.changePlan.setOnClickListener {
            findNavController().navigate(PatientPaymentFragmentDirections.toPlansFragment())
        }

        binding.toBillingInfo.setOnClickListener { Navigation.toBillingInfo(it.context) }

        binding.corpCodeButton.setOnClickListener {
            // Only an explicit true counts; before setData runs, data is null and this is false.
            val hasCode = data?.subscription?.corporateCode == true
            val user = preferences.user
            when {
                // If the corporate code has not loaded yet, the click does nothing.
                hasCode -> findNavController().navigate(PatientPaymentFragmentDirections.toCorporateCodeDetailsFragment(corporate ?: return@setOnClickListener))
                // A missing first name, last name, address or zip sends the user to profile
                // editing first; the result awaited in setupObservers then continues to code
                // entry.
                user?.firstName.isNullOrEmpty() || user?.lastName.isNullOrEmpty() || user?.address.isNullOrEmpty() || user?.zip.isNullOrEmpty() ->
                    findNavController().navigate(PatientPaymentFragmentDirections.toEditPatientProfileFragment())
                else ->
                    findNavController().navigate(PatientPaymentFragmentDirections.toEnterCorporateCodeFragment())
            }
        }

        binding.corporateLayout.setOnClickListener {
            findNavController().navigate(PatientPaymentFragmentDirections.toCorporateCodeDetailsFragment(corporate!!))
        }

        binding.insuranceButton.setOnClickListener {
            findNavController().navigate(PatientPaymentFragmentDirections.toAddInsuranceDialog(null))
        }

        binding.newInsurance.setOnClickListener {
            findNavController().navigate(PatientPaymentFragmentDirections.toAddInsuranceDialog(null))
        }

        binding.back.setOnClickListener { activity?.onBackPressed() }

        binding.skipButton.setOnClickListener { Navigation.toPatient(context) }
        // The skip button appears only when the navigation argument asks for it.
        binding.skipButton.setVisible(args.isSkip)
    }

    private fun setupObservers() {
        // Tied to the view lifecycle, so callbacks stop when the view is destroyed while the
        // fragment itself may live on.
        viewModel.observeTypes(viewLifecycleOwner, ::setData, ::showError)
        // After the profile has been completed, continue to corporate code entry
        waitForResult<Boolean>("com.belrebex.wehealthnew.views.doctor.settings.edit.DoctorEditSettingsFragment.edit") {
            findNavController().navigate(PatientPaymentFragmentDirections.toEnterCorporateCodeFragment())
        }
    }

    /**
     * Stored so the corporate code button can later check whether a code is already attached.
     */
    private fun setData(data: SubscribedResponse) {
        this.data = data
        // Plans are only fetched for braintree subscriptions; otherwise the card layout is shown
        // instead.
        if (data.subscription.braintree == true) checkPlan() else {
            binding.planLayout.setVisible(false)
            binding.cardLayout.setVisible(true)
        }

        // Without insurance, only the add button shows; both the card and the extra add link are
        // hidden.
        if (data.subscription.insurance == true) checkInsurance() else {
            binding.insuranceButtonLayout.setVisible(true)
            binding.insuranceLayout.setVisible(false)
            binding.newInsurance.setVisible(false)
        }
        if (data.subscription.corporateCode == true) checkCorporate() else {
            binding.corporateButtonLayout.setVisible(true)
            binding.corporateLayout.setVisible(false)
        }
    }

    private fun checkCorporate() {
        viewModel.observeCorporateCode(viewLifecycleOwner, {
            TransitionManager.beginDelayedTransition(binding.root as ViewGroup)
            corporate = it
            binding.corporateButtonLayout.setVisible(false)
            binding.corporateLayout.setVisible(true)
            binding.corporatePlan.text = it.name
            binding.corporateCode.text = it.code
            binding.corporateAdmin.text = it.adminName
            // A missing expiry falls back to the current date rather than leaving the field blank.
            binding.corporateDate.text = dateFormatter.format(it.expiresAt ?: Date())
            binding.corporateCodeCopy.setOnClickListener { v ->
                val clipboard = ContextCompat.getSystemService(v.context, ClipboardManager::class.java)
                val clip = ClipData.newPlainText("", it.code)
                // The system clipboard may be unavailable, in which case nothing is copied but the
                // dialog still shows.
                clipboard?.primaryClip = clip
                DialogUtils.getCopiedDialog(v.context)
            }
        }, ::showError)
    }

    private fun checkPlan() {
        viewModel.observePlans(viewLifecycleOwner, {
            TransitionManager.beginDelayedTransition(binding.root as ViewGroup)
            binding.planLayout.setVisible(true)
            binding.cardLayout.setVisible(false)
            // Only the first plan marked subscribed is shown; if none is, the plan row is hidden
            // and the rest of the callback is skipped.
            val plan = it.plans.firstOrNull { p -> p.subscribed }
            if (plan == null) {
                binding.plan.setVisible(false)
                return@observePlans
            } else {
                // The separator is fixed to a dot so prices do not follow the device locale's
                // decimal mark.
                val symbols = DecimalFormatSymbols(Locale.US).apply {
                    decimalSeparator = '.'
                }
                // Always two decimals, so an amount of 12.5 is shown as "12.50".
                val price = DecimalFormat("#.00", symbols)
                // INVISIBLE rather than GONE keeps the label's space, so the layout does not shift
                // between best and other plans.
                binding.bestValueLabel.visibility = if (plan.isBest == true) View.VISIBLE else View.INVISIBLE
                binding.planName.text = plan.name
                binding.benefitsList.setItems(*plan.benefitsShort.orEmpty().toTypedArray())
                binding.priceText.text = price.format(plan.amount)
            }
        }, ::showError)
    }

    private fun checkInsurance() {
        viewModel.observeInsurances(viewLifecycleOwner, {
            // Only the first insurance in the list is shown in the card; a null or empty list
            // leaves the placeholder button visible.
            it.array?.firstOrNull()?.let { data ->
                TransitionManager.beginDelayedTransition(binding.root as ViewGroup)
                binding.insuranceButtonLayout.setVisible(false)
                binding.insuranceLayout.setVisible(true)
                binding.newInsurance.setVisible(true)
                binding.insuranceName.text = data.name
                binding.insuranceId.text = data.code
                binding.image.load(data.image, transform, R.drawable.ic_loading_failed)
                binding.image.setOnClickListener { showImage(data.image) }
            }
            if (!it.array.isNullOrEmpty()) {
                val size = it.array.size
                // With, for example, 3 insurances, the link shows the view-all text filled with
                // "3" and opens the full list; with one, the text is cleared and no click handler
                // is set.
                if (size > 1) {
                    binding.viewMore.text = getString(R.string.view_all_s, size.toString())
                    binding.viewMore.setOnClickListener {
                        findNavController().navigate(PatientPaymentFragmentDirections.toInsuranceListFragment())
                    }
                } else {
                    binding.viewMore.text = ""
                }
            }
        }, ::showError)
    }

    private fun showImage(url: String?) {
        // A null image URL is passed as an empty string, because the destination argument is not
        // nullable.
        val directions = PatientPaymentFragmentDirections.toImageFragment(url.orEmpty())
        findNavController().navigate(directions)
    }
}
