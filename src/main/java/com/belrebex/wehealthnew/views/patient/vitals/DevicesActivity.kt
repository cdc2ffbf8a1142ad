/*
 * Hosts the vitals screen, where a measurement fragment and a statistics fragment share one
 * container and a radio group switches between them, with the chosen page kept across recreation.
 * Saved devices live in preferences; the add dialog and the removal menu rewrite that list and
 * then refresh the measurement fragment. A call view model drives calls, and each call path first
 * requests microphone and camera permission. All permission subscriptions go into one composite
 * that is disposed in onDestroy.
 */
package com.belrebex.wehealthnew.views.patient.vitals

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.os.Bundle
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.ble.Device
import com.belrebex.wehealthnew.ble.DeviceType
import com.belrebex.wehealthnew.databinding.ActivityDevicesBinding
import com.belrebex.wehealthnew.repository.Rest
import com.belrebex.wehealthnew.repository.models.CallResponseTo
import com.belrebex.wehealthnew.repository.models.InterlocutorCall
import com.belrebex.wehealthnew.utils.BaseActivity
import com.belrebex.wehealthnew.utils.DialogUtils
import com.belrebex.wehealthnew.utils.Navigation
import com.belrebex.wehealthnew.utils.PreferencesUtils
import com.belrebex.wehealthnew.utils.errors.showError
import com.belrebex.wehealthnew.utils.inflater
import com.belrebex.wehealthnew.views.call.CallViewModel
import com.belrebex.wehealthnew.views.patient.vitals.add.AddDeviceDialog
import com.belrebex.wehealthnew.views.patient.vitals.measurement.MeasurementFragment
import com.belrebex.wehealthnew.views.patient.vitals.statistics.StatisticsFragment
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.disposables.CompositeDisposable
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel

private const val ARG_PAGE = "com.belrebex.wehealthnew.views.patient.vitals.DevicesActivity.page"

class DevicesActivity : BaseActivity() {

    /**
     * Collects the permission-request subscriptions from every call path so onDestroy can dispose
     * them together.
     */
    private val disposables = CompositeDisposable()

    private val preferences: PreferencesUtils by inject()

    private val rest: Rest by inject()

    private val callViewModel by viewModel<CallViewModel>()

    private lateinit var binding: ActivityDevicesBinding

    private lateinit var measurementFragment: MeasurementFragment
    private lateinit var statisticsFragment: StatisticsFragment

    /**
     * Index of the visible page, where 0 is measurements and 1 is statistics; it is restored from
     * saved state and changed only by the radio group.
     */
    private var selected = 0

    /**
     * With 0 this is the measurement fragment; with any other value it is the statistics fragment.
     */
    private val currentFragment: Fragment
        get() = if (selected == 0) {
            measurementFragment
        } else {
            statisticsFragment
        }

    /**
     * Complement of currentFragment: with 1 it is the measurement fragment, otherwise the
     * statistics fragment, so for 0 and 1 the two getters return different fragments.
     */
    private val notCurrentFragment: Fragment
        get() = if (selected == 1) {
            measurementFragment
        } else {
            statisticsFragment
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Lets the window appear over the lock screen and wake the display, so the activity can
        // show while the device is locked.
        window.addFlags(
            WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                or WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                or WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON
        )

        // Keeps the display on while this window is visible.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // Turns Bluetooth on when the device has an adapter and it is off; with no adapter this
        // step is skipped.
        val adapter = BluetoothAdapter.getDefaultAdapter()
        if (adapter != null && !adapter.isEnabled) {
            adapter.enable()
        }
        super.onCreate(savedInstanceState)
        binding = ActivityDevicesBinding.inflate(inflater, null, false)
        setContentView(binding.root)
        // Restores the previously visible page, and a fresh start defaults to 0, the measurement
        // page.
        selected = savedInstanceState?.getInt(EXT_PAGE) ?: 0

        setupCallViewModel()
        setupViews()
        // Fragments are created only on a first start; after recreation the fragment manager has
        // already restored them, and adding new ones would stack duplicates in the container.
        if (savedInstanceState == null) {
            measurementFragment = MeasurementFragment()
            statisticsFragment = StatisticsFragment()
            // Both fragments stay added and only their visibility changes, so each keeps its state
            // when the user switches pages.
            supportFragmentManager.beginTransaction()
                .add(R.id.vitalsContentLayout, measurementFragment)
                .add(R.id.vitalsContentLayout, statisticsFragment)
                .hide(notCurrentFragment)
                .show(currentFragment)
                .commitAllowingStateLoss()
        } else {
            // Rebinds the lateinit fields to the restored instances by type, and fragments of
            // other types are ignored.
            supportFragmentManager.fragments.forEach {
                when (it) {
                    is MeasurementFragment -> measurementFragment = it
                    is StatisticsFragment -> statisticsFragment = it
                }
            }

        }
    }

    private fun setupCallViewModel() = with(callViewModel) {
        // For a group call, starts the call service with a single interlocutor labelled doctor
        // once both permissions are granted; if either is refused nothing happens.
        observeCallToGroup { call ->
            disposables.add(RxPermissions(this@DevicesActivity)
                .request(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
                .subscribe {
                    if (it) {
                        with(call.room) {
                            Navigation.startCallService(
                                this@DevicesActivity,
                                false,
                                uniqueName,
                                token = jwtToken,
                                interlocutors = arrayOf(InterlocutorCall("doctor"))
                            )
                        }
                    }
                })
        }
        // Gives the view model this activity as owner, plus handlers for the subscription prompt,
        // for starting a call and for reporting errors.
        observeCall(this@DevicesActivity, this@DevicesActivity::onShowSubscription,
            this@DevicesActivity::startCall)
        { this@DevicesActivity.showError(it) }

    }

    /**
     * Shows the insurance dialog or the regular subscription dialog, and both lead to the plan
     * screen from their action.
     */
    fun onShowSubscription(isInsurance: Boolean) {
        if (isInsurance) {
            DialogUtils.showSubscribedByInsuranceDialog( this) {
                Navigation.toPlan(this)
            }
        } else {
            DialogUtils.showSubscribedDialog( this) {
                Navigation.toPlan(this)
            }
        }
    }

    /**
     * Starts the call service with the call's own interlocutors and the given ids as history, but
     * only when microphone and camera are both granted.
     */
    fun startCall(call: CallResponseTo, inter: List<Long>) {
        disposables.add(RxPermissions(this)
            .request(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
            .subscribe {
                if (it) {
                    with(call.room) {
                        Navigation.startCallService(
                            this@DevicesActivity,
                            false,
                            uniqueName,
                            token = jwtToken,
                            interlocutors = call.interlocutors.map { it.toInterlocutorCall() }
                                .toTypedArray(),
                            historyInterlocutors = inter.toLongArray()

                        )
                    }
                }
            })

    }

    private fun setupViews() {
        binding.back.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        binding.addDeviceButton.setOnClickListener {
            // Opens the add dialog only while the activity is resumed, so a tap during a
            // transition shows nothing.
            if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                AddDeviceDialog(this@DevicesActivity, this@DevicesActivity::addDevice).show()
            }
        }

        binding.call.setOnClickListener {
            // Permissions are requested before the subscription check, so a refusal ends the flow
            // before the view model is called.
            disposables.add(RxPermissions(this@DevicesActivity)
                .request(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
                .subscribe {
                    if (it) {
                        callViewModel.checkSubscription(this)
                    }
                })
        }
        binding.chat.setOnClickListener {
            Navigation.newChat(it.context)
        }

        binding.actionButton.setOnClickListener {
            // The menu lists the saved devices: picking UNKNOWN removes every device, and any
            // other type removes only the devices of that type.
            DialogUtils.getMenuDevicesActionsDialog(it.context, { type ->
                if (type == DeviceType.UNKNOWN) {
                    showRemoveDialog()
                } else {
                    showRemoveDialog(type)
                }
            }, preferences.devices)
        }


        binding.radioGroup.setOnCheckedChangeListener { _, p1 ->
            val pos = if (p1 == R.id.measurement) 0 else 1
            if (selected != pos) {
                selected = pos
                supportFragmentManager.beginTransaction()
                    .show(currentFragment)
                    .hide(notCurrentFragment)
                    .commitAllowingStateLoss()

            }
        }
    }

    private fun showRemoveDialog() {
        // Clears the whole saved device list after confirmation.
        DialogUtils.showRemoveDialog( this, "Delete devices",
            "Are you sure you want to delete all your saved devices?") {
            preferences.saveDevices(emptyList())
            updateDeviceList()
        }
    }

    private fun showRemoveDialog(type: DeviceType) {
        DialogUtils.showRemoveDialog( this, "Delete device",
            "Are you sure you want to delete this device?") {
            val mutable = preferences.devices.toMutableList()
            // Removes every saved device of the given type, not only the first, so two saved
            // devices of one type are both deleted.
            mutable.removeIf { it.type == type }
            preferences.saveDevices(mutable)
            updateDeviceList()
        }
    }

    /**
     * Appends without a duplicate check, so adding the same device twice stores it twice.
     */
    fun addDevice(device: Device) {
        val mutable = preferences.devices.toMutableList()
        mutable.add(device)
        preferences.saveDevices(mutable)
        updateDeviceList()
    }

    private fun updateDeviceList() {
        // Only the measurement fragment is refreshed, and only while it is visible; while
        // statistics is shown no refresh is sent.
        if (selected == 0) {
            measurementFragment.updateDevices()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Stores the page index so onCreate can show the same page after recreation.
        outState.putInt(EXT_PAGE, selected)
        super.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes pending permission subscriptions so their callbacks cannot start a call after
        // the activity is gone.
        disposables.dispose()
    }

    companion object {

        private const val EXT_PAGE = "com.belrebex.wehealthnew.views.patient.vitals.DevicesActivity.page"

    }
}
