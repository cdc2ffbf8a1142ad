/*
 * Shows a full-screen dialog with one device's latest reading and its paged measurement history,
 * looked up by MAC address. onCreate styles the window, inflates the binding, wires the back and
 * menu buttons, then calls setupRecycler before getData. The view model is injected through Koin
 * and resolves the device for the mac. setupView then fills the header, and getData attaches one
 * of four adapters chosen by device type and feeds it from the matching observe stream. Further
 * pages are requested through viewModel.loadNext, and the delete action passes the mac to
 * viewModel.remove and closes the dialog.
 */
package com.belrebex.wehealthnew.views.patient.vitals.history

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.adapter.BPAdapter
import com.belrebex.wehealthnew.adapter.GlucoseAdapter
import com.belrebex.wehealthnew.adapter.POAdapter
import com.belrebex.wehealthnew.adapter.WeightAdapter
import com.belrebex.wehealthnew.ble.Device
import com.belrebex.wehealthnew.ble.DeviceType
import com.belrebex.wehealthnew.databinding.DialogMeasurementHistoryBinding
import com.belrebex.wehealthnew.utils.DialogUtils
import com.belrebex.wehealthnew.utils.PaginationListener
import com.belrebex.wehealthnew.utils.errors.showError
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * mac is the only key used here: it goes to setMac when loading and to remove when deleting.
 * KoinComponent is what makes the inject() delegate below available in this class.
 */
class MeasurementHistoryDialog(
    private val mac: String,
    context: Context
) : AlertDialog(
    context,
    R.style.AppTheme_FullScreenDialog
), KoinComponent {

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogMeasurementHistoryBinding
    private val viewModel: MeasurementHistoryViewModel by inject()

    /**
     * All four adapters exist from construction, but getData attaches and feeds only the one
     * matching the device type; the rest stay unused.
     */
    private val glAdapter = GlucoseAdapter()
    private val weightAdapter = WeightAdapter()
    private val bpAdapter = BPAdapter()
    private val poAdapter = POAdapter()

    private lateinit var paginationListener: PaginationListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // window can be null, hence the safe call. Clearing FLAG_NOT_FOCUSABLE and
        // FLAG_ALT_FOCUSABLE_IM lets the dialog's views take focus and the soft keyboard, and the
        // transparent background with MATCH_PARENT size lets the layout cover the whole screen.
        window?.apply {
            clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
            clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
            setBackgroundDrawable(android.graphics.drawable.ColorDrawable
                (android.graphics.Color.TRANSPARENT))
            statusBarColor = Color.TRANSPARENT
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setGravity(Gravity.BOTTOM)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        // Inflated with no parent and not attached; setContentView then installs the root.
        binding = DialogMeasurementHistoryBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)
        setCancelable(true)
        setCanceledOnTouchOutside(true)

        binding.back.setOnClickListener {
            dismiss()
        }

        // The lambda given to the device-actions menu opens the delete confirmation.
        binding.actionButton.setOnClickListener { view ->
            DialogUtils.getMenuDeviceActionsDialog(view.context) {
                showRemoveDialog()
            }
        }

        setupRecycler()
        getData()
    }

    /**
     * On confirmation, remove is called with the mac and the dialog closes as soon as that call
     * returns.
     */
    private fun showRemoveDialog() {
        DialogUtils.showRemoveDialog(
            context,
            title = "Delete device",
            message = "Are you sure you want to delete this device?"
        ) {
            viewModel.remove(mac)
            dismiss()
        }
    }


    /**
     * Errors go to showError; on success the Device drives both the header and the adapter choice.
     * For example, an LD575 device gets bpAdapter fed by observeBP, while a type that matches no
     * branch, such as UNKNOWN, leaves the recycler without an adapter and observes nothing.
     */
    private fun getData() {
        viewModel.setMac(mac, this, { showError(it) }) { device ->
            setupView(device)
            when (device.type) {
                DeviceType.BM1000C,
                DeviceType.AD805 -> {
                    binding.historyRecycler.adapter = poAdapter
                    viewModel.observePO {
                        poAdapter.set(it)
                    }
                }
                DeviceType.U807,
                DeviceType.LD575 -> {
                    binding.historyRecycler.adapter = bpAdapter
                    viewModel.observeBP {
                        bpAdapter.set(it)
                    }
                }
                DeviceType.CONTOUR -> {
                    binding.historyRecycler.adapter = glAdapter
                    viewModel.observeGlucose {
                        glAdapter.set(it)
                    }
                }
                DeviceType.WEIGHT -> {
                    binding.historyRecycler.adapter = weightAdapter
                    viewModel.observeWeight {
                        weightAdapter.set(it)
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Runs before getData so the layout manager and scroll listener are in place before any
     * adapter is attached. setHasFixedSize states that adapter changes do not alter the recycler's
     * own size.
     */
    private fun setupRecycler() {
        binding.historyRecycler.setHasFixedSize(true)
        val manager = LinearLayoutManager(context)
        binding.historyRecycler.layoutManager = manager
        paginationListener = object : PaginationListener(manager) {
            override fun loadMoreItems() {
                viewModel.loadNext()
            }

            // Both checks read live state from the view model each time the listener asks.
            override fun isLastPage(): Boolean = viewModel.isLastPage()

            override fun isLoading(): Boolean = viewModel.isLoad()

        }
        // PAGE_SIZE is a mutable field on the listener, set to 25 here after construction.
        paginationListener.PAGE_SIZE = 25
        binding.historyRecycler.addOnScrollListener(paginationListener)
    }

    /**
     * Readings overwrite the texts only when the needed fields are non-null and non-empty;
     * otherwise the previous text stays. For example, firstData "98" and secondData "72" on a
     * BM1000C give "98%" and "Pulse 72", but an empty secondData writes nothing.
     */
    private fun setupView(device: Device) {
        when (device.type) {
            DeviceType.BM1000C,
            DeviceType.AD805 -> {
                binding.titleText.text = "SpO2"
                binding.deviceImage.setImageResource(R.drawable.ic_pulse_oximeter)
                if (device.firstData?.isNotEmpty() == true &&
                    device.secondData?.isNotEmpty() == true
                ) {
                    binding.firstDataText.text =
                        "${device.firstData}%"
                    binding.secondDataText.text =
                        "Pulse ${device.secondData}"
                }
            }
            // U807 and LD575 get identical titles, icons and formatting.
            DeviceType.U807 -> {
                binding.titleText.text = "Blood Pressure"
                binding.deviceImage.setImageResource(R.drawable.ic_blood_pressure)
                if (device.firstData?.isNotEmpty() == true &&
                    device.secondData?.isNotEmpty() == true
                ) {
                    binding.firstDataText.text =
                        "${device.firstData}"
                    binding.secondDataText.text =
                        "Pulse ${device.secondData}"
                }
            }
            // Glucose and weight need only firstData and blank the second line; weight appends "
            // lb".
            DeviceType.CONTOUR -> {
                binding.titleText.text = "Glucose"
                binding.deviceImage.setImageResource(R.drawable.ic_glucose)
                if (device.firstData?.isNotEmpty() == true
                ) {
                    binding.firstDataText.text =
                        "${device.firstData}"
                    binding.secondDataText.text = ""
                }
            }
            DeviceType.WEIGHT -> {
                binding.titleText.text = "Weight"
                binding.deviceImage.setImageResource(R.drawable.ic_weight)
                if (device.firstData?.isNotEmpty() == true
                ) {
                    binding.firstDataText.text =
                        "${device.firstData} lb"
                    binding.secondDataText.text = ""
                }
            }
            DeviceType.LD575 -> {
                binding.titleText.text = "Blood Pressure"
                binding.deviceImage.setImageResource(R.drawable.ic_blood_pressure)
                if (device.firstData?.isNotEmpty() == true &&
                    device.secondData?.isNotEmpty() == true
                ) {
                    binding.firstDataText.text =
                        "${device.firstData}"
                    binding.secondDataText.text =
                        "Pulse ${device.secondData}"
                }
            }
            // UNKNOWN clears both texts but leaves the device image as it was.
            DeviceType.UNKNOWN -> {
                binding.titleText.text = "Unknown"
                binding.firstDataText.text = ""
                binding.secondDataText.text = ""
            }
        }
    }

}
