/*
 * Robolectric tests of DoctorActivity on a phone-sized configuration. They cover the tabs locked
 * until the doctor is verified, the no-practice dialog that blocks tabs and leads to practice
 * setup, and switching the current practice from the title's popup. Front is the rule here, so
 * every request passes through it and can be counted with front.sent. Each test builds the
 * doctor's backend state with DoctorJobs.doctor before the activity is created, and tearDown stops
 * the app.
 */
package com.belrebex.wehealthnew.views.doctor

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.TestUtil
import com.belrebex.wehealthnew.TestUtil.await
import com.belrebex.wehealthnew.repository.Rest
import com.belrebex.wehealthnew.views.doctor.practice.DoctorPracticeActivity
import com.belrebex.wehealthnew.views.doctor.patients.SearchPatientFragment
import com.belrebex.wehealthnew.views.doctor.status.DoctorStatusFragment
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The doctor home hub: its gates (verification, practice), its tabs and the practice it works in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = DoctorJobs.PHONE)
class DoctorHomeJobTest {

    /**
     * Front starts its own StandIn and records every request, so tests can assert on what the app
     * sent.
     */
    @get:Rule
    val front = Front()

    @After
    fun tearDown() = TestUtil.stopApp()

    @Test
    fun unverifiedDoctorStaysOnStatusUntilApproved() {
        val preferences = front.startApp()
        // approved = false leaves the doctor unverified. A practice is still created by default.
        DoctorJobs.doctor(front.standIn, preferences, approved = false)
        val controller = Robolectric.buildActivity(DoctorActivity::class.java).setup()
        val activity = controller.get()
        val tabs = activity.findViewById<TabLayout>(R.id.tab_layout)
        // An unverified doctor is shown the status fragment first. Polling lets the fragment
        // transactions and the layout settle.
        assertTrue(DoctorJobs.waitFor { DoctorJobs.find<DoctorStatusFragment>(activity) != null })

        // Selecting tab 1 while unverified must be undone: the selection returns to tab 0 and a
        // toast asks the user to call support.
        tabs.getTabAt(1)!!.select()
                assertEquals(0, tabs.selectedTabPosition)
        assertEquals("Your not verified call to support, please.", ShadowToast.getTextOfLatestToast())

        // Verifying the doctor on the backend alone changes nothing on screen until the user is
        // reloaded.
        front.standIn.approveDoctor("dana@example.com")
        controller.pause().resume() // the status screen reloads the user on resume
        // Once preferences.user holds the reloaded, verified user, tab 1 may open and show the
        // patient search.
        assertTrue(DoctorJobs.waitFor { preferences.user?.verified == true })
        tabs.getTabAt(1)!!.select()
        assertTrue(DoctorJobs.waitFor { DoctorJobs.find<SearchPatientFragment>(activity) != null })
        assertEquals(1, tabs.selectedTabPosition)
    }

    @Test
    fun doctorWithoutPracticeIsSentToPracticeSetup() {
        val preferences = front.startApp()
        // practice = false skips creating a group, which leaves the doctor with no practice.
        DoctorJobs.doctor(front.standIn, preferences, practice = false)
        val activity = Robolectric.buildActivity(DoctorActivity::class.java).setup().get()
        val noGroup = DoctorJobs.dialog("You have no practice yet") as AlertDialog
        val tabs = activity.findViewById<TabLayout>(R.id.tab_layout)
        // Tab 4 is refused the same way, and the selection stays at 0.
        tabs.getTabAt(4)!!.select()
        assertEquals(0, tabs.selectedTabPosition)

        // The no-practice dialog's positive button must start the practice setup screen.
        noGroup.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals(DoctorPracticeActivity::class.java.name, TestUtil.nextStarted()?.component?.className)
    }

    @Test
    fun practicePickedIsKeptAndRepickingTheCurrentSendsNothing() {
        val preferences = front.startApp()
        DoctorJobs.doctor(front.standIn, preferences)
        // Creates a second practice, so the doctor has two to choose from. The title is still
        // expected to show the first one.
        Rest(preferences).createGroup("Dana", "Park", "Lee Clinic", null, "2 Main St", "10001", "New York", "NY",
            "+12125550102", true, null, null, null, null, null, null, null, null, null).await()
        // The practice name is the title view inside the doctor app bar. A local function is used
        // so that the second activity can be read the same way.
        fun title(activity: Activity) = activity.findViewById<View>(R.id.app_bar_doctor).findViewById<TextView>(R.id.title)
        val title = title(Robolectric.buildActivity(DoctorActivity::class.java).setup().get())
        assertTrue(DoctorJobs.waitFor { title.text.toString() == "Park Clinic" })
        // Picks the practice already current first, then the other one. front.settle after each
        // pick makes sure its requests are finished before they are counted.
        for (practice in listOf("Park Clinic", "Lee Clinic")) {
            title.performClick()
            assertTrue(DoctorJobs.waitFor { shadowOf(TestUtil.app).latestPopupWindow?.isShowing == true })
            DoctorJobs.click(shadowOf(TestUtil.app).latestPopupWindow.contentView.findViewById(R.id.groupRecycler), practice)
            front.settle()
        }
        // Only the switch to the second practice may send PATCH groups/<id>/choose. Picking the
        // current practice again sends nothing.
        assertEquals(1, front.sent("PATCH", "groups/\\d+/choose").size)
        assertEquals("Lee Clinic", title.text.toString())
        // A newly built activity must also show the second practice, so the choice outlives the
        // first activity.
        val again = title(Robolectric.buildActivity(DoctorActivity::class.java).setup().get())
        assertTrue(DoctorJobs.waitFor { again.text.toString() == "Lee Clinic" })
    }
}
