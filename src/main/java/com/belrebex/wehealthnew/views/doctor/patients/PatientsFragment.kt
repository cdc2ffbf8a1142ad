/*
 * Shows the doctor's patient list, pages it as the user scrolls and opens search, filter and
 * patient screens. The fragment is itself the observer of the view model's patient list, so each
 * list it emits goes to the adapter. A scroll listener asks the view model for the next page when
 * the view model is neither loading nor on its last page. Filter choices come back from the filter
 * dialog as a navigation result and are stored on the view model, and an indicator shows while a
 * filter is set.
 */
package com.belrebex.wehealthnew.views.doctor.patients

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.adapter.PatientsAdapter
import com.belrebex.wehealthnew.databinding.FragmentPatientsBinding
import com.belrebex.wehealthnew.repository.models.BillingPreviewResponse
import com.belrebex.wehealthnew.repository.models.search_patients.Patient
import com.belrebex.wehealthnew.utils.PaginationListener
import com.belrebex.wehealthnew.utils.setVisible
import com.belrebex.wehealthnew.utils.waitForResult
import com.belrebex.wehealthnew.utils.errors.showError
import com.belrebex.wehealthnew.views.doctor.main.DashboardRefresh
import com.belrebex.wehealthnew.views.doctor.main.DoctorMainFragmentDirections
import com.belrebex.wehealthnew.views.doctor.patients.filter.PatientsFilter
import com.belrebex.wehealthnew.views.doctor.patients.view_models.SearchPatientsViewModel
import org.koin.android.viewmodel.ext.android.viewModel

class PatientsFragment : Fragment(), Observer<List<Patient>>, DashboardRefresh {

    private lateinit var binding: FragmentPatientsBinding

    internal val viewModel: SearchPatientsViewModel by viewModel()

    /**
     * Created with the fragment, not the view; its two callbacks send row taps to navigation and
     * compliance requests to the view model.
     */
    private val adapter: PatientsAdapter = PatientsAdapter(::onPatientClick, ::loadCompliance)

    private var paginationListener: PaginationListener? = null

    /**
     * Resolved on first use from the activity's nav host, not from this fragment; stays null if no
     * activity is attached at that moment, and then the filter result listener is never set.
     */
    private val navController: NavController? by lazy { activity?.findNavController(R.id.nav_host_fragment) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPatientsBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initRV()
        binding.searchLayout.setOnClickListener {
            val action = DoctorMainFragmentDirections.actionDoctorMainFragmentToSearchPatientFragment()
            // Pairs each view with a transition name so the search screen can animate the same
            // elements as shared views.
            val extras = FragmentNavigatorExtras(
                binding.searchLayout to "search",
                binding.filter to "filter",
                binding.patientsRecycler to "recycler",
                binding.cancel to "cancel",

            )
            findNavController().navigate(action, extras)
        }
        binding.filter.setOnClickListener {
            // The current filter, which may be null, goes to the dialog.
            val action = DoctorMainFragmentDirections.toPatientSearchFilterDialog(viewModel.filter)
            findNavController().navigate(action)
        }
        setObservers()
        // Runs on every view creation, including a return from the back stack.
        viewModel.loadPatients(null)

        // The filter lives in the view model, which outlives the view, so the indicator is
        // restored after the view is recreated.
        changeIndicatorVisibility()
    }

    private fun setObservers() {
        viewModel.observe(viewLifecycleOwner, this) { showError(it) }

        // This key must match the key the filter dialog sets its result under; otherwise this
        // callback never runs.
        navController?.waitForResult<PatientsFilter>(
            viewLifecycleOwner,
            "com.belrebex.wehealthnew.views.doctor.patients.filter.PatientSearchFilterDialog.filters"
        ) {
            // Only stores the filter and updates the indicator; no reload is requested here.
            viewModel.filter = it
            changeIndicatorVisibility()
        }
    }

    private fun changeIndicatorVisibility() {
        binding.filterIndicator.setVisible(viewModel.filter != null)
    }

    private fun initRV() {
        with(binding) {
            val layoutManager = LinearLayoutManager(context)
            patientsRecycler.layoutManager = layoutManager
            patientsRecycler.setHasFixedSize(true)

            // Paging is driven only by the view model's flags, so the view model must keep isLoad
            // and isLastPage current to avoid duplicate or endless requests.
            paginationListener = object : PaginationListener(layoutManager) {
                override fun loadMoreItems() {
                    viewModel.loadNext()
                }

                override fun isLastPage(): Boolean = viewModel.isLastPage
                override fun isLoading(): Boolean = viewModel.isLoad
            }.also { it.PAGE_SIZE = viewModel.pageCount }
            // Non-null here because it was assigned just above.
            patientsRecycler.addOnScrollListener(paginationListener!!)
            patientsRecycler.adapter = adapter
        }
    }

    internal fun onPatientClick(id: Long) {
        val action = DoctorMainFragmentDirections.actionDoctorMainFragmentToPatientInfoMainFragment(id)
        findNavController().navigate(action)
    }

    internal fun loadCompliance(patientId: Long, onLoad: (BillingPreviewResponse) -> Unit) {
        viewModel.getPatientBillingPreview(patientId, onLoad)
    }

    override fun refresh() {
        viewModel.loadPatients(null)
    }

    /**
     * The page size is copied again before each list is shown, in case the view model changed it
     * after the listener was created.
     */
    override fun onChanged(value: List<Patient>) {
        paginationListener?.PAGE_SIZE = viewModel.pageCount
        adapter.submitList(value)
    }
}
