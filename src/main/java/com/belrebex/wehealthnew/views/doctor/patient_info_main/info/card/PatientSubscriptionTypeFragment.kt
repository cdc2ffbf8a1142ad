/*
 * Shows a patient's payment plan on a doctor-side screen, using navigation arguments that carry
 * the patient id and an optional plan. A plan passed in is drawn at once; otherwise a no-plan
 * placeholder is shown. The id is then handed to the view model, and each subscription it emits
 * redraws the same card through setData or the placeholder. Errors from that stream go to
 * showError.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main.info.card

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.transition.TransitionManager
import com.belrebex.wehealthnew.databinding.FragmentPatientSubscriptionTypeBinding
import com.belrebex.wehealthnew.repository.models.PatientPaymentPlan
import com.belrebex.wehealthnew.utils.load
import com.belrebex.wehealthnew.utils.setVisible
import com.belrebex.wehealthnew.utils.errors.showError
import com.belrebex.wehealthnew.views.doctor.patient_info_main.info.EditPatientPlanViewModel
import org.koin.android.viewmodel.ext.android.viewModel
import java.text.SimpleDateFormat
import java.util.Locale

class PatientSubscriptionTypeFragment : Fragment() {
    private lateinit var binding: FragmentPatientSubscriptionTypeBinding
    private val args: PatientSubscriptionTypeFragmentArgs by navArgs()
    private val viewModel: EditPatientPlanViewModel by viewModel()
    /**
     * Locale.US keeps the month abbreviations in English whatever the device language is.
     */
    private val formatter = SimpleDateFormat("MMM dd, yyyy", Locale.US)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPatientSubscriptionTypeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A plan passed in the arguments is drawn before observing starts, so later emissions from
        // the view model can replace it.
        if (args.info != null) {
            setData(args.info!!)
        } else {
            showPlan(false)
        }
        // The patient id is assigned before the observers are attached.
        viewModel.patientId = args.id
        setupViews()
        setupObservers()
    }

    private fun setupViews() {
        binding.back.setOnClickListener {
            findNavController().popBackStack()
        }
    }

    private fun showPlan(isShow: Boolean) {
        // This animates the swap between the two views, which are always set to opposite
        // visibility.
        TransitionManager.beginDelayedTransition(binding.root as ViewGroup)
        binding.noPlan.setVisible(!isShow)
        binding.plan.setVisible(isShow)
    }

    private fun setupObservers() {
        // Using viewLifecycleOwner stops callbacks after the view is destroyed, when the binding
        // would no longer match what is on screen.
        viewModel.observeSubscriptions(viewLifecycleOwner, { subscription ->
            if (subscription.paymentPlan != null) {
                setData(subscription.paymentPlan!!)
            } else {
                showPlan(false)
            }
        }, { e ->
            showError(e)
        })
    }


    private fun setData(plan: PatientPaymentPlan) {
        showPlan(true)
        binding.subscriptionImage.load(plan.icon)
        binding.subscriptionName.text = plan.planName
        // The creation time is shown with the fixed US pattern, as an abbreviated month, a
        // two-digit day and a four-digit year.
        binding.subscriptionDate.text = formatter.format(plan.createdAt)
    }

}
