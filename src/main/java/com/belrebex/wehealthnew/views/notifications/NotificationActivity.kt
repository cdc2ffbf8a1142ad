/*
 * Shows the user's notifications in a paged list split into three tabs (notifications, invitations
 * and reminders), each tab label carrying an unread count. Picking a tab clears the list and sets
 * `viewModel.type`. The view model's observers then push counts into `tabAdapter` and pages of
 * items into the list adapter. A broadcast receiver, registered in `onCreate` and unregistered in
 * `onDestroy`, plays the default notification sound and reloads counts and list. Invitations are
 * accepted or declined through the view model, and a doctor may first have to pick an
 * organization.
 */
package com.belrebex.wehealthnew.views.notifications

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.Ringtone
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.adapter.NotificationAdapter
import com.belrebex.wehealthnew.adapter.SelectOrganizationHTAdapter
import com.belrebex.wehealthnew.adapter.TabCountAdapter
import com.belrebex.wehealthnew.databinding.ActivityNotificationBinding
import com.belrebex.wehealthnew.databinding.DialogSelectOrganizationHtBinding
import com.belrebex.wehealthnew.firebase.UserNotificationManager
import com.belrebex.wehealthnew.repository.models.AdminNotification
import com.belrebex.wehealthnew.repository.models.NotViewedResponse
import com.belrebex.wehealthnew.utils.BaseActivity
import com.belrebex.wehealthnew.utils.DialogUtils
import com.belrebex.wehealthnew.utils.PaginationListener
import com.belrebex.wehealthnew.utils.TrackerFactory
import com.belrebex.wehealthnew.utils.errors.showError
import com.belrebex.wehealthnew.utils.getInflater
import org.koin.android.ext.android.inject

class NotificationActivity : BaseActivity() {
    private lateinit var binding: ActivityNotificationBinding
    private var loadingDialog: AlertDialog? = null
    private var paginationListener: PaginationListener? = null
    /**
     * Built lazily on first access in `setupViews`, because it reads `viewModel.isDoctor`. It
     * passes this activity's four handlers as the row callbacks.
     */
    private val adapter: NotificationAdapter by lazy {
        NotificationAdapter(
            viewModel.isDoctor,
            ::onClick,
            ::acceptInvitation,
            ::declineInvitation,
            ::openAgreement
        )
    }
    private val viewModel: NotificationsViewModel by inject()
    /**
     * Reacts to the admin-notification broadcast registered in `onCreate`, so it only fires while
     * this activity is between `onCreate` and `onDestroy`.
     */
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val notificationUri: Uri =
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            val r: Ringtone = RingtoneManager.getRingtone(context, notificationUri)
            r.play()
            // The reload is posted to the root view's queue, so it runs after `onReceive` returns,
            // on the UI thread.
            binding.root.post {
                viewModel.getNotificationsCount()
                viewModel.refreshNotifications()
            }
        }
    }
    private val tabAdapter = TabCountAdapter()
    /**
     * Holds the selected tab's key, which is the tab's localized label and not its index. It is
     * empty until `onCreate` fills it.
     */
    private var currentTab = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNotificationBinding.inflate(getInflater(), null, false)
        setContentView(binding.root)

        // Defaults to the first tab. Its label is the key passed to `selectionTracker.select` at
        // the end of `setupViews`.
        if (currentTab.isEmpty()) currentTab = getString(R.string.notifications)

        setupViews()
        setupObservers()

        // The action string must equal the one the sender broadcasts. On API 33+ a registration
        // must state whether the receiver is exported, so the flagged overload is used there and
        // the plain one below it.
        val intentFilter = IntentFilter("com.belrebex.wehealthnew.firebase.FirebaseService.admin_notification")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(
                receiver,
                intentFilter,
                Context.RECEIVER_EXPORTED
            )
        } else {
            registerReceiver(receiver, intentFilter)
        }

        UserNotificationManager.clearNotifications(this)
    }

    private fun setupViews() {
        binding.back.setOnClickListener {
            finish()
        }
        val layoutManager = LinearLayoutManager(this)
        binding.notificationRecycler.layoutManager = layoutManager
        // Paging decisions are delegated to the view model: it loads the next page, reports the
        // last page and reports whether a load is in flight. `PAGE_SIZE` is set from
        // `viewModel.pageCount`.
        paginationListener = object : PaginationListener(layoutManager) {
            override fun loadMoreItems() {
                viewModel.loadNext()
            }

            override fun isLastPage(): Boolean {
                return viewModel.isLastPage
            }

            override fun isLoading(): Boolean {
                return viewModel.isLoad()
            }
        }.also {
            it.PAGE_SIZE = viewModel.pageCount
        }

        binding.notificationRecycler.addOnScrollListener(paginationListener as PaginationListener)
        binding.notificationRecycler.adapter = adapter

        // The spinner started by pull-to-refresh is switched off in `setNotifications` when the
        // next list arrives.
        binding.refresh.setOnRefreshListener {
            viewModel.refreshNotifications()
            viewModel.getNotificationsCount()
        }

        // Each Triple is (type index, label, unread count). Counts start at 0 until `setCounters`
        // replaces them.
        val tabs = listOf(
            Triple(
                0,
                getString(R.string.notifications),
                0
            ),
            Triple(
                1,
                getString(R.string.invitation),
                0
            ),
            Triple(
                2,
                getString(R.string.reminders),
                0
            )
        )
        binding.tabRecycler.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.tabRecycler.adapter = tabAdapter
        tabAdapter.selectionTracker =
            TrackerFactory.create(
                binding.tabRecycler,
                tabAdapter.keyProvider,
                "notification_tab_tracker"
            )
        // Keys here are labels, so the type index is found by matching `it.second`. For example,
        // selecting the reminders label gives index 2 and sets type to "reminders". Counts are
        // refetched only when the key differs from `currentTab`. The list is emptied before the
        // type changes, so the previous tab's rows are not shown under the new tab.
        tabAdapter.selectionTracker?.addObserver(object : SelectionTracker.SelectionObserver<String>(){
            override fun onItemStateChanged(key: String, selected: Boolean) {
                if (selected){
                    if (key != currentTab) {
                        viewModel.getNotificationsCount()
                    }
                    currentTab = key
                    val type = tabAdapter.currentList.firstOrNull { it.second == key }?.first
                    if (type != null) {
                        adapter.submitList(emptyList())
                        when(type){
                            0 -> {
                                viewModel.type = "admin_notifications"
                            }
                            1 -> {
                                viewModel.type = "invitations"
                            }
                            2 -> {
                                viewModel.type = "reminders"
                            }
                        }
                    }
                }
            }
        })
        tabAdapter.submitList(tabs)
        // Must come after `submitList` and after the observer is added. Selecting the default key
        // then runs the observer and sets `viewModel.type` for the first tab.
        tabAdapter.selectionTracker?.select(currentTab)
    }

    private fun setupObservers() {
        // Counts are requested once here, right after their observer is attached. Later requests
        // come from tab changes, refreshes, broadcasts and invitation actions.
        viewModel.observeLoading(this, ::onLoadingChange)
        viewModel.observeNotViewedNotificationsCount(this, ::setCounters,::showError)
        viewModel.getNotificationsCount()
        viewModel.observeNotifications(this, ::setNotifications,::showError)
    }

    private fun onLoadingChange(isLoad: Boolean) {
        if (isLoad){
            // The null check keeps repeated `true` signals from stacking dialogs. A `false` signal
            // dismisses the dialog and clears the field, so the next load builds a new one.
            if (loadingDialog == null) {
                loadingDialog = DialogUtils.getLoadingDialog(this)
                loadingDialog?.show()
            }
        }else{
            loadingDialog?.dismiss()
            loadingDialog = null
        }
    }

    /**
     * Rebuilds the same three tabs with counts from the response. The labels, and therefore the
     * selection keys, stay unchanged.
     */
    private fun setCounters(response:NotViewedResponse){
        val tabs = listOf(
            Triple(
                0,
                getString(R.string.notifications),
                response.notification
            ),
            Triple(
                1,
                getString(R.string.invitation),
                response.invitation
            ),
            Triple(
                2,
                getString(R.string.reminders),
                response.reminders
            )
        )
        tabAdapter.submitList(tabs)
    }

    private fun setNotifications(list: List<AdminNotification>) {
        if (binding.refresh.isRefreshing) binding.refresh.isRefreshing = false
        adapter.submitList(list)
        // On the first page, notifications are marked read and the list scrolls back to the top.
        // The 100 ms delay gives the submitted list time to be applied before scrolling starts.
        if (viewModel.page == 1) {
            viewModel.readNotifications()
            binding.root.postDelayed({
                val smoothScroller = object : LinearSmoothScroller(this){
                    override fun getVerticalSnapPreference() = SNAP_TO_START
                }
                smoothScroller.targetPosition = 0
                (binding.notificationRecycler.layoutManager as LinearLayoutManager).startSmoothScroll(smoothScroller)
            }, 100L)
        }
    }

    /**
     * Only items with `viewed == false` are sent; `null` is treated like viewed. The item is
     * updated in place and only its row is redrawn. `notificationId!!` throws if the id is
     * missing.
     */
    private fun onClick(notification: AdminNotification, position: Int) {
        if (notification.viewed == false) {
            viewModel.viewNotification(notification.notificationId!!) {
                notification.viewed = true
                adapter.notifyItemChanged(position)
            }
        }
    }

    /**
     * Both branches make the same accept call; a doctor is first routed through
     * `showSelectPracticeDialog`. A missing `inviteId` is sent as `0L`. On success the list is
     * refreshed with 10, and counts are reloaded.
     */
    private fun acceptInvitation(notification: AdminNotification) {
        if (viewModel.isDoctor) {
            showSelectPracticeDialog(notification.inviteId ?: 0L) {
                viewModel.inviteAction(notification.inviteId ?: 0L, true) {
                    viewModel.refreshNotifications(10)
                    viewModel.getNotificationsCount()
                }
            }
        } else {
            viewModel.inviteAction(notification.inviteId ?: 0L, true) {
                viewModel.refreshNotifications(10)
                viewModel.getNotificationsCount()
            }
        }
    }

    /**
     * `patientId` here receives the invitation's `inviteId`. The dialog only appears when the
     * group list has more than one entry. Otherwise `success` runs at once and
     * `changeOrganization` is never called.
     */
    private fun showSelectPracticeDialog(patientId: Long, success: () -> Unit) {
        var organizationId: Int? = null
        viewModel.getGroupList { list ->
            if (list.size > 1) {
                val b = DialogSelectOrganizationHtBinding.inflate(LayoutInflater.from(this), null, false)
                val dialog = AlertDialog.Builder(this)
                    .setView(b.root)
                    .create()
                dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                val adapter = SelectOrganizationHTAdapter()
                b.recycler.layoutManager = LinearLayoutManager(this)
                b.recycler.setHasFixedSize(true)
                b.recycler.adapter = adapter
                // The selection observer writes the chosen key, parsed with `toInt`, into the
                // captured `organizationId`. `toInt` throws if the key is not numeric.
                adapter.selectionTracker =
                    TrackerFactory.create(
                        b.recycler,
                        adapter.keyProvider,
                        "org_tracker"
                    )
                adapter.selectionTracker
                    ?.addObserver(object : SelectionTracker.SelectionObserver<String>() {
                        override fun onItemStateChanged(key: String, selected: Boolean) {
                            if (selected) organizationId = key.toInt()
                        }
                    })
                adapter.submitList(list)
                // With no selection, a toast is shown and the dialog stays open. Otherwise the
                // organization change is requested, carrying `success`, and the dialog is closed.
                b.select.setOnClickListener {
                    if (organizationId != null) {
                        selectOrganization(patientId, organizationId!!, success)
                        dialog.dismiss()
                    } else {
                        Toast.makeText(this, "Organization didn't selected!", Toast.LENGTH_SHORT)
                            .show()
                    }
                }
                dialog.show()
            } else {
                success()
            }
        }
    }

    /**
     * Widens the id to Long for the view model. `success` runs only through `changeOrganization`'s
     * callback.
     */
    private fun selectOrganization(patientId: Long, organizationId: Int, success: () -> Unit) {
        viewModel.changeOrganization(
            patientId,
            organizationId.toLong(),
            success
        )
    }

    /**
     * Same flow as the non-doctor accept path, but with `false` as the action.
     */
    private fun declineInvitation(notification: AdminNotification) {
        viewModel.inviteAction(notification.inviteId ?: 0L, false) {
            viewModel.refreshNotifications(10)
            viewModel.getNotificationsCount()
        }
    }

    /**
     * The MIME type comes from the content resolver and can be null for schemes it does not
     * resolve. The read grant lets the chosen viewer open the URI.
     */
    private fun openAgreement(file: String) {
        val uri = Uri.parse(file)
        val mimeType = contentResolver.getType(uri)
        Intent().also {
            it.action = Intent.ACTION_VIEW
            it.setDataAndType(uri, mimeType)
            it.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            startActivity(Intent.createChooser(it, "Choose application"))
        }
    }

    override fun onDestroy() {
        // Pairs with the registration in `onCreate`, so the receiver never outlives the activity.
        unregisterReceiver(receiver)
        super.onDestroy()
    }
}
