/*
 * Screen with four actions: back pops the nav stack, yes navigates to doctor search, and both skip
 * and no open the agreement activity through Navigation. The binding is inflated in onCreateView
 * and wired in onViewCreated, so listeners exist only once the view is created.
 */
package com.belrebex.wehealthnew.views.registration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import com.belrebex.wehealthnew.databinding.FragmentConnectDoctorBinding
import com.belrebex.wehealthnew.utils.Navigation

class ConnectDoctorFragment : Fragment() {
    private lateinit var binding: FragmentConnectDoctorBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentConnectDoctorBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        binding.back.setOnClickListener {
            // Returns to whichever destination precedes this one on the back stack.
            findNavController().popBackStack()
        }
        binding.skipButton.setOnClickListener {
            Navigation.toAgreementActivity(context)
        }
        binding.yes.setOnClickListener {
            val direction = ConnectDoctorFragmentDirections.toSearchDoctorFragment()
            findNavController().navigate(direction)
        }
        // Skip and no lead to the same place, so a change to one listener likely needs the same
        // change in the other.
        binding.no.setOnClickListener {
            Navigation.toAgreementActivity(context)
        }
    }
}
