/*
 * Shows a doctor's view of one patient. It has a row of tabs, built from permission rules, that
 * drives a nested navigation host, plus call, chat and a menu of account actions. Rules from the
 * shared rules view model decide which tabs and buttons exist. Selecting a tab updates currentTab,
 * navigates the child host with the patient id, and starts or stops the CCM timer when CCM is
 * entered or left. onStart checks and restarts a server-side viewing timer through TimerManager;
 * onDestroy stops it, and so does onStop unless a DoctorActivity is in front. ViewTimerTask
 * redraws the elapsed time each second from the shared start date, and setComplexAndTcm stores the
 * TCM and complex state from each checkSession result.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavArgument
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.adapter.TabAdapter
import com.belrebex.wehealthnew.databinding.FragmentPatientInfoMainBinding
import com.belrebex.wehealthnew.repository.Rest
import com.belrebex.wehealthnew.repository.models.CallResponseTo
import com.belrebex.wehealthnew.repository.models.PatientInfo
import com.belrebex.wehealthnew.repository.models.rules.RuleModel
import com.belrebex.wehealthnew.repository.models.rules.enums.CreateRule
import com.belrebex.wehealthnew.repository.models.rules.enums.Edit
import com.belrebex.wehealthnew.repository.models.rules.enums.Visibility
import com.belrebex.wehealthnew.utils.DialogUtils
import com.belrebex.wehealthnew.utils.Navigation
import com.belrebex.wehealthnew.utils.TrackerFactory
import com.belrebex.wehealthnew.utils.errors.ErrorModel
import com.belrebex.wehealthnew.utils.errors.showError
import com.belrebex.wehealthnew.utils.setVisible
import com.belrebex.wehealthnew.utils.waitForResult
import com.belrebex.wehealthnew.views.call.CallViewModel
import com.belrebex.wehealthnew.views.doctor.DoctorActivity
import com.belrebex.wehealthnew.views.doctor.patient_info_main.ccm.CCMFragment
import com.belrebex.wehealthnew.views.doctor.patient_info_main.general.PatientGeneralFragment
import com.belrebex.wehealthnew.views.doctor.patient_info_main.info.EditPatientInfoViewModel
import com.tbruyelle.rxpermissions2.RxPermissions
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.sharedViewModel
import org.koin.android.viewmodel.ext.android.viewModel
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Timer
import java.util.TimerTask

class PatientInfoMainFragment : Fragment() {
    private val args: PatientInfoMainFragmentArgs by navArgs()
    /**
     * The patient id is read from the navigation arguments on first use. It is sent to the child
     * tabs, to TimerManager and to the thresholds screen.
     */
    private val patientId by lazy { args.id }
    /**
     * True once this fragment has started the server-side viewing timer, and false again after a
     * confirmed stop. While it is true, startTimer only restarts the on-screen clock; while it is
     * false, stopTimer does nothing.
     */
    private var isTimerRun: Boolean = false
    /**
     * TCM and complex state and their session ids, as last reported by checkSession through
     * setComplexAndTcm. A null checked flag is stored as false.
     */
    private var tcm: Boolean = false
    private var tcmId: Long? = null
    private var complex: Boolean = false
    private var complexId: Long? = null
    private lateinit var binding: FragmentPatientInfoMainBinding
    /**
     * Navigation controller of the nested host that shows the tab content. The cast assumes the
     * container holds a NavHostFragment.
     */
    private val navController by lazy {
        childFragmentManager.findFragmentById(R.id.patient_info_host_fragment).let{
            (it as NavHostFragment) }.navController
    }
    /**
     * Label of the selected tab, which is also its selection key. It is empty only before the
     * first view is created, so the tab graph is set once and a recreated view reselects the last
     * tab.
     */
    private var currentTab = ""
    /**
     * Controller of the activity-level host, used to open the thresholds screen. Being lazy, it
     * keeps a null from a first read made while detached.
     */
    private val mainNavController by lazy { if(activity != null) activity!!.findNavController(R.id.nav_host_fragment) else null }
    private val callViewModel: CallViewModel by viewModel()
    private val rest by inject<Rest>()
    /**
     * Timer driving the on-screen clock. A cancelled Timer cannot take new tasks, so the start
     * paths replace it with a new instance.
     */
    private var timer = Timer()
    private lateinit var timerTask: ViewTimerTask
    /**
     * Moment the displayed time counts from: now minus the seconds the server reports for the
     * session.
     */
    private var start: Date = Date()
    private val rules: PatientCardRulesViewModel by sharedViewModel()
    /**
     * Menu rules taken from the card rules. They decide whether the dots button is shown and are
     * passed to the patient menu dialog.
     */
    private var markRule: Edit = Edit.HIDE
    private var thresholds: Edit = Edit.HIDE
    /**
     * showDeactivate is true while the account has no block date, and showDeath while no date of
     * death is set. Together they decide which dialog the dots button opens.
     */
    private var showDeactivate: Boolean = false
    private var showDeath: Boolean = false
    /**
     * Tab items are pairs of destination id and label; the label is the selection key.
     */
    private val adapter = TabAdapter()
    /**
     * Loading dialog shown during TCM or complex toggles and dismissed on success or on error.
     */
    private var loading: AlertDialog? = null
    private val viewModel: EditPatientInfoViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPatientInfoMainBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The graph set here carries a default id argument holding the patient id for the tab
        // destinations.
        if (currentTab.isEmpty()) {
            val intentNavController = navController.navInflater.inflate(R.navigation.patient_info_tabs_navigation)
            intentNavController.addArgument("id", NavArgument.Builder().setDefaultValue(patientId).build())
            navController.graph = intentNavController
            currentTab = getString(R.string.summary)
        }
        // Passes the patient id and an error handler to the rules view model. The handler that
        // receives the RuleModel is registered separately in setupObservers.
        rules.getRules(args.id, viewLifecycleOwner) { showError(it) }
        // Set before the observers are added, so the info observation and the account actions work
        // on this patient.
        viewModel.patientId = args.id
        setupViews()
        setupObservers()
    }

    private fun setupObservers() {
        // Routes call results to onShowSubscription, to startCall with the room data and
        // interlocutor ids, or to showError.
        callViewModel.observeCall(viewLifecycleOwner,
            ::onShowSubscription,
            ::startCall,
            { showError(it) })
        // When the add-diagnose dialog reports a result and the CCM tab is open, the first
        // fragment of the nested host is taken as the CCM tab and refreshed.
        waitForResult("com.belrebex.wehealthnew.views.doctor.patient_info_main.ccm.AddDiagnoseDialog.add") { _: Boolean ->
            if (currentTab == getString(R.string.ccm))
                childFragmentManager.findFragmentById(R.id.patient_info_host_fragment).let {
                    (it as NavHostFragment).childFragmentManager.fragments
                }.first().let {
                    (it as CCMFragment).update()
                }
        }
        // Each rules update stores the menu rules first, because changeVisibility reads markRule
        // and thresholds to decide on the dots button. It then rebuilds call, chat and the tabs.
        rules.getRules(viewLifecycleOwner) {
            markRule = it.generalInfo.tcmComplex
            thresholds = it.patientCard.threshold
            changeVisibility(it)
        }
        // Patient info updates refresh the blocked and deceased flags that showPopup reads.
        viewModel.observeInfo(viewLifecycleOwner, ::setPatientInfo, { showError(it) })
    }

    private fun setPatientInfo(info: PatientInfo) {
        showDeath = info.dateOfDeath == null
        showDeactivate = info.accountBlockedAt == null
    }

    /**
     * Applies the card rules: shows call and chat only when they are editable,
     * drops the bottom margin when both are unavailable and builds the tab list
     */
    private fun changeVisibility(rule: RuleModel): Boolean? {
        // Animates the visibility and margin changes made below.
        TransitionManager.beginDelayedTransition(binding.root)
        println("changeVisibility = ${rule.calls != Edit.EDIT} && ${rule.chats != Edit.EDIT}")
        // When neither call nor chat is editable, both buttons are hidden, so the tab content's
        // bottom margin is set to zero.
        if(rule.calls != Edit.EDIT && rule.chats != Edit.EDIT) {
            val layoutParams = binding.patientInfoHostFragment.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.bottomMargin = 0
            binding.patientInfoHostFragment.layoutParams = layoutParams
            println("hide bottom")
        }

        binding.call.setVisible(rule.calls == Edit.EDIT)
        binding.chat.setVisible(rule.chats == Edit.EDIT)

        // Summary is always the first tab; the others follow in a fixed order when their rule is
        // not HIDE. Example: with only notes and calls not hidden and every profile section HIDE,
        // the list is Summary, Notes, Calls.
        val tabList = mutableListOf(
            Pair(R.id.patientGeneralFragment, getString(R.string.summary))
        )

        // Vitals shows if either the vitals list or BMI is not hidden.
        if (rule.vitals.vitals != Visibility.HIDE || rule.vitals.bmi != Edit.HIDE) {
            tabList.add(Pair(R.id.patientVitalsFragment, getString(R.string.vitals)))
        }
        if (rule.ccm.diagnoses != CreateRule.HIDE) {
            tabList.add(Pair(R.id.CCMFragment, getString(R.string.ccm)))
        }
        if (rule.notes != CreateRule.HIDE) {
            tabList.add(Pair(R.id.patientNotesFragment, getString(R.string.notes)))
        }
        // The Calls and Chats tabs appear for any level other than HIDE, while the buttons above
        // need EDIT.
        if (rule.calls != Edit.HIDE) {
            tabList.add(Pair(R.id.patientCallHistoryFragment, getString(R.string.calls)))
        }
        if (rule.chats != Edit.HIDE) {
            tabList.add(Pair(R.id.patientChatFragment, getString(R.string.chats)))
        }
        if (rule.generalInfo.device != Visibility.HIDE) {
            tabList.add(
                Pair(
                    R.id.deviceLocationFragment,
                    getString(R.string.device_location)
                )
            )
        }
        if (rule.reminders != CreateRule.HIDE) {
            tabList.add(Pair(R.id.patientRemindersFragment, getString(R.string.reminders)))
        }
        if (getProfileVisibility(rule.patientInfo)) {
            tabList.add(Pair(R.id.patientInfoTabFragment, getString(R.string.profile)))
        }
        // The menu has nothing to offer without the TCM/complex and thresholds rules
        if (markRule != Edit.EDIT && thresholds == Edit.HIDE) {
            binding.dots.setVisible(false)
        }
        // Returns the tracker's select result for currentTab, or null when there is no tracker.
        // The rules callback ignores it.
        return initTabLayout(tabList)
    }

    private fun initTabLayout(tabList: List<Pair<Int, String>>): Boolean? {
        with(binding) {
            // Each rules update rebuilds the layout manager, the adapter binding and the selection
            // tracker, so the observer below is attached to the new tracker only.
            tabRecycler.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            tabRecycler.adapter = adapter
            adapter.selectionTracker = TrackerFactory.create(
                tabRecycler,
                adapter.keyProvider,
                "tab_tracker"
            )
            adapter.selectionTracker?.addObserver(object : SelectionTracker.SelectionObserver<String>() {
                override fun onItemStateChanged(key: String, selected: Boolean) {
                    if (selected) {
                        // CCM time is logged while the CCM tab is current: started on moving to it, stopped on
                        // leaving it; the tab restored on a rebuild is left to startTimer and stopTimer
                        if (key != currentTab) when (getString(R.string.ccm)) {
                            // Example: moving from Summary to CCM, the key matches the CCM label,
                            // so the CCM timer starts. From CCM to Notes, currentTab matches, so
                            // it stops. From Summary to Notes, neither matches and nothing
                            // happens.
                            key -> startCCMTimer()
                            currentTab -> stopCCMTimer()
                        }
                        // currentTab is updated before navigating. The destination is the pair
                        // whose label equals the key.
                        currentTab = key
                        adapter.currentList.firstOrNull { it.second == key }?.first?.let{ tabNavigate(it) }
                    }
                }
            })
        }

        // Submitting the list and then selecting currentTab fires the observer with the same key.
        // Only the navigation to that tab runs, not the CCM timer switch.
        adapter.submitList(tabList)
        return adapter.selectionTracker?.select(currentTab)
    }

    private fun getProfileVisibility(info: com.belrebex.wehealthnew.repository.models.rules.PatientInfo): Boolean {
        // True when any of the six profile sections is not HIDE.
        return info.generalInfo != Edit.HIDE || info.contactInfo != Edit.HIDE
                || info.emergencyContact != Edit.HIDE || info.practice != Edit.HIDE
                || info.subscription != Edit.HIDE || info.insurance != Edit.HIDE
    }

    private fun setupViews() {
        with(binding) {
            back.setOnClickListener {
                // Inside PatientInfoMainActivity the activity handles back; elsewhere this
                // fragment's own back stack entry is popped.
                if (activity is PatientInfoMainActivity) {
                    activity?.onBackPressed()
                } else {
                    findNavController().popBackStack()
                }
            }
            dots.setOnClickListener {
                showPopup(it)
            }

            call.setOnClickListener {
                checkPermissions()
            }

            chat.setOnClickListener {
                createConversation()
            }
        }
    }

    private fun showPopup(it: View) {
        // A blocked account only offers reactivation, and a deceased patient only offers
        // unmarking. Blocked is checked first, so a patient who is both sees the activation
        // dialog.
        if(!showDeactivate) {
            DialogUtils.showActivateAccountDialog(it.context) {
                activatePatient()
            }
            return
        } else if (!showDeath) {
            DialogUtils.showUnmarkAsDeceasedDialog(it.context) { unmarkAsDeceased() }
            return
        }
        // Full menu: the toggles call changeTCM and changeComplex, thresholds opens through the
        // activity-level controller, and the death and deactivate actions call setDeath and
        // setDeactivated.
        DialogUtils.getPatientMenuDialog(it.context,
            complex, tcm, markRule, thresholds, showDeath, showDeactivate,
            ::changeTCM, ::changeComplex, {
                val toThresholdsFragment = PatientInfoMainFragmentDirections.toThresholdsFragment(patientId)
                mainNavController?.navigate(toThresholdsFragment)
            }, ::setDeath, ::setDeactivated)
    }

    private fun activatePatient() {
        // After the server action, data is reloaded and the current tab's destination is navigated
        // to again with the patient id. Unmarking, blocking and setting a death date end the same
        // way.
        viewModel.activatePatientAction {
            viewModel.getData()
            val fragmentId = adapter.currentList.firstOrNull { it.second == currentTab }?.first
            if (fragmentId != null) tabNavigate(fragmentId)
        }
    }

    private fun unmarkAsDeceased() {
        context?.let{
            // The confirmation dialog comes first; only its accept callback sends the unmark
            // request.
            DialogUtils.showUnmarkAsDeceasedConfirmDialog(it) {
                viewModel.unmarkAsDeceasedAction {
                    viewModel.getData()
                    val fragmentId = adapter.currentList.firstOrNull { it.second == currentTab }?.first
                    if (fragmentId != null) tabNavigate(fragmentId)
                }
            }
        }
    }

    internal fun setDeactivated() {
        // The block date sent is the current time.
        viewModel.setBlock(Date()){
            viewModel.getData()
            val fragmentId = adapter.currentList.firstOrNull { it.second == currentTab }?.first
            if (fragmentId != null) tabNavigate(fragmentId)
        }
    }

    internal fun setDeath() {
        context?.let {
            DialogUtils.showAddDateOfDeathDialog(it) {
                // The inner it is the value chosen in the dialog, shadowing the context.
                viewModel.setDeathDate(it.time) {
                    viewModel.getData()
                    val fragmentId = adapter.currentList.firstOrNull { it.second == currentTab }?.first
                    if (fragmentId != null) tabNavigate(fragmentId)
                }
            }
        }
    }

    internal fun changeTCM() {
        // The loading dialog stays up until a toggle result or an error arrives. It is null, and
        // nothing shows, when the fragment has no context.
        loading = context?.let { DialogUtils.getLoadingDialog(it) }
        loading?.show()

        // Only the third checkSession callback acts. It refreshes the TCM and complex state, then
        // toggles based on that fresh tcm flag.
        TimerManager.checkSession(rest, patientId, { _, _, _, _, _ ->
        }, { _, _ ->
        }, { tcmSessionId, complexSessionId, tcmChecked, complexChecked ->
            setComplexAndTcm(tcmSessionId, complexSessionId, tcmChecked, complexChecked)

            if (tcm) {
                // Stops the session by its stored id, sending 0 when none was reported.
                TimerManager.stopTCM(rest, tcmId ?: 0, {
                    updateTcmAndComplexViews(tcm = false)
                }, {
                    showError(it) { loading?.dismiss() }
                })
            } else {
                TimerManager.startTCM(rest, patientId, {
                    updateTcmAndComplexViews(tcm = true)
                }, {
                    showError(it) { loading?.dismiss() }
                })
            }
        }, {
            showError(it) { loading?.dismiss() }
        })
    }

    internal fun changeComplex() {
        loading = context?.let { DialogUtils.getLoadingDialog(it) }
        loading?.show()

        TimerManager.checkSession(rest, patientId, { _, _, _, _, _ ->
        }, { _, _ ->
        }, { tcmSessionId, complexSessionId, tcmChecked, complexChecked ->
            setComplexAndTcm(tcmSessionId, complexSessionId, tcmChecked, complexChecked)

            if (complex) {
                // Uses the session id just reported, sending 0 when there is none.
                TimerManager.stopComplex(rest, complexSessionId ?: 0, {
                    updateTcmAndComplexViews(complex = false)
                }, {
                    showError(it) { loading?.dismiss() }
                })
            } else {
                TimerManager.startComplex(rest, patientId, {
                    updateTcmAndComplexViews(complex = true)
                }, {
                    showError(it) { loading?.dismiss() }
                })
            }
        }, {
            showError(it) { loading?.dismiss() }
        })
    }

    private fun updateTcmAndComplexViews(tcm: Boolean? = null, complex: Boolean? = null) {
        // Results can arrive after the fragment is detached, so getString and childFragmentManager
        // are only used while it is added. A null argument leaves that flag unchanged.
        if (isAdded) {
            if(tcm != null) this.tcm = tcm
            if(complex != null) this.complex = complex
            loading?.dismiss()
            // On the Summary tab, the first nested fragment is treated as PatientGeneralFragment
            // and told to redraw the TCM and complex state.
            if (currentTab == getString(R.string.summary)) {
                childFragmentManager.findFragmentById(R.id.patient_info_host_fragment).let {
                    (it as NavHostFragment).childFragmentManager.fragments
                }[0].let {
                    (it as PatientGeneralFragment).updateTCMAndComplex()
                }
            }
        }
    }

    private fun createConversation() {
        // The request holds only this patient's id.
        rest.createChat(arrayOf(args.id))
            .subscribe({
                it.body()?.conversationId.let{ convId ->
                    if(it.code() == 200 && convId != null) {
                        // Navigates only while a view lifecycle exists and is not destroyed. Once
                        // the view is gone, the value is null and the check fails.
                        if (viewLifecycleOwnerLiveData.value?.lifecycle?.currentState?.let { state -> state != Lifecycle.State.DESTROYED } == true){
                            val toConversationNavigation = PatientInfoMainFragmentDirections.toConversationNavigation(convId, Edit.EDIT)
                            findNavController().navigate(toConversationNavigation)
                        }
                    } else {
                        showError(ErrorModel(null, "createChat", it.code(), it.errorBody()?.string(), "Error on creation new conversation"))
                    }
                }
            }){ e ->
                showError(ErrorModel(e, "createChat", null, null, "Error on creation new conversation"))
            }
    }

    private fun checkPermissions() {
        // RxPermissions emits true only when both audio and camera are granted. After a denial the
        // subscription check is never made.
        RxPermissions(this)
            .request(
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA
            ).subscribe {
                if (it) {
                    callViewModel.checkSubscription(listOf(args.id), requireContext())
                }
            }
    }

    override fun onStart() {
        super.onStart()
        // Each start checks the server session again, or only redraws the clock when this fragment
        // already started one.
        startTimer()
    }

    override fun onStop() {
        super.onStop()
        // When the first non-paused activity is a DoctorActivity, the server timer keeps running;
        // otherwise it is stopped.
        if(getViewedActivity() is DoctorActivity) return
        else stopTimer()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops both the server session and the clock; stopTimer returns early if no session was
        // started.
        stopTimer()
        stopTimerView()
    }

    fun toPatientInfo(){
        // Selecting the Profile label makes the selection observer switch tabs. Nothing happens
        // when the Profile tab is not in the list.
        adapter.currentList.firstOrNull { it.first == R.id.patientInfoTabFragment }?.let { (_, value) ->
            adapter.selectionTracker?.select(value)
        }
    }

    /**
     * Function for tab navigation
     * @param resId destination id of the selected tab
     */
    private fun tabNavigate(resId: Int) {
        // Single-top avoids stacking a second copy when the destination is already on top. The id
        // matches the default argument set in onViewCreated.
        val navOptions = NavOptions.Builder().setLaunchSingleTop(true).build()
        val bundle = Bundle()
        bundle.putLong("id", patientId)
        navController.navigate(resId, bundle, navOptions)
    }

    internal fun onShowSubscription(isInsurance: Boolean) {
        context?.let{
            // The dialog variant depends on isInsurance; each dialog's callback opens the plan
            // screen.
            if (isInsurance) {
                DialogUtils.showSubscribedByInsuranceDialog(it) {
                    Navigation.toPlan(context)
                }
            } else {
                DialogUtils.showSubscribedDialog(it) {
                    Navigation.toPlan(context)
                }
            }
        }
    }

    /**
     * Requests the call permissions and starts the call service for the given call
     * with all of its interlocutors
     */
    internal fun startCall(call: CallResponseTo, inter: List<Long>) {
        // Nothing starts unless both permissions are granted. The service gets the room's unique
        // name and token, the mapped interlocutors and the ids passed in as inter.
        RxPermissions(this)
            .request(
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA
            ).subscribe {
                if (it) {
                    val jwt = call.room.jwtToken
                    val uniqueName = call.room.uniqueName
                    val interlocutors = call.interlocutors

                    Navigation.startCallService(
                        context,
                        false,
                        uniqueName,
                        null,
                        jwt,
                        interlocutors.map { it.toInterlocutorCall() }.toTypedArray(),
                        inter.toLongArray()
                    )
                }
            }
    }

    /**
     * Returns the first activity of this process that is not paused, looked up through ActivityThread
     */
    @Suppress("UNCHECKED_CAST")
    @SuppressLint("PrivateApi")
    private fun getViewedActivity(): Activity? {
        // Reads ActivityThread through reflection: currentActivityThread gives the process
        // instance, and its mActivities map holds one record per activity.
        @SuppressLint("PrivateApi") val activityThreadClass =
            Class.forName("android.app.ActivityThread")
        val activityThread: Any =
            activityThreadClass.getMethod("currentActivityThread").invoke(null)
        val activitiesField =
            activityThreadClass.getDeclaredField("mActivities").apply { isAccessible = true }
        val activities: Map<*, *> = activitiesField.get(activityThread) as ArrayMap<*, *>

        // Records are scanned in the map's iteration order, and the first one with paused set to
        // false wins. Null means every record is paused.
        for (activityRecord in activities.values) {
            val activityRecordClass = activityRecord!!::class.java

            // get pause status
            val pausedField =
                activityRecordClass.getDeclaredField("paused").apply { isAccessible = true }

            // check if activity is paused
            if (!pausedField.getBoolean(activityRecord)) {
                // get activity from activityRecord
                val activityField = activityRecordClass.getDeclaredField("activity")
                    .apply { isAccessible = true }

                // return that activity
                return activityField.get(activityRecord) as Activity
            }
        }

        return null
    }

    /**
     * Clock task that keeps the binding and the start date it was created with. A new task is made
     * on each clock restart, so it picks up the current start.
     */
    class ViewTimerTask(
        private val binding: FragmentPatientInfoMainBinding,
        private val start: Date
    ) : TimerTask() {
        override fun run() {
            // run executes on the Timer's thread, so the text update is posted to the view's UI
            // thread.
            binding.timerText.post {
                val totalSeconds = (Date().time - start.time) / 1000
                // Example: 3725 s gives hours 1, minutes (3725 - 3600) / 60 = 2 and seconds 5,
                // shown as 01:02:05. 125 s has no hours and shows 02:05.
                val hours = totalSeconds / (60 * 60)
                val minutes = (totalSeconds - (hours * 60 * 60)) / 60
                val seconds = totalSeconds - ((hours * 60 * 60) + (minutes * 60))
                binding.timerText.text = if(hours > 0L) String.format("%02d", hours) + ":" + String.format("%02d", minutes) + ":" + String.format("%02d", seconds)
                else String.format("%02d", minutes) + ":" + String.format("%02d", seconds)
            }
        }
    }

    internal fun setComplexAndTcm(tcmSessionId: Long?, complexSessionId: Long?, tcmChecked: Boolean?, complexChecked: Boolean?) {
        tcmId = tcmSessionId
        tcm = tcmChecked ?: false

        complexId = complexSessionId
        complex = complexChecked ?: false

        // A complex flag without a session id starts a complex session. Errors from the view
        // update in its success path are caught and printed.
        if (complexSessionId == null && complex) {
            TimerManager.startComplex(rest, patientId, {
                try {
                    updateTcmAndComplexViews(complex = true)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }, { showError(it) })
        }
    }

    private fun startTimer() {
        // When this fragment already started a session, only the clock restarts, on a new Timer
        // because the old one may be cancelled.
        if (isTimerRun) {
            stopTimerView()
            timer = Timer()
            timerTask = ViewTimerTask(binding, start)
            timer.scheduleAtFixedRate(timerTask, 0, 1000)
            return
        }
        println("startTimer")
        // The first callback carries the current session id, a CCM session id, an idle value and
        // the elapsed seconds; the second carries only the elapsed seconds.
        TimerManager.checkSession(rest, patientId, { id, ccm, idle, time, _ ->
            val date = GregorianCalendar.getInstance()
            // Example: a reported time of 90 puts start 90 seconds back, so the clock opens at
            // 01:30. A null time counts from now.
            date.add(Calendar.SECOND, -(time ?: 0).toInt())
            start = date.time
            // An existing session is stopped, passing idle, before a new one starts. isTimerRun
            // and the clock change only after the start succeeds.
            if (id != null) {
                TimerManager.stopTimer(rest, id, idle, {
                    isTimerRun = false
                    TimerManager.startTimer(rest, null, patientId, {
                        isTimerRun = true
                        startTimerView()
                    }, { showError(it) })
                }, { showError(it) })
            } else {
                TimerManager.startTimer(rest, null, patientId, {
                    isTimerRun = true
                    startTimerView()
                }, { showError(it) })
            }
            // A leftover CCM session is closed, and a new one is opened only if the CCM tab is
            // current. With no leftover session, one opens when the CCM tab is current.
            if (ccm != null) {
                TimerManager.stopTimer(rest, ccm, null, {
                    if (currentTab == getString(R.string.ccm))
                        TimerManager.startTimer(rest, "ccm", patientId, {}, { showError(it) })
                }, { showError(it) })
            } else if (currentTab == getString(R.string.ccm)) {
                TimerManager.startTimer(rest, "ccm", patientId, {}, { showError(it) })
            }
        }, { time, _ ->
            val date = GregorianCalendar.getInstance()
            date.add(Calendar.SECOND, -(time ?: 0).toInt())
            start = date.time
            TimerManager.startTimer(rest, null, patientId, {
                isTimerRun = true
                startTimerView()
            }, { showError(it) })
        }, ::setComplexAndTcm, { showError(it) })
    }

    private fun stopTimer() {
        // Skipped unless this fragment started a session.
        if (!isTimerRun) return

        TimerManager.checkSession(rest, patientId, { id, ccm, idle, time, _ ->
            val date = GregorianCalendar.getInstance()
            date.add(Calendar.SECOND, -(time ?: 0).toInt())
            start = date.time
            if (id != null) {
                // isTimerRun clears only after the server confirms the stop, so a failed stop
                // leaves the next onStart on the clock-only path.
                TimerManager.stopTimer(rest, id, idle, {
                    isTimerRun = false
                    stopTimerView()
                }, { showError(it) })
            }
            if (ccm != null) {
                // Any CCM session is closed too, without waiting for the main stop.
                TimerManager.stopTimer(rest, ccm, null, {}, { showError(it) })
            }
        }, { time, _ ->
            val date = GregorianCalendar.getInstance()
            date.add(Calendar.SECOND, -(time ?: 0).toInt())
            start = date.time
        }, ::setComplexAndTcm, { showError(it) })
    }

    private fun stopTimerView() {
        // cancel drops the scheduled runs and purge clears them from the queue. The Timer cannot
        // be reused afterwards.
        timer.cancel()
        timer.purge()
    }

    private fun startTimerView() {
        // Server callbacks can arrive after destruction; the clock is not restarted then.
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) return
        timer.cancel()
        timer = Timer()
        timerTask = ViewTimerTask(binding, start)
        timer.scheduleAtFixedRate(timerTask, 0, 1000)
    }

    private fun startCCMTimer() {
        // Opening the CCM tab closes any CCM session still open before starting a new one.
        TimerManager.checkSession(rest, patientId, { _, ccm, _, _, _ ->
            if (ccm != null) {
                TimerManager.stopTimer(rest, ccm, null, {
                    TimerManager.startTimer(rest, "ccm", patientId, {}, { showError(it) })
                }, { showError(it) })
            } else {
                TimerManager.startTimer(rest, "ccm", patientId, {}, { showError(it) })
            }
        }, { _, _ ->
            TimerManager.startTimer(rest, "ccm", patientId, {}, { showError(it) })
        }, ::setComplexAndTcm, { showError(it) })
    }

    private fun stopCCMTimer() {
        // Leaving the CCM tab closes the reported CCM session; when there is none, nothing is
        // sent.
        TimerManager.checkSession(rest, patientId, { _, ccm, _, _, _ ->
            if (ccm != null) {
                TimerManager.stopTimer(rest, ccm, null, {}, { showError(it) })
            }
        }, { _, _ ->
        }, ::setComplexAndTcm, { showError(it) })
    }
}
