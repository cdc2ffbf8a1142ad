/*
 * Robolectric tests of the practice devices screen opened through
 * Navigation.toPracticeDevicesActivity. The Front rule's lambda serves paged device searches whose
 * serial numbers follow the device ids, and it fails the device count request when `countFails` is
 * set. Both fields are read on each request, so tests set them before the screen is opened. One
 * test assigns a listed device to a patient and checks the multipart parts of the assign POST. The
 * other checks that a failed count leaves paging in order: pages 1, 2 and 3 each appear once in
 * the final list.
 */
package com.belrebex.wehealthnew.views.doctor.devices

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.TestUtil
import com.belrebex.wehealthnew.adapter.NotAssignDeviceAdapter
import com.belrebex.wehealthnew.utils.Navigation
import com.belrebex.wehealthnew.views.doctor.DoctorJobs
import com.belrebex.wehealthnew.views.doctor.Front
import okhttp3.mockwebserver.MockResponse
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

    /** How many unassigned tablets the practice has, listed 25 a page; with [countFails] the devices count can't be had. */
    private var tablets = 1
    /**
     * When true, the lambda answers 500 to by_mason_devices/device_assign_info; it has no effect
     * on the search pages.
     */
    private var countFails = false

    // Tablets are registered by the managed devices themselves (Mason sign-in); the stand-in knows none.
    @get:Rule
    val front = Front { sent ->
        if (countFails && sent.path == "by_mason_devices/device_assign_info") MockResponse().setResponseCode(500)
        else if (sent.path != "by_mason_devices/search") null
        else {
            // The search is expected to carry a page parameter; `!!` makes a request without one
            // throw inside the lambda.
            val page = sent.url.queryParameter("page")!!.toInt()
            // A search filtered "assigned" gets an empty page. Any other filter gets the page's
            // slice of ids: with tablets = 60, page 3 is 51..minOf(75, 60) = 51..60.
            val shown = if (sent.url.queryParameter("filter") == "assigned") IntRange.EMPTY else (page - 1) * 25 + 1..minOf(page * 25, tablets)
            // Each id becomes a four-digit, zero-padded serial, so id 1 is "MSN-0001". total_pages
            // is (60 + 24) / 25 = 3 for 60 devices and (1 + 24) / 25 = 1 for the default single
            // device.
            Front.json("""{"by_mason_devices":[${shown.joinToString { """{"id":$it,"serial_number":"MSN-${"%04d".format(it)}"}""" }}],
                "pagination":{"per_page":25,"total_pages":${(tablets + 24) / 25}}}""")
        }
    }

    /**
     * Stops the app so each test starts from a fresh state.
     */
    @After
    fun tearDown() = TestUtil.stopApp()

    @Test
    fun unassignedTabletIsAssignedToAPatient() {
        // With the default tablets = 1, the only device listed is "MSN-0001".
        val preferences = front.startApp()
        val code = DoctorJobs.doctor(front.standIn, preferences)!!
        val patient = DoctorJobs.patient(front.standIn, preferences, code, "Annabel", "ann@example.com", "+12125550103")
        val activity = DoctorJobs.open { Navigation.toPracticeDevicesActivity(it) }
        // The device list is only read after this click; the lambda returns rows only for searches
        // not filtered "assigned".
        activity.findViewById<View>(R.id.assignCheck).performClick()
        // DoctorJobs.row finds the bound row by its serial, and that row's own assign button opens
        // the dialog.
        DoctorJobs.row(activity.findViewById(R.id.devicesRecycler), "MSN-0001").findViewById<View>(R.id.assign).performClick()

        // The dialog that carries the serial is the one the assign button opened; `!!` fails the
        // test if none is found.
        val dialog = DoctorJobs.dialog("MSN-0001")!!
        DoctorJobs.tap(dialog.findViewById<RecyclerView>(R.id.searchRecycler), "Annabel")
        dialog.findViewById<View>(R.id.save).performClick()
        // Waits for the assign POST, since save sends it asynchronously.
        assertTrue(DoctorJobs.waitFor { front.sent("POST", "mason_device/assign").isNotEmpty() })
        // `single()` also asserts that one save sent exactly one assign request.
        val assign = front.sent("POST", "mason_device/assign").single()
        // The patient is identified by id in the multipart part "mason_device[user_id]", compared
        // as a string.
        assertEquals(patient.id.toString(), assign.part("mason_device[user_id]"))
        assertEquals("MSN-0001", assign.part("mason_device[serial_number]"))
    }

    @Test
    fun aFailedDevicesCountDoesNotMakeTheNextScrollLoadAPageAgain() {
        val preferences = front.startApp()
        DoctorJobs.doctor(front.standIn, preferences)
        // 60 devices give three pages: 25, 25 and 10.
        tablets = 60
        countFails = true
        val activity = DoctorJobs.open { Navigation.toPracticeDevicesActivity(it) }
        activity.findViewById<View>(R.id.assignCheck).performClick()
        val list = activity.findViewById<RecyclerView>(R.id.devicesRecycler)
        // 25 rows means only page 1 has arrived.
        assertTrue(DoctorJobs.waitFor { list.adapter?.itemCount == 25 })

        list.scrollToPosition(24)
        // 50 rows means page 2 has been appended.
        assertTrue(DoctorJobs.waitFor { list.adapter?.itemCount == 50 })
        front.settle() // page 2's devices count has failed
        list.scrollToPosition(49)
        // 50 + 10 = 60: the next scroll brought page 3. A repeat of page 2 would make the final
        // list longer or out of order, and the comparison with MSN-0001..MSN-0060 would fail.
        assertTrue(DoctorJobs.waitFor { list.adapter?.itemCount == 60 })
        front.settle()
        assertEquals((1..60).map { "MSN-%04d".format(it) }, (list.adapter as NotAssignDeviceAdapter).currentList.map { it.serial })
    }
}
