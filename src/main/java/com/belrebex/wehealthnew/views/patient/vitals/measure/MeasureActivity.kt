/*
 * Shows a Bluetooth vital-sign measurement as it runs, then the final result, for pulse oximeter,
 * blood pressure, glucose or weight devices. onResume binds to BLEService, and the connect
 * callback takes one of two paths. If the service reports the measurement already finished, the
 * newest stored reading for the current device type is replayed through the same finish methods.
 * Otherwise the activity registers itself as the service's MeasureListener and lays out the screen
 * for the device type. Listener callbacks post their view changes to the view queue, and the
 * isFinish flag keeps live updates from overwriting a shown result. Unbinding in onStop and
 * onDestroy clears the listener.
 */
package com.belrebex.wehealthnew.views.patient.vitals.measure

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import androidx.transition.TransitionManager
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.ble.BLEService
import com.belrebex.wehealthnew.ble.BleServiceConnection
import com.belrebex.wehealthnew.ble.DeviceType
import com.belrebex.wehealthnew.ble.MeasureListener
import com.belrebex.wehealthnew.databinding.ActivityMeasureBinding
import com.belrebex.wehealthnew.utils.BaseActivity
import com.belrebex.wehealthnew.utils.DialogUtils
import com.belrebex.wehealthnew.utils.PreferencesUtils
import com.belrebex.wehealthnew.utils.errors.ErrorModel
import com.belrebex.wehealthnew.utils.errors.showError
import com.belrebex.wehealthnew.utils.getInflater
import io.reactivex.disposables.CompositeDisposable
import org.koin.android.ext.android.inject

class MeasureActivity : BaseActivity(), MeasureListener {

    private lateinit var binding: ActivityMeasureBinding
    /**
     * Becomes true inside the posted block of a finish callback; after that, the live measure
     * callbacks and setTypeView do nothing.
     */
    private var isFinish = false
    /**
     * Shown in onCreate until setTypeView or finishGlucose dismisses it.
     */
    private var loading: AlertDialog? = null
    /**
     * Current value of the looping progress ring; animate advances it 0.25 per tick and wraps it
     * to 0 once it passes the ring's max.
     */
    private var progress = 0f
    /**
     * Makes setTypeView start the animate loop at most once, although onConnect and
     * onDeviceSelected can both call it.
     */
    private var isLooping = false
    /**
     * Null until the bound service supplies a device type, and setTypeView waits for it.
     */
    private var type: DeviceType? = null
    private val disposables = CompositeDisposable()
    /**
     * Its binder is set to null by unbind, so a non-null binder means the service is currently
     * bound.
     */
    private val connection = BleServiceConnection()
    private val preferences by inject<PreferencesUtils>()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the screen can turn on and show over the lock screen; the
        // next flag keeps it on during the measurement.
        window.addFlags(
            WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON or
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON or
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
        )
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onCreate(savedInstanceState)
        binding = ActivityMeasureBinding.inflate(getInflater(), null, false)
        setContentView(binding.root)
        // Both back controls go through the dispatcher, so they behave like the system back
        // action.
        binding.back.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        binding.backButton.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        // Stays up until the device type is known.
        loading = DialogUtils.getLoadingDialog(this)
        loading?.show()
    }

    override fun onResume() {
        // The callback is reassigned on each resume because onStop unbinds; binding again in
        // onResume fires it again.
        connection.onConnect = {
            val measureFinish = connection.binder?.service?.isMeasureFinish ?: false

            if (measureFinish && type != null) {
                // Latest stored reading for the current device type
                val devices = preferences.devices
                    .filter {
                        // At least one stored device of the current type must exist here, since
                        // maxBy throws on an empty list.
                        it.type == type
                    }
                    .maxBy {
                        // Entries with no date count as 0, so any dated entry is taken over them.
                        it.date?.time ?: 0L
                    }
                println("device = $devices")
                // Feeding the stored values into the finish methods gives the same final screen as
                // a live measurement.
                when (type) {
                    DeviceType.BM1000C, DeviceType.AD805 -> {
                        // firstData holds SpO2 and secondData the pulse rate; null fields become
                        // 0.
                        finishPulseOximeter(
                            devices.firstData?.toInt() ?: 0,
                            devices.secondData?.toInt() ?: 0,
                            devices.mac
                        )
                    }
                    DeviceType.U807 -> {
                        // firstData is stored as "sys / dia": "120 / 80" splits into ["120",
                        // "80"], giving sys 120 and dia 80, with the pulse in secondData.
                        finishBloodPressure(
                            devices.firstData?.split(" / ")?.get(0)?.toInt() ?: 0,
                            devices.firstData?.split(" / ")?.get(1)?.toInt() ?: 0,
                            devices.secondData?.toInt() ?: 0,
                            devices.mac
                        )
                    }
                    // Same stored format and handling as U807.
                    DeviceType.LD575 -> {
                        finishBloodPressure(
                            devices.firstData?.split(" / ")?.get(0)?.toInt() ?: 0,
                            devices.firstData?.split(" / ")?.get(1)?.toInt() ?: 0,
                            devices.secondData?.toInt() ?: 0,
                            devices.mac
                        )
                    }
                    DeviceType.CONTOUR -> {
                        // The unit suffix is stripped before parsing: "105 mg/dL" gives 105f.
                        finishGlucose(
                            devices.firstData?.replace(" mg/dL", "")?.toFloat() ?: 0f,
                            devices.mac
                        )
                    }
                    DeviceType.WEIGHT -> {
                        // Weight is stored as a plain decimal string and has no MAC argument.
                        finishWeight(
                            devices.firstData?.toDouble() ?: 0.0
                        )
                    }
                    else -> {}
                }
            } else {

                // No finished reading yet, so live callbacks are registered; type can still be
                // null here, and then onDeviceSelected fills in the layout later.
                connection.binder?.service?.setMeasureListener(this)
                type = connection.binder?.service?.measureDeviceType
                setTypeView()
            }
        }
        // BIND_AUTO_CREATE starts the service if needed; onConnect runs once the connection is up.
        bindService(Intent(this, BLEService::class.java), connection, Context.BIND_AUTO_CREATE)
        super.onResume()
        binding.root.invalidate()
    }

    /**
     * One decimal place using the default locale, so 150.26 shows as "150.3".
     */
    override fun measureWeight(weight: Double) {
        if (isFinish) return
        binding.firstDataLayout.post {
            binding.dataFirstText.text = String.format("%.1f", weight)
        }
    }

    /**
     * SpO2 goes in the first slot with a percent label, pulse in the second.
     */
    override fun measurePulseOximeter(spo2: Int, pulseRate: Int) {
        if (isFinish) return
        binding.firstDataLayout.post {
            binding.dataFirstText.text = spo2.toString()
            binding.titleFirstText.text = "%"
            binding.dataSecondText.text = pulseRate.toString()
            binding.titleSecondText.setText(R.string.pul)
            binding.subSecondText.setText(R.string._min)
        }
    }

    /**
     * Only pressureL reaches the screen; pressureH is just printed.
     */
    override fun measureBloodPressure(pressureH: Int, pressureL: Int) {
        if (isFinish) return
        println("measureBloodPressure(pressureH: $pressureH, pressureL: $pressureL)")
        binding.root.post {
            binding.dataFirstText.text = pressureL.toString()
        }
    }

    /**
     * isFinish is checked before posting but set inside the posted block, together with the result
     * views and the start of the transition.
     */
    override fun finishPulseOximeter(spo2: Int, pulseRate: Int, mac: String) {
        if (isFinish) return
        binding.root.post {
            TransitionManager.beginDelayedTransition(
                binding.root
            )
            isFinish = true
            binding.dataFirstText.text = spo2.toString()
            binding.titleFirstText.text = "%"
            binding.dataSecondText.text = pulseRate.toString()
            binding.titleSecondText.setText(R.string.pul)
            binding.subSecondText.setText(R.string._min)
            measureFinish()
            animate()
        }
    }

    /**
     * The second and third slots, hidden by setTypeView for U807, are revealed for diastolic and
     * pulse.
     */
    override fun finishBloodPressure(sys: Int, dia: Int, pul: Int, mac: String) {
        println("finishBloodPressure")
        if (isFinish) return
        binding.root.post {
            isFinish = true
            TransitionManager.beginDelayedTransition(binding.root)
            binding.dataFirstText.text = sys.toString()
            binding.dataSecondText.text = dia.toString()
            binding.dataThirdText.text = pul.toString()
            binding.secondDataLayout.visibility = View.VISIBLE
            binding.thirdDataLayout.visibility = View.VISIBLE
            measureFinish()
            animate()
        }
    }

    /**
     * Sets the image and labels itself because on the replay path setTypeView never ran; the value
     * is truncated, so 105.7 shows as "105".
     */
    override fun finishGlucose(mmol: Float, mac: String) {
        if (isFinish) return

        binding.root.post {
            loading?.dismiss()
            isFinish = true
            TransitionManager.beginDelayedTransition(binding.root)
            binding.deviceImage.setImageResource(R.drawable.ic_contour)
            binding.dataFirstText.text = mmol.toInt().toString()
            binding.titleFirstText.setText(R.string.mg_dl)
            binding.titleFirstText.visibility = View.VISIBLE
            binding.subFirstText.visibility = View.GONE
            binding.secondDataLayout.visibility = View.GONE
            binding.thirdDataLayout.visibility = View.GONE
            measureFinish()
            animate()
        }
    }

    /**
     * Has no isFinish check, so each call redraws the result and schedules another delayed back
     * press.
     */
    override fun finishWeight(weight: Double) {
        binding.root.post {
            TransitionManager.beginDelayedTransition(binding.root)
            isFinish = true
            binding.dataFirstText.text = String.format("%.1f", weight)
            binding.titleFirstText.setText(R.string.lb)
            measureFinish()
            animate()
        }
    }

    /**
     * The service has chosen a device, so the type is read again and the layout set.
     */
    override fun onDeviceSelected() {
        binding.root.post {
            type = connection.binder?.service?.measureDeviceType
            setTypeView()
        }
    }

    /**
     * Leaves the screen when the device link drops.
     */
    override fun disconnect() {
        binding.root.post {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun uploadFailed(error: ErrorModel) {
        binding.root.post { showError(error) }
    }

    /**
     * Does nothing until a type is known or once a result is shown, so it cannot replace the final
     * layout; LD575 falls to the empty branch and keeps the default slots.
     */
    private fun setTypeView() {
        if (type == null || isFinish) return
        binding.actionText.setText(R.string.measurement_in_progress)
        when (type) {
            DeviceType.BM1000C, DeviceType.AD805 -> {
                binding.thirdDataLayout.visibility = View.GONE
                binding.subFirstText.visibility = View.GONE
                binding.deviceImage.setImageResource(R.drawable.ic_bm1000c)
            }
            DeviceType.U807 -> {
                binding.deviceImage.setImageResource(R.drawable.ic_u807)
                binding.titleFirstText.setText(R.string.sys)
                binding.subFirstText.setText(R.string.mmhg)
                binding.titleSecondText.setText(R.string.dia)
                binding.subSecondText.setText(R.string.mmhg)
                binding.titleThirdText.setText(R.string.pul)
                binding.subThirdText.setText(R.string._min)
                binding.secondDataLayout.visibility = View.GONE
                binding.thirdDataLayout.visibility = View.GONE
            }
            DeviceType.CONTOUR -> {
                binding.deviceImage.setImageResource(R.drawable.ic_contour)
                binding.titleFirstText.setText(R.string.mg_dl)
                binding.titleFirstText.visibility = View.VISIBLE
                binding.subFirstText.visibility = View.GONE
                binding.secondDataLayout.visibility = View.GONE
                binding.thirdDataLayout.visibility = View.GONE
            }
            DeviceType.WEIGHT -> {
                binding.deviceImage.setImageResource(R.drawable.ic_weight_pic)
                binding.titleFirstText.setText(R.string.lb)
                binding.titleFirstText.visibility = View.VISIBLE
                binding.subFirstText.visibility = View.GONE
                binding.secondDataLayout.visibility = View.GONE
                binding.thirdDataLayout.visibility = View.GONE
            }
            else -> {}
        }
        // Prevents parallel loops, each of which would advance progress and redraw every 20 ms.
        if (!isLooping) {
            isLooping = true
            animate()
        }
        loading?.dismiss()
    }

    /**
     * Switches the header to results and schedules a back press after 30000 ms; the lifecycle
     * check skips it if the activity was destroyed meanwhile.
     */
    private fun measureFinish() {
        binding.actionText.setText(R.string.your_results)
        binding.actionText.setTextColor(getColor(R.color.text_color))
        binding.compliteLayout.visibility = View.VISIBLE
        // Leave the screen automatically after showing the results
        binding.root.postDelayed(
            {
                if (lifecycle.currentState == Lifecycle.State.DESTROYED) return@postDelayed
                onBackPressedDispatcher.onBackPressed()
            },
            30000
        )
    }

    /**
     * Once finished it fills the ring in the finish color and schedules nothing more; otherwise it
     * reschedules itself every 20 ms. For a max of 100, one sweep sets 401 values from 0 to 100,
     * about 8 seconds.
     */
    private fun animate() {
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) return
        if (isFinish) {
            binding.progressBar.finishedStrokeColor = getColor(R.color.finish_color)
            binding.progressBar.progress = binding.progressBar.max
        } else {
            // Loop the progress ring until the measurement finishes
            binding.thirdDataLayout.postDelayed(
                {
                    if (lifecycle.currentState == Lifecycle.State.DESTROYED) return@postDelayed
                    // At 100.25 against a max of 100 the value wraps, so the ring restarts from
                    // empty.
                    if (progress > binding.progressBar.max) progress = 0f
                    binding.progressBar.progress = progress
                    progress += 0.25f
                    animate()
                },
                20
            )
        }
    }

    /**
     * Unbinding here stops service callbacks into a stopped screen; onResume binds again.
     */
    override fun onStop() {
        unbind()
        super.onStop()
    }

    /**
     * A second unbind is harmless because the first one cleared the binder.
     */
    override fun onDestroy() {
        unbind()
        super.onDestroy()
        disposables.dispose()
    }

    /**
     * The binder check keeps unbindService to at most one call per connection; the listener is
     * cleared first so the service stops calling this activity.
     */
    private fun unbind() {
        if (connection.binder != null) {
            connection.binder?.service?.clearMeasureListener()
            unbindService(connection)
            connection.binder = null
        }
    }
}
