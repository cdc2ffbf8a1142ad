/*
 * Shows the patient's measurement screen: the saved BLE devices and the latest BMI reading.
 * Devices are stored in PreferencesUtils, and each add or remove saves the list and rebuilds the
 * DeviceAdapter. Each resume binds a fresh BleServiceConnection to BLEService, first starting the
 * service if Bluetooth search is enabled and it is not already running. The service's
 * connection-change callback then updates the adapter on the UI thread. BMI vitals arrive through
 * the view model observer, and only the first vital in the list is rendered.
 */
package com.belrebex.wehealthnew.views.patient.vitals.measurement

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.belrebex.wehealthnew.App
import com.belrebex.wehealthnew.adapter.DeviceAdapter
import com.belrebex.wehealthnew.ble.BLEService
import com.belrebex.wehealthnew.ble.BleServiceConnection
import com.belrebex.wehealthnew.ble.Device
import com.belrebex.wehealthnew.databinding.FragmentMeasurementBinding
import com.belrebex.wehealthnew.repository.models.Vital
import com.belrebex.wehealthnew.utils.DialogUtils
import com.belrebex.wehealthnew.utils.Navigation
import com.belrebex.wehealthnew.utils.PreferencesUtils
import com.belrebex.wehealthnew.utils.setVisible
import com.belrebex.wehealthnew.utils.errors.showError
import com.belrebex.wehealthnew.views.doctor.patient_info_main.vitals.measurement.history.BMIHistoryDialog
import com.belrebex.wehealthnew.views.patient.vitals.add.AddDeviceDialog
import com.belrebex.wehealthnew.views.patient.vitals.measurement.bmi.AddBMIDialog
import java.text.SimpleDateFormat
import java.util.Locale
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel

class MeasurementFragment : Fragment() {

    private val preferences: PreferencesUtils by inject()
    private val viewModel: MeasurementViewModel by viewModel()

    private lateinit var binding: FragmentMeasurementBinding
    private lateinit var connection: BleServiceConnection

    /**
     * Renders the BMI createdAt as two-digit month, two-digit day and four-digit year, with US
     * locale rules.
     */
    private val formatter = SimpleDateFormat("MM/dd/yyyy", Locale.US)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMeasurementBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        viewModel.observeVitals(viewLifecycleOwner, ::onBMI) { error -> showError(error) }
    }

    /**
     * A new BleServiceConnection is created and bound on every resume, after the previous one is
     * unbound; the last one is unbound in onDestroy.
     */
    override fun onResume() {
        startConnection()
        super.onResume()
        // Devices are re-read from preferences on every resume, so the list reflects whatever is
        // currently saved.
        updateDevices()
    }

    private fun startConnection() {
        val context = context ?: return
        // The previous connection is unbound before the field is replaced. Otherwise it would stay
        // bound with its listener still set.
        if (::connection.isInitialized) unbind()
        connection = BleServiceConnection()
        // Runs once a binder is available and routes the service's connection changes to
        // onConnectChange.
        connection.onConnect = {
            val service = connection.binder
            service?.service?.onConnectionChangeListener = ::onConnectChange
        }
        // A started service keeps running after unbinding, while one created only by
        // BIND_AUTO_CREATE lives only as long as it is bound.
        if (preferences.isSearchBT() && !App.isServiceRunning(
                context,
                BLEService::class.java
            )
        ) {
            val bleService = Intent(context, BLEService::class.java)
            // From API 26 (O) on, a background start must go through startForegroundService. Older
            // versions use a plain startService.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Handler(Looper.getMainLooper()).post {
                    ContextCompat.startForegroundService(context, bleService)
                }
            } else {
                context.startService(bleService)
            }
        }
        val service = Intent(context, BLEService::class.java)
        // Binding happens whatever the preference is, and BIND_AUTO_CREATE creates the service if
        // it is absent.
        context.bindService(service, connection, Context.BIND_AUTO_CREATE)
    }

    private fun setupViews() {
        binding.apply {
            devicesRecycler.layoutManager = LinearLayoutManager(context)
            bmiEdit.setOnClickListener { showAddBMI() }
            addBMI.setOnClickListener { showAddBMI() }
            addDevice.setOnClickListener {
                // Clicks are ignored unless the view is resumed, so no dialog opens while the
                // screen is pausing or stopped.
                if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                    AddDeviceDialog(it.context, ::addDevice).show()
                }
            }
            history.setOnClickListener {
                if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                    showBMIHistory(it.context)
                }
            }
        }
    }

    private fun showBMIHistory(context: Context) {
        BMIHistoryDialog(viewModel.getUserId(), context).show()
    }

    /**
     * The device is appended as given, with no check against MACs already saved. The saved list is
     * then read back into a new adapter.
     */
    internal fun addDevice(device: Device) {
        val list = preferences.devices.toMutableList()
        list.add(device)
        preferences.saveDevices(list)
        updateDevices()
    }

    private fun showAddBMI() {
        context?.let {
            // When the dialog completes, getBMI reloads the vitals and the observer set in
            // onViewCreated redraws the card.
            AddBMIDialog(it, null) { viewModel.getBMI() }.show()
        }
    }

    internal fun onConnectChange(list: List<String>) {
        // The update is posted to the view's queue so the adapter is touched on the UI thread. If
        // the adapter is null or of another type, the change is dropped.
        binding.devicesRecycler.post {
            val adapter = binding.devicesRecycler.adapter
            when (adapter) {
                is DeviceAdapter -> {
                    adapter.connectionChanged(list)
                }
            }
        }

    }

    private fun setDataToRecycler(list: List<Device>) {
        binding.devicesRecycler.adapter =
            DeviceAdapter(list.toMutableList(), ::showHistory, ::removeDevice)
        // For an empty list, the recycler is hidden and the no-device layout is shown instead.
        binding.devicesRecycler.setVisible(list.isNotEmpty())
        binding.noDeviceLayout.setVisible(list.isEmpty())
    }

    internal fun showHistory(mac: String) {
        Navigation.toMeasurementHistory(context, mac)
    }

    internal fun removeDevice(mac: String) {
        context?.let {
            DialogUtils.showRemoveDialog(
                it,
                "Delete device",
                "Are you sure you want to delete this device?"
            ) {
                val list = preferences.devices.toMutableList()
                // Every device with a matching MAC is removed, and the filtered list is shown
                // directly without re-reading preferences.
                list.removeIf { device -> device.mac == mac }
                preferences.saveDevices(list)
                setDataToRecycler(list)
            }
        }
    }

    private fun onBMI(list: List<Vital>) {
        if (list.isEmpty()) {
            binding.noBMI.setVisible(true)
            binding.BMI.setVisible(false)
        } else {
            binding.noBMI.setVisible(false)
            binding.BMI.setVisible(true)
            // The values are truncated by toInt. For example, weight 150.7 shows "150 lb", and
            // heightFt 5.0 with height 9.0 shows "5 ft 9 in". A null weight or height prints as
            // "null".
            list.first().apply {
                binding.bmiText.text = bmi?.toString()
                binding.bmiDate.text = formatter.format(createdAt)
                binding.bmiWeight.text = "${this.weight?.toInt()} lb"
                binding.bmiHeight.text = "${this.heightFt?.toInt()} ft ${this.height?.toInt()} in"
            }
        }
    }

    fun updateDevices() {
        setDataToRecycler(preferences.devices)
    }

    override fun onDestroy() {
        unbind()
        super.onDestroy()
    }

    private fun unbind() {
        // If the binder is null, no unbind happens here. Setting it to null afterwards makes
        // repeated calls do nothing.
        if(connection.binder != null) {
            connection.binder?.service?.clearOnConnectionChangeListener()
            context?.unbindService(connection)
            connection.binder = null
        }
    }

}
