/*
 * Shows two doctor agreements one after the other in a WebView, and the user must tick the agree
 * checkbox before each step moves on. Both agreement texts are requested as soon as the view is
 * created, and each is cached in a field when it arrives. Only the text for the current step is
 * rendered, so the other one waits until showStep switches to it. On the second step, continue
 * confirms the agreements, generates them and refreshes the user, in that order, and then finishes
 * the activity with RESULT_OK.
 */
package com.belrebex.wehealthnew.views.registration.doctor_agreement

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.databinding.FragmentDoctorAgreementBinding
import com.belrebex.wehealthnew.utils.errors.showError
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import org.koin.android.viewmodel.ext.android.viewModel

class DoctorAgreementFragment : Fragment() {

    private lateinit var binding: FragmentDoctorAgreementBinding
    private val viewModel: DoctorAgreementViewModel by viewModel()
    /**
     * Latest HTML received for each agreement, or null until its response arrives; showStep reads
     * these to render a step.
     */
    private var agreementOneContent: String? = null
    private var agreementTwoContent: String? = null
    /**
     * Only ever 0 or 1, and it moves forward only, from 0 to 1 on the first accepted continue.
     */
    private var currentStep = 0

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentDoctorAgreementBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupObservers()
    }

    private fun setupViews() {
        binding.close.setOnClickListener { activity?.finish() }
        binding.agreeText.setOnClickListener { binding.agreeCheck.toggle() }

        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                // Waits 200 ms after the page finishes and then scrolls to the top, so each newly
                // loaded agreement starts at its beginning.
                binding.webView.postDelayed({ binding.webView.scrollTo(0, 0) }, 200)
                super.onPageFinished(view, url)
            }
        }

        binding.continueButton.setOnClickListener {
            // Without the checkbox ticked, the box bounces, played 400 ms with one repeat, and
            // nothing else happens.
            if (!binding.agreeCheck.isChecked) {
                YoYo.with(Techniques.Bounce)
                    .duration(400)
                    .repeat(1)
                    .playOn(binding.agreeCheck)
                return@setOnClickListener
            }

            // The first accepted tap only moves to step 2. showStep clears the checkbox, so the
            // second agreement needs its own tick.
            if (currentStep == 0) {
                currentStep = 1
                showStep(currentStep)
                return@setOnClickListener
            }

            // The callbacks are nested, so the user is refreshed only after confirm and generate
            // both succeed. The activity closes with RESULT_OK only after all three calls succeed.
            viewModel.confirmAndGenerate {
                viewModel.updateUserData {
                    activity?.setResult(Activity.RESULT_OK)
                    activity?.finish()
                }
            }
        }
    }

    private fun setupObservers() {
        viewModel.observeAgreementOne(
            viewLifecycleOwner,
            Observer {
                agreementOneContent = it.content
                // If the user has already moved to step 2, the text is only stored and is not
                // rendered.
                if (currentStep == 0) {
                    setHTML(agreementOneContent ?: "")
                }
            },
            ::showError
        )

        viewModel.observeAgreementTwo(
            viewLifecycleOwner,
            Observer {
                agreementTwoContent = it.content
                // This usually arrives while still on step 0. It is then stored and shown later by
                // showStep(1).
                if (currentStep == 1) {
                    setHTML(agreementTwoContent ?: "")
                }
            },
            ::showError
        )
    }

    private fun showStep(step: Int) {
        // Clears the checkbox on every step change, so agreeing to one step does not carry over to
        // the next.
        binding.agreeCheck.isChecked = false

        when (step) {
            0 -> {
                binding.step.text = getString(R.string.step_1_of_2)
                setHTML(agreementOneContent ?: "")
                binding.continueButton.text = getString(R.string.continue_text)
            }
            1 -> {
                binding.step.text = getString(R.string.step_2_of_2)
                setHTML(agreementTwoContent ?: "")
                binding.continueButton.text = getString(R.string.confirm)
            }
        }

        // Also scrolls immediately. The delayed scroll in onPageFinished covers the load that
        // finishes later.
        binding.webView.scrollTo(0, 0)
    }

    private fun setHTML(text: String) {
        // Loads the string as UTF-8 HTML with no base URL and no history URL.
        binding.webView.loadDataWithBaseURL(null, text, "text/html", "UTF-8", null)
    }
}
