/*
 * Shows the stored readings of one device, identified by its MAC address. The address is restored
 * from saved state or the intent, and the view model is asked to look the device up. The result
 * fills a header and picks one of four adapters by device type, and the matching observe call
 * feeds that adapter. A scroll listener on the list asks the view model for the next page near the
 * end, and the view model also reports whether a load is running or the last page is reached. The
 * action button opens a menu whose delete entry removes the device and leaves the screen.
 */
package com.belrebex.wehealthnew.views.patient.vitals.history

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.adapter.BPAdapter
import com.belrebex.wehealthnew.adapter.GlucoseAdapter
import com.belrebex.wehealthnew.adapter.POAdapter
import com.belrebex.wehealthnew.adapter.WeightAdapter
import com.belrebex.wehealthnew.ble.Device
import com.belrebex.wehealthnew.ble.DeviceType
import com.belrebex.wehealthnew.databinding.ActivityMeasurementHistoryBinding
import com.belrebex.wehealthnew.utils.BaseActivity
import com.belrebex.wehealthnew.utils.DialogUtils
import com.belrebex.wehealthnew.utils.PaginationListener
import com.belrebex.wehealthnew.utils.errors.showError
import com.belrebex.wehealthnew.utils.inflater
import com.belrebex.wehealthnew.utils.setVisible
import org.koin.android.viewmodel.ext.android.viewModel

class MeasurementHistoryActivity : BaseActivity() {
    private lateinit var binding: ActivityMeasurementHistoryBinding
    private val viewModel: MeasurementHistoryViewModel by viewModel()
    private lateinit var paginationListener: PaginationListener
    private val glAdapter = GlucoseAdapter()
    private val weightAdapter = WeightAdapter()
    private val bpAdapter = BPAdapter()
    private val poAdapter = POAdapter()
    /**
     * Stays empty when neither the bundle nor the intent carries ARG_MAC, and the empty string is
     * still passed to setMac and remove.
     */
    private var mac = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMeasurementHistoryBinding.inflate(inflater)
        setContentView(binding.root)
        // Saved state wins over the intent, so a recreated activity keeps the address written in
        // onSaveInstanceState.
        mac = if (savedInstanceState != null) {
            savedInstanceState.getString(ARG_MAC) ?: ""
        } else {
            intent.getStringExtra(ARG_MAC) ?: ""
        }
        with(binding) {
            back.setOnClickListener { onBackPressed() }
            actionButton.setOnClickListener { DialogUtils.getMenuDeviceActionsDialog(it.context, ::showRemoveDialog) }
        }
        // The layout manager and scroll listener are set up before getData, so they exist before
        // an adapter is attached in the setMac callback.
        setupRecycler()
        getData()
    }

    private fun showRemoveDialog() =
        DialogUtils.showRemoveDialog(this, "Delete device", "Are you sure you want to delete this device?") {
            // Removal is started and the screen is closed at once, without waiting for any result
            // from the view model.
            viewModel.remove(mac)
            onBackPressed()
        }

    private fun getData() {
        // The last lambda receives the device found for mac, and the error lambda passes failures
        // to showError, in which case no header or adapter is set up.
        viewModel.setMac(mac, this, { showError(it) }) {
            setupView(it)
            // Each branch attaches its adapter before subscribing, and each history delivered
            // replaces the adapter's contents through set.
            when (it.type) {
                DeviceType.CONTOUR -> {
                    binding.historyRecycler.adapter = glAdapter
                    viewModel.observeGlucose { history -> glAdapter.set(history) }
                }
                DeviceType.WEIGHT -> {
                    binding.historyRecycler.adapter = weightAdapter
                    viewModel.observeWeight { history -> weightAdapter.set(history) }
                }
                DeviceType.U807, DeviceType.LD575 -> {
                    binding.historyRecycler.adapter = bpAdapter
                    viewModel.observeBP { history -> bpAdapter.set(history) }
                }
                DeviceType.BM1000C, DeviceType.AD805 -> {
                    binding.historyRecycler.adapter = poAdapter
                    viewModel.observePO { history -> poAdapter.set(history) }
                }
                // Unknown devices have no history to show
                else -> {}
            }
        }
    }

    private fun setupRecycler() {
        binding.historyRecycler.setHasFixedSize(true)
        val linearLayoutManager = LinearLayoutManager(this)
        binding.historyRecycler.layoutManager = linearLayoutManager
        // The listener holds no paging state of its own: loading and last-page status come from
        // the view model, and loadNext advances it.
        paginationListener = object : PaginationListener(linearLayoutManager) {
            override fun loadMoreItems() = viewModel.loadNext()
            override fun isLastPage(): Boolean = viewModel.isLastPage()
            override fun isLoading(): Boolean = viewModel.isLoad()
        }.apply { PAGE_SIZE = 25 }
        binding.historyRecycler.addOnScrollListener(paginationListener)
    }

    /**
     * The title and image are always set for known types, but the reading views change only when
     * the stored values are non-empty; otherwise they keep their layout contents.
     */
    private fun setupView(device: Device) {
        when (device.type) {
            DeviceType.CONTOUR -> {
                binding.apply {
                    titleText.text = "Glucose"
                    deviceImage.setImageResource(R.drawable.ic_glucose)
                    if (!device.firstData.isNullOrEmpty()) {
                        firstDataLabel.setVisible(false)
                        // A firstData of "120 mg/dL" shows as "120 " here, with the unit moved to
                        // secondDataLabel.
                        firstDataText.text = "${device.firstData?.replace("mg/dL", "")}"
                        secondDataLabel.setVisible(true)
                        secondDataLabel.text = "mg/dl"
                        secondDataText.setVisible(false)
                    }
                }
            }
            DeviceType.WEIGHT -> {
                binding.apply {
                    titleText.text = "Weight"
                    deviceImage.setImageResource(R.drawable.ic_weight)
                    if (!device.firstData.isNullOrEmpty()) {
                        firstDataLabel.setVisible(false)
                        firstDataText.text = "${device.firstData}"
                        secondDataLabel.setVisible(true)
                        secondDataLabel.text = "lb"
                        secondDataText.setVisible(false)
                    }
                }
            }
            DeviceType.U807 -> {
                binding.apply {
                    titleText.text = "Blood Pressure"
                    deviceImage.setImageResource(R.drawable.ic_blood_pressure)
                    // Both values must be present, and secondData is shown beside the "Pulse"
                    // label.
                    if (!device.firstData.isNullOrEmpty() && !device.secondData.isNullOrEmpty()) {
                        firstDataLabel.setVisible(false)
                        firstDataText.text = "${device.firstData}"
                        secondDataLabel.setVisible(true)
                        secondDataLabel.text = "Pulse"
                        secondDataText.text = "${device.secondData}"
                    }
                }
            }
            DeviceType.LD575 -> {
                binding.apply {
                    titleText.text = "Blood Pressure"
                    deviceImage.setImageResource(R.drawable.ic_blood_pressure)
                    if (!device.firstData.isNullOrEmpty() && !device.secondData.isNullOrEmpty()) {
                        firstDataLabel.setVisible(false)
                        firstDataText.text = "${device.firstData}"
                        secondDataLabel.setVisible(true)
                        secondDataLabel.text = "Pulse"
                        secondDataText.text = "${device.secondData}"
                    }
                }
            }
            DeviceType.BM1000C, DeviceType.AD805 -> {
                binding.apply {
                    titleText.text = "SpO2"
                    deviceImage.setImageResource(R.drawable.ic_pulse_oximeter)
                    if (!device.firstData.isNullOrEmpty() && !device.secondData.isNullOrEmpty()) {
                        firstDataLabel.setVisible(true)
                        firstDataLabel.text = "SpO2"
                        // A firstData of "97" appears as "97%".
                        firstDataText.text = "${device.firstData}%"
                        secondDataLabel.setVisible(true)
                        secondDataLabel.text = "Pulse"
                        secondDataText.text = "${device.secondData}"
                    }
                }
            }
            // Only the title and the two reading texts change; the image and labels stay as laid
            // out, and getData attaches no adapter for this type.
            DeviceType.UNKNOWN -> {
                binding.apply {
                    titleText.text = "Unknown"
                    firstDataText.text = ""
                    secondDataText.text = ""
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // This is read back in onCreate when the activity is recreated.
        outState.putString(ARG_MAC, mac)
        super.onSaveInstanceState(outState)
    }
}
