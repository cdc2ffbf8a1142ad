/*
 * Shows one or two agreement documents in a WebView and requires the user to tick an agree box
 * before moving on or signing. Once signed, it completes a subscription along a path chosen by the
 * navigation arguments. A step counter drives setUpScreen, which sets the labels and buttons and
 * asks the view model to load the matching document. The view model's observers then feed the
 * content back into the WebView. Signing runs confirmAgreement, whose callback either changes a
 * card plan, starts Braintree drop-in payment, applies a corporate code or registers insurance.
 */
package com.belrebex.wehealthnew.views.patient.payment.agreement

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.belrebex.wehealthnew.databinding.FragmentAgreementsBinding
import com.belrebex.wehealthnew.repository.models.AgreementResponse
import com.belrebex.wehealthnew.utils.DialogUtils
import com.belrebex.wehealthnew.utils.Navigation
import com.belrebex.wehealthnew.utils.errors.showError
import com.braintreepayments.api.DropInClient
import com.braintreepayments.api.DropInListener
import com.braintreepayments.api.DropInRequest
import com.braintreepayments.api.DropInResult
import org.koin.android.viewmodel.ext.android.viewModel

/**
 * A result reaching onActivityResult counts as a payment success only when it carries this code
 * together with RESULT_OK.
 */
private const val REQUEST_CODE = 124

class AgreementsFragment : Fragment(), DropInListener {

    private val viewModel: AgreementsViewModel by viewModel()

    private val args: AgreementsFragmentArgs by navArgs()

    private lateinit var binding: FragmentAgreementsBinding

    private lateinit var dropInClient: DropInClient

    /**
     * Index of the document on screen: 0 is the membership agreement, and 1 is plan benefits,
     * which is reached only in the card or corporate flow.
     */
    private var step: Int = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAgreementsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The client is built only for unsubscribed card users, the same case in which
        // onConfirmAgreement calls startBrainTree, so the lateinit field is set before it is used.
        if (args.isCard && !args.isSubscribed) {
            dropInClient = DropInClient(this, args.token)
            dropInClient.setListener(this)
        }

        setupViews()
        // Observers are registered before setUpScreen triggers the first load, so the loaded
        // document is rendered.
        setupObservers()
        setUpScreen()
    }

    private fun setupViews() {
        binding.close.setOnClickListener {
            findNavController().popBackStack()
        }

        binding.agreeText.setOnClickListener {
            binding.agreeCheck.toggle()
        }

        binding.webView.webViewClient = object: WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                // Returns to the top 200 ms after each load, so switching steps shows the new
                // document from its start.
                binding.webView.postDelayed({
                    binding.webView.scrollTo(0, 0)
                }, 200)

                super.onPageFinished(view, url)
            }
        }

        binding.signButton.setOnClickListener {
            // Signing needs the box ticked; otherwise the help text explaining what "I Agree"
            // means is revealed.
            if (binding.agreeCheck.isChecked) {
                viewModel.confirmAgreement {
                    this.onConfirmAgreement()
                }
            } else {
                binding.helpLayout.visibility = View.VISIBLE
            }
        }

        binding.backButton.setOnClickListener {
            // At step 0 this does nothing, so the back button shown in the single-step flow has no
            // effect there.
            if (step > 0) {
                clear()
                step--
                setUpScreen()
            }
        }

        binding.nextButton.setOnClickListener {
            if (step < 2) {
                if (binding.agreeCheck.isChecked) {
                    // The box is cleared before the step changes, so every document must be agreed
                    // to separately.
                    clear()
                    step++
                    setUpScreen()
                } else {
                    binding.helpLayout.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun setupObservers() {
       // All three observers render into the same WebView through setupData; only the agreement
       // observer is given an error handler.
       viewModel.observeAgreement(viewLifecycleOwner, this::setupData, ::showError)

        viewModel.observeBenefits(viewLifecycleOwner, this::setupData)
        viewModel.observeRelease(viewLifecycleOwner, this::setupData)
    }

    private fun setUpScreen() {
        // The card and corporate flows get two steps with signing on the second. The remaining
        // insurance flow has one step with signing on the first.
        if (args.isCard || args.corporate != null) {
            when (step) {
                0 -> {
                    binding.titleText.text = "Membership Agreement"
                    binding.backButton.visibility = View.GONE
                    binding.stepText.text = "Step 1/2"
                    binding.nextButton.visibility = View.VISIBLE
                    binding.signButton.visibility = View.GONE
                    binding.helpText.text = "By clicking \"I Agree\", you accept our Membership Agreement."

                    viewModel.loadOne()
                }
                1 -> {
                    binding.titleText.text = "Plan Benefits"
                    binding.backButton.visibility = View.VISIBLE
                    binding.stepText.text = "Step 2/2"
                    binding.nextButton.visibility = View.GONE
                    binding.signButton.visibility = View.VISIBLE
                    binding.helpText.text = "By clicking \"I Agree\", you accept our Plan Benefits."

                    viewModel.loadTwo()
                }
            }
        } else {
            when (step) {
                0 -> {
                    binding.titleText.text = "Membership Agreement"
                    binding.backButton.visibility = View.VISIBLE
                    binding.stepText.text = ""
                    binding.nextButton.visibility = View.GONE
                    binding.signButton.visibility = View.VISIBLE
                    binding.helpText.text = "By clicking \"I Agree\", you accept our Membership Agreement."

                    viewModel.loadOne()
                }
            }
        }

    }

    private fun clear() {
        binding.helpLayout.visibility = View.GONE
        binding.agreeCheck.isChecked = false
    }

    private fun setupData(agreement: AgreementResponse) {
        // A null content renders an empty page rather than failing.
        setHTML(agreement.content ?: "")
    }

    private fun setHTML(html: String) {
        binding.webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
    }

    fun onConfirmAgreement() {
        // For example, a subscribed card user only changes plan. An unsubscribed one pays through
        // drop-in first, and the plan is confirmed only after payment succeeds.
        if (args.isCard) {
            if (args.isSubscribed) {
                viewModel.changePlan(args.planId) {
                    Toast.makeText(context, "Payment plan selected!", Toast.LENGTH_SHORT).show()
                    Navigation.toPatient(context)
                }
            } else {
                startBrainTree()
            }
        } else if (args.corporate != null) {
            val loading = DialogUtils.getLoadingDialog(binding.root.context)
            loading.show()

            // On success the corporate path only shows a toast and stays on this screen, unlike
            // the other paths.
            viewModel.setCode(args.corporate ?: "", {
                loading.dismiss()
                Toast.makeText(context, "Subscribed", Toast.LENGTH_SHORT).show()
            }, {
                loading.dismiss()
                Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
            })
        } else {
            val loading = DialogUtils.getLoadingDialog(binding.root.context)
            loading.show()

            // The insurance path requires the image and state arguments; a null one throws before
            // the request is sent.
            viewModel.addInsurance(args.companyId, args.insurance ?: "", args.image!!, args.state!!, {
                loading.dismiss()
                Toast.makeText(context, "Subscribed by insurance!", Toast.LENGTH_SHORT).show()
                Navigation.toPatient(context)
            }, {
                loading.dismiss()
                Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
            })
        }
    }

    // BrainTree
    private fun startBrainTree() {
        val dropInRequest = DropInRequest()
        dropInClient.launchDropIn(dropInRequest)
    }

    /**
     * Both a successful drop-in and an OK activity result end in the same confirm call.
     */
    override fun onDropInSuccess(dropInResult: DropInResult) {
        confirm()
    }

    override fun onDropInFailure(error: java.lang.Exception) {
        System.out.println("BrainTree error = " + error.message)
        // The failure message is shown with a retry hint, and no plan is confirmed.
        Toast.makeText(context, error.message+".  Try later!", Toast.LENGTH_SHORT).show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            confirm()
        }
    }

    private fun confirm() {
        // With no attached context no dialog is shown, but confirmation still proceeds.
        val dialog = context?.let { DialogUtils.getLoadingDialog(it) }
        dialog?.show()

        // A null promo is sent as an empty string. A failure dismisses the dialog; the view model
        // shows the error.
        viewModel.confirm(args.planId, args.promo ?: "", {
            dialog?.dismiss()
            Toast.makeText(context, "Payment plan selected!", Toast.LENGTH_SHORT).show()
            Navigation.toPatient(context)
        }, {
            dialog?.dismiss()
        })
    }
}
