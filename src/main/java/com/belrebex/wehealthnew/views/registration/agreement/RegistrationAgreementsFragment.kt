/*
 * Shows an agreement as HTML in a WebView and lets the user sign it only after ticking a checkbox.
 * The agreement arrives through the view model's observer and is passed to setupData, which loads
 * it into the WebView. Signing runs the view model's sign, then updateUserData, then navigation to
 * the patient screen, in a chain of callbacks. Close and back both finish the host activity.
 */
package com.belrebex.wehealthnew.views.registration.agreement

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import com.belrebex.wehealthnew.databinding.FragmentRegistrationAgreementsBinding
import com.belrebex.wehealthnew.repository.models.AgreementResponse
import com.belrebex.wehealthnew.utils.Navigation
import com.belrebex.wehealthnew.utils.errors.showError
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import org.koin.android.viewmodel.ext.android.viewModel

class RegistrationAgreementsFragment : Fragment() {

    /**
     * Assigned in onCreateView, so any access before the view exists throws.
     */
    private lateinit var binding: FragmentRegistrationAgreementsBinding
    private val viewModel: PatientAgreementViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRegistrationAgreementsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupObservers()
    }

    private fun setupViews() {
        binding.close.setOnClickListener { activity?.finish() }
        binding.backButton.setOnClickListener {activity?.finish() }
        // Tapping the label flips the checkbox as if the box itself were tapped.
        binding.agreeText.setOnClickListener { binding.agreeCheck.toggle() }
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                // Scroll back to the top once the loaded agreement has been laid out
                binding.webView.postDelayed({
                    binding.webView.scrollTo(0, 0)
                }, 200)
                super.onPageFinished(view, url)
            }
        }
        binding.signButton.setOnClickListener {
            if(binding.agreeCheck.isChecked) {
                // updateUserData starts only from inside sign's callback, and navigation only from
                // inside updateUserData's.
                viewModel.sign {
                    viewModel.updateUserData {
                        Navigation.toPatient(context)
                    }
                }
            }else {
                // With the box unticked nothing is signed, and the checkbox bounces instead.
                YoYo.with(Techniques.Bounce)
                    .duration(400)
                    .repeat(1)
                    .playOn(binding.agreeCheck)
            }
        }
           }

    private fun setupObservers(){
        // Bound to viewLifecycleOwner, so updates stop once the fragment's view is destroyed, and
        // errors go to showError.
        viewModel.observeAgreement(viewLifecycleOwner, ::setupData){showError(it)}
    }

    private fun setupData(data: AgreementResponse?)  {
        // A null response or null content loads an empty page.
        var strHtml = data?.content ?: ""

        setHTML(strHtml)
    }

    /**
     * With a null base URL, relative links in the HTML have no page to resolve against.
     */
    private fun setHTML(html: String)=
        binding.webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
}
