/*
 * Checks the assign step of the practice devices screen. The Front rule answers the device search
 * itself with one tablet, and the test opens the screen through Navigation. It then picks the
 * tablet's row and a patient in the dialog, and reads the multipart form the app posted.
 */
package com.belrebex.wehealthnew.views.doctor.devices

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.TestUtil
import com.belrebex.wehealthnew.utils.Navigation
import com.belrebex.wehealthnew.views.doctor.DoctorJobs
import com.belrebex.wehealthnew.views.doctor.Front
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Managed devices: an unassigned practice tablet is assigned to a patient by its serial number. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = DoctorJobs.PHONE)
class PracticeDevicesJobTest {

    // Tablets are registered by the managed devices themselves (Mason sign-in); the stand-in knows none.
    @get:Rule
    val front = Front { sent ->
        if (sent.path != "by_mason_devices/search") null
        else Front.json("""{"by_mason_devices":${if (sent.url.queryParameter("filter") == "assigned") "[]"
            else """[{"id":5,"serial_number":"MSN-0001"}]"""},"pagination":{"per_page":25,"total_pages":1}}""")
    }

    @After
    fun tearDown() = TestUtil.stopApp()

    @Test
    fun unassignedTabletIsAssignedToAPatient() {
        val preferences = front.startApp()
        val code = DoctorJobs.doctor(front.standIn, preferences)!!
        val patient = DoctorJobs.patient(front.standIn, preferences, code, "Annabel", "ann@example.com", "+12125550103")
        val activity = DoctorJobs.open { Navigation.toPracticeDevicesActivity(it) }
        // The check is ticked before the list is read. The search answer holds the tablet only
        // when the filter is not "assigned", so its row appears only under the other filter.
        activity.findViewById<View>(R.id.assignCheck).performClick()
        DoctorJobs.row(activity.findViewById(R.id.devicesRecycler), "MSN-0001").findViewById<View>(R.id.assign).performClick()

        // The dialog is found by the serial it shows, and the patient is then picked from its
        // search list by name.
        val dialog = DoctorJobs.dialog("MSN-0001")!!
        DoctorJobs.tap(dialog.findViewById<RecyclerView>(R.id.searchRecycler), "Annabel")
        dialog.findViewById<View>(R.id.save).performClick()
        // The wait lets the post arrive; single() then asserts that saving sent exactly one assign
        // request.
        assertTrue(DoctorJobs.waitFor { front.sent("POST", "mason_device/assign").isNotEmpty() })
        val assign = front.sent("POST", "mason_device/assign").single()
        // The form carries the patient's id as text alongside the tablet's serial number.
        assertEquals(patient.id.toString(), assign.part("mason_device[user_id]"))
        assertEquals("MSN-0001", assign.part("mason_device[serial_number]"))
    }
}
