/*
 * Checks the doctor dashboard against server state. A doctor is seeded, then a patient who joins
 * with the doctor's code and reports one blood-pressure reading through its own Rest. The
 * dashboard's availability switch is found once it is shown. Clicking it must reach the stored
 * user, the server and the on-screen text.
 */
package com.belrebex.wehealthnew.views.doctor.status

import android.widget.TextView
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.TestUtil
import com.belrebex.wehealthnew.TestUtil.await
import com.belrebex.wehealthnew.customView.SwitchView
import com.belrebex.wehealthnew.repository.Rest
import com.belrebex.wehealthnew.views.doctor.DoctorActivity
import com.belrebex.wehealthnew.views.doctor.DoctorJobs
import com.belrebex.wehealthnew.views.doctor.Front
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The dashboard: it counts the patients' own devices, and the availability switch takes the doctor offline. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = DoctorJobs.PHONE)
class DoctorStatusJobTest {

    /**
     * The Front rule provides both startApp and the standIn that DoctorJobs needs.
     */
    @get:Rule
    val front = Front()

    @After
    fun tearDown() = TestUtil.stopApp()

    @Test
    fun availabilitySwitchSetsTheDoctorOffline() {
        val preferences = front.startApp()
        // The doctor's code is needed so the patient created next is assigned to this doctor; the
        // !! fails the test if seeding returned none.
        val code = DoctorJobs.doctor(front.standIn, preferences)!!
        // The lambda runs with the patient's session and sends one reading, which is what the
        // assigned-device count of 1 below relies on.
        DoctorJobs.patient(front.standIn, preferences, code, "Annabel", "ann@example.com", "+12125550103") { it.addBPMonitorData(72, 80, 120).await() }
        val activity = Robolectric.buildActivity(DoctorActivity::class.java).setup().get()
        lateinit var switch: SwitchView
        // Polls until the status fragment exists and its switch is shown, capturing the switch
        // into the lateinit variable; using it before this would throw.
        assertTrue(DoctorJobs.waitFor {
            DoctorJobs.find<DoctorStatusFragment>(activity)?.view?.findViewById<SwitchView>(R.id.switchButton)
                ?.takeIf { it.isShown }?.also { switch = it } != null
        })
        assertTrue(switch.isChecked)
        // One patient with one reporting device gives a count of exactly 1.
        assertTrue(DoctorJobs.waitFor { activity.findViewById<TextView>(R.id.assignedOtherCount).text.toString() == "1" })

        switch.performClick()
        // The stored user is polled first, since the switch's request completes asynchronously;
        // the server is checked after that.
        assertTrue(DoctorJobs.waitFor { preferences.user?.active == false })
        assertEquals(false, Rest(preferences).getUser().await().body()!!.user!!.active)
        // Searches every text under the switch's root view, so the message may sit anywhere on the
        // screen.
        assertTrue(activity.getString(R.string.you_are_not_available_for_video_calls) in DoctorJobs.texts(switch.rootView))
    }
}
