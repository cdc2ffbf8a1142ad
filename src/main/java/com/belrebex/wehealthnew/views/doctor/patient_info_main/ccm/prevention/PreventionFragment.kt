/*
 * Lists a patient's prevention entries (UserVaccine) and routes the add, view, edit and delete
 * actions. Nothing is built until the shared rules view model delivers the CCM rules. At that
 * point the rule is stored, views and observers are set up, and the list is requested for the
 * patient id from the navigation args. The view model hands each loaded list to the adapter. A
 * delete callback or a result from the edit dialog requests the same id again.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main.ccm.prevention

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.belrebex.wehealthnew.adapter.PreventionAdapter
import com.belrebex.wehealthnew.databinding.FragmentPreventionBinding
import com.belrebex.wehealthnew.repository.models.prevention.UserVaccine
import com.belrebex.wehealthnew.repository.models.rules.CCM
import com.belrebex.wehealthnew.repository.models.rules.enums.CreateRule
import com.belrebex.wehealthnew.utils.setVisible
import com.belrebex.wehealthnew.utils.waitForResult
import com.belrebex.wehealthnew.utils.errors.showError
import com.belrebex.wehealthnew.views.doctor.patient_info_main.PatientCardRulesViewModel
import org.koin.android.viewmodel.ext.android.sharedViewModel
import org.koin.android.viewmodel.ext.android.viewModel

class PreventionFragment : Fragment() {
    private val viewModel by viewModel<PreventionViewModel>()
    private val rulesViewModel by sharedViewModel<PatientCardRulesViewModel>()
    /**
     * Lazy, so it is created on first access. setupViews first touches it inside the rules
     * callback, after rule is assigned, so showEdit reflects the loaded rule rather than the
     * default CCM.
     */
    private val adapter by lazy {
        PreventionAdapter(
            onClick = ::showInfo,
            onEdit = ::editInfo,
            onDelete = ::deleteInfo,
            showEdit = rule.preventativeCare != CreateRule.SHOW
        )
    }
    /**
     * Holds the patient id used to load, add, edit and reload entries.
     */
    private val args by navArgs<PreventionFragmentArgs>()
    /**
     * Default value until the rules callback replaces it. The adapter's showEdit and the add
     * button's visibility both read it.
     */
    private var rule = CCM()

    private lateinit var binding: FragmentPreventionBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPreventionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All setup waits for the rules, because the edit and add controls depend on
        // preventativeCare.
        rulesViewModel.getCCMRules(viewLifecycleOwner) { ccm ->
            rule = ccm
            setupViews()
            setupObservers()
            viewModel.getPreventions(args.id)
        }
    }

    private fun setupViews() {
        binding.back.setOnClickListener {
            findNavController().popBackStack()
        }

        binding.add.setOnClickListener {
            // Passing null opens the dialog for a new entry, whereas editInfo passes the selected
            // one.
            val action = PreventionFragmentDirections.toEditPreventionDialog(id = args.id, null)
            findNavController().navigate(action)
        }

        binding.preventionRecycler.layoutManager = LinearLayoutManager(context)
        binding.preventionRecycler.adapter = adapter

        // Uses the same condition as the adapter's showEdit, so SHOW hides both adding and
        // editing.
        binding.add.setVisible(rule.preventativeCare != CreateRule.SHOW)

    }

    private fun setupObservers() {
        // Loaded lists go to onPreventionsList and errors go to showError, both tied to the view
        // lifecycle.
        viewModel.observeUserVaccines(
            viewLifecycleOwner,
            ::onPreventionsList
        ) { errorModel -> showError(errorModel) }

        // Reload the list once the edit dialog reports a saved prevention
        waitForResult("com.belrebex.wehealthnew.views.doctor.patient_info_main.ccm.prevention.edit.EditPreventionDialog.added") { added: Boolean ->
            viewModel.getPreventions(args.id)
        }
    }

    private fun onPreventionsList(list: List<UserVaccine>) {
        // submitList replaces the displayed rows with the latest load.
        adapter.submitList(list)
    }

    private fun showInfo(vaccine: UserVaccine) {
        val action = PreventionFragmentDirections.toPreventionInfoDialog(vaccine)
        findNavController().navigate(action)
    }

    private fun editInfo(vaccine: UserVaccine) {
        val action = PreventionFragmentDirections.toEditPreventionDialog(id = args.id, vaccine)
        findNavController().navigate(action)
    }

    private fun deleteInfo(vaccine: UserVaccine) {
        // The row is not removed locally. The list is only refreshed when the view model calls
        // back after the delete.
        viewModel.deletePrevention(vaccine.id) {
            viewModel.getPreventions(args.id)
        }
    }
}
