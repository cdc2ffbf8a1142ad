/*
 * Shows a patient's last known device location and address when the shared card rules allow it,
 * and lets the doctor open that location on a map. Once the view is created, the patient id from
 * the navigation arguments goes to DeviceLocationViewModel, and the rules callback decides whether
 * any observers or click handling are set up. Each location update is cached in deviceLocation,
 * which the show button later passes to the map destination. A location with non-zero coordinates
 * starts an address lookup, and its result fills the address text.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main.device_location

import android.location.Address
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import androidx.transition.TransitionManager
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.databinding.FragmentDeviceLocationBinding
import com.belrebex.wehealthnew.repository.models.DeviceLocation
import com.belrebex.wehealthnew.repository.models.rules.enums.Visibility
import com.belrebex.wehealthnew.utils.errors.showError
import com.belrebex.wehealthnew.utils.setVisible
import com.belrebex.wehealthnew.views.doctor.DoctorActivity
import com.belrebex.wehealthnew.views.doctor.patient_info_main.PatientCardRulesViewModel
import com.belrebex.wehealthnew.views.doctor.patient_info_main.PatientInfoMainActivity
import com.belrebex.wehealthnew.views.doctor.patient_info_main.PatientInfoMainFragmentDirections
import org.koin.android.viewmodel.ext.android.sharedViewModel
import org.koin.android.viewmodel.ext.android.viewModel
import java.text.SimpleDateFormat
import java.util.Locale

class DeviceLocationFragment : Fragment() {

    private lateinit var binding: FragmentDeviceLocationBinding

    private val args: DeviceLocationFragmentArgs by navArgs()

    private val viewModel: DeviceLocationViewModel by viewModel()
    /**
     * Holds the latest location from the view model. It stays null until the first update, so
     * tapping the show button before then does nothing.
     */
    private var deviceLocation: DeviceLocation? = null

    /**
     * Uses a 12-hour clock with an AM/PM marker and English month abbreviations, whatever the
     * device locale is.
     */
    private val formatter = SimpleDateFormat("MMM dd,yyyy | hh:mm:ss aaa", Locale.US)

    /**
     * Shared with the hosting activity, so the rules come from the view model scoped to the whole
     * patient card.
     */
    private val rulesViewModel by sharedViewModel<PatientCardRulesViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentDeviceLocationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set before the rules callback attaches observers, so the view model already has the id
        // when observation starts.
        viewModel.patientId = args.id
        rulesViewModel.getGeneralInfoRules(viewLifecycleOwner) { rules ->
            if (rules.device == Visibility.SHOW) {
                setupObservers()
                binding.showButton.setOnClickListener {
                    deviceLocation?.let { location ->
                        val action = PatientInfoMainFragmentDirections
                            .toMapFragment(args.id, location)
                        // The nav host id depends on which activity hosts this fragment
                        val navigationId =
                            if (activity is DoctorActivity || activity is PatientInfoMainActivity) R.id.nav_host_fragment else R.id.nav_host_doctor_practice

                        activity?.findNavController(navigationId)?.navigate(action)
                    }
                }
            } else {
                // When the device section is hidden, only this label is hidden. No observers or
                // click listener are set, so the location panel and button are never made visible.
                binding.textView57.setVisible(false)
            }
        }
    }

    private fun setupObservers() {
        with(viewModel) {

            // Both observers are bound to viewLifecycleOwner, so they stop delivering once the
            // fragment's view is destroyed.
            observeDeviceLocation(viewLifecycleOwner, Observer(::onDeviceLocation))
            observeAddress(
                viewLifecycleOwner,
                Observer(::setAddress),
                onNotAssigned = ::notAssigned,
                onError = { showError(it) })
        }
    }

    private fun setAddress(address: Address?) {
        // A null address leaves the previous address text unchanged.
        address ?: return
        binding.address.text = address.getAddressLine(0)
    }

    /**
     * Returns whether post queued the runnable, and the UI work runs later on the main thread. The
     * location is cached before that check, so even the zero-coordinate case becomes what the show
     * button navigates with.
     */
    private fun onDeviceLocation(location: DeviceLocation): Boolean {
        deviceLocation = location
        return binding.root.post {
            // Zero coordinates mean no location is known
            if (location.lon == 0.0 && location.lat == 0.0) {
                Toast.makeText(
                    context,
                    "Don't have location for this user!",
                    Toast.LENGTH_LONG
                ).show()
            } else {
                // Animates the location panel and button as they appear.
                TransitionManager.beginDelayedTransition(binding.root)
                with(binding) {
                    locationView.setVisible(true)
                    showButton.setVisible(true)
                    lastUpdate.text = if (location.time != null) formatter.format(location.time) else ""
                }
                // The address is requested only for a non-zero location, and the result comes back
                // through the observer set in setupObservers.
                viewModel.showAddress(binding.root.context)
            }
        }
    }

    /**
     * Passed to observeAddress as its onNotAssigned callback.
     */
    private fun notAssigned() {
        Toast.makeText(context, "Patient does not have assigned devices!", Toast.LENGTH_LONG)
            .show()
    }
}
