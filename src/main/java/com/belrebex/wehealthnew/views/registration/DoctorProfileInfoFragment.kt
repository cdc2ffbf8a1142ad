/*
 * Lets a doctor pick a speciality and sends its id through RegistrationViewModel.sentSpeciality.
 * observeSpeciality fills specialities, and the picker dialog opens with that list. The dialog
 * returns an id through waitForResult, which is mapped back to an item in speciality. save checks
 * that a speciality is chosen, then sentData sends it and uses the item's license, npi and dea
 * flags to choose the next screen. The layout is shared with LicensesFragment, so the licence
 * controls are hidden here.
 */
package com.belrebex.wehealthnew.views.registration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.belrebex.wehealthnew.databinding.FragmentDoctorProfileInfoBinding
import com.belrebex.wehealthnew.repository.models.SpecialityItem
import com.belrebex.wehealthnew.utils.DialogUtils
import com.belrebex.wehealthnew.utils.Navigation
import com.belrebex.wehealthnew.utils.errors.showError
import com.belrebex.wehealthnew.utils.setVisible
import com.belrebex.wehealthnew.utils.waitForResult
import com.belrebex.wehealthnew.views.doctor.settings.edit.SPECIALITY_RESULT
import org.koin.android.viewmodel.ext.android.viewModel

/**
 * Doctor sign-up step after the address: the speciality. When the speciality asks for NPI, DEA or
 * licences, LicensesFragment follows; otherwise the doctor home takes over.
 */
class DoctorProfileInfoFragment : Fragment() {

    /**
     * Scoped to this fragment by Koin's viewModel delegate.
     */
    private val viewModel by viewModel<RegistrationViewModel>()
    private lateinit var binding: FragmentDoctorProfileInfoBinding

    private var specialities: List<SpecialityItem> = emptyList()
    /**
     * Null until the dialog returns an id found in specialities; isValid blocks saving while it is
     * null.
     */
    private var speciality: SpecialityItem? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDoctorProfileInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupObservers()
    }

    private fun setupViews() = with(binding) {
        // The NPI, DEA and licence part of this layout is the next step, LicensesFragment.
        npiEdit.setVisible(false)
        daeEdit.setVisible(false)
        licenseListTitle.setVisible(false)
        licenseRecycler.setVisible(false)
        addButton.setVisible(false)
        skipButton.setVisible(false)

        // As the system Back: the previous step, or out of SpecialityActivity, where this step is the first.
        back.setOnClickListener { activity?.onBackPressed() }
        specialtyButton.setOnClickListener { showSpecialityDialog() }
        save.setOnClickListener {
            if (isValid()) {
                sentData()
            }
        }

        // The chosen speciality survives on the fragment instance when its view is rebuilt.
        speciality?.let { specialtyText.text = it.name }
    }

    private fun setupObservers() {
        // Until the list has arrived the speciality button does nothing.
        viewModel.observeSpeciality(viewLifecycleOwner) {
            specialities = it
        }

        // The dialog returns the id of the chosen speciality.
        waitForResult(SPECIALITY_RESULT) { id: Int ->
            speciality = specialities.firstOrNull { it.id == id }
            // An id that is not in the current list leaves speciality null and the text empty. The
            // error is still hidden until save checks again.
            binding.specialtyErrorText.isInvisible = true
            binding.specialtyText.text = speciality?.name
        }
    }

    private fun showSpecialityDialog() {
        if (specialities.isEmpty()) return

        // The whole list goes to the dialog as a navigation argument array.
        findNavController().navigate(
            DoctorProfileInfoFragmentDirections.toSpecialityDialog(specialities.toTypedArray())
        )
    }

    private fun isValid(): Boolean = with(binding) {
        if (speciality == null) {
            specialtyErrorText.text = "Please select your speciality"
            specialtyErrorText.isVisible = true
        }
        // Returns false without any request; the error text stays until a choice arrives through
        // the result listener.
        speciality != null
    }

    private fun sentData() {
        // Safe only because save calls this after isValid has confirmed a speciality is chosen.
        val chosen = speciality!!
        val dialog = context?.let { DialogUtils.getLoadingDialog(it) }
        dialog?.show()

        // Only the id is sent; the local item's flags decide the route. For example, npi true with
        // license and dea false still goes to LicensesFragment, which then shows only the NPI
        // field.
        viewModel.sentSpeciality(chosen.id, viewLifecycleOwner, {
            dialog?.dismiss()
            if (chosen.license || chosen.npi || chosen.dea) {
                findNavController().navigate(DoctorProfileInfoFragmentDirections.toLicensesFragment(chosen))
            } else {
                // With none of the three flags set, registration ends here and the doctor side
                // opens.
                Navigation.toDoctor(context)
            }
        }, {
            dialog?.dismiss()
            showError(it)
        })
    }
}
