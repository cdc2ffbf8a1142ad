/*
 * Robolectric tests of the measurement history screen for a saved pulse oximeter, opened by its
 * MAC through ARG_MAC. Each test starts the app with the standIn rule, makes a patient session and
 * saves the device before the activity is built. The screen loads its list after setup, so results
 * are polled or read from dialogs. tearDown stops the app after every test, so no state carries
 * over.
 */
package com.belrebex.wehealthnew.views.patient.vitals

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.TestUtil
import com.belrebex.wehealthnew.TestUtil.app
import com.belrebex.wehealthnew.TestUtil.await
import com.belrebex.wehealthnew.ble.Device
import com.belrebex.wehealthnew.ble.DeviceType
import com.belrebex.wehealthnew.repository.Rest
import com.belrebex.wehealthnew.standin.StandIn
import com.belrebex.wehealthnew.views.doctor.DoctorJobs
import com.belrebex.wehealthnew.views.patient.PatientJobs
import com.belrebex.wehealthnew.views.patient.vitals.history.ARG_MAC
import com.belrebex.wehealthnew.views.patient.vitals.history.MeasurementHistoryActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** A device's history lists the readings the backend holds under its latest values; it can be removed there. A history that fails to load shows the error. */
@RunWith(RobolectricTestRunner::class)
class MeasurementHistoryJobTest {

    /**
     * JUnit runs this rule around each test; the same instance is handed to startApp and
     * PatientJobs.patient.
     */
    @get:Rule
    val standIn = StandIn()

    @After
    fun tearDown() = TestUtil.stopApp()

    @Test
    fun oximeterHistoryListsTheStoredReadings() {
        val preferences = TestUtil.startApp(standIn)
        PatientJobs.patient(standIn, preferences)
        val mac = "00:11:22:33:44:55"
        // These values feed the header, which shows firstData with a percent sign ("97%") and
        // secondData as is ("72").
        preferences.saveDevices(listOf(Device("BM1000C", mac, DeviceType.BM1000C).apply { firstData = "97"; secondData = "72" }))
        // Posted before the activity is built and awaited, so the screen's request finds this
        // reading; the row below shows 97 under oxyText and 72 under pulText.
        Rest(preferences).addPulseOximeterData(72, 97).await()

        val activity = Robolectric.buildActivity(MeasurementHistoryActivity::class.java,
            Intent(app, MeasurementHistoryActivity::class.java).putExtra(ARG_MAC, mac)).setup().get()
        val history = activity.findViewById<RecyclerView>(R.id.historyRecycler)
        // Two items are one "Today" date header plus the single reading; waitFor polls because the
        // list fills only after the request returns.
        assertTrue(TestUtil.waitFor { history.adapter?.itemCount == 2 })
        assertEquals("97%", activity.findViewById<TextView>(R.id.firstDataText).text.toString())
        assertEquals("72", activity.findViewById<TextView>(R.id.secondDataText).text.toString())
        val reading = history.getChildAt(1)
        assertEquals("Today", DoctorJobs.texts(history.getChildAt(0)).single())
        assertEquals(listOf("97", "72"), listOf(R.id.oxyText, R.id.pulText).map { reading.findViewById<TextView>(it).text.toString() })

        // Removal takes two dialogs: the action sheet's remove button, then the confirmation; only
        // after ok are the saved devices emptied and the screen finished.
        activity.findViewById<View>(R.id.actionButton).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.removeButton).performClick()
        DoctorJobs.dialog("Are you sure you want to delete this device?")!!.findViewById<View>(R.id.ok).performClick()
        assertEquals(emptyList<Device>(), preferences.devices)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun historyThatFailsToLoadShowsTheError() {
        val preferences = TestUtil.startApp(standIn)
        PatientJobs.patient(standIn, preferences)
        val mac = "00:11:22:33:44:55"
        preferences.saveDevices(listOf(Device("BM1000C", mac, DeviceType.BM1000C)))
        // a session the backend no longer knows: the history request is refused
        preferences.token = "Bearer ended"
        Robolectric.buildActivity(MeasurementHistoryActivity::class.java,
            Intent(app, MeasurementHistoryActivity::class.java).putExtra(ARG_MAC, mac)).setup()
        // A non-null result means an error dialog with this text was shown.
        assertTrue(DoctorJobs.dialog("Can't load pulse oximeter data list.") != null)
    }
}
