/*
 * Shows one subscription plan from navigation arguments and lets the patient subscribe, switch
 * plans or unsubscribe. The displayed cost is the plan amount minus a promo discount returned by
 * the payment view model. Any edit to the promo field clears the discount and the isPromo flag.
 * The entered code is only forwarded to billing or the change-plan dialog while isPromo is true.
 * Unsubscribing goes through a confirmation, and the cancel request may answer with a message that
 * leads to a second dialog and a paid cancellation.
 */
package com.belrebex.wehealthnew.views.patient.payment.card

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.belrebex.wehealthnew.databinding.FragmentPlanDetailsBinding
import com.belrebex.wehealthnew.utils.DialogUtils
import com.belrebex.wehealthnew.utils.PreferencesUtils
import com.belrebex.wehealthnew.utils.errors.showError
import com.belrebex.wehealthnew.utils.waitForResult
import com.belrebex.wehealthnew.views.patient.payment.PatientPaymentViewModel
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class PlanDetailsFragment : Fragment() {

    private lateinit var binding: FragmentPlanDetailsBinding
    private val args: PlanDetailsFragmentArgs by navArgs()
    private val viewModel: PatientPaymentViewModel by viewModel()
    private val preferences: PreferencesUtils by inject()
    /**
     * True only after checkPromo reports success, and reset by any text change or failed check; it
     * decides whether the promo text is passed on.
     */
    private var isPromo = false

    /**
     * Uses US symbols with '.' as separator and two fixed decimals, so 12.5 becomes "12.50" and
     * 0.5 becomes ".50".
     */
    private val mFormatter: DecimalFormat
    /**
     * Uses the default locale and rounds to a whole number (HALF_EVEN by default, so 2.5 becomes
     * "2").
     */
    private val mIntegerFormatter: DecimalFormat

    init {
        val symbols = DecimalFormatSymbols(Locale.US)
        symbols.decimalSeparator = '.'
        mFormatter = DecimalFormat("#.00", symbols)
        mIntegerFormatter = DecimalFormat("#")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Binding is lateinit, so every use in this class must come after this point.
        binding = FragmentPlanDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
        // Once the profile edit reports back, continue to billing info
        waitForResult<Boolean>("com.belrebex.wehealthnew.views.doctor.settings.edit.DoctorEditSettingsFragment.edit") {
            // The last argument tells the billing screen whether the patient already has a
            // selected plan.
            val direction = PlanDetailsFragmentDirections.toBillingInfoFragment(false, if (isPromo) binding.promoEdit.text else null, args.plan.id, args.selected != null)
            findNavController().navigate(direction)
        }
    }

    private fun setupViews() {
        binding.back.setOnClickListener { findNavController().popBackStack() }
        binding.seeAll.setOnClickListener {
            val direction = PlanDetailsFragmentDirections.toBenefitsFragment(args.plan.benefits)
            findNavController().navigate(direction)
        }
        binding.subscribeButton.setOnClickListener { view ->
            if (args.selected != null && args.selected?.id == args.plan.id) {
                DialogUtils.showTextDialog(
                        view.context,
                        "Are you sure you want to unsubscribe?",
                        "Continue",
                        "Cancel",
                        action = ::cancel,
                        cancel = {},
                )
            } else {
                next()
            }
        }
        binding.title.text = args.plan.name
        // A null short-benefits list shows as an empty list.
        binding.benefitsList.setItems(*args.plan.benefitsShort.orEmpty().toTypedArray())
        binding.cancelText.text = "$${mIntegerFormatter.format(args.plan.cancelation)}"
        binding.minUserView.text = args.plan.minUse

        // Zero discount shows the full amount, e.g. amount 30.0 gives "30.00".
        setPrice(0.0)

        binding.scroll.invalidate()
        binding.subscribeButton.text = if (args.selected != null && args.selected?.id == args.plan.id) "Unsubscribe" else "Subscribe"
        // Promo entry is offered only to patients with no selected plan.
        if (args.selected != null) {
            binding.promoLayout.visibility = View.GONE
        }
        binding.promoEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Every keystroke drops the applied promo, so a code must be checked again after
            // editing.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.promoEdit.disableError()
                isPromo = false
                setDiscount(0.0)
                setPrice(0.0)
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        binding.promoEdit.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                sendPromoCode()
            }
            // Returning false leaves the Done action to its default handling.
            false
        }
        binding.promoButton.setOnClickListener {
            sendPromoCode()
            // Only the button path hides the keyboard; the Done action does not.
            hideKeyboard()
        }
    }

    private fun sendPromoCode() {
        // An empty field sends no request and leaves the current state.
        if (!binding.promoEdit.text.isNullOrEmpty()) {
            viewModel.checkPromo(binding.promoEdit.text?: "",
                    {
                        isPromo = true
                        // Example: amount 30.0 and discount 5.0 show "$-5.00" and cost "25.00"; a
                        // null value counts as 0 but isPromo stays true.
                        setDiscount(it ?: 0.0)
                        setPrice(it ?: 0.0)
                    },
                    {
                        isPromo = false
                        setDiscount(0.0)
                        setPrice(0.0)
                        // This callback's message is shown on the field itself, while the next
                        // callback uses the general error display.
                        binding.promoEdit.setError(it)
                    },
                    {
                        isPromo = false
                        setDiscount(0.0)
                        setPrice(0.0)
                        showError(it)
                    },
                    viewLifecycleOwner
            )

        }
    }

    /**
     * Zero or negative values hide the discount row.
     */
    private fun setDiscount(discount: Double) {
        if (discount > 0.0) {
            binding.discountView.visibility = View.VISIBLE
            binding.discountText.text = "$-${mFormatter.format(discount)}"
        } else {
            binding.discountView.visibility = View.GONE
        }
    }

    private fun setPrice(promo: Double) {
        binding.costText.text = mFormatter.format(args.plan.amount - promo)
    }

    private fun next() {
        // A direct subscription happens only with neither a corporate nor a selected plan;
        // otherwise the change-plan dialog gets both plus the promo.
        if (args.corporate == null && args.selected == null) {
            subscribe()
        } else {
            val direction = PlanDetailsFragmentDirections.toChangePlanDialog(
                    args.plan,
                    args.selected,
                    args.corporate,
                    if (isPromo) binding.promoEdit.text else null
            )
            findNavController().navigate(direction)
        }
    }


    private fun subscribe() {
        val user = preferences.user

        // A null user or any empty name, address or zip sends the patient to profile editing
        // instead of billing.
        if (!user?.firstName.isNullOrEmpty() && !user?.lastName.isNullOrEmpty() && !user?.address.isNullOrEmpty() && !user?.zip.isNullOrEmpty()) {
            val direction = PlanDetailsFragmentDirections.toBillingInfoFragment(false, if (isPromo) binding.promoEdit.text else null, args.plan.id, args.selected != null)
            findNavController().navigate(direction)
        } else {
            val direction = PlanDetailsFragmentDirections.toEditPatientProfileFragment()
            findNavController().navigate(direction)
        }
    }

    /**
     * Callbacks are, in order, plain success, a message asking about a paid cancellation, and an
     * error.
     */
    internal fun cancel() {
        viewModel.cancelSubscription(
                this::successCanceled,
                this::showPayCancelDialog,
                this::showError,
                viewLifecycleOwner
        )
    }

    internal fun successCanceled() {
        Toast.makeText(context, "Subscription canceled", Toast.LENGTH_SHORT).show()
        // Finishes the whole hosting activity, not just this fragment.
        activity?.finish()
    }

    internal fun showPayCancelDialog(message: String) {
        DialogUtils.showTextDialog(
                requireContext(),
                message,
                "Yes",
                "No",
                action = this::payCancel,
                cancel = {},
        )
    }

    private fun payCancel() {
        // The loading dialog is closed on success and on failure; on failure the error is shown.
        val loadingDialog = context?.let { DialogUtils.getLoadingDialog(it) }
        // With a null context no dialog is shown, but the request is still sent.
        loadingDialog?.show()
        viewModel.payCancel(
                {
                    loadingDialog?.dismiss()
                    successCanceled()
                },
                {
                    loadingDialog?.dismiss()
                    showError(it)
                },
                viewLifecycleOwner
        )
    }

    private fun hideKeyboard() {
        val ctx = context
        // The safe cast yields null when the context is gone, and then nothing is hidden.
        val imm = ctx?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(binding.root.windowToken, 0)
    }
}
