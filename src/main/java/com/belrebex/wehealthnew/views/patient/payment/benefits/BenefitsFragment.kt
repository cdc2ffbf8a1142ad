/*
 * Shows an HTML benefits text, received as a navigation argument, inside a WebView. The close
 * button pops the back stack to leave the screen.
 */
package com.belrebex.wehealthnew.views.patient.payment.benefits

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.belrebex.wehealthnew.databinding.FragmentBenefitsBinding

class BenefitsFragment : Fragment() {

    private lateinit var binding: FragmentBenefitsBinding
    /**
     * Read lazily from the fragment's arguments Bundle through BenefitsFragmentArgs.fromBundle, so
     * the first access throws IllegalArgumentException if "benefits" is absent or null.
     */
    private val args: BenefitsFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentBenefitsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The string is loaded as HTML markup, not as a URL. This must run after onCreateView has
        // set binding, or the lateinit access throws.
        binding.webView.loadDataWithBaseURL(null, args.benefits, "text/html", "UTF-8",null);
        binding.close.setOnClickListener {
            // Returns to the previous destination instead of navigating forward, so closing adds
            // no new back-stack entry.
            findNavController().popBackStack()
        }
    }
}
