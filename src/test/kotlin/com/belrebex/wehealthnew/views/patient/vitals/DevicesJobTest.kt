/*
 * Exercises the patient's Bluetooth devices screen and BLEService under Robolectric, with bonded
 * devices, scans and GATT connections simulated through Robolectric shadows. Each test starts the
 * app with a patient and with the Bluetooth and location permissions granted. The device tests
 * then either open DevicesActivity or build and start BLEService directly, save devices in
 * preferences, and feed the single scan callback a result for each saved address. They push
 * oximeter frames through notify(), and the readings end up in preferences and, through Rest, on
 * the backend, where the tests read them back. The chart tests upload readings first and then open
 * the statistics tab.
 */
package com.belrebex.wehealthnew.views.patient.vitals

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothProfile
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.ComponentName
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.TestUtil
import com.belrebex.wehealthnew.TestUtil.app
import com.belrebex.wehealthnew.TestUtil.await
import com.belrebex.wehealthnew.ble.BLEService
import com.belrebex.wehealthnew.ble.Const
import com.belrebex.wehealthnew.ble.Device
import com.belrebex.wehealthnew.ble.DeviceType
import com.belrebex.wehealthnew.repository.Rest
import com.belrebex.wehealthnew.repository.models.POModel
import com.belrebex.wehealthnew.standin.StandIn
import com.belrebex.wehealthnew.utils.PreferencesUtils
import com.belrebex.wehealthnew.views.doctor.DoctorJobs
import com.belrebex.wehealthnew.views.patient.PatientJobs
import com.belrebex.wehealthnew.views.patient.vitals.add.AddDeviceDialog
import com.belrebex.wehealthnew.views.patient.vitals.history.ARG_MAC
import com.belrebex.wehealthnew.views.patient.vitals.history.MeasurementHistoryActivity
import com.belrebex.wehealthnew.views.patient.vitals.measure.MeasureActivity
import com.belrebex.wehealthnew.views.patient.vitals.statistics.StatisticsFragment
import com.belrebex.wehealthnew.views.patient.vitals.statistics.show_day.ShowDayDataDialog
import com.github.mikephil.charting.charts.LineChart
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The patient's Bluetooth devices (add, remove, open) and a pulse oximeter's reading through BLEService. */
@RunWith(RobolectricTestRunner::class)
class DevicesJobTest {

    @get:Rule
    val standIn = StandIn()

    private lateinit var preferences: PreferencesUtils
    /**
     * This is a getter, so every use asks for the default adapter again instead of keeping one
     * from before setup.
     */
    private val adapter get() = BluetoothAdapter.getDefaultAdapter()

    @Before
    fun setUp() {
        preferences = TestUtil.startApp(standIn)
        PatientJobs.patient(standIn, preferences)
        // Granted up front so the permission checks in the screen and the service pass under
        // Robolectric.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.ACCESS_FINE_LOCATION)
    }

    @After
    fun tearDown() = TestUtil.stopApp()

    @Test
    fun pairedOximeterIsAddedOpenedAndRemoved() {
        // Two bonded devices are offered to the picker: the oximeter under its model name, and one
        // named "Fit Band" that the app refuses.
        val oximeter = adapter.getRemoteDevice(OXIMETER).also { shadowOf(it).setName("BM1000C") }
        val band = adapter.getRemoteDevice("00:11:22:33:44:66").also { shadowOf(it).setName("Fit Band") }
        shadowOf(adapter).setBondedDevices(setOf(band, oximeter))
        // Set before the activity starts; the assertion below expects the activity to start
        // BLEService.
        preferences.setSearchBT(true)
        // This reading is uploaded before the activity opens, so the statistics tab has it to draw
        // later: 141 on the chart and "141/92" in the day dialog.
        Rest(preferences).addBPMonitorData(70, 92, 141).await()
        val activity = Robolectric.buildActivity(DevicesActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // nextStartedService takes the next recorded service start. If there is none, the ?. chain
        // gives null and the assertion fails instead of throwing.
        assertEquals(BLEService::class.java.name, shadowOf(app).nextStartedService?.component?.className)

        activity.findViewById<View>(R.id.addDeviceButton).performClick()
        val picker = ShadowDialog.getLatestDialog() as AddDeviceDialog
        // Lets the dialog's list bind its rows before they are searched.
        shadowOf(Looper.getMainLooper()).idle()
        val paired = picker.findViewById<RecyclerView>(R.id.devicesRecycler)!!
        // Searches only the attached child views, so a row must be laid out to be found. first()
        // throws if no row has that name.
        fun row(name: String) = (0 until paired.childCount).map { paired.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.deviceNameText).text == name }
        row("Fit Band").performClick()
        DoctorJobs.dialog("Sorry, this device is not available right now")!!.dismiss()
        // A refused device is not saved.
        assertEquals(emptyList<Device>(), preferences.devices)
        row("BM1000C").performClick()
        // The oximeter is saved with its bonded name, its address and the type matched to that
        // name.
        assertEquals(listOf(Device("BM1000C", OXIMETER, DeviceType.BM1000C)), preferences.devices)
        DoctorJobs.dialog("BM1000C added")!!.dismiss()

        val devices = activity.findViewById<RecyclerView>(R.id.devicesRecycler)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, devices.adapter!!.itemCount)
        devices.getChildAt(0).findViewById<View>(R.id.main).performClick()
        // Clicking the row's main area starts an activity that carries the device's address under
        // ARG_MAC.
        assertEquals(OXIMETER, TestUtil.nextStarted()?.getStringExtra(ARG_MAC))
        devices.getChildAt(0).findViewById<View>(R.id.delete).performClick()
        // Deleting needs the confirmation's OK, and only after it is the saved list empty again.
        DoctorJobs.dialog("Are you sure you want to delete this device?")!!.findViewById<View>(R.id.ok).performClick()
        assertEquals(emptyList<Device>(), preferences.devices)

        // the statistics tab draws the readings the backend holds
        val tabs = activity.findViewById<RadioGroup>(R.id.radioGroup)
        // The second radio button opens the statistics tab.
        tabs.getChildAt(1).performClick()
        assertTrue(TestUtil.waitFor { DoctorJobs.find<StatisticsFragment>(activity) != null })
        val chart = activity.findViewById<LineChart>(R.id.bpChart)
        assertTrue(TestUtil.waitFor { chart.data?.dataSets?.firstOrNull()?.values?.map { it.y } == listOf(141f) })
        // above the default thresholds (140/90): counted as an alert
        assertEquals("1", activity.findViewById<TextView>(R.id.bpAlertCount).text.toString())
        assertTrue("the glucose card, with no readings, is hidden with its chart",
            chart.isShown && !activity.findViewById<View>(R.id.glChart).isShown)
        // a tap on the point opens that day's readings
        val time = SystemClock.uptimeMillis()
        // A down and an up with the same time and position form a tap at the centre of the chart.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)
            .forEach { chart.dispatchTouchEvent(MotionEvent.obtain(time, time, it, chart.width / 2f, chart.height / 2f, 0)) }
        // The dialog found by that text must be the day dialog.
        assertTrue(DoctorJobs.dialog("141/92") is ShowDayDataDialog)
    }

    @Test
    fun oximeterFramesAreDecodedIntoAReadingThatIsUploaded() {
        // the oximeter is paired while the service already runs
        val service = Robolectric.buildService(BLEService::class.java).create().startCommand(0, 1).get()
        // The device is saved only after the service started, and the scan result below still
        // leads to one connection, as bluetoothGatts.single() checks.
        preferences.saveDevices(listOf(Device("BM1000C", OXIMETER, DeviceType.BM1000C)))
        val device = adapter.getRemoteDevice(OXIMETER)
        // single() asserts that the service registered exactly one scan. The result then reports
        // the saved address in range with RSSI -50.
        shadowOf(adapter.bluetoothLeScanner).scanCallbacks.single()
            .onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, ScanResult(device, null, -50, 0))

        // single() also checks that the scan led to exactly one GATT connection.
        val gatt = shadowOf(device).bluetoothGatts.single()
        val characteristic = BluetoothGattCharacteristic(Const.UUID_PO_CHARACTER_RECEIVE,
            BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0)
        // The descriptor gives the service something to enable notifications on; the assertion
        // below reads back what was written to it.
        characteristic.addDescriptor(BluetoothGattDescriptor(Const.UUID_CLIENT_CHARACTER_CONFIG, BluetoothGattDescriptor.PERMISSION_WRITE))
        shadowOf(gatt).addDiscoverableService(BluetoothGattService(Const.UUID_SERVICE_PO, BluetoothGattService.SERVICE_TYPE_PRIMARY)
            .apply { addCharacteristic(characteristic) })
        // After the connection change, idling the main looper lets the service discover the added
        // service and write the descriptor before the checks.
        shadowOf(device).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED)
        shadowOf(Looper.getMainLooper()).idle()
        var connected = emptyList<String>()
        // The listener gets the connected addresses as soon as it is set, since connected is
        // checked right away with no further event.
        service.onConnectionChangeListener = { connected = it }
        assertEquals(listOf(OXIMETER), connected)
        assertArrayEquals(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE,
            characteristic.getDescriptor(Const.UUID_CLIENT_CHARACTER_CONFIG).value)

        // SpO2 97 in byte 4; pulse 130 is 2 in byte 3 with its bit 7 carried in bit 6 of byte 2
        notify(gatt, characteristic, byteArrayOf(0x85.toByte(), 0x30, 0x42, 0x02, 97, 0x11))
        // The first frame of a reading starts MeasureActivity.
        assertEquals(MeasureActivity::class.java.name, TestUtil.nextStarted()?.component?.className)
        // the finger leaves: 127 / 255 end the reading
        notify(gatt, characteristic, byteArrayOf(0x85.toByte(), 0x00, 0x40, 0x7F, 0x7F))
        // The decoded values are kept as strings on the saved device entry.
        assertEquals("97" to "130", preferences.devices.single().let { it.firstData to it.secondData })

        val rest = Rest(preferences)
        var history = emptyList<POModel>()
        // Polls the backend until the upload arrives. Each try reassigns history, so the assertion
        // below sees the last list fetched.
        assertTrue(TestUtil.waitFor { history = rest.getPOData(1).await().body()!!.history!!; history.isNotEmpty() })
        assertEquals(97 to 130, history.single().let { it.oxygen to it.pul })
    }

    @Test
    fun scaleGoingAwayDuringAnOximeterReadingLeavesTheReadingToTheOximeter() {
        // Both devices are saved and scanned, but only the oximeter's connection is used. Its
        // characteristic gets no descriptor and no service is discovered, because only frames are
        // fed to it.
        Robolectric.buildService(BLEService::class.java).create().startCommand(0, 1)
        preferences.saveDevices(listOf(Device("BM1000C", OXIMETER, DeviceType.BM1000C), Device("Scale", SCALE, DeviceType.WEIGHT)))
        val (oximeter, scale) = listOf(OXIMETER, SCALE).map { adapter.getRemoteDevice(it) }
        val scan = shadowOf(adapter.bluetoothLeScanner).scanCallbacks.single()
        listOf(oximeter, scale).forEach { scan.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, ScanResult(it, null, -50, 0)) }
        val gatt = shadowOf(oximeter).bluetoothGatts.single()
        val characteristic = BluetoothGattCharacteristic(Const.UUID_PO_CHARACTER_RECEIVE, BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0)

        // SpO2 97, pulse 130; the scale goes out of reach, then the finger leaves the oximeter
        notify(gatt, characteristic, byteArrayOf(0x85.toByte(), 0x30, 0x42, 0x02, 97, 0x11))
        // The scale disconnects between the two frames, while the oximeter's reading is still
        // open.
        shadowOf(scale).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_DISCONNECTED)
        shadowOf(Looper.getMainLooper()).idle()
        notify(gatt, characteristic, byteArrayOf(0x85.toByte(), 0x00, 0x40, 0x7F, 0x7F))
        // The order follows the saved list: the oximeter holds 97 and 130, and the scale has no
        // data.
        assertEquals(listOf("97" to "130", null to null), preferences.devices.map { it.firstData to it.secondData })
    }

    @Test
    fun aReadingTheBackendRefusesIsShownAsNotAdded() {
        val service = Robolectric.buildService(BLEService::class.java).create().startCommand(0, 1).get()
        // Binding to BLEService now returns this instance's binder, so a bound activity reaches
        // the running service.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, BLEService::class.java), service.onBind(null))
        preferences.saveDevices(listOf(Device("BM1000C", OXIMETER, DeviceType.BM1000C)))
        val device = adapter.getRemoteDevice(OXIMETER)
        shadowOf(adapter.bluetoothLeScanner).scanCallbacks.single()
            .onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, ScanResult(device, null, -50, 0))
        val gatt = shadowOf(device).bluetoothGatts.single()
        val characteristic = BluetoothGattCharacteristic(Const.UUID_PO_CHARACTER_RECEIVE, BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0)

        notify(gatt, characteristic, byteArrayOf(0x85.toByte(), 0x30, 0x42, 0x02, 97, 0x11))
        // Built from the intent the first frame started, so MeasureActivity is showing when the
        // refused upload is reported.
        Robolectric.buildActivity(MeasureActivity::class.java, TestUtil.nextStarted()).setup()
        // the session has run out: the backend answers 401 to the upload
        preferences.token = "expired"
        notify(gatt, characteristic, byteArrayOf(0x85.toByte(), 0x00, 0x40, 0x7F, 0x7F))
        // Polled until the error message appears.
        assertTrue(TestUtil.waitFor { TestUtil.errorShown() == "Can't add indicators." })
    }

    @Test
    fun fourEqualWeightReadingsAreDrawnInTheStatistics() {
        val rest = Rest(preferences)
        // Four uploads of the same weight, each awaited so that all are stored before the activity
        // loads.
        repeat(4) { rest.addWeightData(180f).await() }
        val activity = Robolectric.buildActivity(DevicesActivity::class.java).setup().get()
        activity.findViewById<RadioGroup>(R.id.radioGroup).getChildAt(1).performClick()
        val chart = activity.findViewById<LineChart>(R.id.scaleChart)
        // All four points must be drawn, even though their values are equal.
        assertTrue(TestUtil.waitFor { chart.data?.dataSets?.firstOrNull()?.values?.map { it.y } == List(4) { 180f } })
    }

    /** The oximeter notifies a frame; its callback passes at most one a second, so the frame waits for the next second. */
    private fun notify(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, frame: ByteArray) {
        // For example, at 300 ms past a second it sleeps 720 ms and wakes 20 ms into the next
        // second; at 980 ms it sleeps 40 ms.
        Thread.sleep(1020 - System.currentTimeMillis() % 1000)
        // The frame is set on the characteristic as well as passed to the callback, so code
        // reading either one gets it.
        characteristic.value = frame
        shadowOf(gatt).gattCallback.onCharacteristicChanged(gatt, characteristic, frame)
        // Runs the work the frame posted to the main looper before the test checks its effects.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private companion object {
        /**
         * Addresses passed to getRemoteDevice, which accepts only well-formed MAC strings; the
         * band in the first test uses a third address.
         */
        const val OXIMETER = "00:11:22:33:44:55"
        const val SCALE = "00:11:22:33:44:77"
    }
}
