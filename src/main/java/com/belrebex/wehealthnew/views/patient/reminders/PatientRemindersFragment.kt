/*
 * Shows a patient's reminders as a paged list, with a calendar for picking a date and an optional
 * set of reminder-type filters. The first load starts in onCreate. A PaginationListener then asks
 * the view model for more pages, and checks through it whether it is on the last page or still
 * loading. typeFilters holds the selected type ids, and filterAdapter mirrors them. While
 * filterAdapter has items, reloads after an edit, a delete or a scroll use the filtered view model
 * calls. Filter choices come back from the filter dialog through waitForResult and replace
 * typeFilters as a whole.
 */
package com.belrebex.wehealthnew.views.patient.reminders

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.adapter.ReminderFilterAdapter
import com.belrebex.wehealthnew.adapter.RemindersAdapter
import com.belrebex.wehealthnew.databinding.FragmentPatientRemindersBinding
import com.belrebex.wehealthnew.repository.models.reminder.ReminderModel
import com.belrebex.wehealthnew.utils.DialogUtils
import com.belrebex.wehealthnew.utils.PaginationListener
import com.belrebex.wehealthnew.utils.setVisible
import com.belrebex.wehealthnew.utils.waitForResult
import com.belrebex.wehealthnew.utils.errors.showError
import org.koin.android.viewmodel.ext.android.viewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class PatientRemindersFragment : Fragment() {

    private lateinit var binding: FragmentPatientRemindersBinding
    private val viewModel by viewModel<PatientRemindersViewModel>()
    private val adapter = RemindersAdapter(
        showCreator = true,
        canChange = false,
        ::onEditClick,
        ::onDeleteClick,
        ::onProfile
    )

    /**
     * Ids of the selected reminder types; setFilterAdapterData rebuilds filterAdapter from this
     * list, so a non-empty filterAdapter is used throughout as the sign that filtering is on.
     */
    private val typeFilters = mutableListOf<Int>()
    private val filterAdapter = ReminderFilterAdapter(::onReminderFilterClick)
    private var paginationListener: PaginationListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loading here runs once per fragment instance, not again each time the view is recreated;
        // observers attached in onViewCreated then receive the reminders.
        viewModel.load()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPatientRemindersBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupObservers()
    }

    private fun setupViews() {
        binding.back.setOnClickListener { activity?.finish() }

        // Opens the same edit dialog as onEditClick, but with the flag false and no reminder, so
        // it creates a new reminder instead of editing one.
        binding.addReminder.setOnClickListener {
            findNavController().navigate(
                PatientRemindersFragmentDirections.toEditReminderDialog(
                    false
                )
            )
        }

        val linearLayoutManager = LinearLayoutManager(context)
        binding.reminderRecycler.layoutManager = linearLayoutManager

        binding.reminderRecycler.setHasFixedSize(false)
        paginationListener = object : PaginationListener(linearLayoutManager) {
            override fun loadMoreItems() {
                // Later pages must follow the current mode, or a filtered list would be extended
                // with unfiltered reminders.
                if (filterAdapter.itemCount > 0) {
                    viewModel.loadNext(typeFilters)
                } else {
                    viewModel.loadNext()
                }
            }

            override fun isLastPage(): Boolean = viewModel.isLastPage()

            override fun isLoading(): Boolean = viewModel.isLoad()
        }
        // The listener's page size comes from the view model so that its paging threshold matches
        // the page size the view model uses.
        paginationListener?.setPAGE_SIZE(viewModel.getPageCount())

        binding.reminderRecycler.addOnScrollListener(paginationListener!!)

        binding.reminderRecycler.adapter = adapter
        binding.filtersRecycler.layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.filtersRecycler.adapter = filterAdapter

        // Null selections are dropped; only a real date reaches the view model.
        binding.calendar.setOnDateSelected { date ->
            date?.let {
                viewModel.setDate(it)
            }
        }

        binding.filter.setOnClickListener {
            findNavController().navigate(
                PatientRemindersFragmentDirections.toReminderFilterDialog(
                    typeFilters.toIntArray()
                )
            )
        }

    }

    private fun setupObservers() {
        viewModel.observeReminders(viewLifecycleOwner, ::setReminders, ::showError)

        // The Boolean result is ignored; any result from the edit dialog reloads the list from the
        // start in the current mode.
        waitForResult("com.belrebex.wehealthnew.views.doctor.patient.reminders.edit.EditReminderDialog.new") { isChanged: Boolean ->
            if (filterAdapter.itemCount > 0) {
                viewModel.loadFiltered(typeFilters)
            } else {
                viewModel.load()
            }
        }

        viewModel.observeDelete {
            if (filterAdapter.itemCount > 0) {
                viewModel.loadFiltered(typeFilters)
            } else {
                viewModel.load()
            }
        }
        // Filters from the dialog replace the old selection rather than merging with it;
        // setFilterAdapterData then switches the mode and reloads.
        waitForResult("com.belrebex.wehealthnew.views.doctor.patient_info_main.reminders.filters.ReminderFilterDialog.filters") { filters: List<Int> ->
            typeFilters.clear()
            typeFilters.addAll(filters)
            setFilterAdapterData()
        }
    }

    private fun setReminders(reminders: List<ReminderModel>) {
        adapter.submitList(reminders, filterAdapter.itemCount > 0)
        // With filters active, show the month range spanned by the listed reminders
        if (filterAdapter.itemCount > 0 && reminders.isNotEmpty()) {
            // Each reminder's day is parsed as month/day/year. For example, days in November of
            // one year and January of the next give different years, so the text reads "Nov <year>
            // - Jan <next year>". Days in March and May of the same year give "Mar - May <year>",
            // with the year shown once.
            val formatter = SimpleDateFormat("MM/dd/yyyy", Locale.US)
            val minDate: Date? = reminders.map {
                formatter.parse(it.reminder?.day ?: "")
            }.minBy { it?.time ?: 0L }

            val maxDate: Date? = reminders.map {
                formatter.parse(it.reminder?.day ?: "")
            }.maxBy { it?.time ?: 0L }

            val monthFormatter = SimpleDateFormat("MMM", Locale.US)
            val yearFormatter = SimpleDateFormat("yyyy", Locale.US)

            binding.timePeriod.text =
                if (minDate?.let { yearFormatter.format(it) } != maxDate?.let { yearFormatter.format(it) }) {
                    "${minDate?.let { monthFormatter.format(it) }} ${minDate?.let { yearFormatter.format(it) }} - " +
                            "${maxDate?.let { monthFormatter.format(it) }} ${maxDate?.let { yearFormatter.format(it) }}"
                } else {
                    "${minDate?.let { monthFormatter.format(it) }} - " +
                            "${maxDate?.let { monthFormatter.format(it) }} ${maxDate?.let { yearFormatter.format(it) }}"
                }
            // Returning keeps the range text. Unfiltered mode and an empty filtered result both
            // fall through and clear it.
            return
        }

        binding.timePeriod.text = ""
    }


    /**
     * A negative id clears every filter at once. Any other id removes just that type. A null id
     * does nothing.
     */
    private fun onReminderFilterClick(reminderId: Int?, type: String?) {
        if (reminderId == null) return

        if (reminderId < 0) {
            typeFilters.clear()
            setFilterAdapterData()
            return
        }

        typeFilters.removeIf { it == reminderId }
        setFilterAdapterData()
    }

    private fun setFilterAdapterData() {
        val allItems = viewModel.getReminderTypes()
        // Keeps the order of getReminderTypes, not the order in which filters were picked.
        val reminderTypes = allItems.filter { it.id in typeFilters }

        val nextItems = listOf(reminderTypes).flatten().toMutableList<Any>()

        // Animates the calendar, filter bar and icon changes that follow.
        TransitionManager.beginDelayedTransition(binding.root)
        // With no filters left, the screen returns to unfiltered mode: a full reload, the calendar
        // shown, the filter bar hidden and the plain filter icon.
        if (nextItems.isEmpty()) {
            filterAdapter.submitList(nextItems)
            viewModel.load()
            binding.calendar.setVisible(true)
            binding.filtersLayout.setVisible(false)
            binding.filter.setImageResource(R.drawable.ic_filter)
            return
        }

        // With filters left, the filtered list is loaded and the calendar is hidden, because the
        // date range then comes from setReminders.
        viewModel.loadFiltered(typeFilters)

        filterAdapter.submitList(nextItems)
        binding.calendar.setVisible(false)
        binding.filtersLayout.setVisible(true)
        binding.filter.setImageResource(R.drawable.ic_filtered)
    }

    private fun onEditClick(reminder: ReminderModel) {
        findNavController().navigate(
            PatientRemindersFragmentDirections.toEditReminderDialog(
                true,
                reminder
            )
        )
    }

    private fun onDeleteClick(reminder: ReminderModel) {
        // Returns early when the fragment has no context, so requireContext below cannot throw.
        context ?: return
        DialogUtils.showRemoveDialog(
            requireContext(),
            "Delete reminder",
            "Are you sure you want to delete this reminder?"
        ) {
            // Deletion runs only after the user confirms; the reload follows through
            // observeDelete.
            viewModel.deleteReminder(reminder.reminder?.id ?: 0)
        }
    }

    private fun onProfile(userId: Long, role: String) {
        // Only the "doctor" role opens a profile; any other role is ignored.
        when (role) {
            "doctor" -> {
                findNavController().navigate(
                    PatientRemindersFragmentDirections.toDoctorDetailInfoFragment(
                        userId
                    )
                )
            }
        }

    }
}
