/*
 * Shows an agreement document as HTML in a WebView and lets the patient sign it. The view model's
 * observed agreement feeds setupData, which loads its content into the WebView. Signing needs the
 * checkbox ticked. It then chains sign, then updateUserData, then navigation to the patient
 * screen, each step running inside the previous one's callback.
 */
package com.belrebex.wehealthnew.views.patient.agreement

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import com.belrebex.wehealthnew.databinding.FragmentUpdateAgreementsBinding
import com.belrebex.wehealthnew.repository.models.AgreementResponse
import com.belrebex.wehealthnew.utils.Navigation
import com.belrebex.wehealthnew.utils.errors.showError
import com.belrebex.wehealthnew.utils.setOnBackPressedListener
import com.belrebex.wehealthnew.views.registration.agreement.PatientAgreementViewModel
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import org.koin.android.viewmodel.ext.android.viewModel

class UpdateAgreementsFragment : Fragment() {
    private lateinit var binding: FragmentUpdateAgreementsBinding

    private val viewModel: PatientAgreementViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentUpdateAgreementsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupObservers()
    }

    private fun setupViews() {
        // The handler body is empty, so no code of this fragment runs on back press.
        setOnBackPressedListener { }

        // Tapping the label text toggles the checkbox, so the label acts as part of the checkbox.
        binding.agreeText.setOnClickListener { binding.agreeCheck.toggle() }

        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                // After 200 ms the page is scrolled back to its top-left corner, so the reader
                // starts at the beginning of the agreement.
                binding.webView.postDelayed({
                    binding.webView.scrollTo(0, 0)
                }, 200)
                super.onPageFinished(view, url)
            }
        }

        binding.signButton.setOnClickListener {
            if (binding.agreeCheck.isChecked) {
                // If sign or updateUserData never invokes its callback, navigation does not happen
                // and the user stays on this screen.
                viewModel.sign {
                    viewModel.updateUserData {
                        Navigation.toPatient(context)
                    }
                }
            } else {
                // An unticked checkbox gets a 400 ms bounce animation with repeat(1) as a hint,
                // and nothing is sent.
                YoYo.with(Techniques.Bounce)
                    .duration(400)
                    .repeat(1)
                    .playOn(binding.agreeCheck)
            }
        }
    }

    private fun setupObservers() {
        // Bound to viewLifecycleOwner, so callbacks stop when the view is destroyed. The first
        // lambda receives data, the second errors.
        viewModel.observeAgreement(viewLifecycleOwner, {
            setupData(it)
        }, {
            showError(it)
        })
    }

    private fun setupData(agreements: AgreementResponse?) {
        // A null response or null content becomes an empty string, which leaves the WebView blank.
        val data = agreements?.content ?: ""

        setHTML(data)
    }

    private fun setHTML(html: String) {
        // With no base URL, the HTML loads as standalone UTF-8 text/html content.
        binding.webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
    }
}
