/*
 * Shows a doctor's profile and licences. DoctorSettingsViewModel supplies the User that setData
 * renders, and LicencesViewModel supplies the NPI, DEA and licence list that onData renders.
 * onViewCreated first wires click handlers and recyclers, then subscribes to both view models, so
 * the adapters exist before any data arrives. Buttons open the profile-edit screen and the
 * add-licence and NPI/DEA dialogs. When one of those posts a result under its string key, the
 * affected data is fetched again. Deleting a licence goes through a confirmation dialog and then
 * reloads the licence list.
 */
package com.belrebex.wehealthnew.views.doctor.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.adapter.DoctorLicencesAdapter
import com.belrebex.wehealthnew.adapter.LanguageChipAdapter
import com.belrebex.wehealthnew.databinding.FragmentDoctorSettingsBinding
import com.belrebex.wehealthnew.repository.models.LicenseResponse
import com.belrebex.wehealthnew.repository.models.User
import com.belrebex.wehealthnew.utils.DialogUtils
import com.belrebex.wehealthnew.utils.formatPhone
import com.belrebex.wehealthnew.utils.load
import com.belrebex.wehealthnew.utils.transformations.CircleTransformation
import com.belrebex.wehealthnew.utils.waitForResult
import com.belrebex.wehealthnew.utils.errors.showError
import com.belrebex.wehealthnew.views.doctor.settings.licences.LicencesViewModel
import com.google.android.flexbox.FlexboxLayoutManager
import org.koin.android.viewmodel.ext.android.viewModel

class DoctorSettingsFragment : Fragment() {

    private lateinit var binding: FragmentDoctorSettingsBinding
    private val viewModel: DoctorSettingsViewModel by viewModel()
    private val licencesViewModel: LicencesViewModel by viewModel()
    /**
     * Built when the fragment is constructed, with a reference to onDelete so each licence row's
     * delete action goes back through the confirmation flow.
     */
    private val adapter = DoctorLicencesAdapter(::onDelete)
    /**
     * A var because setData swaps in a new adapter whenever the user has languages; it starts
     * empty so the recycler has an adapter before the first load.
     */
    private var languageAdapter = LanguageChipAdapter(emptyList())

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentDoctorSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * setupViews must run before setupObservers, because the observer callbacks write to adapters
     * and views that setupViews attaches.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupObservers()
    }

    private fun setupViews() {
        binding.back.setOnClickListener {
            activity?.onBackPressed()
        }

        binding.addLicense.setOnClickListener {
            findNavController().navigate(DoctorSettingsFragmentDirections.settingsToAddLicensesDialog())
        }

        // The dialog is seeded from whatever NPI and DEA text is currently shown, so it gets empty
        // strings if onData has not filled them yet.
        binding.editNPI.setOnClickListener {
            findNavController().navigate(
                DoctorSettingsFragmentDirections.settingsToEditNPIDEADialog(
                    binding.npi.text.toString(),
                    binding.dea.text.toString()
                )
            )
        }

        binding.edit.setOnClickListener {
            findNavController().navigate(DoctorSettingsFragmentDirections.toDoctorEditSettingsFragment())
        }

        binding.settings.setOnClickListener {
            findNavController().navigate(DoctorSettingsFragmentDirections.toSettingsDialog())
        }

        binding.licences.layoutManager = LinearLayoutManager(context)
        binding.licences.adapter = adapter
        binding.languagesRecycler.layoutManager = FlexboxLayoutManager(context)
        binding.languagesRecycler.adapter = languageAdapter
    }

    private fun setupObservers() {
        viewModel.observe(viewLifecycleOwner, ::setData, this::showError)
        // A saved profile edit reloads both the user and the licences. The refresh runs for any
        // Boolean posted under this key.
        waitForResult<Boolean>("com.belrebex.wehealthnew.views.doctor.settings.edit.DoctorEditSettingsFragment.edit") { success ->
            viewModel.fetchUser()
            licencesViewModel.getData()
        }

        licencesViewModel.observeLicences(viewLifecycleOwner, ::onData, this::showError)
        // Adding a licence and editing NPI/DEA both change only licence data, so only
        // LicencesViewModel is asked to reload.
        waitForResult<Boolean>("com.belrebex.wehealthnew.views.doctor.settings.licences.AddLicensesDialog.added") { success ->
            licencesViewModel.getData()
        }

        waitForResult<Boolean>("com.belrebex.wehealthnew.views.doctor.settings.licences.EditNPIDEADialog.edited") { success ->
            licencesViewModel.getData()
        }
    }

    private fun setData(data: User) {
        binding.image.load(
            data.avatar,
            CircleTransformation(),
            R.drawable.doctor_placeholder
        )
        // The speciality is looked up by id through the view model; an unknown id leaves the field
        // blank.
        binding.speciality.text = viewModel.getSpecialityById(data.specialityId)?.name ?: ""
        // Null parts become empty strings but the separating spaces stay, so prefix null, "Ann",
        // "Lee" yields " Ann Lee".
        binding.name.text =
            (data.prefix ?: "") + " " + (data.firstName ?: "") + " " + (data.lastName ?: "")
        binding.phone.text = data.phoneNumber?.formatPhone(context) ?: ""
        binding.email.text = data.email
        binding.affiliation.text = data.affiliation
        binding.address.text =
            "${data.zip}, ${data.state}, ${data.city}, ${data.address}"
        // A non-empty list replaces the adapter instead of updating the existing one. A null or
        // empty list hides the recycler and shows a hint-coloured placeholder text.
        if (!data.languages.isNullOrEmpty()) {
            languageAdapter = LanguageChipAdapter(data.languages ?: emptyList())
            binding.languagesRecycler.adapter = languageAdapter
            binding.languagesRecycler.visibility = View.VISIBLE
            binding.languagesText.visibility = View.GONE
        } else {
            binding.languagesRecycler.visibility = View.GONE
            binding.languagesText.visibility = View.VISIBLE
            binding.languagesText.text = "No languages selected"
            binding.languagesText.setTextColor(resources.getColor(R.color.hint_color, null))
        }
    }

    /**
     * The NPI and DEA shown here are the values later passed to the edit dialog. submitList hands
     * the licence list to the adapter.
     */
    private fun onData(data: LicenseResponse) {
        binding.npi.text = data.npi
        binding.dea.text = data.dea
        adapter.submitList(data.licenses)
    }

    /**
     * The id comes from the adapter row. Deletion runs only after the user confirms, and the list
     * is refetched once the delete callback fires.
     */
    private fun onDelete(id: Int) {
        DialogUtils.showRemoveDialog(requireContext(), "Delete license", "Are you sure you want to delete this license?"){
            licencesViewModel.deleteLicense(id,viewLifecycleOwner){
                licencesViewModel.getData()
            }
        }
    }
}
