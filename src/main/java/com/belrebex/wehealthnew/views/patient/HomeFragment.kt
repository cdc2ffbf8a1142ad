/*
 * Drives the patient home screen: a navigation drawer, call and chat entry points, a short list of
 * unread admin notifications, manual vital entry dialogs and a permission chain that ends at the
 * Bluetooth device screen. Koin supplies Rest, PreferencesUtils and three view models, and their
 * results come back through callbacks registered in onViewCreated. setupCallViewModel and
 * setupViews always run first, and setupObservers runs only when the stored user is neither marked
 * deceased nor blocked. While the fragment is resumed, a broadcast receiver refreshes the
 * notification list and unread count. Requests made directly against Rest are collected in one
 * CompositeDisposable that is disposed in onDestroy.
 */
package com.belrebex.wehealthnew.views.patient

import android.Manifest
import android.Manifest.permission.ACCESS_BACKGROUND_LOCATION
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.belrebex.wehealthnew.App
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.adapter.HomeNotificationAdapter
import com.belrebex.wehealthnew.ble.BLEService
import com.belrebex.wehealthnew.databinding.FragmentHomeBinding
import com.belrebex.wehealthnew.repository.Rest
import com.belrebex.wehealthnew.repository.models.AdminNotification
import com.belrebex.wehealthnew.repository.models.CallResponseTo
import com.belrebex.wehealthnew.repository.models.InterlocutorCall
import com.belrebex.wehealthnew.utils.DialogUtils
import com.belrebex.wehealthnew.utils.Navigation
import com.belrebex.wehealthnew.utils.PreferencesUtils
import com.belrebex.wehealthnew.utils.errors.ErrorModel
import com.belrebex.wehealthnew.utils.errors.showError
import com.belrebex.wehealthnew.utils.setVisible
import com.belrebex.wehealthnew.views.call.CallViewModel
import com.belrebex.wehealthnew.views.notifications.NotificationsViewModel
import com.belrebex.wehealthnew.views.patient.manual_vitals.ManualVitalsViewModel
import com.belrebex.wehealthnew.views.patient.manual_vitals.activity.ActivityDialog
import com.belrebex.wehealthnew.views.patient.manual_vitals.bp.BloodPressureDialog
import com.belrebex.wehealthnew.views.patient.manual_vitals.cgm.CGMDialog
import com.belrebex.wehealthnew.views.patient.manual_vitals.food_diary.FoodDiaryDialog
import com.belrebex.wehealthnew.views.patient.manual_vitals.glucose.GlucoseDialog
import com.belrebex.wehealthnew.views.patient.manual_vitals.medication_adherence.MedicationAdherenceDialog
import com.belrebex.wehealthnew.views.patient.manual_vitals.mood.MoodDialog
import com.belrebex.wehealthnew.views.patient.manual_vitals.sleep.SleepDialog
import com.belrebex.wehealthnew.views.patient.manual_vitals.spo2.SpO2Dialog
import com.belrebex.wehealthnew.views.patient.manual_vitals.step_counter.StepCounterDialog
import com.belrebex.wehealthnew.views.patient.manual_vitals.temperature.TemperatureDialog
import com.belrebex.wehealthnew.views.patient.manual_vitals.water_intake.WaterIntakeDialog
import com.belrebex.wehealthnew.views.patient.manual_vitals.weight.WeightDialog
import com.belrebex.wehealthnew.views.patient.manual_vitals.wound_monitoring.WoundMonitoringDialog
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.disposables.CompositeDisposable
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel
import java.util.Date

class HomeFragment : Fragment() {
    private lateinit var binding: FragmentHomeBinding
    /**
     * Holds the subscriptions from checkSubscription and logout so onDestroy can dispose them;
     * once disposed, RxJava disposes anything added later right away instead of keeping it.
     */
    private val disposables = CompositeDisposable()
    private val rest: Rest by inject()
    private val preferences: PreferencesUtils by inject()
    private val notificationsViewModel: NotificationsViewModel by inject()
    /**
     * The call and manual vitals view models are scoped to this fragment through viewModel(),
     * while notificationsViewModel is a plain injected instance.
     */
    private val callViewModel: CallViewModel by viewModel()
    private val manualVitalsViewModel: ManualVitalsViewModel by viewModel()

    /**
     * Built during construction with method references; both callbacks touch binding, so they must
     * only fire after onCreateView has assigned it.
     */
    private val adapter = HomeNotificationAdapter(this::onNotificationClick, this::onNotificationRemoved)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Date().apply {
            time = BLEService.lastScanInMillis
        }
        // The BLE service is started as soon as the fragment is created, whether or not a view
        // exists yet; it is skipped only when no context is attached.
        context?.let { BLEService.startService(it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Order matters here: the call callbacks and views are set up for every user, and the early
     * return below only withholds the data observers.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupCallViewModel()
        setupViews()
        // A user with either a date of death or a blocked timestamp gets the block dialog and no
        // observers, so the count, notification list, weight check and registration redirects
        // never run for them.
        if(preferences.user?.dateOfDeath != null || preferences.user?.accountBlockedAt != null){
            DialogUtils.getBlockAccountDialog(view.context)
            return
        }

        setupObservers()
    }

    /**
     * Registers two call paths: incoming group calls, which start straight away once permissions
     * are granted, and the view model's own call flow, which reports either a subscription problem
     * or a room to join.
     */
    private fun setupCallViewModel() {
        callViewModel.observeCallToGroup { notification ->
            // Permissions
            RxPermissions(this)
                .request(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
                .subscribe { granted ->
                    if (granted) {
                        // A group call always lists one interlocutor built from the fixed string
                        // "doctor", whatever the notification holds.
                        Navigation.startCallService(
                            context,
                            false,
                            notification.room.uniqueName,
                            token = notification.room.jwtToken,
                            interlocutors = arrayOf(InterlocutorCall("doctor"))
                        )
                    }
                }
        }
        // This observer is tied to the fragment's own lifecycle, not viewLifecycleOwner, so it
        // outlives the view between onDestroyView and onDestroy.
        callViewModel.observeCall(
            owner = this,
            onSubscription = this::onShowSubscription,
            onCall = this::startCall,
            onErrorAction = { showError(it) },
        )
    }

    /**
     * Chooses the dialog by the insurance flag; confirming either one opens the plan screen.
     */
    internal fun onShowSubscription(isInsurance: Boolean){
        context?.let {
            if (isInsurance) DialogUtils.showSubscribedByInsuranceDialog(it) {
                Navigation.toPlan(context)
            }
            else DialogUtils.showSubscribedDialog(it) {
                Navigation.toPlan(context)
            }
        }
    }

    /**
     * Joins the room the view model returned, mapping its interlocutors into InterlocutorCall
     * values and passing ids as the history list, but only if audio and camera are both granted.
     */
    internal fun startCall(room: CallResponseTo, ids: List<Long>){
        // Permissions
        RxPermissions(this)
            .request(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
            .subscribe { granted ->
                if (granted) {

                    Navigation.startCallService(
                        context,
                        false,
                        room.room.uniqueName,
                        token = room.room.jwtToken,
                        interlocutors = room.interlocutors.map { it.toInterlocutorCall() }.toTypedArray(),
                        historyInterlocutors = ids.toLongArray()
                    )
                }
            }
    }

    /**
     * Shown by checkRegistrationCompletion when the profile and address are complete but no
     * general agreement is stored.
     */
    private fun showAgreementDialog() {
        context?.let {
            DialogUtils.showUpdateAgreementDialog(it){
                Navigation.toUpdateAgreementActivity(it)
            }
        }
    }

    /**
     * Both notification observers are bound to viewLifecycleOwner, so they stop when the view is
     * destroyed and are registered again when it is recreated.
     */
    private fun setupObservers() {
        notificationsViewModel.observeNotViewedNotificationsCount(
            owner = viewLifecycleOwner,
            observer = {
                if(it.count > 0){
                    binding.notificationCountText.setVisible(true)
                    binding.notificationCountText.text = it.count.toString()
                }else{
                    binding.notificationCountText.setVisible(false)
                }

                checkRegistrationCompletion()
            },
            onError = { showError(it) }
        )

        notificationsViewModel.observeNotificationsForHome(
            owner = viewLifecycleOwner,
            observer = this::setNotificationList,
            onError = { showError(it) }
        )

        // Check for weight metrics
        checkWeightAndShowDialogIfNeeded()
    }

    /**
     * Opens the weight dialog when the server reports no usable weight for the current user.
     */
    private fun checkWeightAndShowDialogIfNeeded() {
        // Without a stored user id nothing is observed or fetched.
        val userId = preferences.user?.id ?: return // Ensure user is available

        // The observer is attached before fetchWeightMetrics is called, so the result of that
        // fetch is not missed.
        manualVitalsViewModel.observeWeightMetricsResult(
            owner = viewLifecycleOwner,
            observer = { response ->
                if (response?.weight == null || (response.weight ?: 0.0) <= 0.0) {
                    // No weight data or weight is <= 0, show the weight dialog
                    val weightDialog = WeightDialog()
                    weightDialog.show(childFragmentManager, "WeightDialog")
                }
            },
            onErrorAction = {
                showError(it)
            }
        )

        // Fetch weight metrics
        manualVitalsViewModel.fetchWeightMetrics(userId)
    }

    /**
     * The checks run in a fixed order and only the first gap acts: missing first or last name goes
     * to the profile step, otherwise a missing address or zip goes to the address step, and only a
     * complete profile can trigger the agreement dialog.
     */
    private fun checkRegistrationCompletion() {
        // A null stored user skips every check.
        preferences.user?.let {
            if(
                it.firstName.isNullOrEmpty() ||
                it.lastName.isNullOrEmpty()
            ){
                Navigation.toRegistrationStep(context, "profile_info")
            }else if(
                it.address.isNullOrEmpty() ||
                it.zip.isNullOrEmpty()
            ){
                Navigation.toRegistrationStep(context, "address")
            }
            else{
                if(it.generalAgreement == null){
                    showAgreementDialog()
                }
            }
        }
    }

    private fun setupViews() {

        binding.patientNavigation.versionText.text = "6.9.0"
        // The row and its text both close the drawer and open the same version screen.
        binding.patientNavigation.version.setOnClickListener {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
            Navigation.toVersionActivity(it.context)
        }

        binding.patientNavigation.versionText.setOnClickListener {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
            Navigation.toVersionActivity(it.context)
        }

        // The Google device id line is only filled in on a managed device; otherwise it keeps its
        // layout value.
        if (App.isManagedDevice(binding.root.context))
            binding.patientNavigation.googleDeviceIdText.text = App.getGSFID(binding.root.context)

        // The toggle links the toolbar's hamburger button to the drawer; syncState puts the icon
        // in line with the drawer's current open or closed state.
        val toggle = ActionBarDrawerToggle(
            activity, binding.drawerLayout,
            binding.toolbar,
            R.string.navigation_drawer_open,
            R.string.navigation_drawer_close
        )
        binding.drawerLayout.addDrawerListener(toggle)
        toggle.syncState()

        binding.patientNavigation.closeDraverButton.setOnClickListener {
            if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                binding.drawerLayout.closeDrawer(GravityCompat.START)
            }
        }
        // The home entry only closes the drawer, since this screen is already home.
        binding.patientNavigation.homeMenu.setOnClickListener {
            if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                binding.drawerLayout.closeDrawer(GravityCompat.START)
            }
        }
        binding.patientNavigation.profileMenu.setOnClickListener {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
            Navigation.toPatientSettings(it.context)
        }
        // Logout is the one drawer entry that leaves the drawer open, and it asks for confirmation
        // before calling logout.
        binding.patientNavigation.logoutMenu.setOnClickListener { v ->
            DialogUtils.showLogOutDialog(v.context){
                logout()
            }
        }
        binding.patientNavigation.planMenu.setOnClickListener {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
            Navigation.toPlan(it.context)
        }
        binding.patientNavigation.chatAndCallsMenu.setOnClickListener {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
            Navigation.toChatsAndCalls(it.context)
        }
        binding.patientNavigation.accountMenu.setOnClickListener {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
            Navigation.toAccount(it.context)
        }
        binding.patientNavigation.groupMenu.setOnClickListener {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
            Navigation.toDoctorPractice(it.context, false)
        }
        binding.patientNavigation.documentsMenu.setOnClickListener {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
            Navigation.toDocuments(it.context)
        }
        binding.patientNavigation.remindersMenu.setOnClickListener {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
            Navigation.toPatientReminders(it.context)
        }
        binding.patientNavigation.supportMenu.setOnClickListener {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
            Navigation.toSupport(it.context)
        }
        // Calls go through the view model's checkSubscription after audio and camera are granted,
        // while chat uses this fragment's own checkSubscription below.
        binding.mainView.outCallButton.setOnClickListener { // Permissions
            RxPermissions(this)
                .request(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
                .subscribe { granted ->
                    if (granted) {
                        callViewModel.checkSubscription(requireContext())
                    }
                }
        }
        binding.mainView.chatButton.setOnClickListener {

            checkSubscription {
                Navigation.newChat(it.context)
            }
        }
        binding.chats.setOnClickListener {
            Navigation.toChatsAndCalls(it.context)
        }

        // First gate of the device flow: with fine location already granted, devices below Android
        // Q go straight to the device screen and newer ones move on to the background location
        // check; without it, an explanation dialog leads into getAllPermissions.
        binding.mainView.vitalsButton.setOnClickListener { v ->

            if (ContextCompat.checkSelfPermission(
                    v.context,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    toDeviceFragment()
                } else {
                    checkNewPermissions(true)
                }
            } else {
                showPermissionMessage {
                    getAllPermissions()
                }
            }
        }
        // When App.isMason() is true, logout is hidden but keeps its space (INVISIBLE), while the
        // account entry is removed from the layout (GONE).
        if (App.isMason()) {
            binding.patientNavigation.logoutMenu.visibility = View.INVISIBLE
            binding.patientNavigation.accountMenu.visibility = View.GONE
        }
        binding.notifications.setOnClickListener {
            onNotificationClick()
        }
        // The notification list can change size, since it holds up to three entries and can be
        // emptied.
        binding.mainView.notificationRecycler.setHasFixedSize(false)
        binding.mainView.notificationRecycler.layoutManager = LinearLayoutManager(context)
        binding.mainView.notificationRecycler.adapter = adapter

        binding.mainView.myChart.setOnClickListener {
            Navigation.toPatientSettings(it.context)
        }
        binding.mainView.myFamily.setOnClickListener {
            showNotReadyMessage()
        }
        binding.mainView.healthTeam.setOnClickListener {
            showNotReadyMessage()
        }
        binding.mainView.healthTracker.setOnClickListener {
            // The selection dialog lives on the parent fragment manager, but each vital dialog is
            // shown on this fragment's child manager under its class name as the tag.
            DialogUtils.showManualVitalsSelectionDialog(parentFragmentManager) { vitals ->
                when {
                    // BPM
                    vitals.name == getString(R.string.bpm) -> {
                        val userTrackingFragment = BloodPressureDialog()
                        userTrackingFragment.show(childFragmentManager, "BloodPressureDialog")
                    }

                    vitals.name == getString(R.string.spo2) -> {
                        val userTrackingFragment = SpO2Dialog()
                        userTrackingFragment.show(childFragmentManager, "SpO2Dialog")
                    }

                    vitals.name == getString(R.string.glucose) -> {
                        val userTrackingFragment = GlucoseDialog()
                        userTrackingFragment.show(childFragmentManager, "GlucoseDialog")
                    }

                    vitals.name == getString(R.string.cgm) -> {
                        val userTrackingFragment = CGMDialog()
                        userTrackingFragment.show(childFragmentManager, "CGMDialog")
                    }

                    vitals.name == getString(R.string.weight) -> {
                        val userTrackingFragment = WeightDialog()
                        userTrackingFragment.show(childFragmentManager, "WeightDialog")
                    }

                    vitals.name == getString(R.string.temperature) -> {
                        val userTrackingFragment = TemperatureDialog()
                        userTrackingFragment.show(childFragmentManager, "TemperatureDialog")
                    }

                    vitals.name == getString(R.string.water_intake) -> {
                        val userTrackingFragment = WaterIntakeDialog()
                        userTrackingFragment.show(childFragmentManager, "WaterIntakeDialog")
                    }

                    vitals.name == getString(R.string.food_diary) -> {
                        val userTrackingFragment = FoodDiaryDialog()
                        userTrackingFragment.show(childFragmentManager, "FoodDiaryDialog")

                    }

                    vitals.name == getString(R.string.medication) -> {
                        val userTrackingFragment = MedicationAdherenceDialog()
                        userTrackingFragment.show(childFragmentManager, "MedicationAdherenceDialog")
                    }

                    vitals.name == getString(R.string.wound) -> {
                        val userTrackingFragment = WoundMonitoringDialog()
                        userTrackingFragment.show(childFragmentManager, "WoundMonitoringDialog")
                    }

                    vitals.name == getString(R.string.activity) -> {
                        val userTrackingFragment = ActivityDialog()
                        userTrackingFragment.show(childFragmentManager, "ActivityDialog")
                    }

                    vitals.name == getString(R.string.steps) -> {
                        val userTrackingFragment = StepCounterDialog()
                        userTrackingFragment.show(childFragmentManager, "StepCounterDialog")
                    }

                    vitals.name == getString(R.string.mood) -> {
                        val userTrackingFragment = MoodDialog()
                        userTrackingFragment.show(childFragmentManager, "MoodDialog")
                    }

                    vitals.name == getString(R.string.sleep) -> {
                        val userTrackingFragment = SleepDialog()
                        userTrackingFragment.show(childFragmentManager, "SleepDialog")
                    }
                }
            }
        }
    }

    /**
     * Registering here and unregistering in onPause keeps the receiver active only while the
     * screen is in the foreground.
     */
    override fun onResume() {
        super.onResume()

        val filter =
            IntentFilter("com.belrebex.wehealthnew.firebase.FirebaseService.admin_notification")
        // From Android 13 on, registerReceiver needs an explicit export flag; the receiver is
        // registered as exported so the broadcast can reach it.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU)
            context?.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED)
        else
            context?.registerReceiver(receiver, filter)
        // The same two refresh calls run on every resume and on every received broadcast.
        notificationsViewModel.refreshNotifications(10)
        notificationsViewModel.getNotificationsCount()
    }

    override fun onPause() {
        super.onPause()
        context?.unregisterReceiver(receiver)
    }

    /**
     * The action string must match the one used by whatever sends the admin notification
     * broadcast, or nothing arrives.
     */
    private val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {

            // The refresh is posted to the root view's message queue, so it runs on the main
            // thread after the current frame's work.
            binding.root.post {
                notificationsViewModel.refreshNotifications(10)
                notificationsViewModel.getNotificationsCount()
            }
        }
    }

    private fun showNotReadyMessage() {

        // The root height in pixels is converted to dp and printed before the toast.
        val pixel = binding.root.height.toFloat()
        val dpi: Float = convertPixelsToDp(pixel, binding.root.context)
        println("height = $dpi")

        Toast.makeText(context, "This module is not ready yet!", Toast.LENGTH_SHORT)
            .show()
    }

    /**
     * Divides by the density scale; for example with densityDpi 480 the scale is 480 / 160 = 3, so
     * 900 px becomes 300 dp.
     */
    private fun convertPixelsToDp(px: Float, context: Context): Float {
        return px / (context.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)
    }

    /**
     * The given action runs when the location dialog is accepted, and the toast appears on the
     * other dialog choice.
     */
    private fun showPermissionMessage(action: () -> Unit) {
        DialogUtils.showLocationDialog(requireContext(), action) {
            Toast.makeText(
                context,
                "Grant Permission to get location in background and bluetooth",
                Toast.LENGTH_SHORT,
            )
                .show()
        }
    }

    private fun showNewPermissionMessage(action: () -> Unit) {
        DialogUtils.showBackgroundLocationDialog(requireContext(), action) {
            Toast.makeText(
                context,
                "Grant Permission to get location in background and bluetooth",
                Toast.LENGTH_SHORT,
            )
                .show()
        }
    }


    /**
     * Asks for fine location; below Q a grant opens the device screen and a denial shows a toast,
     * while on Q and later the flow moves on to checkNewPermissions whatever the grant result was.
     */
    private fun getAllPermissions() {
        RxPermissions(this)
            .request(Manifest.permission.ACCESS_FINE_LOCATION)
            .subscribe { granted ->
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    if (granted) {
                        println("toDevices vitalsButton")
                        toDeviceFragment()
                    } else {
                        Toast.makeText(
                            context,
                            "Grant Permission to get yor location for connect Bluetooth devices",
                            Toast.LENGTH_SHORT,
                        ).show()
                    }
                } else {
                    checkNewPermissions(true)
                }
            }
    }

    /**
     * Second gate, for Android Q and later: with background location granted, versions below S go
     * to the device screen and S or later still need Bluetooth permissions. Without it,
     * showMessage true shows an explanation dialog before the request, and false requests at once.
     */
    private fun checkNewPermissions(showMessage: Boolean) {
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                ACCESS_BACKGROUND_LOCATION,
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                toDeviceFragment()
            } else checkBTPermission()
        } else {
            if (showMessage) {
                showNewPermissionMessage { newPermission() }
            } else newPermission()

        }
    }

    /**
     * On a grant this follows the same version split as checkNewPermissions; a denial ends the
     * flow with a toast.
     */
    private fun newPermission() {
        RxPermissions(this)
            .request(ACCESS_BACKGROUND_LOCATION)
            .subscribe { granted ->
                if (granted) {
                    println("toDevices checkNewLocation")
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                        toDeviceFragment()
                    } else checkBTPermission()
                } else {
                    Toast.makeText(context, "Grant Permission to get location background", Toast.LENGTH_SHORT).show()
                }
            }
    }

    /**
     * Last gate on Android S and later: the device screen opens only when both Bluetooth scan and
     * connect are granted. Unlike the other requests, this one has an error handler, which prints
     * the stack trace.
     */
    private fun checkBTPermission() {
        // Permissions
        RxPermissions(this)
            .request(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
            .subscribe({ granted ->
                if (granted) {
                    toDeviceFragment()
                } else {
                    Toast.makeText(
                        context,
                        "Grant Permission to connect Bluetooth devices",
                        Toast.LENGTH_SHORT,
                    ).show()
                }
            }, { it.printStackTrace() })
    }

    /**
     * Every path of the permission chain ends here; the search flag is stored before the device
     * screen opens.
     */
    private fun toDeviceFragment() {
        preferences.setSearchBT(true)
        Navigation.toDevicesActivity(context)
    }

    /**
     * Runs action only for a user whose subscription allows chat, and shows a loading dialog while
     * the request is in flight.
     */
    private fun checkSubscription(action: () -> Unit) {
        // Show progress dialog
        val loadingDialog = context?.let { DialogUtils.getLoadingDialog(it) }
        loadingDialog?.show()

        disposables.add(
            rest.getIsUserSubscribed().doOnEvent { _, _ -> loadingDialog?.dismiss() }
                .subscribe({
                    if (it.code() == 200) {
                        val subscription = it.body()?.subscription
                        if (subscription != null) {

                            // Flags are compared with == true, so null counts as false. For
                            // example braintree false, corporateCode null, insurance true and
                            // insuranceVerified false leads to the insurance dialog, and setting
                            // insuranceVerified to true runs the action instead.
                            if(
                                subscription.braintree == true ||
                                subscription.corporateCode == true
                            ){
                                action()

                            }else{
                                if(subscription.insurance == true){
                                    if(subscription.insuranceVerified == true) {
                                        action()
                                    }else{
                                        context?.let {
                                            DialogUtils.showSubscribedByInsuranceDialog(it) {
                                                Navigation.toPlan(it)
                                            }
                                        }
                                    }
                                }
                                else {
                                    context?.let {
                                        DialogUtils.showSubscribedDialog(it) {
                                            Navigation.toPlan(it)
                                        }
                                    }
                                }
                            }
                        } else {
                            // A 200 response without a subscription object is reported as an error
                            // rather than treated as unsubscribed.
                            showError(
                                ErrorModel(
                                    rote = "getIsUserSubscribed",
                                    code = it.code(),
                                    message = "Subscription data empty.",
                                ),
                            )
                        }
                    } else showError(
                        ErrorModel(
                            rote = "getIsUserSubscribed",
                            code = it.code(),
                            body = it.errorBody()?.string(),
                            message = "Can't load subscription data.",
                        ),
                    )
                }, {
                    showError(
                        ErrorModel(
                            exception = it,
                            rote = "getIsUserSubscribed",
                            message = "Can't load subscription data.",
                        ),
                    )
                }),
        )
    }

    /**
     * Stops the BLE service first, then tells the server; the local session is cleared either way.
     */
    private fun logout() {
        context?.let { it.stopService(Intent(context, BLEService::class.java)) }

        // Show progress dialog
        val loadingDialog = context?.let { DialogUtils.getLoadingDialog(it) }
        loadingDialog?.show()

        disposables.add(
            rest.logout()
                .doOnEvent { _, _ -> loadingDialog?.dismiss() }.subscribe({
                    preferences.token = ""
                    preferences.user = null
                    context?.let { Navigation.toOnBoarding(it) }
                }, {
                    preferences.token = ""
                    preferences.user = null
                    context?.let {
                        Navigation.toOnBoarding(it)
                    }
                }),
        )
    }

    /**
     * Shows at most the first three notifications whose readed flag is exactly false (null is left
     * out), then asks the view model to mark notifications read and updates the list's elevation.
     */
    private fun setNotificationList(it: List<AdminNotification>) {
        adapter.submitList(it.filter { it.readed == false }.take(3))
        notificationsViewModel.readNotifications()
        onNotificationRemoved()
    }

    /**
     * Gives the list a 30 elevation while the adapter holds any entry and flattens it to 0 when it
     * is empty.
     */
    internal fun onNotificationRemoved() {
        binding.mainView.notificationRecycler.elevation = if (adapter.currentList.size > 0) 30f else 0f
    }

    /**
     * Clears the preview list before opening the full notifications screen; this also runs
     * readNotifications through setNotificationList.
     */
    internal fun onNotificationClick() {
        setNotificationList(emptyList())
        Navigation.toNotifications(context)
    }

    /**
     * Disposal happens here rather than in onDestroyView, so requests started from the view can
     * finish after the view is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }
}
