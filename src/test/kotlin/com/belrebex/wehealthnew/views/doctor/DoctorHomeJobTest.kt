package com.belrebex.wehealthnew.views.doctor

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.TestUtil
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Job 30, the doctor home hub: its gates (verification, practice) and its tabs. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = DoctorJobs.PHONE)
class DoctorHomeJobTest {

    @get:Rule
    val front = Front()

    @After
    fun tearDown() = TestUtil.stopApp()

    @Test
    fun unverifiedDoctorStaysOnStatusUntilApproved() {
        val preferences = front.startApp()
        DoctorJobs.doctor(front.standIn, preferences, approved = false)
        val controller = Robolectric.buildActivity(DoctorActivity::class.java).setup()
        val activity = controller.get()
        val tabs = activity.findViewById<TabLayout>(R.id.tab_layout)
        assertTrue(DoctorJobs.waitFor { DoctorJobs.find<DoctorStatusFragment>(activity) != null })

        tabs.getTabAt(1)!!.select()
                assertEquals(0, tabs.selectedTabPosition)
        assertEquals("Your not verified call to support, please.", ShadowToast.getTextOfLatestToast())

        front.standIn.approveDoctor("dana@example.com")
        controller.pause().resume() // the status screen reloads the user on resume
        assertTrue(DoctorJobs.waitFor { preferences.user?.verified == true })
        tabs.getTabAt(1)!!.select()
        assertTrue(DoctorJobs.waitFor { DoctorJobs.find<SearchPatientFragment>(activity) != null })
        assertEquals(1, tabs.selectedTabPosition)
    }

    @Test
    fun doctorWithoutPracticeIsSentToPracticeSetup() {
        val preferences = front.startApp()
        DoctorJobs.doctor(front.standIn, preferences, practice = false)
        val activity = Robolectric.buildActivity(DoctorActivity::class.java).setup().get()
        val noGroup = DoctorJobs.dialog("You have no practice yet") as AlertDialog
        val tabs = activity.findViewById<TabLayout>(R.id.tab_layout)
        tabs.getTabAt(4)!!.select()
        assertEquals(0, tabs.selectedTabPosition)

        noGroup.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals(DoctorPracticeActivity::class.java.name, TestUtil.nextStarted()?.component?.className)
    }
}
