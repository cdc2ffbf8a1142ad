/*
 * Shows a doctor's NPI, DEA and licence list, and lets the user delete licences or open an action
 * dialog. After the view is created, setupViews attaches the list and click handlers, then
 * setupObservers subscribes to the view model, which starts the first load. Each response from the
 * view model refills both text fields and the list through onData. A confirmed delete, or a result
 * from either of the two dialogs registered with waitForResult, calls getData again, so the screen
 * always shows the server's latest state.
 */
package com.belrebex.wehealthnew.views.doctor.settings.licences

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.belrebex.wehealthnew.adapter.DoctorLicencesAdapter
import com.belrebex.wehealthnew.databinding.FragmentLicencesBinding
import com.belrebex.wehealthnew.repository.models.LicenseResponse
import com.belrebex.wehealthnew.utils.DialogUtils
import com.belrebex.wehealthnew.utils.waitForResult
import com.belrebex.wehealthnew.utils.errors.showError
import org.koin.android.viewmodel.ext.android.viewModel

class LicencesFragment : Fragment() {
    private lateinit var binding: FragmentLicencesBinding
    private val viewModel: LicencesViewModel by viewModel()
    /**
     * The adapter gets a reference to onDelete, so tapping delete on a row starts the confirmation
     * flow with that row's licence id.
     */
    private val adapter = DoctorLicencesAdapter(::onDelete)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is lateinit, so it must be assigned here before setupViews or onData touch it.
        binding = FragmentLicencesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        // The views go first because observeLicences starts loading at once, and onData needs the
        // adapter already attached to the list.
        setupObservers()
    }

    private fun setupViews() {
        binding.back.setOnClickListener {
            findNavController().popBackStack()
        }
        binding.licences.setHasFixedSize(true)
        binding.licences.layoutManager = LinearLayoutManager(context)
        binding.licences.adapter = adapter

        binding.menu.setOnClickListener {
            // The dialog gets whatever text the fields hold at the moment of the tap, which may be
            // empty if the first load has not finished.
            findNavController().navigate(
                LicencesFragmentDirections.toChooseActionDialog(
                    binding.npi.text.toString(),
                    binding.dea.text.toString()
                )
            )
        }
    }

    private fun setupObservers() {
        // Besides adding the observer, this call stores the view's lifecycle owner and showError
        // for the view model's error handling and fires the first getData.
        viewModel.observeLicences(viewLifecycleOwner, Observer(::onData), ::showError)
        // Reload the list after a license was added or NPI/DEA were edited
        waitForResult("com.belrebex.wehealthnew.views.doctor.settings.licences.AddLicensesDialog.added") { _: Boolean ->
            viewModel.getData()
        }
        waitForResult("com.belrebex.wehealthnew.views.doctor.settings.licences.EditNPIDEADialog.edited") { _: Boolean ->
            viewModel.getData()
        }
    }

    private fun onData(data: LicenseResponse) {
        binding.npi.setText(data.npi)
        binding.dea.setText(data.dea)
        adapter.submitList(data.licenses)
    }

    private fun onDelete(id: Int) {
        DialogUtils.showRemoveDialog(
            requireContext(),
            "Delete license",
            "Are you sure you want to delete this license?"
        ) {
            // Passing viewLifecycleOwner means the reload is skipped if the view is destroyed
            // before the delete call returns.
            viewModel.deleteLicense(id, viewLifecycleOwner) {
                viewModel.getData()
            }
        }
    }
}
