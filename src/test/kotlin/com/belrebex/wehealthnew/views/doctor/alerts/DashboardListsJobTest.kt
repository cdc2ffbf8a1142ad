/*
 * Robolectric tests of the doctor dashboard's alerts tab and unanswered-chats tab. Each test
 * starts the app through the Front rule, creates a doctor (and patients) through DoctorJobs,
 * builds DoctorActivity and selects a tab by index. It then polls until the tab's fragment has a
 * RecyclerView and asserts on its adapter, its rows, the navigation destination a click reaches,
 * and the requests Front recorded. The rule's lambda reads the `alerting` field on every request,
 * so a test must set it before the activity is built for the first alerts request to be paged by
 * the lambda.
 */
package com.belrebex.wehealthnew.views.doctor.alerts

import androidx.recyclerview.widget.RecyclerView
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.TestUtil
import com.belrebex.wehealthnew.TestUtil.await
import com.belrebex.wehealthnew.adapter.AlertsAdapter
import com.belrebex.wehealthnew.views.doctor.DoctorActivity
import com.belrebex.wehealthnew.views.doctor.DoctorJobs
import com.belrebex.wehealthnew.views.doctor.Front
import com.belrebex.wehealthnew.views.doctor.unanswered.UnansweredChatsFragment
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The dashboard's alert and unanswered-chat tabs: each lists its items (a patient whose reading is
 * beyond the thresholds; a chat no doctor has answered) and opens them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = DoctorJobs.PHONE)
class DashboardListsJobTest {

    /** When set, the doctor has this many patients with alerts, listed 25 a page by the front rather than the stand-in. */
    private var alerting = 0

    /**
     * Answers only requests whose path ends in "/alerts", and only once `alerting` is above zero;
     * every other request gets null from this lambda and is left to Front.
     */
    @get:Rule
    val front = Front { sent ->
        if (alerting == 0 || !sent.path.endsWith("/alerts")) null
        else {
            // A request without a page query parameter is taken as page 1.
            val page = sent.url.queryParameter("page")?.toInt() ?: 1
            // Lists the ids of one page and the page count. With alerting = 30, page 1 gives ids
            // 1..25 and page 2 gives 26..minOf(50, 30) = 26..30; total_pages is (30 + 24) / 25 =
            // 2, the integer ceiling of 30 / 25.
            Front.json("""{"alerts":[${((page - 1) * 25 + 1..minOf(page * 25, alerting)).joinToString { """{"id":$it,"full_name":"Patient $it","alert_count":1}""" }}],
                "pagination":{"per_page":25,"total_pages":${(alerting + 24) / 25}}}""")
        }
    }

    /**
     * Stops the app after each test so the next test's startApp begins from a fresh state.
     */
    @After
    fun tearDown() = TestUtil.stopApp()

    /**
     * Two patients send readings, and only the second is expected in the alerts list. Opening
     * their row must reach the patient card with a single alerts request.
     */
    @Test
    fun alertOpensThePatientCard() {
        val preferences = front.startApp()
        // The code DoctorJobs.doctor returns is what the patients are created with; `!!` fails the
        // test at once if no code came back.
        val code = DoctorJobs.doctor(front.standIn, preferences)!!
        DoctorJobs.patient(front.standIn, preferences, code, "Annabel", "ann@example.com", "+12125550103") { it.addBPMonitorData(72, 80, 120).await() }
        DoctorJobs.patient(front.standIn, preferences, code, "Boris", "bob@example.com", "+12125550104") { it.addBPMonitorData(72, 96, 168).await() }
        val activity = Robolectric.buildActivity(DoctorActivity::class.java).setup().get()
        // The tab at index 2 is the alerts tab. Its fragment is not there at once, so the next
        // line polls for it.
        activity.findViewById<TabLayout>(R.id.tab_layout).getTabAt(2)!!.select()
        lateinit var list: RecyclerView
        // `also { list = it }` keeps the RecyclerView found by the poll. The condition is true
        // only when that assignment has run, so `list` is set whenever the assertion passes.
        assertTrue(DoctorJobs.waitFor { DoctorJobs.find<AlertsFragment>(activity)?.view?.findViewById<RecyclerView>(R.id.alerts)?.also { list = it } != null })

        // Waits until the row is bound before reading the adapter's currentList, so the list
        // comparison does not run on an empty list.
        DoctorJobs.row(list, "Boris Lee")
        assertEquals(listOf("Boris Lee"), (list.adapter as AlertsAdapter).currentList.map { it.fullName })
        DoctorJobs.click(list, "Boris Lee")
        assertTrue(DoctorJobs.waitFor { DoctorJobs.destination(activity) == R.id.patientInfoMainFragment })
        // Exactly one GET was sent for the alerts of preferences.user. This shows that opening the
        // row did not fetch the list again.
        assertEquals(1, front.sent("GET", "patients/${preferences.user!!.id}/alerts").size)
    }

    /**
     * Thirty alerting patients make two pages of 25 and 5. The test checks that scrolling appends
     * page 2 and that a refresh brings the list back to page 1 only.
     */
    @Test
    fun scrollingToTheEndListsTheNextPageOfAlerts() {
        val preferences = front.startApp()
        DoctorJobs.doctor(front.standIn, preferences)
        // Set after the doctor is created but before the activity exists, so the first alerts
        // request the tab sends is already answered with pages.
        alerting = 30
        val activity = Robolectric.buildActivity(DoctorActivity::class.java).setup().get()
        activity.findViewById<TabLayout>(R.id.tab_layout).getTabAt(2)!!.select()
        lateinit var list: RecyclerView
        assertTrue(DoctorJobs.waitFor { DoctorJobs.find<AlertsFragment>(activity)?.view?.findViewById<RecyclerView>(R.id.alerts)?.also { list = it } != null })
        // 25 rows means page 1 alone has arrived.
        assertTrue(DoctorJobs.waitFor { list.adapter?.itemCount == 25 })

        // Scrolling to index 24, the last row of page 1, is what makes the list ask for page 2.
        list.scrollToPosition(24)
        // 25 + 5 = 30: page 2 has been appended.
        assertTrue(DoctorJobs.waitFor { list.adapter?.itemCount == 30 })
        // Lets any request still in flight finish, so a late or repeated page would already show
        // in the order asserted next.
        front.settle()
        assertEquals((1..30).map { "Patient $it" }, (list.adapter as AlertsAdapter).currentList.map { it.fullName })

        // After a refresh the list must again hold ids 1..25 only. Page 2's rows appended to page
        // 1, or left over, would fail the assertion after settle.
        DoctorJobs.find<AlertsFragment>(activity)!!.refresh()
        // The poll only waits for the reloaded list to be non-empty; the exact contents are
        // checked once requests have settled.
        assertTrue(DoctorJobs.waitFor { list.adapter?.itemCount!! > 0 })
        front.settle()
        assertEquals((1..25).map { "Patient $it" }, (list.adapter as AlertsAdapter).currentList.map { it.fullName })
    }

    /**
     * The patient opens a chat that no doctor has answered. The tab at index 3 must list it, and a
     * click must open the conversation.
     */
    @Test
    fun unansweredChatOpensTheConversation() {
        val preferences = front.startApp()
        val code = DoctorJobs.doctor(front.standIn, preferences)!!
        DoctorJobs.patient(front.standIn, preferences, code, "Annabel", "ann@example.com", "+12125550103") { rest ->
            rest.createChat().await()
        }
        val activity = Robolectric.buildActivity(DoctorActivity::class.java).setup().get()
        activity.findViewById<TabLayout>(R.id.tab_layout).getTabAt(3)!!.select()
        lateinit var list: RecyclerView
        assertTrue(DoctorJobs.waitFor {
            DoctorJobs.find<UnansweredChatsFragment>(activity)?.view?.findViewById<RecyclerView>(R.id.chats_recycler)?.also { list = it } != null
        })

        DoctorJobs.click(list, "Annabel")
        assertTrue(DoctorJobs.waitFor { DoctorJobs.destination(activity) == R.id.conversationFragment })
    }
}
