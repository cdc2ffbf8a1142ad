/*
 * Runs a patient search screen: typed text and a filter drive paged patient results, and each
 * active filter criterion appears as a removable chip. Text from the search field passes through a
 * debounced Rx stream into the view model, which publishes patient lists back to onChanged here,
 * and onChanged hands them to the adapter. Filter state lives in viewModel.filter. Every change
 * made in this fragment is followed by a call to changeFilterVisibility, which redraws the
 * indicators and chips: dialog results, chip taps, clear, save, delete and saved-filter loads. A
 * result from the filter dialog is applied only while isFilterDialogStarted says this fragment
 * opened the dialog.
 */
package com.belrebex.wehealthnew.views.doctor.patients

import android.content.Context
import android.os.Bundle
import android.transition.TransitionInflater
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.TransitionManager
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.adapter.PatientsAdapter
import com.belrebex.wehealthnew.databinding.FragmentSearchPatientBinding
import com.belrebex.wehealthnew.databinding.ItemReminderFilterBinding
import com.belrebex.wehealthnew.repository.models.BillingPreviewResponse
import com.belrebex.wehealthnew.repository.models.InsuranceSearchItem
import com.belrebex.wehealthnew.repository.models.organizations.Practice
import com.belrebex.wehealthnew.repository.models.search_patients.Patient
import com.belrebex.wehealthnew.utils.DialogUtils
import com.belrebex.wehealthnew.utils.PaginationListener
import com.belrebex.wehealthnew.utils.RxTextWatcher
import com.belrebex.wehealthnew.utils.getInflater
import com.belrebex.wehealthnew.utils.schedulersObservable
import com.belrebex.wehealthnew.utils.setVisible
import com.belrebex.wehealthnew.utils.upperFirst
import com.belrebex.wehealthnew.utils.waitForResult
import com.belrebex.wehealthnew.utils.errors.showError
import com.belrebex.wehealthnew.views.doctor.main.DashboardRefresh
import com.belrebex.wehealthnew.views.doctor.main.DoctorMainFragmentDirections
import com.belrebex.wehealthnew.views.doctor.patients.filter.OrganizationSelection
import com.belrebex.wehealthnew.views.doctor.patients.filter.PatientsFilter
import com.belrebex.wehealthnew.views.doctor.patients.view_models.SearchPatientsViewModel
import java.util.concurrent.TimeUnit
import org.koin.android.viewmodel.ext.android.viewModel
import unnamed.Members

/**
 * The fragment itself observes the view model's patient list as its Observer, and it answers
 * dashboard refresh requests through DashboardRefresh.
 */
class SearchPatientFragment : Fragment(), Observer<List<Patient>>, DashboardRefresh {
    private lateinit var binding: FragmentSearchPatientBinding
    private val viewModel: SearchPatientsViewModel by viewModel()
    /**
     * Set when the filter button opens the dialog and cleared once the result is applied, so a
     * result that arrives under the same key without that navigation is ignored.
     */
    private var isFilterDialogStarted = false
    /**
     * Kept as a field so onChanged can update its page size each time the view model reports a new
     * pageCount; it stays null until initRV runs.
     */
    private var paginationListener: PaginationListener? = null

    /**
     * Row taps navigate to patient details, and per-row compliance requests are forwarded to the
     * view model's billing preview.
     */
    private val adapter = PatientsAdapter(::onPatientClick, ::loadCompliance)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedElementEnterTransition =
            TransitionInflater.from(context).inflateTransition(android.R.transition.move)
        // Saved filters are loaded before the view exists; the callback skips
        // changeFilterVisibility until a view is present, which is why onViewCreated calls
        // it again.
        viewModel.getSavedFilters(true) {
            if (view != null) changeFilterVisibility()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSearchPatientBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setObservers()
        changeFilterVisibility()
    }

    private fun setObservers() {
        // The observer is tied to the view lifecycle, so list updates stop when the view is
        // destroyed; errors from the view model go to showError.
        viewModel.observe(viewLifecycleOwner, this) { showError(it) }

        // The dialog may return null, and applying a null result clears the filter the same way
        // the clear button does.
        waitForResult<PatientsFilter?>("com.belrebex.wehealthnew.views.doctor.patients.filter.PatientSearchFilterDialog.filters") {
            if (isFilterDialogStarted) {
                viewModel.filter = it
                changeFilterVisibility()
                // Reset here so that only one result is applied for each tap on the filter button.
                isFilterDialogStarted = false
            }
        }
    }

    private fun setupViews() {
        initRV()

        binding.filter.setOnClickListener {
            // The flag must be set before navigating, or the result callback would discard what
            // the dialog returns.
            isFilterDialogStarted = true
            // The current filter, which may be null, is passed so the dialog opens with the
            // existing selections.
            val direction = SearchPatientFragmentDirections.toPatientSearchFilterDialog(viewModel.filter)
            findNavController().navigate(direction)
        }

        binding.clearFilters.setOnClickListener {
            viewModel.filter = null
            changeFilterVisibility()
        }

        binding.favorite.setOnClickListener {
            // Saving or deleting needs an active filter; with none, the tap does nothing.
            if (viewModel.filter == null) return@setOnClickListener
            // The same button toggles. When the current filter is the saved one, it asks before
            // deleting it; otherwise it saves the current filter and then confirms with a dialog.
            if (viewModel.isSavedFilter) {
                DialogUtils.showDeleteDialog(
                    it.context,
                    "Are you sure you want to remove the saved filters?",
                    "",
                    {
                        viewModel.deleteSavedFilters {
                            changeFilterVisibility()
                        }
                    },
                    "Remove Filters",
                    "Cancel"
                )

            } else {
                viewModel.saveFilters {
                    changeFilterVisibility()
                    DialogUtils.getFiltersSaved(it)
                }
            }
        }

        initSearch()
    }

    /**
     * Single redraw routine: it animates the layout change, updates the filter and favorite
     * indicators, then rebuilds the chips. Call it after any change to viewModel.filter.
     */
    private fun changeFilterVisibility() {
        TransitionManager.beginDelayedTransition(binding.root)
        checkIndicators()
        addFilters()
    }

    private fun checkIndicators() {
        // The indicator shows whenever a filter object exists, even one whose fields are all null;
        // addFilters later resets such an empty filter to null.
        binding.filterIndicator.setVisible(viewModel.filter != null)
        val resId =
            if (viewModel.isSavedFilter) R.drawable.ic_favorite_saved else R.drawable.ic_favorite
        binding.favoriteImage.setImageResource(resId)
    }

    private fun initRV() {
        val layoutManager = LinearLayoutManager(context)

        binding.patientsRecycler.layoutManager = layoutManager
        binding.patientsRecycler.setHasFixedSize(true)
        // When scrolling nears the end, the listener asks the view model for the next page, unless
        // the view model reports the last page or a load already in progress.
        paginationListener =
            object : PaginationListener(layoutManager) {
                override fun loadMoreItems() {
                    viewModel.loadNext()
                }

                override fun isLastPage() = viewModel.isLastPage

                override fun isLoading() = viewModel.isLoad
            }
        // The page size is read from the view model now, and read again on every list update in
        // onChanged.
        paginationListener?.setPAGE_SIZE(viewModel.pageCount)
        binding.patientsRecycler.addOnScrollListener(paginationListener!!)

        binding.patientsRecycler.adapter = adapter
    }

    private fun initSearch() {
        // The search text is debounced by 500 ms, so loadPatients runs only after typing pauses
        // for half a second rather than on every keystroke.
        RxTextWatcher(binding.search, 3)
            .debounce(500, TimeUnit.MILLISECONDS)
            .compose(schedulersObservable())
            .subscribe { viewModel.loadPatients(it) }

        // The keyboard is shown only if the field actually took focus; if the system service
        // cannot be cast to InputMethodManager, the keyboard stays hidden.
        if (binding.search.requestFocus()) {
            val imm =
                binding.search.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.showSoftInput(binding.search, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    /**
     * Passed to the adapter. The view model delivers the billing preview for the given patient
     * through the callback.
     */
    private fun loadCompliance(patientId: Long, callback: (BillingPreviewResponse) -> Unit) {
        viewModel.getPatientBillingPreview(patientId, callback)
    }

    override fun onChanged(value: List<Patient>) {
        // The page size can change between loads, so the pagination listener is updated before the
        // new list is shown.
        paginationListener?.setPAGE_SIZE(viewModel.pageCount)
        adapter.submitList(value)

        // Page 1 marks a fresh search or refresh. The scroll to the top is posted so that it runs
        // after the current work on the main thread rather than inside this callback.
        if (viewModel.page == 1) {
            binding.patientsRecycler.post {
                binding.patientsRecycler.smoothScrollToPosition(0)
            }
        }
    }

    /**
     * The action comes from DoctorMainFragmentDirections, so it is resolved against that
     * fragment's navigation actions, not this fragment's.
     */
    private fun onPatientClick(patientId: Long) {
        val direction =
            DoctorMainFragmentDirections.actionDoctorMainFragmentToPatientInfoMainFragment(patientId)
        findNavController().navigate(direction)
    }

    /**
     * The dashboard host calls this; how the reload happens is left entirely to the view model.
     */
    override fun refresh() {
        viewModel.refresh()
    }

    /**
     * Rebuilds the chip row from scratch on each call. Every criterion that is set becomes a chip,
     * and tapping a chip edits the filter and redraws. A null filter only hides the row.
     */
    private fun addFilters() {
        if (viewModel.filter == null) {
            binding.filtersLayout.setVisible(false)
            return
        }

        // Old chips are dropped first, so repeated redraws never duplicate them.
        binding.filtersList.removeAllViews()

        if (viewModel.filter?.status != null) {
            val statusFilterBinding = ItemReminderFilterBinding.inflate(
                binding.filtersList.getInflater(),
                binding.filtersList,
                false
            )

            statusFilterBinding.name.text = viewModel.filter?.status?.upperFirst()

            statusFilterBinding.root.setOnClickListener {
                // apply edits the same filter object and returns it, so the assignment passes the
                // edited instance back through the view model's filter property.
                viewModel.filter = viewModel.filter?.apply { status = null }
                changeFilterVisibility()
            }
            binding.filtersList.addView(statusFilterBinding.root)

        }
        // A non-null deceasedInactive stands for both statuses being selected, so two chips are
        // shown, one for each status.
        if (viewModel.filter?.deceasedInactive != null) {

            val statusFilterBinding = ItemReminderFilterBinding.inflate(
                binding.filtersList.getInflater(),
                binding.filtersList,
                false
            )
            val statusFilterBinding2 = ItemReminderFilterBinding.inflate(
                binding.filtersList.getInflater(),
                binding.filtersList,
                false
            )
            statusFilterBinding.name.text = getString(R.string.deceased)
            statusFilterBinding2.name.text = getString(R.string.inactive)

            // Removing one of the two chips keeps only the other status selected
            statusFilterBinding.root.setOnClickListener {
                viewModel.filter = viewModel.filter?.apply {
                    deceasedInactive = null
                    status = "inactive"
                }
                changeFilterVisibility()
            }
            statusFilterBinding2.root.setOnClickListener {
                viewModel.filter = viewModel.filter?.apply {
                    deceasedInactive = null
                    status = "deceased"
                }
                changeFilterVisibility()
            }

            binding.filtersList.addView(statusFilterBinding.root)
            binding.filtersList.addView(statusFilterBinding2.root)
        }

        if (viewModel.filter?.alerts != null) {

            val statusFilterBinding = ItemReminderFilterBinding.inflate(
                binding.filtersList.getInflater(),
                binding.filtersList,
                false
            )

            // true shows the alerts label and false the without-alerts label; null was excluded by
            // the check above.
            statusFilterBinding.name.text =
                if (viewModel.filter?.alerts == true) getString(R.string.alerts) else getString(R.string.w_o_alerts)

            statusFilterBinding.root.setOnClickListener {
                viewModel.filter = viewModel.filter?.apply { alerts = null }
                changeFilterVisibility()
            }
            binding.filtersList.addView(statusFilterBinding.root)
        }

        if (viewModel.filter?.compliance != null) {

            val statusFilterBinding = ItemReminderFilterBinding.inflate(
                binding.filtersList.getInflater(),
                binding.filtersList,
                false
            )

            // The same true/false split as alerts, choosing between the compliant and
            // non-compliant labels.
            statusFilterBinding.name.text =
                if (viewModel.filter?.compliance == true) getString(R.string.compliant) else getString(
                    R.string.non_compliant
                )

            statusFilterBinding.root.setOnClickListener {
                viewModel.filter = viewModel.filter?.apply { compliance = null }
                changeFilterVisibility()
            }
            binding.filtersList.addView(statusFilterBinding.root)
        }


        // Assignment chips: "unassigned" yields one chip. Any other assign value yields chips only
        // when assignId holds at least one member.
        if (
            viewModel.filter?.assign == "unassigned"
        ) {

            val statusFilterBinding = ItemReminderFilterBinding.inflate(
                binding.filtersList.getInflater(),
                binding.filtersList,
                false
            )

            statusFilterBinding.name.text = getString(R.string.unassigned)

            statusFilterBinding.root.setOnClickListener {
                viewModel.filter = viewModel.filter?.apply { assign = null }
                changeFilterVisibility()
            }
            binding.filtersList.addView(statusFilterBinding.root)
        } else {

            if (!viewModel.filter?.assignId.isNullOrEmpty()) {
                if (
                    viewModel.filter?.assign == "my") {

                    val statusFilterBinding = ItemReminderFilterBinding.inflate(
                        binding.filtersList.getInflater(),
                        binding.filtersList,
                        false
                    )

                    statusFilterBinding.name.text =
                        viewModel.filter?.assignId?.first()?.first_name + " " + viewModel.filter?.assignId?.first()?.last_name

                    statusFilterBinding.root.setOnClickListener {
                        viewModel.filter =
                            viewModel.filter?.apply { assign = null; assignId = emptyList() }
                        changeFilterVisibility()
                    }
                    binding.filtersList.addView(statusFilterBinding.root)
                } else {
                    // Otherwise there is one chip per member. Removing a chip rebuilds the list on
                    // a toMutableList copy without that id; for example, members with ids 4 and 7
                    // become [7] after tapping 4. Members that share an id are all removed
                    // together.
                    viewModel.filter?.assignId?.forEach { members ->

                        val statusFilterBinding = ItemReminderFilterBinding.inflate(
                            binding.filtersList.getInflater(),
                            binding.filtersList,
                            false
                        )

                        statusFilterBinding.name.text =
                            members.first_name + " " + members.last_name

                        statusFilterBinding.root.setOnClickListener {
                            viewModel.filter =
                                viewModel.filter?.apply {
                                    assignId =
                                        (viewModel.filter?.assignId?.toMutableList()
                                            ?: mutableListOf<Members>()).apply {
                                            removeIf { it.id == members.id }
                                        }
                                }
                            changeFilterVisibility()
                        }
                        binding.filtersList.addView(statusFilterBinding.root)

                    }
                }
                // The organization-scope chip appears only alongside member chips, and only when
                // organizationSelection is missing or its all flag is not true.
                if (viewModel.filter?.organizationSelection?.all != true) {

                    val statusFilterBinding = ItemReminderFilterBinding.inflate(
                        binding.filtersList.getInflater(),
                        binding.filtersList,
                        false
                    )

                    // The label follows the organization flag: true shows the
                    // selected-organization text, and anything else shows the health-team text.
                    statusFilterBinding.name.text =
                        if (viewModel.filter?.organizationSelection?.organization == true) getString(
                            R.string.selected_organization
                        ) else getString(
                            R.string.health_team
                        )

                    // Tapping replaces the selection with OrganizationSelection(true, false,
                    // false, id), where id is the previous selectedOrganizationId or 0 when there
                    // was none.
                    statusFilterBinding.root.setOnClickListener {
                        viewModel.filter =
                            viewModel.filter?.apply {
                                organizationSelection = OrganizationSelection(
                                    true,
                                    false,
                                    false,
                                    organizationSelection?.selectedOrganizationId ?: 0
                                )
                            }
                        changeFilterVisibility()
                    }
                    binding.filtersList.addView(statusFilterBinding.root)
                }
            }
        }
        // Each diagnosis pair uses its first value both as the chip label and as the removal key,
        // so entries sharing a first value disappear together.
        if (viewModel.filter?.diagnoses.isNullOrEmpty().not()) {

            viewModel.filter?.diagnoses?.forEach { pair ->

                val statusFilterBinding = ItemReminderFilterBinding.inflate(
                    binding.filtersList.getInflater(),
                    binding.filtersList,
                    false
                )

                statusFilterBinding.name.text = pair.first

                statusFilterBinding.root.setOnClickListener {
                    viewModel.filter = viewModel.filter
                        ?.apply {
                            diagnoses = (viewModel.filter?.diagnoses?.toMutableList()
                                ?: mutableListOf<Pair<String, String>>()).apply {
                                removeIf { it.first == pair.first }
                            }
                        }
                    changeFilterVisibility()
                }
                binding.filtersList.addView(statusFilterBinding.root)

            }
        }

        // Insurance chips show the name and are removed by id, on a copy made by toMutableList,
        // like the member chips.
        if (viewModel.filter?.insurances.isNullOrEmpty().not()) {

            viewModel.filter?.insurances?.forEach { insurance ->

                val statusFilterBinding = ItemReminderFilterBinding.inflate(
                    binding.filtersList.getInflater(),
                    binding.filtersList,
                    false
                )

                statusFilterBinding.name.text = insurance.name

                statusFilterBinding.root.setOnClickListener {
                    viewModel.filter = viewModel.filter
                        ?.apply {
                            insurances = (viewModel.filter?.insurances?.toMutableList()
                                ?: mutableListOf<InsuranceSearchItem>()).apply {
                                removeIf { it.id == insurance.id }
                            }
                        }
                    changeFilterVisibility()
                }
                binding.filtersList.addView(statusFilterBinding.root)

            }
        }
        // Organization chips show the practice's corporateName and are removed by id in the same
        // way.
        if (viewModel.filter?.organization.isNullOrEmpty().not()) {

            viewModel.filter?.organization?.forEach { practice ->

                val statusFilterBinding = ItemReminderFilterBinding.inflate(
                    binding.filtersList.getInflater(),
                    binding.filtersList,
                    false
                )

                statusFilterBinding.name.text = practice.corporateName

                statusFilterBinding.root.setOnClickListener {
                    viewModel.filter = viewModel.filter
                        ?.apply {
                            organization = (viewModel.filter?.organization?.toMutableList()
                                ?: mutableListOf<Practice>()).apply {
                                removeIf { it.id == practice.id }
                            }
                        }
                    changeFilterVisibility()
                }
                binding.filtersList.addView(statusFilterBinding.root)

            }
        }
        // A filter that produced no chips has no active criterion, for example after its last chip
        // was removed. It is reset to null on a later turn of the message loop, so
        // changeFilterVisibility is not re-entered while this pass is still running. That redraw
        // then hides the row.
        if (binding.filtersList.childCount == 0) {
            binding.filtersList.post {
                viewModel.filter = null
                changeFilterVisibility()
            }
        }

        // This line is reached even when no chips were added; the posted reset above hides the row
        // again shortly after.
        binding.filtersLayout.setVisible(true)
    }

    /**
     * When the fragment is shown again, the search text is cleared and the saved filters are
     * reloaded with false, unlike the true passed in onCreate. Here the redraw runs without
     * checking for a view, because the binding is already in use.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if (hidden.not()) {
            binding.search.setText(null)
            viewModel.getSavedFilters(false) {
                changeFilterVisibility()
            }
        }
        super.onHiddenChanged(hidden)
    }
}
