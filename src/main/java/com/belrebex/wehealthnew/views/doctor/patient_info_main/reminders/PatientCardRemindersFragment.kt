/*
 * Shows a patient's reminders in a paged list, but only after a reminders rule arrives from a view
 * model shared with the activity; HIDE hides the list and its controls, and any other value sets
 * up the views and observers. Filters picked in a filter dialog are kept in two mutable lists and
 * shown as chips in filterAdapter. Wherever the chip count is above zero, loading, paging and
 * refreshing use the filtered view-model calls; otherwise they use the plain ones. Edit-dialog
 * results and confirmed deletions reload in whichever mode is active. While filtering, a month and
 * year label spans the earliest to latest reminder shown.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main.reminders

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.TransitionManager
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.adapter.CardReminderAdapter
import com.belrebex.wehealthnew.adapter.ReminderFilterAdapter
import com.belrebex.wehealthnew.databinding.FragmentPatientCardRemindersBinding
import com.belrebex.wehealthnew.repository.models.reminder.ReminderModel
import com.belrebex.wehealthnew.repository.models.rules.enums.CreateRule
import com.belrebex.wehealthnew.utils.DialogUtils
import com.belrebex.wehealthnew.utils.PaginationListener
import com.belrebex.wehealthnew.utils.setVisible
import com.belrebex.wehealthnew.utils.waitForResult
import com.belrebex.wehealthnew.utils.errors.showError
import com.belrebex.wehealthnew.views.doctor.DoctorActivity
import com.belrebex.wehealthnew.views.doctor.patient_info_main.PatientCardRulesViewModel
import com.belrebex.wehealthnew.views.doctor.patient_info_main.PatientInfoMainActivity
import com.belrebex.wehealthnew.views.doctor.patient_info_main.PatientInfoMainFragmentDirections
import org.koin.android.viewmodel.ext.android.sharedViewModel
import org.koin.android.viewmodel.ext.android.viewModel
import java.text.SimpleDateFormat
import java.util.Locale

class PatientCardRemindersFragment : Fragment() {

    private val args: PatientCardRemindersFragmentArgs by navArgs()
    internal val viewModel: PatientCardRemindersViewModel by viewModel()

    private val patientId: Long by lazy { args.id }

    private lateinit var binding: FragmentPatientCardRemindersBinding
    /**
     * Built on first access, which is in setupViews after the rule callback has set rule, so the
     * adapter is given that rule value and not the initial HIDE.
     */
    private val adapter by lazy {
        CardReminderAdapter(rule, viewModel.userId, this::onEditClick, this::onDeleteClick, this::onProfile)
    }

    /**
     * These two lists hold the selected filters. filterAdapter's itemCount stands in for "filters
     * are active" in every loading branch.
     */
    internal val forFilters = mutableListOf<String>()
    internal val typeFilters = mutableListOf<Int>()
    internal val filterAdapter = ReminderFilterAdapter(this::onReminderFilterClick)


    /**
     * The host id is chosen by activity type. Only onProfile uses this controller, and it is null
     * while the fragment has no activity.
     */
    private val navController by lazy {
        activity?.findNavController(
            when (activity) {
                is DoctorActivity, is PatientInfoMainActivity -> R.id.nav_host_fragment
                else -> R.id.nav_host_doctor_practice
            }
        )
    }

    private val rulesViewModel: PatientCardRulesViewModel by sharedViewModel()
    /**
     * Stays HIDE until getRemindersRule delivers a value in onViewCreated.
     */
    private var rule: CreateRule = CreateRule.HIDE
    private var paginationListener: PaginationListener? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The id must be set before load() so the first request targets this patient.
        viewModel.patientId = patientId
        viewModel.load()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPatientCardRemindersBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rulesViewModel.getRemindersRule(viewLifecycleOwner) {
            rule = it
            // Both SHOW and any other non-HIDE rule show the list; only setupViews treats SHOW
            // differently.
            if (rule != CreateRule.HIDE) {
                setupViews()
                setupObservers()
            } else {
                binding.reminderRecycler.setVisible(false)
                binding.frameLayout5.setVisible(false)
                binding.filter.setVisible(false)
                binding.addReminder.setVisible(false)
            }
        }
    }

    private fun setupViews() {
        binding.addReminder.setOnClickListener {
            val action =
                PatientCardRemindersFragmentDirections.toEditReminderDialog(patientId, false)
            findNavController().navigate(action)
        }

        val layoutManager = LinearLayoutManager(context)
        binding.reminderRecycler.layoutManager = layoutManager

        binding.reminderRecycler.setHasFixedSize(false)
        // The next page is fetched with the current filter lists when any chips exist. Paging
        // stops while the view model reports loading or the last page, and PAGE_SIZE is taken from
        // the view model.
        paginationListener = object : PaginationListener(layoutManager) {
            override fun loadMoreItems() {
                if (filterAdapter.itemCount > 0) {
                    viewModel.loadNext(forFilters, typeFilters)
                } else viewModel.loadNext()

            }

            override fun isLastPage() = viewModel.isLastPage()

            override fun isLoading() = viewModel.isLoad
        }.also { it.PAGE_SIZE = viewModel.getPageCount() }
        binding.reminderRecycler.addOnScrollListener(paginationListener!!)

        binding.reminderRecycler.adapter = adapter

        binding.filtersRecycler.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.filtersRecycler.adapter = filterAdapter

        // A null date from the calendar is ignored instead of clearing the selection.
        binding.calendar.setOnDateSelected { viewModel.setDate(it ?: return@setOnDateSelected) }

        // The current selections are passed as arrays. The dialog's answer comes back through the
        // filters result handled in setupObservers.
        binding.filter.setOnClickListener {
            val action = PatientCardRemindersFragmentDirections.toReminderFilterDialog(
                forFilters.toTypedArray(),
                typeFilters.toIntArray()
            )
            findNavController().navigate(action)
        }

        // SHOW lets the doctor see reminders but hides the add button; other visible rules keep
        // it.
        if (rule == CreateRule.SHOW) binding.addReminder.setVisible(false)
    }

    private fun setupObservers() {
        // Each emitted list goes to setReminders, and errors go to showError.
        viewModel.observeReminders(viewLifecycleOwner, ::setReminders) { showError(it) }

        // The Boolean the edit dialog returns is ignored. Any result reloads the list, filtered or
        // not, so new or edited reminders appear.
        waitForResult(
            "com.belrebex.wehealthnew.views.doctor.patient.reminders.edit.EditReminderDialog.new"
        ) { _: Boolean ->
            if (filterAdapter.itemCount > 0) viewModel.loadFiltered(forFilters, typeFilters)
            else viewModel.load()
        }
        viewModel.observeDelete {
            if (filterAdapter.itemCount > 0) viewModel.loadFiltered(forFilters, typeFilters)
            else viewModel.load()
        }
        // The pair holds type ids first and "for" strings second. The lists are emptied and
        // refilled in place because both are vals and are read elsewhere. setFilterAdapterData
        // then rebuilds the chips and triggers the load.
        waitForResult(
            "com.belrebex.wehealthnew.views.doctor.patient_info_main.reminders.filters.ReminderFilterDialog.filters"
        ) { it: Pair<List<Int>, List<String>> ->
            typeFilters.removeIf { true }
            forFilters.removeIf { true }
            typeFilters.addAll(it.first)
            forFilters.addAll(it.second)
            setFilterAdapterData()
        }
    }

    private fun setReminders(it: List<ReminderModel>) {
        // The flag tells the adapter whether the list is a filtered result.
        adapter.submitList(it, filterAdapter.itemCount > 0)
        // Set timePeriod label
        if (filterAdapter.itemCount > 0 && it.isNotEmpty()) {
            // Timeperiod
            val format = SimpleDateFormat("MM/dd/yyyy", Locale.US)
            // Reminders with an empty or unparsable day are left out of the time period.
            val dates = it.mapNotNull { rem ->
                try {
                    format.parse(rem.reminder?.day ?: "")
                } catch (e: java.text.ParseException) {
                    null
                }
            }
            // The earliest and latest parsed dates bound the label.
            val startDate = dates.minByOrNull { date -> date?.time ?: 0L }
            val endDate = dates.maxByOrNull { date -> date?.time ?: 0L }

            val monthFormat = SimpleDateFormat("MMM", Locale.US)
            val yearFormat = SimpleDateFormat("yyyy", Locale.US)
            val startMonth = startDate?.let { date -> monthFormat.format(date) }
            val endMonth = endDate?.let { date -> monthFormat.format(date) }
            val startYear = startDate?.let { date -> yearFormat.format(date) }
            val endYear = endDate?.let { date -> yearFormat.format(date) }

            // If the two ends fall in different years, both years are printed; otherwise the year
            // appears once, after the end month, as in "Mar - May" followed by the year.
            binding.timePeriod.text = if (startYear != endYear) {
                "$startMonth $startYear - $endMonth $endYear"
            } else {
                "$startMonth - $endMonth $endYear"
            }
        } else {
            // Without filters, or with an empty filtered result, the label is cleared.
            binding.timePeriod.text = ""
        }
    }

    /// Filters ///

    internal fun onReminderFilterClick(removeFilterId: Int?, removeFilterFor: String?) {
        // A negative id clears every type and "for" filter at once; a non-negative id removes only
        // that type.
        if (removeFilterId != null) {
            if (removeFilterId >= 0) {
                typeFilters.removeIf { it == removeFilterId }
                setFilterAdapterData()
            } else {
                typeFilters.removeIf { true }
                forFilters.removeIf { true }
                setFilterAdapterData()
            }
        }
        // Both arguments may be given, and then each removal rebuilds the chips and reloads.
        if (removeFilterFor != null) {
            forFilters.removeIf { (it == removeFilterFor) }
            setFilterAdapterData()
        }
    }

    /**
     * Chips are the "for" strings plus the reminder types whose ids are selected. A selected id
     * missing from viewModel.reminderTypes yields no chip and does not count toward itemCount.
     */
    private fun setFilterAdapterData() {
        val filters =
            forFilters + viewModel.reminderTypes.filter { typeFilters.contains(it.id) }
        // Animates the swap between the calendar and the filter row.
        TransitionManager.beginDelayedTransition(binding.root)
        // With no filters left the full list is reloaded and the calendar takes the filter row's
        // place; the adapter's chips are cleared so the itemCount checks elsewhere see no filters.
        if (filters.isEmpty()) {
            // Submitting the empty list resets itemCount to zero, so pagination and refreshes
            // return to unfiltered loading.
            filterAdapter.submitList(filters.toMutableList())
            viewModel.load()
            binding.calendar.setVisible(true)
            binding.filtersLayout.setVisible(false)
            binding.filter.setImageResource(R.drawable.ic_filter)
        } else {
            viewModel.loadFiltered(forFilters, typeFilters)
            filterAdapter.submitList(filters.toMutableList())
            binding.calendar.setVisible(false)
            binding.filtersLayout.setVisible(true)
            binding.filter.setImageResource(R.drawable.ic_filtered)
        }
    }

    internal fun onEditClick(model: ReminderModel) {
        val action =
            PatientCardRemindersFragmentDirections.toEditReminderDialog(patientId, true, model)
        findNavController().navigate(action)
    }

    internal fun onDeleteClick(model: ReminderModel) {
        context?.let { ctx ->
            DialogUtils.showRemoveDialog(
                ctx,
                "Delete reminder",
                "Are you sure you want to delete this reminder?"
            ) {
                // A reminder without an id is sent as 0. The observeDelete callback reloads the
                // list afterwards.
                viewModel.deleteReminder(model.reminder?.id ?: 0)
            }
        }
    }

    internal fun onProfile(id: Long, role: String) {
        // Only the "doctor" role navigates; any other role is ignored. The activity's controller
        // is used because the action comes from PatientInfoMainFragmentDirections rather than this
        // fragment's own directions.
        if (role == "doctor") {
            val action = PatientInfoMainFragmentDirections
                .toDoctorDetailInfoFragment(id)
            navController?.navigate(action)
        }
    }
}
