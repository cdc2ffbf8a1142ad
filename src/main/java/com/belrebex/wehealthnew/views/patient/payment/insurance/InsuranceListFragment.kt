/*
 * Shows the patient's saved insurances in a list and lets the user go back, add a new insurance,
 * or open an insurance's image. Views and the adapter are wired first, then the fragment
 * subscribes to the payment view model. Each insurance response replaces the adapter's list, and
 * each error is passed to showError.
 */
package com.belrebex.wehealthnew.views.patient.payment.insurance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.belrebex.wehealthnew.adapter.PaymentInsuranceAdapter
import com.belrebex.wehealthnew.databinding.FragmentInsuranceListBinding
import com.belrebex.wehealthnew.repository.models.InsurancesResponse
import com.belrebex.wehealthnew.utils.errors.showError
import com.belrebex.wehealthnew.views.patient.payment.PatientPaymentViewModel
import org.koin.android.viewmodel.ext.android.viewModel

class InsuranceListFragment : Fragment() {

    private lateinit var binding: FragmentInsuranceListBinding

    private val viewModel: PatientPaymentViewModel by viewModel()

    /**
     * The adapter's callback sends an image tap to showImage; the adapter belongs to the fragment
     * instance, so it is reattached to the recycler each time setupViews runs on a new view.
     */
    private val adapter = PaymentInsuranceAdapter({showImage(it)}, false)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container, because the fragment system adds the
        // returned root itself.
        binding = FragmentInsuranceListBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
        setupObservers()
    }

    private fun setupViews() {
        binding.back.setOnClickListener {
            findNavController().popBackStack()
        }

        // Opens the add-insurance dialog with a null insurance argument, so the dialog receives no
        // existing item.
        binding.newInsurance.setOnClickListener {
            InsuranceListFragmentDirections
                .actionInsuranceListFragmentToAddInsuranceDialog(null)
                .run(findNavController()::navigate)
        }

        binding.insuranceRecycler.layoutManager = LinearLayoutManager(context)
        binding.insuranceRecycler.adapter = adapter
    }

    private fun setupObservers() {
        viewModel.observeInsurances(viewLifecycleOwner, ::onInsurances) {
            showError(it)
        }
    }

    private fun onInsurances(resp: InsurancesResponse) {
        adapter.submitList(resp.array)
    }

    /**
     * The image destination takes a non-null String, so a missing url is sent as an empty string.
     */
    private fun showImage(url: String?) {
        InsuranceListFragmentDirections
            .actionInsuranceListFragmentToImageFragment(url ?: "")
            .run(findNavController()::navigate)
    }
}
