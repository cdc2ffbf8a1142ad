/*
 * Follows the drawer's practice item from the patient home into DoctorPracticeActivity twice with
 * the same intent. The first time the patient has no practice and sees the join step. After
 * joining by the doctor's code through Rest, a new activity shows the practice.
 */
package com.belrebex.wehealthnew.views.patient

import android.view.View
import android.widget.TextView
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.TestUtil
import com.belrebex.wehealthnew.TestUtil.await
import com.belrebex.wehealthnew.TestUtil.shown
import com.belrebex.wehealthnew.repository.Rest
import com.belrebex.wehealthnew.standin.StandIn
import com.belrebex.wehealthnew.views.doctor.DoctorJobs
import com.belrebex.wehealthnew.views.doctor.practice.DoctorPracticeActivity
import com.belrebex.wehealthnew.views.doctor.practice.IS_SKIP
import com.belrebex.wehealthnew.views.doctor.practice.join.DoctorJoinPracticeFragment
import com.belrebex.wehealthnew.views.doctor.practice.my.PracticeFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The drawer's practice item: a patient without a practice is asked to join one, a member sees it. */
@RunWith(RobolectricTestRunner::class)
class PatientPracticeJobTest {

    @get:Rule
    val standIn = StandIn()

    @After
    fun tearDown() = TestUtil.stopApp()

    @Test
    fun patientJoinsOrSeesThePractice() {
        val preferences = TestUtil.startApp(standIn)
        // The doctor's code is kept for the joinGroup call below; the doctor is seeded before the
        // patient.
        val code = DoctorJobs.doctor(standIn, preferences)!!
        PatientJobs.patient(standIn, preferences)
        val home = Robolectric.buildActivity(PatientActivity::class.java).setup().get()
        home.findViewById<View>(R.id.groupMenu).performClick()
        val intent = TestUtil.nextStarted()!!
        assertEquals(DoctorPracticeActivity::class.java.name, intent.component?.className)
        // IS_SKIP defaults to true here, so a false result proves the intent set it to false
        // explicitly.
        assertFalse(intent.getBooleanExtra(IS_SKIP, true))

        val join = Robolectric.buildActivity(DoctorPracticeActivity::class.java, intent).setup().get()
        // Waits for both the fragment and its view, since requireView would throw before the view
        // exists.
        assertTrue(TestUtil.waitFor { join.shown() is DoctorJoinPracticeFragment && join.shown().view != null })
        assertEquals("Step 1/2", join.shown().requireView().findViewById<TextView>(R.id.stepText).text.toString())

        Rest(preferences).joinGroup(code).await()
        // A new activity is needed because the first one chose its fragment at creation, before
        // the patient joined.
        val member = Robolectric.buildActivity(DoctorPracticeActivity::class.java, intent).setup().get()
        assertTrue(TestUtil.waitFor { member.shown() is PracticeFragment && member.shown().view != null })
        val name = member.shown().requireView().findViewById<TextView>(R.id.corporate_name)
        // Polls until the practice's name has loaded into the view.
        assertTrue(TestUtil.waitFor { name.text == "Park Clinic" })
    }
}
