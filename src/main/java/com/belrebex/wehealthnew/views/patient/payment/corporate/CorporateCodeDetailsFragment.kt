/*
 * Shows a read-only summary of one corporate code that arrives as a navigation argument. The view
 * binding is inflated in onCreateView and filled in onViewCreated, so setupViews relies on
 * onCreateView having set binding first. The back button pops this screen off the navigation
 * stack.
 */
package com.belrebex.wehealthnew.views.patient.payment.corporate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.belrebex.wehealthnew.databinding.FragmentCorporateCodeDetailsBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CorporateCodeDetailsFragment : Fragment() {
  private lateinit var binding: FragmentCorporateCodeDetailsBinding

  /**
   * The pattern gives a spelled-out month, a two-digit day and a four-digit year, always in US
   * English whatever the device locale.
   */
  private val dateFormatter = SimpleDateFormat("MMMM dd, yyyy", Locale.US)

  /**
   * The arguments are parsed from the fragment's arguments on first access, and that access throws
   * if the corporate argument is missing or null.
   */
  private val args by navArgs<CorporateCodeDetailsFragmentArgs>()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = FragmentCorporateCodeDetailsBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setupViews()
  }

  private fun setupViews() {
    val code = args.corporate

    binding.back.setOnClickListener {
      findNavController().popBackStack()
    }

    binding.name.text = code.paymentPlan
    // When the code has no expiry date, the current date is shown in its place.
    binding.date.text = dateFormatter.format(code.expiresAt ?: Date())
    binding.code.text = code.code
    binding.admin.text = code.adminName
  }
}
