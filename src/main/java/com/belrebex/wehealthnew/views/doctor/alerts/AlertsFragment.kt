/*
 * Shows the doctor's alerts as a paged, swipe-to-refresh list backed by AlertsViewModel.
 * setupViews runs before setupObservers, so the scroll listener and adapter exist before
 * observeAlerts starts the first fetch. Scrolling near the end calls loadNext through the
 * PaginationListener, and each list the view model posts reaches setAlerts. Tapping an alert opens
 * patient info for its id, and refresh(), called through DashboardRefresh, clears the list and
 * reloads from page 1.
 */
package com.belrebex.wehealthnew.views.doctor.alerts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.belrebex.wehealthnew.adapter.AlertsAdapter
import com.belrebex.wehealthnew.databinding.FragmentAlertsBinding
import com.belrebex.wehealthnew.repository.models.AlertMember
import com.belrebex.wehealthnew.utils.PaginationListener
import com.belrebex.wehealthnew.utils.errors.showError
import com.belrebex.wehealthnew.views.doctor.main.DashboardRefresh
import com.belrebex.wehealthnew.views.doctor.main.DoctorMainFragmentDirections
import org.koin.android.viewmodel.ext.android.viewModel

class AlertsFragment :
    Fragment(),
    DashboardRefresh {

    private lateinit var binding: FragmentAlertsBinding
    /**
     * Built once with the fragment, not per view, and holds a reference to onClick so each row tap
     * comes back here.
     */
    private val adapter = AlertsAdapter(::onClick)
    private var paginationListener: PaginationListener? = null

    private val viewModel by viewModel<AlertsViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAlertsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupObservers()
    }

    private fun setupViews() {
        val manager = LinearLayoutManager(context)
        binding.alerts.layoutManager = manager
        binding.alerts.setHasFixedSize(true)
        // The listener asks the view model whether a page is in flight or the last page is reached
        // before it calls loadMoreItems.
        paginationListener = object : PaginationListener(manager) {
            override fun loadMoreItems() {
                viewModel.loadNext()
            }

            override fun isLastPage() = viewModel.isLastPage()
            override fun isLoading() = viewModel.isLoad
        }.apply { setPAGE_SIZE(viewModel.getPageCount()) }
        binding.alerts.addOnScrollListener(paginationListener!!)
        binding.alerts.adapter = adapter
        binding.refresh.setOnRefreshListener {
            refresh()
        }
    }

    private fun setupObservers() {
        // Binding to viewLifecycleOwner stops list updates once the view is destroyed, and this
        // call also triggers the first page load.
        viewModel.observeAlerts(viewLifecycleOwner, ::setAlerts, this::showError)
    }

    private fun onClick(alertMember: AlertMember) {
        // An alert with a null id navigates with id 0.
        val action = DoctorMainFragmentDirections.actionDoctorMainFragmentToPatientInfoMainFragment(alertMember.id ?: 0)
        findNavController().navigate(action)
    }

    private fun setAlerts(list: List<AlertMember>) {
        // Every delivered list, first page or appended, hides the pull-to-refresh spinner.
        binding.refresh.isRefreshing = false
        adapter.submitList(list)
    }

    override fun refresh() {
        // Emptying the adapter first means stale rows are not shown while page 1 is fetched.
        adapter.submitList(listOf())
        viewModel.refresh()
    }
}
