/*
 * Lists the plans offered to a patient and sends a tapped plan or its benefits to the next screen.
 * `onCreateView` inflates the binding first, because the observer callback and the view setup both
 * write into it. Each plans response from the view model resets the current subscription and
 * corporate name, then the title, then a new adapter. Errors from the same observation go to
 * `showError`.
 */
package com.belrebex.wehealthnew.views.patient.payment.card

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.belrebex.wehealthnew.adapter.PlansAdapter
import com.belrebex.wehealthnew.databinding.FragmentPlansBinding
import com.belrebex.wehealthnew.repository.models.Plan
import com.belrebex.wehealthnew.repository.models.PlansResponse
import com.belrebex.wehealthnew.utils.errors.showError
import com.belrebex.wehealthnew.views.patient.payment.PatientPaymentViewModel
import org.koin.android.viewmodel.ext.android.viewModel

class PlansFragment : Fragment() {

    private val viewModel by viewModel<PatientPaymentViewModel>()

    private lateinit var binding: FragmentPlansBinding

    /**
     * Holds the plan flagged as subscribed in the latest response, or null when none is; it is
     * handed to the details screen.
     */
    private var selected: Plan? = null
    private var corporateName: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPlansBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupObservers()
        setupViews()
    }

    private fun setupObservers(){
        // Observing with `viewLifecycleOwner` ties delivery to the view, so callbacks stop once
        // the view is destroyed.
        viewModel.observePlans(viewLifecycleOwner, ::setData) {
            showError(it)
        }
    }

    private fun setupViews(){
        binding.back.setOnClickListener { findNavController().popBackStack() }
        binding.recycler.setHasFixedSize(true)
        binding.recycler.layoutManager = LinearLayoutManager(context)
    }

    private fun setData(data: PlansResponse){

        // `find` keeps only the first subscribed plan. For example, with plans flagged false,
        // true, true the second becomes `selected`, and with none flagged it stays null.
        selected = data.plans.find { it.subscribed }
        corporateName = data.currentCorporate?.name

        setTitle()

        // The first lambda opens plan details and the trailing one opens benefits. Both read the
        // fields when tapped, so they use values from the newest response.
        binding.recycler.adapter =
            PlansAdapter(data.plans, {
                //selected plan
                val action = PlansFragmentDirections.toPlanDetailsFragment(it, selected, corporateName)
                findNavController().navigate(action)
            }) {
                val action = PlansFragmentDirections.toBenefitsFragment(it)
                findNavController().navigate(action)
            }
    }

    private fun setTitle(){
        // A non-null `selected`, such as one subscribed plan, gives "Change Plan"; null gives
        // "Select Plan".
        binding.title.text = if(selected != null) "Change Plan" else "Select Plan"
    }

}
