/*
 * Full-screen dialog that lets the user pick insurances for a practice group passed in as a
 * navigation argument. The group is handed to EditPracticeViewModel before listeners and observers
 * are wired. Insurance lists from the view model fill the adapter and preselect the group's
 * current insurances. Save either returns the selection to the caller or asks the view model to
 * persist it, and a successful save is reported through a fragment result.
 */
package com.belrebex.wehealthnew.views.doctor.practice.insurance.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager

import com.belrebex.wehealthnew.adapter.InsuranceListAdapter
import com.belrebex.wehealthnew.customView.BaseFullScreenDialog
import com.belrebex.wehealthnew.databinding.DialogEditInsurancesBinding
import com.belrebex.wehealthnew.repository.models.InsuranceSearchItem
import com.belrebex.wehealthnew.utils.setResult
import com.belrebex.wehealthnew.utils.errors.showError
import com.belrebex.wehealthnew.views.doctor.practice.edit.EditPracticeViewModel

import org.koin.android.viewmodel.ext.android.viewModel

class EditInsurancesDialog : BaseFullScreenDialog<DialogEditInsurancesBinding>() {

    private val args by navArgs<EditInsurancesDialogArgs>()
    private val viewModel : EditPracticeViewModel by viewModel()
    private val adapter = InsuranceListAdapter(ArrayList(), true)

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogEditInsurancesBinding = DialogEditInsurancesBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The group is given to the view model first, because isInsuranceSame and updateInsurances
        // below are called without passing it.
        viewModel.group = args.group
        setupViews()
        setupObservers()
    }

    override fun setupViews() {
        binding.cancel.setOnClickListener {
            close()
        }
        binding.insurenceRecycler.layoutManager = LinearLayoutManager(context)
        binding.insurenceRecycler.adapter = adapter

        binding.save.setOnClickListener {
            // An id of exactly 0L sends the selection back under ARG_RETURN_INSURANCES without
            // saving. A null group gives a null id and falls to the update branch, which is
            // skipped when the selection matches the view model's.
            if (args.group?.id == 0L) {
                setResult(ARG_RETURN_INSURANCES, adapter.selected)
            } else if (!viewModel.isInsuranceSame(adapter.selected)) {
                viewModel.updateInsurances(adapter.selected)
            }
        }
        binding.selectAll.setOnClickListener {
            adapter.selectAll()
        }
    }

    override fun setupObservers() {
        viewModel.observeSave(viewLifecycleOwner, {
            setResult(ARG_EDIT_INSURANCES, true)
        }, {error -> showError(error)})
        viewModel.observeInsurance(viewLifecycleOwner, Observer(){
            setDataToView(it)
        })
    }

    private fun setDataToView(list: List<InsuranceSearchItem>){
        adapter.list.addAll(list)
        // Insurances with a null id are marked as 0, and a group without insurances preselects
        // nothing.
        adapter.selected.addAll( args.group?.insurances?.map { it.id ?: 0} ?: listOf())
        adapter.notifyDataSetChanged()
    }

}
