/*
 * Shows a transparent bottom sheet where the user picks members from one of three tabs (patients,
 * doctors, health team) and hands their ids back to the caller. Every load goes through search,
 * which chooses a Rest call from the selected tab. The first page replaces the list's adapter and
 * later pages append to it. The shared page, isLast and isLoading fields drive the scroll
 * pagination listener, and a 500 ms debounced text watcher restarts the search at page 1. Selected
 * ids persist across tab switches until approve passes them to the action callback.
 */
package com.belrebex.wehealthnew.views.call

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.adapter.AddMemberAdapter
import com.belrebex.wehealthnew.databinding.DialogAddDoctorBinding
import com.belrebex.wehealthnew.repository.Rest
import com.belrebex.wehealthnew.utils.PaginationListener
import com.belrebex.wehealthnew.utils.RxTextWatcher
import com.belrebex.wehealthnew.utils.getInflater
import com.belrebex.wehealthnew.utils.schedulersObservable
import com.belrebex.wehealthnew.utils.setVisible
import com.belrebex.wehealthnew.utils.errors.ErrorModel
import com.belrebex.wehealthnew.utils.errors.showErrorDialog
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.net.HttpURLConnection
import java.util.concurrent.TimeUnit
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import unnamed.Members

/**
 * The action callback receives the selected ids when approve is pressed. inCall is passed
 * unchanged to every adapter, and patient must be non-null for the health team tab to load
 * anything.
 */
class AddDoctorsDialog(
    context: Context,
    private val groupId: Long,
    private val inCall: Array<Long>,
    private val patient: Long?,
    private val action: (Array<Long>) -> Unit,
) : BottomSheetDialog(context), KoinComponent {

    private lateinit var binding: DialogAddDoctorBinding
    private lateinit var paginationListener: PaginationListener
    /**
     * One-based page number sent with each patients or doctors request. Tab switches and new
     * search text reset it to 1, and the scroll listener increments it.
     */
    private var page = 1
    /**
     * Set from the last response's pagination block and read by the pagination listener to stop
     * requesting further pages.
     */
    private var isLast = false
    /**
     * Set before each request and cleared in doOnEvent on either success or error, so the scroll
     * listener does not fire overlapping page loads.
     */
    private var isLoading = false
    private val disposables = CompositeDisposable()
    /**
     * Holds the ids the user has toggled on, across all tabs and pages, because adapters are
     * rebuilt but this list is not.
     */
    private val selected = mutableListOf<Long>()
    private val rest: Rest by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window?.apply {
            // Together with the show listener below, this makes every layer behind the sheet
            // transparent and undimmed.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            statusBarColor = Color.TRANSPARENT
            setDimAmount(0f)
        }

        binding = DialogAddDoctorBinding.inflate(context.getInflater())
        setContentView(binding.root)

        setOnShowListener {
            (findViewById<FrameLayout>(R.id.design_bottom_sheet))?.setBackgroundColor(Color.TRANSPARENT)
            findViewById<View>(R.id.touch_outside)?.setBackgroundColor(Color.TRANSPARENT)
        }
        // clear() cancels the pending request and the text watcher subscription but leaves the
        // composite reusable if the dialog is shown again.
        setOnDismissListener { disposables.clear() }

        binding.close.setOnClickListener { dismiss() }

        setupTabLayout()
        setupRecyclerView()
        setupSearch()
        setupButtons()

        // Initialize with first tab
        binding.tabLayout.selectTab(binding.tabLayout.getTabAt(0))
        // Tab 0 may already be the current tab, in which case the selected callback does not run,
        // so the hint and the first load are triggered directly.
        updateSearchHint(0)
        search("")
    }

    private fun setupTabLayout() {
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Clear search and reset pagination when switching tabs
                binding.search.setText("")
                // Without this reset, a new tab would request whatever page number the previous
                // tab had scrolled to.
                page = 1
                updateSearchHint(tab?.position ?: 0)
                search("")
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }

    private fun setupRecyclerView() {
        binding.searchRecycler.setHasFixedSize(true)

        val layoutManager = LinearLayoutManager(context)
        binding.searchRecycler.layoutManager = layoutManager
        paginationListener = object : PaginationListener(layoutManager) {
            override fun loadMoreItems() {
                // Advances the page before searching so the response lands in the page > 1 branch
                // and is appended. For example, page 2 becomes 3.
                ++page
                search(binding.search.text.toString())
            }

            override fun isLastPage(): Boolean {
                return isLast
            }

            override fun isLoading(): Boolean {
                return isLoading
            }
        }
        // Initial size before any response. Each paginated response then overwrites it with its
        // perPage value, falling back to 15.
        paginationListener.PAGE_SIZE = 15
        binding.searchRecycler.addOnScrollListener(paginationListener)
    }

    private fun setupSearch() {
        val textWatcher = RxTextWatcher(binding.search, 3)
            .debounce(500, TimeUnit.MILLISECONDS)
            .compose(schedulersObservable())

        disposables.add(textWatcher.subscribe { text ->
            page = 1
            search(text)
        })
    }

    private fun setupButtons() {
        binding.approveButton.setOnClickListener {
            // Runs even with nothing selected, in which case the caller gets an empty array. The
            // button then reads "Cancel".
            action(selected.toTypedArray())
            dismiss()
        }
    }

    private fun search(query: String) {
        // When tab 2 is selected and patient is null, no request starts and no disposable is
        // created.
        isLoading = true
        var disposable: Disposable? = null
        when (binding.tabLayout.selectedTabPosition) {
            0 -> {
                // Patients
                binding.searchLayout.setVisible(true)
                disposable = searchPatients(query)
            }

            1 -> {
                // Doctors
                binding.searchLayout.setVisible(true)
                disposable = searchDoctors(query)
            }

            2 -> {
                // Health Team
                if (patient != null) {
                    binding.searchLayout.setVisible(false)
                    disposable = searchHealthTeam()
                }
            }
        }

        disposable?.let { disposables.add(it) }
    }

    private fun searchPatients(query: String): Disposable {
        return rest.getPatients(query, page)
            .doOnEvent { _, _ -> isLoading = false }
            .subscribe({ response ->
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    val body = response.body()
                    if (body != null) {
                        paginationListener.PAGE_SIZE = body.pagination.perPage ?: 15
                        // A response reporting currentPage 3 of totalPages 3 marks the list as
                        // finished.
                        isLast = body.pagination.currentPage == body.pagination.totalPages
                        // Patient entries wrap a member, so the wrapper is unwrapped to the same
                        // Members type that the doctors response already provides.
                        val data = body.members.map { it.member }

                        if (page > 1) {
                            addData(data)
                        } else {
                            setData(data, false)
                        }
                    }
                } else {
                    context.showErrorDialog(
                        ErrorModel(
                            null,
                            "searchDoctors",
                            response.code(),
                            response.errorBody()?.string(),
                            "Can't load doctors list."
                        )
                    )
                }
            }) {
                context.showErrorDialog(
                    ErrorModel(it, "searchDoctors", null, null, "Can't load doctors list.")
                )
            }
    }

    private fun searchDoctors(query: String): Disposable {
        return rest.searchDoctors(groupId, query, page)
            .doOnEvent { _, _ -> isLoading = false }
            .subscribe({ response ->
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    val body = response.body()
                    if (body != null) {
                        paginationListener.PAGE_SIZE = body.pagination.perPage ?: 15
                        isLast = body.pagination.currentPage == body.pagination.totalPages
                        if (page > 1) {
                            addData(body.members)
                        } else {
                            setData(body.members, true)
                        }
                    }
                } else {
                    context.showErrorDialog(
                        ErrorModel(
                            null,
                            "searchDoctors",
                            response.code(),
                            response.errorBody()?.string(),
                            "Can't load doctors list."
                        )
                    )
                }
            }) {
                context.showErrorDialog(
                    ErrorModel(it, "searchDoctors", null, null, "Can't load doctors list.")
                )
            }
    }

    private fun searchHealthTeam(): Disposable {
        // Not paginated: the result always replaces the list, and the page and isLast fields are
        // left unchanged.
        return rest.getHealthTeamMembers(patient!!, null)
            .doOnEvent { _, _ -> isLoading = false }
            .subscribe({ response ->
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    val body = response.body()
                    // Only members without a status are listed
                    val healthTeamData = body?.healthTeam
                        ?.filter { it.status.isNullOrEmpty() }
                        ?.map { it.member } ?: emptyList()

                    // A missing body yields an empty list, which clears the recycler.
                    setData(healthTeamData, false)
                } else {
                    context.showErrorDialog(
                        ErrorModel(
                            null,
                            "searchDoctors",
                            response.code(),
                            response.errorBody()?.string(),
                            "Can't load doctors list."
                        )
                    )
                }
            }) {
                context.showErrorDialog(
                    ErrorModel(it, "searchDoctors", null, null, "Can't load doctors list.")
                )
            }
    }

    /**
     * Builds a fresh adapter, discarding earlier pages. Function references let the adapter query
     * and toggle this dialog's selection, so check states survive rebuilds. The isDoctor flag is
     * true only for doctor results.
     */
    private fun setData(list: List<Members>, isDoctor: Boolean) {
        binding.searchRecycler.adapter = AddMemberAdapter(
            list.toMutableList(),
            isDoctor,
            ::isSelected,
            inCall,
            ::changeSelection
        )
    }

    /**
     * Does nothing if no AddMemberAdapter has been set yet.
     */
    private fun addData(list: List<Members>) {
        (binding.searchRecycler.adapter as? AddMemberAdapter)?.addItems(list)
    }

    private fun onCountChange(count: Int) {
        if (count > 0) {
            // For example, with two ids selected the button reads "Approve Adding (2)".
            binding.approveButton.text = "Approve Adding (${count})"
        } else {
            binding.approveButton.text = "Cancel"
        }
    }

    private fun isSelected(userId: Long?) = selected.any { it == userId }

    /**
     * A null id is ignored. A tap on a selected id removes every copy of it, and a tap on an
     * unselected id adds it. Only the tapped row is then redrawn so its check state updates.
     */
    private fun changeSelection(userId: Long?, position: Int) {
        userId?.let {
            if (isSelected(it)) {
                selected.removeAll { selectedId -> selectedId == it }
            } else {
                selected.add(it)
            }
            onCountChange(selected.size)
            binding.searchRecycler.adapter?.notifyItemChanged(position)
        }
    }

    private fun updateSearchHint(tabPosition: Int) {
        // Any position other than 0, 1 or 2 falls back to the patient hint.
        val hint = when (tabPosition) {
            0 -> context.getString(R.string.search_patient)
            1 -> context.getString(R.string.search_doctors)
            2 -> context.getString(R.string.search_health_team)
            else -> context.getString(R.string.search_patient)
        }
        binding.search.hint = hint
    }

}
