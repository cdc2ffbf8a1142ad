/*
 * Hosts the doctor's home screen: a toolbar with the group name and a notification badge, a drawer
 * menu, five tabs that swap child fragments in place, and a strip of up to three unread
 * notifications. Tab choices flow from the TabLayout listener into selectedTab and setTab. setTab
 * reuses existing children by type and hides or shows them. Two flags gate that flow: the user's
 * verified state from preferences, and isClickable, which checkGroup sets on every resume. Rest
 * calls are Rx subscriptions kept in disposables until onDestroy. Broadcast receivers live only
 * between onResume and onPause.
 */
package com.belrebex.wehealthnew.views.doctor.main

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.Toast
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.adapter.HomeNotificationAdapter
import com.belrebex.wehealthnew.adapter.SelectGroupAdapter
import com.belrebex.wehealthnew.databinding.DialogSelectGroupBinding
import com.belrebex.wehealthnew.databinding.FragmentDoctorMainBinding
import com.belrebex.wehealthnew.repository.Rest
import com.belrebex.wehealthnew.repository.models.AdminNotification
import com.belrebex.wehealthnew.repository.models.SelectedGroupItem
import com.belrebex.wehealthnew.utils.DialogUtils
import com.belrebex.wehealthnew.utils.Navigation
import com.belrebex.wehealthnew.utils.PreferencesUtils
import com.belrebex.wehealthnew.utils.inflater
import com.belrebex.wehealthnew.utils.setVisible
import com.belrebex.wehealthnew.utils.errors.showError
import com.belrebex.wehealthnew.views.doctor.alerts.AlertsFragment
import com.belrebex.wehealthnew.views.doctor.patients.SearchPatientFragment
import com.belrebex.wehealthnew.views.doctor.reminders.DoctorRemindersFragment
import com.belrebex.wehealthnew.views.doctor.status.DoctorStatusFragment
import com.belrebex.wehealthnew.views.doctor.unanswered.UnansweredChatsFragment
import com.belrebex.wehealthnew.views.notifications.NotificationsViewModel
import com.google.android.material.tabs.TabLayout
import io.reactivex.disposables.Disposable
import org.koin.android.ext.android.inject

/**
 * Bundle key under which onSaveInstanceState stores selectedTab and onCreate reads it back.
 */
const val ARG_TAB = "com.belrebex.wehealthnew.views.doctor.main.DoctorMainFragment.tab"

class DoctorMainFragment : Fragment() {
    private lateinit var binding: FragmentDoctorMainBinding
    /**
     * The child tab fragment now shown. setTab hides it before showing the next one, and
     * onGroupSelected casts it to DashboardRefresh. It is null until the first setTab commit.
     */
    private var currentFragment: Fragment? = null

    /**
     * Tab index: 0 status, 1 patient search, 2 alerts, 3 unanswered chats, 4 reminders.
     * getCurrentFragment treats any other value as 0.
     */
    private var selectedTab = 0
    private val preferences: PreferencesUtils by inject()

    private val rest: Rest by inject()
    private val disposables: MutableList<Disposable> = mutableListOf()

    /**
     * False when checkGroup finds the doctor has neither created nor joined a group, which pins
     * the tab bar to tab 0. It starts true, so tabs work until the first answer arrives, and a
     * failed or non-200 check leaves it unchanged.
     */
    private var isClickable = true

    private val notificationsViewModel: NotificationsViewModel by inject()
    /**
     * Backs the unread notification strip. Its click and remove callbacks are onNotificationClick
     * and onNotificationRemoved below.
     */
    private val adapter = HomeNotificationAdapter(::onNotificationClick, ::onNotificationRemoved)

    /**
     * Registered in onResume for the admin notification action. It reloads the notification list
     * and unread count by posting the work to the root view's UI queue.
     */
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            binding.root.post {
                notificationsViewModel.refreshNotifications(10)
                notificationsViewModel.getNotificationsCount()
            }
        }
    }

    // Switches to the unanswered chats tab
    private val toUnansweredReceiver = object : BroadcastReceiver() {
        // Tab 3 is UnansweredChatsFragment in getCurrentFragment. Selecting it goes through the
        // tab listener, so the verified and isClickable gates still apply.
        override fun onReceive(context: Context, intent: Intent) {
            binding.root.post {
                binding.appBarDoctor.home.tabLayout.selectTab(binding.appBarDoctor.home.tabLayout.getTabAt(3))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs only on recreation; a fresh fragment starts at tab 0. The value lasts until
        // onViewCreated, where setTab brings the tab bar to it.
        if (savedInstanceState != null) {
            selectedTab = savedInstanceState.getInt(ARG_TAB)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDoctorMainBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every tab change passes through here. An unverified user, or one without a group
        // (isClickable false), is sent back to tab 0 with a toast, and selectedTab stays as it
        // was. Only a verified user with a group updates selectedTab and swaps the child fragment.
        binding.appBarDoctor.home.tabLayout.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (isClickable) {
                    if (preferences.user?.verified != true) {
                        if (binding.appBarDoctor.home.tabLayout.selectedTabPosition != 0) {
                            Toast.makeText(
                                context,
                                "Your not verified call to support, please.",
                                Toast.LENGTH_SHORT
                            ).show()
                            // Selecting tab 0 re-enters onTabSelected. Position 0 makes the inner
                            // check false, so this does not loop.
                            binding.appBarDoctor.home.tabLayout.getTabAt(0)?.select()
                        }
                    } else {
                        // setTab is reached with the tab bar already on this position, so it goes
                        // straight to the fragment transaction.
                        selectedTab = tab?.position ?: 0
                        setTab()
                    }
                } else {
                    if (binding.appBarDoctor.home.tabLayout.selectedTabPosition != 0) {
                        Toast.makeText(
                            context,
                            "Join existing or create self practice, please.",
                            Toast.LENGTH_SHORT
                        ).show()
                        binding.appBarDoctor.home.tabLayout.getTabAt(0)?.select()
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                println("onTabUnselected ${tab?.position}")
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        })
        // setTab must run after the listener is attached. When the saved tab differs from the tab
        // bar's position, setTab only selects that tab and relies on the listener to call it
        // again. For example, for a verified doctor a restored selectedTab of 2 selects tab 2; the
        // listener stores 2 and calls setTab, which now shows AlertsFragment.
        initDrawer()
        initClicks()
        setTab()

        notificationsViewModel.observeNotViewedNotificationsCount(
            viewLifecycleOwner,
            {
                // A count of 0 or less hides both the toolbar badge and the drawer indicator. A
                // count of 5 shows "5" on the toolbar.
                if (it.count > 0) {
                    binding.appBarDoctor.notificationCountText.setVisible(true)
                    binding.appBarDoctor.notificationCountText.text = "${it.count}"
                } else {
                    binding.appBarDoctor.notificationCountText.setVisible(false)
                }
                binding.navigationView.notificationIndicator.setVisible(it.count > 0)
            },
            { showError(it) }
        )
        notificationsViewModel.observeNotificationsForHome(
            viewLifecycleOwner,
            { setNotificationList(it) },
            { showError(it) }
        )
        // The strip's height follows its content, from zero to three rows.
        binding.appBarDoctor.home.notificationRecycler.setHasFixedSize(false)
        binding.appBarDoctor.home.notificationRecycler.layoutManager = LinearLayoutManager(context)
        binding.appBarDoctor.home.notificationRecycler.adapter = adapter
    }

    /**
     * Toolbar actions. For an unverified user each one only shows a toast. The title and the arrow
     * both open the group picker.
     */
    private fun initClicks() {
        binding.appBarDoctor.title.setOnClickListener {
            if (preferences.user?.verified != true) {
                Toast.makeText(
                    context,
                    "Your not verified call to support, please.",
                    Toast.LENGTH_SHORT
                ).show()
                return@setOnClickListener
            }
            getDoctorGroups()
        }
        binding.appBarDoctor.arrow.setOnClickListener {
            if (preferences.user?.verified != true) {
                Toast.makeText(
                    context,
                    "Your not verified call to support, please.",
                    Toast.LENGTH_SHORT
                ).show()
                return@setOnClickListener
            }
            getDoctorGroups()
        }
        binding.appBarDoctor.chats.setOnClickListener {
            if (preferences.user?.verified != true) {
                Toast.makeText(
                    context,
                    "Your not verified call to support, please.",
                    Toast.LENGTH_SHORT
                ).show()
                return@setOnClickListener
            }
            Navigation.toChatsAndCalls(it.context)
        }
        binding.appBarDoctor.notifications.setOnClickListener {
            if (preferences.user?.verified != true) {
                Toast.makeText(
                    context,
                    "Your not verified call to support, please.",
                    Toast.LENGTH_SHORT
                ).show()
                return@setOnClickListener
            }
            // Clears the strip and opens the notifications screen, the same path as tapping a
            // notification.
            onNotificationClick()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the title and isClickable follow group changes made on other
        // screens, such as the practice screen the no-group dialog opens.
        checkGroup()
        // Registration here must stay paired with unregistration in onPause. Unregistering a
        // receiver that is not registered throws IllegalArgumentException.
        setupNotificationReceiver()
        setupToUnansweredReceiver()
        // Reloads here because broadcasts sent while the fragment is paused are not received.
        notificationsViewModel.refreshNotifications(10)
        notificationsViewModel.getNotificationsCount()
    }

    private fun setupNotificationReceiver() {
        val filter = IntentFilter("com.belrebex.wehealthnew.firebase.FirebaseService.admin_notification")
        // From Android 13, registering a receiver for non-system broadcasts needs an explicit
        // exported or not-exported flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context?.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED)
        } else {
            context?.registerReceiver(receiver, filter)
        }
    }
    private fun setupToUnansweredReceiver() {
        val filter = IntentFilter("com.belrebex.wehealthnew.views.doctor.status.DoctorStatusFragment.toUnansweredTab")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context?.registerReceiver(toUnansweredReceiver, filter, Context.RECEIVER_EXPORTED)
        } else {
            context?.registerReceiver(toUnansweredReceiver, filter)
        }
    }

    override fun onPause() {
        super.onPause()
        // Runs once per onPause, matching the single registration of each receiver in onResume.
        context?.unregisterReceiver(receiver)
        context?.unregisterReceiver(toUnansweredReceiver)
    }

    private fun getDoctorGroups() {
        val loadingDialog = DialogUtils.getLoadingDialog(binding.root.context)
        loadingDialog.show()
        // doOnEvent fires on both success and error, so the loading dialog closes whatever the
        // outcome.
        val disposable = rest.getMyGroupsList()
            .doOnEvent { _, _ -> loadingDialog.dismiss() }
            .subscribe(
                {
                    if (it.code() == 200) {
                        // A 200 reply with no body or no practices ends silently, with no dialog
                        // and no toast.
                        val practices = it.body()?.practices ?: return@subscribe
                        showSelectGroupDialog(practices)
                    } else {
                        Toast.makeText(context, "Some error. Try later", Toast.LENGTH_LONG).show()
                    }
                },
                {
                    Toast.makeText(context, "Some error. Try later", Toast.LENGTH_LONG).show()
                }
            )
        disposables.add(disposable)
    }

    private fun showSelectGroupDialog(groups: List<SelectedGroupItem>) {
        // Null when no group is flagged current, so every pick then counts as a change.
        val current = groups.firstOrNull { it.current == true }?.id
        val dialogBinding = binding.root.inflater.let {
            DialogSelectGroupBinding.inflate(it, null, false)
        }
        // The popup is 40dp tall per group, capped at 240dp. Three groups give 120dp, eight give
        // 240dp, and zero groups give a height of 0.
        val height = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            if (groups.size > 6) { 240f } else { (groups.size * 40f) },
            binding.root.context.resources.displayMetrics
        ).toInt()
        val popup = PopupWindow(dialogBinding.root, ViewGroup.LayoutParams.MATCH_PARENT, height, true)
            .also { it.elevation = 4f }
        // Picking the group that is already current only dismisses the popup. Any other pick calls
        // onGroupSelected with its id and name.
        val adapter = SelectGroupAdapter { newCurrent, name ->
            if (newCurrent != current) {
                onGroupSelected(newCurrent, name)
            }
            popup.dismiss()
        }
        dialogBinding.groupRecycler.layoutManager = LinearLayoutManager(binding.root.context)
        dialogBinding.groupRecycler.adapter = adapter
        popup.showAsDropDown(binding.appBarDoctor.toolbar)
        adapter.submitList(groups)
    }

    /**
     * Asks the server to make group id current. Only a 200 reply changes the title to name and
     * reloads the shown tab.
     */
    private fun onGroupSelected(id: Int, name: String) {
        val loadingDialog = DialogUtils.getLoadingDialog(binding.root.context)
        loadingDialog.show()
        val disposable = rest.setGroup(id)
            .doOnEvent { _, _ -> loadingDialog.dismiss() }
            .subscribe(
                {
                    if (it.code() == 200) {
                        // After the title is set, the visible tab fragment is told to reload. The
                        // cast requires every tab fragment to implement DashboardRefresh.
                        binding.appBarDoctor.title.text = name
                        (currentFragment as DashboardRefresh).refresh()
                    } else {
                        Toast.makeText(context, "Some error. Try later", Toast.LENGTH_LONG).show()
                    }
                },
                {
                    Toast.makeText(context, "Some error. Try later", Toast.LENGTH_LONG).show()
                }
            )
        disposables.add(disposable)
    }

    /**
     * Decides whether the doctor belongs to a group. create is checked before join, and both lead
     * to the same result: the title comes from the first code and tabs unlock. Neither flag, or a
     * null body, shows the no-group dialog and locks tabs to 0.
     */
    private fun checkGroup() {
        val disposable = rest.getWorkType().subscribe(
            {
                if (it.code() == 200) {
                    val workTypes = it.body()
                    if (workTypes?.workTypes?.create == true) {
                        // An empty codes list gives null, so groupName returns early and the title
                        // stays as it was.
                        groupName(workTypes.workTypes.codes.firstOrNull())
                        isClickable = true
                    } else if (workTypes?.workTypes?.join == true) {
                        groupName(workTypes.workTypes.codes.firstOrNull())
                        isClickable = true
                    } else {
                        context?.let {
                            DialogUtils.showNoGroupDialog(it) {
                                Navigation.toDoctorPractice(it, false)
                            }
                        }
                        isClickable = false
                    }
                } else {
                    Toast.makeText(context, "Some error. Try later", Toast.LENGTH_LONG).show()
                }
            },
            {
                Toast.makeText(context, "Some error. Try later", Toast.LENGTH_LONG).show()
            }
        )
        disposables.add(disposable)
    }

    /**
     * Looks up the group by code and shows its corporate name as the toolbar title. A missing body
     * sets the title to null, which a TextView shows as empty.
     */
    private fun groupName(code: String?) {
        if (code == null) return
        val disposable = rest.getGroupDetails(code).subscribe(
            {
                if (it.code() == 200) {
                    binding.appBarDoctor.title.text = it.body()?.group?.corporateName
                } else {
                    Toast.makeText(context, "Some error. Try later", Toast.LENGTH_LONG).show()
                }
            },
            {
                Toast.makeText(context, "Some error. Try later", Toast.LENGTH_LONG).show()
            }
        )
        disposables.add(disposable)
    }

    /**
     * The toggle ties the toolbar's menu button to the drawer, and syncState makes its icon match
     * the drawer's current state. The profile, devices, history, group and notifications entries
     * are gated on verification. Support, logout, home and the version entries are not.
     */
    private fun initDrawer() {
        val navigationView = binding.navigationView
        val drawerLayout = binding.drawerLayout

        navigationView.versionText.text = "6.9.0"
        navigationView.textView27.setOnClickListener {
            drawerLayout.closeDrawer(GravityCompat.START)
            Navigation.toVersionActivity(it.context)
        }
        navigationView.versionText.setOnClickListener {
            drawerLayout.closeDrawer(GravityCompat.START)
            Navigation.toVersionActivity(it.context)
        }
        val toggle = ActionBarDrawerToggle(
            activity, drawerLayout, binding.appBarDoctor.toolbar,
            R.string.navigation_drawer_open, R.string.navigation_drawer_close
        )
        drawerLayout.addDrawerListener(toggle)
        toggle.syncState()
        navigationView.closeDraverButton.setOnClickListener {
            if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                drawerLayout.closeDrawer(GravityCompat.START)
            }
        }
        navigationView.homeMenu.setOnClickListener {
            if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                drawerLayout.closeDrawer(GravityCompat.START)
            }
        }
        navigationView.profileMenu.setOnClickListener {
            if (preferences.user?.verified != true) {
                drawerLayout.closeDrawer(GravityCompat.START)
                Toast.makeText(
                    context,
                    "Your not verified call to support, please.",
                    Toast.LENGTH_SHORT
                ).show()
                return@setOnClickListener
            }
            drawerLayout.closeDrawer(GravityCompat.START)
            Navigation.toDoctorSettings(context)
        }
        navigationView.devicesMenu.setOnClickListener {
            if (preferences.user?.verified != true) {
                drawerLayout.closeDrawer(GravityCompat.START)
                Toast.makeText(
                    context,
                    "Your not verified call to support, please.",
                    Toast.LENGTH_SHORT
                ).show()
                return@setOnClickListener
            }
            drawerLayout.closeDrawer(GravityCompat.START)
            Navigation.toPracticeDevicesActivity(context)
        }
        navigationView.logoutMenu.setOnClickListener {
            // Logout runs only after the user confirms in the dialog.
            DialogUtils.showLogOutDialog(requireContext()) { logout() }
        }
        navigationView.historyMenu.setOnClickListener {
            if (preferences.user?.verified != true) {
                drawerLayout.closeDrawer(GravityCompat.START)
                Toast.makeText(
                    context,
                    "Your not verified call to support, please.",
                    Toast.LENGTH_SHORT
                ).show()
                return@setOnClickListener
            }
            drawerLayout.closeDrawer(GravityCompat.START)
            Navigation.toChatsAndCalls(context)
        }
        navigationView.supportMenu.setOnClickListener {
            drawerLayout.closeDrawer(GravityCompat.START)
            Navigation.toSupport(context)
        }
        navigationView.groupMenu.setOnClickListener {
            if (preferences.user?.verified != true) {
                drawerLayout.closeDrawer(GravityCompat.START)
                Toast.makeText(
                    context,
                    "Your not verified call to support, please.",
                    Toast.LENGTH_SHORT
                ).show()
                return@setOnClickListener
            }
            drawerLayout.closeDrawer(GravityCompat.START)
            Navigation.toDoctorPractice(context, false)
        }
        navigationView.notificationsMenu.setOnClickListener {
            if (preferences.user?.verified != true) {
                drawerLayout.closeDrawer(GravityCompat.START)
                Toast.makeText(
                    context,
                    "Your not verified call to support, please.",
                    Toast.LENGTH_SHORT
                ).show()
                return@setOnClickListener
            }
            drawerLayout.closeDrawer(GravityCompat.START)
            onNotificationClick()
        }
    }

    private fun setTab() {
        // Only moves the tab bar and returns. The selection fires the tab listener, which, for a
        // verified user with a group, stores the position and calls setTab again, now past this
        // check.
        if (binding.appBarDoctor.home.tabLayout.selectedTabPosition != selectedTab) {
            binding.appBarDoctor.home.tabLayout.getTabAt(selectedTab)?.select()
            return
        }
        val fragment = getCurrentFragment()
        childFragmentManager.beginTransaction().also { transaction ->
            currentFragment?.let { transaction.hide(it) }
            // Fragments are looked up through this fragment's childFragmentManager, which also
            // holds children restored after recreation. Before any child exists this yields an
            // empty list, so the first call always adds.
            val fragments = childFragmentManager.fragments
            if (fragments.contains(fragment)) {
                transaction.show(fragment)
            } else {
                transaction.add(R.id.doctorDashboard, fragment)
            }
            // Does not throw when called after the fragment's state is saved. Such a change may be
            // lost if the activity is recreated.
            transaction.commitAllowingStateLoss()
            currentFragment = fragment
        }
    }

    /**
     * Returns the existing child whose type matches selectedTab, or a new instance when none is
     * held. Each tab thus keeps one fragment, and its state, across switches.
     */
    private fun getCurrentFragment(): Fragment {
        val fragments = childFragmentManager.fragments
        val fragment = when (selectedTab) {
            1 -> {
                fragments?.find { it is SearchPatientFragment } ?: SearchPatientFragment()
            }
            2 -> {
                fragments?.find { it is AlertsFragment } ?: AlertsFragment()
            }
            3 -> {
                fragments?.find { it is UnansweredChatsFragment } ?: UnansweredChatsFragment()
            }
            4 -> {
                fragments?.find { it is DoctorRemindersFragment } ?: DoctorRemindersFragment()
            }
            else -> {
                fragments?.find { it is DoctorStatusFragment } ?: DoctorStatusFragment()
            }
        }
        return fragment
    }

    /**
     * Success and failure take the same path, so the local token and user are cleared and
     * onboarding opens even if the server call fails.
     */
    private fun logout() {
        // Null when the fragment has no context; then no loading dialog is shown.
        val loading = context?.let { DialogUtils.getLoadingDialog(it) }
        loading?.show()
        val disposable = rest.logout()
            .doOnEvent { _, _ -> loading?.dismiss() }
            .subscribe(
                {
                    preferences.token = ""
                    preferences.user = null
                    Navigation.toOnBoarding(context)
                },
                {
                    preferences.token = ""
                    preferences.user = null
                    Navigation.toOnBoarding(context)
                }
            )
        disposables.add(disposable)
    }

    /**
     * Keeps only notifications whose readed is exactly false, so null counts as read, and shows at
     * most the first three: five unread give the first 3. Every call then marks notifications read
     * in the view model and recomputes the strip's elevation.
     */
    private fun setNotificationList(notifications: List<AdminNotification>) {
        val list = notifications
            .filter { it.readed == false }
            .toMutableList()
        if (list.size > 3) {
            adapter.submitList(list.subList(0, 3))
        } else {
            adapter.submitList(list)
        }
        notificationsViewModel.readNotifications()
        onNotificationRemoved()
    }

    fun onNotificationRemoved() {
        // Elevation is 30 while the strip has any rows and 0 when it is empty. This method is also
        // passed to the adapter as its removal callback.
        binding.appBarDoctor.home.notificationRecycler.elevation = if (adapter.currentList.size > 0) {
            30f
        } else {
            0f
        }
    }

    fun onNotificationClick() {
        // Emptying the strip first also triggers readNotifications and sets the elevation to 0
        // through setNotificationList.
        setNotificationList(emptyList())
        Navigation.toNotifications(context)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Stores the tab the user last got onto, not a bounced selection, since rejected
        // selections never update selectedTab.
        outState.putInt(ARG_TAB, selectedTab)
        super.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes every request still in flight so that its callbacks no longer run.
        disposables.forEach { if (!it.isDisposed) it.dispose() }
    }
}
