/*
 * Shows a doctor's reminders in a paged list, loaded either by the date picked on a calendar or by
 * a set of filters shown as chips. The filter state lives in forFilters, typeFilters and
 * filterPatient. Whether the chip adapter holds any items decides, at every reload, whether the
 * view model is asked for filtered results or for plain ones. The edit dialog result, the filter
 * dialog result, a deletion and a dashboard refresh all end in such a reload. setFilterAdapterData
 * rebuilds the chips from the three fields and switches the screen between calendar mode and
 * filter mode.
 */
package com.belrebex.wehealthnew.views.doctor.reminders

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.TransitionManager
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.adapter.ReminderFilterAdapter
import com.belrebex.wehealthnew.adapter.RemindersAdapter
import com.belrebex.wehealthnew.databinding.FragmentDoctorRemindersBinding
import com.belrebex.wehealthnew.repository.models.reminder.Patient
import com.belrebex.wehealthnew.repository.models.reminder.ReminderModel
import com.belrebex.wehealthnew.utils.DialogUtils
import com.belrebex.wehealthnew.utils.PaginationListener
import com.belrebex.wehealthnew.utils.setVisible
import com.belrebex.wehealthnew.utils.waitForResult
import com.belrebex.wehealthnew.utils.errors.showError
import com.belrebex.wehealthnew.views.doctor.main.DashboardRefresh
import com.belrebex.wehealthnew.views.doctor.main.DoctorMainFragmentDirections
import org.koin.android.viewmodel.ext.android.viewModel
import java.text.SimpleDateFormat
import java.util.Locale

class DoctorRemindersFragment : Fragment(), DashboardRefresh {
    private val viewModel by viewModel<DoctorRemindersViewModel>()
    private lateinit var binding: FragmentDoctorRemindersBinding
    private var paginationListener: PaginationListener? = null
    /**
     * Active filter state: forFilters holds "for" strings, typeFilters holds reminder type ids and
     * filterPatient holds an optional patient; all three are replaced by the filter dialog's
     * result and handed back to it when it is reopened.
     */
    private val forFilters = mutableListOf<String>()
    private val typeFilters = mutableListOf<Int>()
    private var filterPatient: Patient? = null
    /**
     * Chip clicks go to onReminderFilterClick, and this adapter's item count serves as the
     * "filters active" flag checked throughout the fragment.
     */
    private val filterAdapter =
        ReminderFilterAdapter(this::onReminderFilterClick)

    /**
     * Reminders are shown without their creator and can be edited or deleted; the three callbacks
     * handle edit, delete and opening a profile.
     */
    private var adapter = RemindersAdapter(
        showCreator = false,
        canChange = true,
        ::onEditClick,
        ::onDeleteClick,
        ::onProfile
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?  {
        binding = FragmentDoctorRemindersBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupObservers()
    }

    private fun setupViews() {
        binding.addReminder.setOnClickListener {
            val navDirections = DoctorMainFragmentDirections
                .toDoctorEditReminderDialog(false)
            findNavController().navigate(navDirections)
        }

        val manager = LinearLayoutManager(context)
        binding.reminderRecycler.layoutManager = manager
        binding.reminderRecycler.setHasFixedSize(false)
        // Further pages follow the same mode as the current list: filtered paging when any chip is
        // shown, plain paging otherwise.
        paginationListener = object : PaginationListener(manager) {
            override fun loadMoreItems() {
                if (filterAdapter.itemCount > 0) {
                    viewModel.loadNext(filterPatient?.id, forFilters, typeFilters)
                } else {
                    viewModel.loadNext()
                }
            }

            override fun isLastPage(): Boolean {
                return viewModel.isLastPage
            }

            override fun isLoading(): Boolean {
                return viewModel.isLoad
            }

        }
        paginationListener?.setPAGE_SIZE(viewModel.pageCount)
        // The listener was assigned just above, so the non-null assertion holds here.
        binding.reminderRecycler.addOnScrollListener(paginationListener!!)
        binding.reminderRecycler.adapter = adapter

        binding.filtersRecycler.layoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        binding.filtersRecycler.adapter = filterAdapter

        // A null selection is ignored, so the loaded date stays as it was.
        binding.calendar.setOnDateSelected {
            it?.let { viewModel.setDate(it) }
        }

        binding.filter.setOnClickListener {
            val action = DoctorMainFragmentDirections.toReminderFilterDialog(
                forFilters.toTypedArray(),
                typeFilters.toIntArray(),
                filterPatient
            )
            findNavController().navigate(action)
        }
    }

    private fun setupObservers() {
        viewModel.observeReminders(viewLifecycleOwner,
            { setReminders(it) },
        this::showError
        )
        // The edit dialog's Boolean result is not read; any result just reloads the list in its
        // current mode, so a new or changed reminder shows up.
        waitForResult<Boolean>("com.belrebex.wehealthnew.views.doctor.patient.reminders.edit.EditReminderDialog.new"){
            if (filterAdapter.itemCount > 0) {
                viewModel.loadFiltered(filterPatient?.id, forFilters, typeFilters)
            } else {
                viewModel.load()
            }
        }
        // After a deletion, the list is reloaded in its current mode.
        viewModel.observeDelete {
            if (filterAdapter.itemCount > 0) {
                viewModel.loadFiltered(filterPatient?.id, forFilters, typeFilters)
            } else {
                viewModel.load()
            }
        }

        // The filter dialog returns type ids, "for" strings and a patient. The old state is
        // cleared before the new values are added, so earlier filters never pile up, and the chips
        // and list are then rebuilt from it.
        waitForResult<Triple<List<Int>, List<String>, Patient?>>("com.belrebex.wehealthnew.views.doctor.patient_info_main.reminders.filters.ReminderFilterDialog.filters"){
            typeFilters.removeIf { true }
            forFilters.removeIf { true }
            println(it.third)
            filterPatient = it.third
            typeFilters.addAll(it.first)
            forFilters.addAll(it.second)
            setFilterAdapterData()
        }
    }

    private fun setReminders(list: List<ReminderModel>) {
        // The second argument tells the adapter whether the list is filtered.
        adapter.submitList(list, filterAdapter.itemCount > 0)
        // While filtering, show the month range covered by the listed reminders
        if (filterAdapter.itemCount > 0 && list.isNotEmpty()){
            val parser = SimpleDateFormat("MM/dd/yyyy", Locale.US)
            // Every day string is parsed as MM/dd/yyyy; SimpleDateFormat.parse throws
            // ParseException on text that does not match, including the empty string used when day
            // is null.
            val startDate = list.map { parser.parse(it.reminder?.day ?: "") }.minBy { date -> date?.time ?: 0 }
            val endDate = list.map { parser.parse(it.reminder?.day ?: "") }.maxBy { date -> date?.time ?: 0 }

            val monthItemFormat = SimpleDateFormat("MMM", Locale.US)
            val yearItemFormat = SimpleDateFormat("yyyy", Locale.US)
            val startY = startDate?.let { yearItemFormat.format(it) }
            val endY = endDate?.let { yearItemFormat.format(it) }

            val firstMonth = startDate?.let { monthItemFormat.format(it) }
            val secondMonth = endDate?.let { monthItemFormat.format(it) }

            // Two different years give "MMM yyyy - MMM yyyy"; with the same year, the year appears
            // only once, as in "MMM - MMM yyyy".
            binding.timePeriod.text = if (startY != endY) "$firstMonth $startY - $secondMonth $endY"
            else "$firstMonth - $secondMonth $endY"
        } else {
            binding.timePeriod.text = ""
        }
    }

    /**
     * Handles a click on a chip, which removes that filter. A type id of zero or more removes only
     * that type, while a negative id clears every filter and the patient too. A "for" string is
     * removed from forFilters.
     */
    private fun onReminderFilterClick(typeId: Int?, forFilter: String?) {
        if (typeId != null){
            if (typeId >= 0){
                typeFilters.removeIf { it == typeId }
                setFilterAdapterData()
            } else {

                typeFilters.removeIf { true }
                forFilters.removeIf { true }
                filterPatient = null
                setFilterAdapterData()
            }
        }
        if (forFilter != null){
            // The patient chip carries the patient's display name (fullName unless it is blank
            // after trimming, otherwise email), so clicking it also drops filterPatient.
            if (forFilter == (if (!filterPatient?.fullName?.trim().isNullOrEmpty()) filterPatient?.fullName else filterPatient?.email)){
                filterPatient = null
            }
            forFilters.removeIf { it == forFilter }
            setFilterAdapterData()
        }
    }

    private fun setFilterAdapterData() {
        // Chips are ordered as the "for" strings, then the reminder types whose ids are selected,
        // then the patient name last; a selected id missing from viewModel.reminderTypes gets no
        // chip.
        val list = forFilters + viewModel.reminderTypes.filter { it.id in typeFilters }
        val finalList = list.toMutableList()
        filterPatient?.let {
            finalList.add((if (!it.fullName?.trim().isNullOrEmpty()) filterPatient?.fullName else filterPatient?.email)!!)
        }
        // Animates the calendar, chip row and icon changes below.
        TransitionManager.beginDelayedTransition(binding.root as ViewGroup)
        // When no filter is left, the list goes back to the unfiltered date view. The filter chip
        // list is emptied first, so the unfiltered load already sees no active filter.
        if (finalList.isEmpty()) {
            filterAdapter.submitList(finalList)
            binding.timePeriod.text = ""
            viewModel.load()
            binding.calendar.setVisible(true)
            binding.filtersLayout.setVisible(false)
            binding.filter.setImageResource(R.drawable.ic_filter)
        } else {
            // With at least one filter, the filtered list is loaded, the calendar is hidden and
            // the chip row is shown, and the filter icon shows the filtered state.
            viewModel.loadFiltered(filterPatient?.id, forFilters, typeFilters)
            filterAdapter.submitList(finalList)
            binding.calendar.setVisible(false)
            binding.filtersLayout.setVisible(true)
            binding.filter.setImageResource(R.drawable.ic_filtered)
        }
    }

    private fun onEditClick(item: ReminderModel) {
        val navDirections = DoctorMainFragmentDirections
            .toDoctorEditReminderDialog(true, item)
        findNavController().navigate(navDirections)
    }

    private fun onDeleteClick(item: ReminderModel) {
        // Returns early when detached, because requireContext would throw otherwise.
        context ?: return
        DialogUtils.showRemoveDialog(
            requireContext(),
            "Delete reminder",
            "Are you sure you want to delete this reminder?"
        ) {
            // A reminder without an id is deleted with id 0.
            viewModel.deleteReminder(item.reminder?.id ?: 0)
        }
    }

    /**
     * Called by the dashboard; reloads in whichever mode is currently active.
     */
    override fun refresh() {
        if (filterAdapter.itemCount > 0) {
            viewModel.loadFiltered(filterPatient?.id, forFilters, typeFilters)
        } else {
            viewModel.load()
        }
    }

    private fun onProfile(id: Long, role: String) {
        // Only the role "doctor" opens the doctor detail screen; any other role opens the patient
        // info screen.
        if (role == "doctor") {
            val action =
                DoctorMainFragmentDirections.toDoctorDetailInfoFragment(id)
            findNavController().navigate(action)
        } else {
            val action =
                DoctorMainFragmentDirections.actionDoctorMainFragmentToPatientInfoMainFragment(id)
            findNavController().navigate(action)
        }
    }
}
