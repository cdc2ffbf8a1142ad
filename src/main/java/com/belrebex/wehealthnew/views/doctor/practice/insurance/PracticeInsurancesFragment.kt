/*
 * Shows the insurances of one practice, sorted by name, and can open an editor for them. The
 * practice code from the navigation args is set on PracticeViewModel before getData loads the
 * group. observeGroup then passes the insurance list to the adapter; on a load error, the screen
 * pops back once the error has been shown. When the insurances edit dialog posts its result,
 * getData runs again so the list reflects the edit.
 */
package com.belrebex.wehealthnew.views.doctor.practice.insurance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.belrebex.wehealthnew.adapter.AcceptInsuranceAdapter
import com.belrebex.wehealthnew.databinding.FragmentInsurancesPracticeBinding
import com.belrebex.wehealthnew.repository.models.Group
import com.belrebex.wehealthnew.utils.setVisible
import com.belrebex.wehealthnew.utils.waitForResult
import com.belrebex.wehealthnew.utils.errors.showError
import com.belrebex.wehealthnew.views.doctor.practice.my.PracticeViewModel
import org.koin.android.viewmodel.ext.android.viewModel

class PracticeInsurancesFragment : Fragment() {
    private lateinit var binding: FragmentInsurancesPracticeBinding
    private val args: PracticeInsurancesFragmentArgs by navArgs()
    private val viewModel: PracticeViewModel by viewModel()
    /**
     * Created with the fragment, not with its view, so the same adapter is attached again to each
     * new recycler in setupViews.
     */
    private val adapter = AcceptInsuranceAdapter()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentInsurancesPracticeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // code must be set before getData runs, both here and on each reload triggered by the edit
        // result.
        viewModel.code = args.group

        setupViews()
        setupObservers()
        viewModel.getData()
    }

    private fun setupViews() {
        binding.back.setOnClickListener {
            findNavController().popBackStack()
        }

        binding.edit.setOnClickListener {
            // group stays null until a load succeeds, so taps made before then do nothing.
            viewModel.group?.let {
                findNavController().navigate(
                    PracticeInsurancesFragmentDirections.toEditInsurancesDialog(it)
                )
            }
        }
        // The edit button's visibility follows args.isEdit, so a read-only caller never reaches
        // the editor.
        binding.edit.setVisible(args.isEdit)

        binding.insurancesRecycler.layoutManager = LinearLayoutManager(context)
        binding.insurancesRecycler.adapter = adapter
    }

    private fun setupObservers() {
        viewModel.observeGroup(
            viewLifecycleOwner,
            observer = { data ->
                data.group?.let { setDataToView(it) }
            },
            onErrorAction = {
                showError(it) {
                    findNavController().popBackStack()
                }
            }
        )

        // Reload once the insurances edit dialog reports a change
        waitForResult<Boolean>("com.belrebex.wehealthnew.views.doctor.practice.insurance.edit.EditInsurancesDialog.onEdit") {
            viewModel.getData()
        }
    }

    private fun setDataToView(data: Group) {
        // sortedBy builds a new list on each load. A group with null insurances passes null to the
        // adapter.
        adapter.submitList(data.insurances?.sortedBy { it.name })
    }
}
