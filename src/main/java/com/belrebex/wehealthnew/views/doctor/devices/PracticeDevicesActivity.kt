/*
 * Shows a paged list of practice devices that the user can switch between assigned and
 * not-assigned views, search with a debounce, and assign or unassign through dialogs. onCreate
 * sets up the views, then registers the list and count observers before the first load. The assign
 * and unassign handlers choose a view-model call by which identifier the device has (serial first,
 * then googleDeviceId, then uuid), and each passes viewModel::load as its callback. Both adapters
 * are created once and swapped on the RecyclerView according to viewModel.assigned.
 */
package com.belrebex.wehealthnew.views.doctor.devices

import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.TransitionManager
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.adapter.AssignedDeviceAdapter
import com.belrebex.wehealthnew.adapter.NotAssignDeviceAdapter
import com.belrebex.wehealthnew.databinding.ActivityPracticeDevicesBinding
import com.belrebex.wehealthnew.repository.models.MasonDeviceModel
import com.belrebex.wehealthnew.utils.BaseActivity
import com.belrebex.wehealthnew.utils.DialogUtils
import com.belrebex.wehealthnew.utils.PaginationListener
import com.belrebex.wehealthnew.utils.RxTextWatcher
import com.belrebex.wehealthnew.utils.inflater
import com.belrebex.wehealthnew.utils.schedulersObservable
import com.belrebex.wehealthnew.utils.errors.showError
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import org.koin.android.viewmodel.ext.android.viewModel

class PracticeDevicesActivity: BaseActivity() {
    private lateinit var binding: ActivityPracticeDevicesBinding
    private var paginationListener: PaginationListener? = null
    private val viewModel: PracticeDevicesViewModel by viewModel()
    /**
     * The assigned adapter gets both the assign and unassign handlers, while the not-assigned
     * adapter only gets assign.
     */
    private val assignAdapter = AssignedDeviceAdapter(::assign, ::unassign)
    private val unassignAdapter = NotAssignDeviceAdapter(::assign)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPracticeDevicesBinding.inflate(inflater, null, false)
        setContentView(binding.root)
        setupViews()
        setupObservables()
    }

    private fun setupObservables() {
        viewModel.observeDevices(this, ::onDevices){ showError(it) }
        viewModel.observeDevicesCount(this) { onDevicesCount(it) }
        // Starts the first fetch only after both observers are registered.
        viewModel.load()
    }

    /**
     * Returns the search subscription's Disposable, which is the last expression of the with
     * block; onCreate ignores it.
     */
    private fun setupViews(): Disposable = with(binding) {
        back.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        // create layoutManager
        val layoutManager = LinearLayoutManager(root.context)
        // RecyclerView
        devicesRecycler.apply {
            this.layoutManager = layoutManager
            setHasFixedSize(false)
            // Paging state comes from the view model, so the activity keeps no page counters of
            // its own.
            paginationListener = object : PaginationListener(layoutManager) {
                override fun loadMoreItems() = viewModel.loadNext()
                override fun isLastPage(): Boolean = viewModel.isLastPage
                override fun isLoading(): Boolean = viewModel.isLoad
            }
            // The page size is copied from the view model before the listener is attached to the
            // RecyclerView.
            paginationListener?.let { it.PAGE_SIZE = viewModel.pageCount; addOnScrollListener(it) }
        }
        // switch between assigned and unassigned devices
        assignCheck.setOnCheckedChangeListener { _, isChecked ->
            viewModel.assigned = !isChecked
            // A checked box means not assigned. Checking it sets assigned to false and reloads, so
            // onDevices then shows the unassign adapter.
            viewModel.load()
        }
        cancel.setOnClickListener {
            val set = ConstraintSet()
            // Cloning the base layout restores the default constraints, animating the search
            // layout away before the query text is cleared.
            set.clone(this@PracticeDevicesActivity, R.layout.activity_practice_devices)
            TransitionManager.beginDelayedTransition(binding.root)
            set.applyTo(binding.root)
            search.setText("")
        }
        searchButton.setOnClickListener {
            val set = ConstraintSet()
            set.clone(this@PracticeDevicesActivity, R.layout.activity_practice_devices_search)
            TransitionManager.beginDelayedTransition(binding.root)
            set.applyTo(binding.root)
        }
        // Text changes are debounced by 500 ms, so search runs only after typing pauses.
        RxTextWatcher(search, 3)
            .debounce(500, TimeUnit.MILLISECONDS)
            .compose(schedulersObservable())
            .subscribe { viewModel.search(it) }
    }

    private fun assign(model: MasonDeviceModel) {
        AssignesDialog(this, model, assign = { level ->
            if (model.serial != null) {
                // Serial takes priority, so a device with both a serial and a googleDeviceId goes
                // through the serial call.
                viewModel.assign(level, model.serial, viewModel::load)
            } else if (model.googleDeviceId != null) {
                viewModel.assignKnox(level, model.googleDeviceId, viewModel::load)
            } else {
                // A missing uuid falls back to an empty string.
                viewModel.assignEsper(level, model.uuid ?: "", viewModel::load)
            }
        }).show()
    }

    private fun unassign(model: MasonDeviceModel) {
        // The dialog labels the device by serial, otherwise by googleDeviceId, otherwise with an
        // empty string. It never shows the uuid, even though the Esper branch uses it.
        DialogUtils.showUnassignDialog(this, model.serial?:model.googleDeviceId?:""){
            if(model.serial != null){
                viewModel.unassign(model.serial, viewModel::load)
            } else if (model.googleDeviceId != null) {
                viewModel.unassignKnox(model.googleDeviceId, viewModel::load)
            } else {
                viewModel.unassignEsper(model.uuid ?: "", viewModel::load)
            }
        }
    }

    private fun onDevices(list: List<MasonDeviceModel>) {
        // The adapter is chosen from the current assigned flag, so a list that arrives after a
        // toggle goes to the matching adapter.
        val adapter = if (viewModel.assigned) assignAdapter else unassignAdapter
        adapter.submitList(list)
        // The adapter is reassigned only when it changes, so later pages only update the existing
        // adapter's list.
        if(binding.devicesRecycler.adapter != adapter) {
            binding.devicesRecycler.adapter = adapter
        }
    }

    /**
     * The label follows the same flag. For example, a count of 5 is formatted as "5" into either
     * assigned_s or not_assigned_s.
     */
    private fun onDevicesCount(count: Int) {
        binding.count.setText(
            if(viewModel.assigned)
                getString(R.string.assigned_s, count.toString())
            else
                getString(R.string.not_assigned_s, count.toString())
        )
    }
}
