package com.belrebex.wehealthnew.ble

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences.OnSharedPreferenceChangeListener
import android.content.pm.ServiceInfo
import android.os.Binder
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import androidx.core.app.NotificationCompat
import androidx.core.app.ServiceCompat
import androidx.core.content.ContextCompat
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.ble.callbacks.Bm1000cGattCallback
import com.belrebex.wehealthnew.ble.callbacks.GattCallbackListener
import com.belrebex.wehealthnew.ble.callbacks.ProfileGattCallback
import com.belrebex.wehealthnew.repository.Rest
import com.belrebex.wehealthnew.utils.Navigation
import com.belrebex.wehealthnew.utils.PreferencesUtils
import com.belrebex.wehealthnew.utils.errors.ErrorModel
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import org.koin.android.ext.android.inject
import retrofit2.Response
import java.util.Date
import java.util.Locale
import kotlin.math.pow

private const val NOTIFICATION_ID = 5
private const val CHANNEL_ID = "com.belrebex.wehealthnew.ble.BLEService.channel_id"
private const val UPLOAD_ERROR = "Can't add indicators."

/**
 * Keeps the patient's saved devices in reach while searching is on: it scans for their MACs,
 * connects to each one found through its device callback, opens MeasureActivity when a reading
 * starts, and stores and uploads every finished reading.
 */
class BLEService : Service(), GattCallbackListener {

    private val rest: Rest by inject()
    private val preferences: PreferencesUtils by inject()
    private val binder = BleBinder()
    private val handler = Handler(Looper.getMainLooper())
    private val disposables = CompositeDisposable()

    private val gatts = mutableMapOf<String, BluetoothGatt>()
    private val connected = mutableListOf<String>()
    private var status = ServiceStatus.NOTHING
    private var finish = Finish.FALSE
    private var measureListener: MeasureListener? = null
    private var result: ((MeasureListener) -> Unit)? = null
    private var lastPulseOximeter: Pair<Int, Int>? = null
    private var measureMac: String? = null
    private var devicesListener: OnSharedPreferenceChangeListener? = null

    var measureDeviceType: DeviceType? = null
        private set
    val isMeasureFinish: Boolean
        get() = finish == Finish.TRUE

    /**
     * Gets the MACs connected now at once and on every change.
     */
    var onConnectionChangeListener: ((List<String>) -> Unit)? = null
        set(value) {
            field = value
            value?.invoke(connected.toList())
        }

    inner class BleBinder : Binder() {
        val service: BLEService
            get() = this@BLEService
    }

    override fun onBind(intent: Intent?): IBinder = binder

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(CHANNEL_ID, getString(R.string.ble_channel_name), NotificationManager.IMPORTANCE_LOW)
            (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(channel)
        }
        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_app_logo)
            .setContentTitle(getString(R.string.app_name))
            .setContentText(getString(R.string.ble_searching))
            .build()
        ServiceCompat.startForeground(this, NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_CONNECTED_DEVICE)
        startScan()
        // A device saved or removed while the service runs is scanned for from then on.
        devicesListener = devicesListener ?: preferences.listenToDevices(::startScan)
        return START_STICKY
    }

    fun setMeasureListener(listener: MeasureListener) {
        measureListener = listener
        // A reading that finished before the screen bound is handed over at once.
        if (isMeasureFinish) result?.invoke(listener)
    }

    fun clearMeasureListener() {
        measureListener = null
    }

    fun clearOnConnectionChangeListener() {
        onConnectionChangeListener = null
    }

    /**
     * Scans for the saved devices only; the scan runs on until the service stops, so a device that
     * comes back is connected again. A new start, and each save of the device list, takes the
     * current list.
     */
    @SuppressLint("MissingPermission")
    private fun startScan() {
        val devices = preferences.devices
        val scanner = (getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter?.bluetoothLeScanner
        if (devices.isEmpty() || scanner == null) return
        scanner.stopScan(scanCallback)
        scanner.startScan(
            devices.map { ScanFilter.Builder().setDeviceAddress(it.mac).build() },
            ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build(),
            scanCallback
        )
        status = ServiceStatus.SEARCHING
        lastScanInMillis = System.currentTimeMillis()
    }

    private val scanCallback = object : ScanCallback() {
        override fun onScanResult(callbackType: Int, result: ScanResult) {
            lastScanInMillis = System.currentTimeMillis()
            connect(result.device)
        }
    }

    @SuppressLint("MissingPermission")
    private fun connect(device: BluetoothDevice) {
        if (gatts.containsKey(device.address)) return
        val type = preferences.devices.firstOrNull { it.mac == device.address }?.type ?: return
        val callback = when (type) {
            DeviceType.BM1000C, DeviceType.AD805 -> Bm1000cGattCallback(this).setMac_2(device.address)
            DeviceType.UNKNOWN -> return
            else -> ProfileGattCallback(this, type).apply { mac = device.address }
        }
        status = ServiceStatus.CONNECTING
        gatts[device.address] = device.connectGatt(this, false, callback)
    }

    override fun onConnectionChange(gatt: BluetoothGatt, mac: String, connected: Boolean) {
        handler.post {
            if (connected) {
                if (status != ServiceStatus.MONITORING) status = ServiceStatus.CONNECTED
                if (!this.connected.contains(mac)) this.connected.add(mac)
            } else {
                gatt.close()
                gatts.remove(mac)
                this.connected.remove(mac)
                val measuring = status == ServiceStatus.MONITORING
                if (measuring && mac == measureMac) {
                    // A reading cut off by the device going away ends with what it showed last.
                    val last = lastPulseOximeter
                    if (last != null) {
                        finishPulseOximeter(last.first, last.second, mac)
                    } else {
                        measureListener?.disconnect()
                    }
                }
                if (!measuring || mac == measureMac) status = ServiceStatus.SEARCHING
            }
            onConnectionChangeListener?.invoke(this.connected.toList())
        }
    }

    @SuppressLint("MissingPermission")
    override fun onError(error: String, gatt: BluetoothGatt, mac: String) {
        println("BLEService $mac: $error")
        gatt.disconnect()
    }

    override fun onData(type: DeviceType, array: ByteArray, gatt: BluetoothGatt, mac: String) {
        handler.post {
            when (type) {
                DeviceType.BM1000C, DeviceType.AD805 -> onPulseOximeter(array, mac)
                DeviceType.U807, DeviceType.LD575 -> onBloodPressure(array, mac)
                DeviceType.CONTOUR -> onGlucose(array, mac)
                DeviceType.WEIGHT -> onWeight(array, mac)
                DeviceType.UNKNOWN -> {}
            }
        }
    }

    /**
     * A reading starts: the measure screen opens, or is told when it is already open.
     */
    private fun startMeasure(mac: String) {
        if (status == ServiceStatus.MONITORING) return
        status = ServiceStatus.MONITORING
        measureMac = mac
        finish = Finish.FALSE
        result = null
        measureDeviceType = preferences.devices.firstOrNull { it.mac == mac }?.type
        val listener = measureListener
        if (listener != null) {
            listener.onDeviceSelected()
        } else {
            Navigation.toMeasureActivity(this)
        }
    }

    /**
     * The finished reading becomes the device's latest values in the saved list and is handed to
     * the measure screen.
     */
    private fun finishMeasure(mac: String, firstData: String, secondData: String?, result: (MeasureListener) -> Unit) {
        status = ServiceStatus.CONNECTED
        finish = Finish.TRUE
        this.result = result
        val devices = preferences.devices
        devices.firstOrNull { it.mac == mac }?.apply {
            this.firstData = firstData
            this.secondData = secondData
            date = Date()
        }
        preferences.saveDevices(devices)
        measureListener?.let(result)
    }

    /**
     * Uploads a finished reading; a failure (no answer or an error answer) is shown by the measure
     * screen, at once or, like the reading, when the screen binds.
     */
    private fun upload(rote: String, request: Single<Response<Any>>) {
        fun failed(error: ErrorModel) {
            val reading = result
            result = { reading?.invoke(it); it.uploadFailed(error) }
            measureListener?.uploadFailed(error)
        }
        disposables.add(request.subscribe({
            if (!it.isSuccessful) failed(ErrorModel(rote = rote, code = it.code(), body = it.errorBody()?.string(), message = UPLOAD_ERROR))
        }, { failed(ErrorModel(exception = it, rote = rote, message = UPLOAD_ERROR)) }))
    }

    /**
     * The oximeter's 5-byte frame: pulse rate in byte 3 plus bit 6 of byte 2 as its bit 7, SpO2 in
     * byte 4; 255 and 127 mean no finger. Live values follow each frame, and the reading finishes
     * when the finger leaves.
     */
    private fun onPulseOximeter(array: ByteArray, mac: String) {
        val spo2 = array[4].toInt() and 0x7F
        val pulse = (array[3].toInt() and 0x7F) or ((array[2].toInt() and 0x40) shl 1)
        if (spo2 == 0x7F || pulse == 0xFF) {
            lastPulseOximeter?.let { finishPulseOximeter(it.first, it.second, mac) }
            return
        }
        startMeasure(mac)
        lastPulseOximeter = spo2 to pulse
        measureListener?.measurePulseOximeter(spo2, pulse)
    }

    private fun finishPulseOximeter(spo2: Int, pulse: Int, mac: String) {
        lastPulseOximeter = null
        upload("addPulseOximeterData", rest.addPulseOximeterData(pulse, spo2))
        finishMeasure(mac, spo2.toString(), pulse.toString()) { it.finishPulseOximeter(spo2, pulse, mac) }
    }

    /**
     * Blood pressure measurement: flags, systolic, diastolic, mean (SFLOAT, mmHg or kPa), an
     * optional 7-byte time stamp, then the optional pulse rate.
     */
    private fun onBloodPressure(array: ByteArray, mac: String) {
        val flags = array[0].toInt()
        val factor = if (flags and 0x01 != 0) 7.50062f else 1f
        val sys = (sFloat(array, 1) * factor).toInt()
        val dia = (sFloat(array, 3) * factor).toInt()
        val pul = if (flags and 0x04 != 0) sFloat(array, if (flags and 0x02 != 0) 14 else 7).toInt() else 0
        startMeasure(mac)
        upload("addBPMonitorData", rest.addBPMonitorData(pul, dia, sys))
        finishMeasure(mac, "$sys / $dia", pul.toString()) { it.finishBloodPressure(sys, dia, pul, mac) }
    }

    /**
     * Glucose measurement: flags, sequence number, base time, an optional time offset, then the
     * concentration (SFLOAT, kg/L or mol/L), passed on in mg/dL.
     */
    private fun onGlucose(array: ByteArray, mac: String) {
        val flags = array[0].toInt()
        if (flags and 0x02 == 0) return
        val value = sFloat(array, if (flags and 0x01 != 0) 12 else 10)
        val mgDl = if (flags and 0x04 != 0) value * 1000f * 18.0182f else value * 100000f
        startMeasure(mac)
        upload("addGlucoseData", rest.addGlucoseData(mgDl))
        finishMeasure(mac, "${mgDl.toInt()} mg/dL", null) { it.finishGlucose(mgDl, mac) }
    }

    /**
     * Weight measurement: flags, then the weight as 0.005 kg or 0.01 lb steps, passed on in lb.
     */
    private fun onWeight(array: ByteArray, mac: String) {
        val raw = (array[1].toInt() and 0xFF) or ((array[2].toInt() and 0xFF) shl 8)
        val weight = if (array[0].toInt() and 0x01 != 0) raw * 0.01 else raw * 0.005 * 2.20462
        startMeasure(mac)
        upload("addWeightData", rest.addWeightData(weight.toFloat()))
        finishMeasure(mac, String.format(Locale.US, "%.1f", weight), null) { it.finishWeight(weight) }
    }

    /**
     * IEEE-11073 16-bit float: a 12-bit mantissa and a 4-bit exponent of ten, both signed.
     */
    private fun sFloat(array: ByteArray, offset: Int): Float {
        val raw = (array[offset].toInt() and 0xFF) or ((array[offset + 1].toInt() and 0xFF) shl 8)
        val mantissa = (raw and 0x0FFF).let { if (it >= 0x0800) it - 0x1000 else it }
        val exponent = (raw shr 12).let { if (it >= 0x08) it - 0x10 else it }
        return (mantissa * 10.0.pow(exponent)).toFloat()
    }

    @SuppressLint("MissingPermission")
    override fun onDestroy() {
        status = ServiceStatus.DISCONNECTING
        devicesListener?.let { preferences.removeListener(it) }
        (getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter?.bluetoothLeScanner?.stopScan(scanCallback)
        gatts.values.forEach { it.close() }
        gatts.clear()
        disposables.clear()
        super.onDestroy()
    }

    companion object {
        /**
         * When the last scan started or last found a device.
         */
        var lastScanInMillis = 0L

        /**
         * Starts the service in the foreground once the patient has turned device search on.
         */
        fun startService(context: Context) {
            if (PreferencesUtils(context).isSearchBT()) {
                ContextCompat.startForegroundService(context, Intent(context, BLEService::class.java))
            }
        }
    }
}
