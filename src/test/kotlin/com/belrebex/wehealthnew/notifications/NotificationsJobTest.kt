/*
 * Drives NotificationActivity under Robolectric against the StandIn backend: each test starts the
 * app, signs up through TestUtil, seeds data with Rest, opens the activity and polls with waitFor
 * until screen and backend agree. The PreferencesUtils returned by startApp carries the session,
 * so signUp, Rest and the activity all act as whoever was signed in last.
 */
package com.belrebex.wehealthnew.notifications

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.TestUtil.await
import com.belrebex.wehealthnew.TestUtil.signUp
import com.belrebex.wehealthnew.TestUtil.startApp
import com.belrebex.wehealthnew.TestUtil.stopApp
import com.belrebex.wehealthnew.TestUtil.waitFor
import com.belrebex.wehealthnew.adapter.NotificationAdapter
import com.belrebex.wehealthnew.repository.Rest
import com.belrebex.wehealthnew.standin.StandIn
import com.belrebex.wehealthnew.views.doctor.DoctorJobs
import com.belrebex.wehealthnew.views.notifications.NotificationActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Notifications feed and invites: NotificationActivity lists the feed (feed_notifications), marks it read
 * (set_all_readed) and a tapped row viewed (user_admin_notifications/{id}); a doctor of two practices accepts a
 * health-team invitation from the Invitation tab for the practice chosen (health_team_members/{id}/change_practice,
 * health_team_members/{id}/approve).
 */
@RunWith(RobolectricTestRunner::class)
class NotificationsJobTest {

    /**
     * JUnit needs a rule as a public field or getter, so the annotation targets the getter; a
     * fresh StandIn surrounds each test.
     */
    @get:Rule
    val standIn = StandIn()

    @After
    fun tearDown() = stopApp()

    /** A finger's tap on a row: the tabs' selection tracker watches touches, not clicks. */
    private fun tap(row: View) {
        // Events go to the list in its own coordinates; row.left and row.top are offsets within
        // that parent, so a row at (0, 120) that is 300 by 80 is tapped at (150, 160).
        val list = row.parent as RecyclerView
        val x = row.left + row.width / 2f
        val y = row.top + row.height / 2f
        // Both events share the down time and the up comes 20 ms later, a short tap rather than a
        // long press.
        val time = SystemClock.uptimeMillis()
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        list.dispatchTouchEvent(MotionEvent.obtain(time, time + 20, MotionEvent.ACTION_UP, x, y, 0))
    }

    private fun rows(activity: NotificationActivity) =
        activity.findViewById<RecyclerView>(R.id.notificationRecycler)

    @Test
    fun feedIsListedMarkedReadAndATappedRowViewed() {
        val preferences = startApp(standIn)
        signUp(standIn, preferences, "feed@example.com", "+15555550501", doctor = false)
        standIn.sendAdminNotification("feed@example.com", "Welcome", "Your care team is ready")
        val rest = Rest(preferences)
        // One unread item before the activity opens, so the later zero can only come from opening
        // it.
        assertEquals(1, rest.getNotificationsCount().await().body()!!.notification)

        val activity = Robolectric.buildActivity(NotificationActivity::class.java).setup().get()
        val list = rows(activity)
        // Checking childCount as well as the adapter's list means a row view exists before
        // getChildAt(0) is clicked.
        assertTrue(waitFor { (list.adapter as NotificationAdapter).currentList.singleOrNull()?.title == "Welcome" && list.childCount == 1 })
        assertTrue("opening the feed marks it read", waitFor { rest.getNotificationsCount().await().body()!!.notification == 0 })

        list.getChildAt(0).performClick()
        // Page 1 of admin_notifications holds the single item; its viewed flag is polled because
        // the row click's effect is not immediate.
        assertTrue(waitFor { rest.getNotifications("admin_notifications", 1).await().body()!!.adminNotifications.single().viewed == true })
    }

    @Test
    fun savedReminderIsCountedAndListedInTheRemindersTab() {
        val preferences = startApp(standIn)
        val patient = signUp(standIn, preferences, "remind@example.com", "+15555550504", doctor = false)
        val rest = Rest(preferences)
        val type = rest.getReminderTypes().await().body()!!.reminders!!.first { it.name == "Medication" }.id
        rest.createReminder(patient.id!!, type, "patient", "Take pills", "2030-01-01 09:00:00", false, null, null, null, null, null).await()
        assertEquals(1, rest.getNotificationsCount().await().body()!!.reminders)

        val activity = Robolectric.buildActivity(NotificationActivity::class.java).setup().get()
        val tabs = activity.findViewById<RecyclerView>(R.id.tabRecycler)
        // Position 2 of the tab strip is the reminders tab; the wait lets its view holder be bound
        // before it is touched.
        assertTrue(waitFor { tabs.findViewHolderForAdapterPosition(2) != null })
        tap(tabs.findViewHolderForAdapterPosition(2)!!.itemView)
        val list = rows(activity)
        // The safe call on reminderBody tolerates a row of another layout while the list is still
        // switching; reminderCategory is read only once that first check has passed, thanks to &&.
        assertTrue(waitFor { list.childCount == 1 && list.getChildAt(0).findViewById<TextView>(R.id.reminderBody)?.text == "Take pills" &&
            list.getChildAt(0).findViewById<TextView>(R.id.reminderCategory).text == "Medication" })
    }

    @Test
    fun doctorAcceptsAHealthTeamInvitationForAPractice() {
        val preferences = startApp(standIn)
        val doctor = signUp(standIn, preferences, "team@example.com", "+15555550502", doctor = true)
        // Two practices, both made while the doctor is signed in, so accepting has to ask which
        // one to use.
        listOf("Park Clinic", "Bay Clinic").forEach {
            Rest(preferences).createGroup(null, null, it, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null).await()
        }
        // Signing up the patient replaces the session in preferences, so the doctor's token is
        // kept to be put back afterwards.
        val doctorToken = preferences.token
        val patient = signUp(standIn, preferences, "host@example.com", "+15555550503", doctor = false)
        Rest(preferences).inviteHealthTeamMembers(patient.id!!, doctor.id!!, "Primary care").await()
        preferences.token = doctorToken
        preferences.user = doctor

        val activity = Robolectric.buildActivity(NotificationActivity::class.java).setup().get()
        val tabs = activity.findViewById<RecyclerView>(R.id.tabRecycler)
        assertTrue(waitFor { tabs.findViewHolderForAdapterPosition(1) != null })
        tap(tabs.findViewHolderForAdapterPosition(1)!!.itemView)
        val list = rows(activity)
        assertTrue(waitFor { list.childCount == 1 && (list.adapter as NotificationAdapter).currentList.single().status == "new" })

        list.getChildAt(0).findViewById<View>(R.id.yesButton).performClick()
        // The practice chooser opened by the yes button; the !! fails the test if
        // DoctorJobs.dialog returns null. Picking the second practice rather than the first shows
        // the choice is what gets sent.
        val practices = DoctorJobs.dialog("Bay Clinic")!!
        tap(DoctorJobs.row(practices.findViewById(R.id.recycler), "Bay Clinic"))
        practices.findViewById<View>(R.id.select).performClick()
        assertTrue(waitFor { list.childCount == 1 && list.getChildAt(0).findViewById<TextView>(R.id.status).text == "Approved" })
        assertEquals("Bay Clinic", Rest(preferences).getHealthTeamMembers(patient.id!!, null).await().body()!!.healthTeam.single().practice?.corporateName)
    }
}
