/*
 * Shows the documents screen from its view binding and wires only its back button, which passes
 * the press to the host activity.
 */
package com.belrebex.wehealthnew.views.patient.documents

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.belrebex.wehealthnew.databinding.FragmentDocumentsBinding

class DocumentsFragment : Fragment() {

    private lateinit var binding: FragmentDocumentsBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentDocumentsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Setup back button
        binding.back.setOnClickListener {
            // If the fragment is no longer attached, activity is null and the tap does nothing.
            activity?.onBackPressed()
        }
    }
}
