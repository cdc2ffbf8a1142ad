package com.belrebex.wehealthnew.views.doctor.practice

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.TestUtil
import com.belrebex.wehealthnew.TestUtil.await
import com.belrebex.wehealthnew.customView.EditText
import com.belrebex.wehealthnew.repository.Rest
import com.belrebex.wehealthnew.repository.models.LicenseItem
import com.belrebex.wehealthnew.utils.Navigation
import com.belrebex.wehealthnew.views.doctor.DoctorJobs
import com.belrebex.wehealthnew.views.doctor.Front
import com.belrebex.wehealthnew.views.doctor.practice.create.CreatePracticeFragment
import com.belrebex.wehealthnew.views.doctor.practice.create.finish.PracticeCreatedFragment
import com.belrebex.wehealthnew.views.doctor.practice.create.first.CreatePracticeInfoFragment
import com.belrebex.wehealthnew.views.doctor.practice.insurance.PracticeInsurancesFragment
import com.belrebex.wehealthnew.views.doctor.practice.insurance.edit.EditInsurancesDialog
import com.belrebex.wehealthnew.views.doctor.practice.join.DoctorJoinPracticeFragment
import com.belrebex.wehealthnew.views.doctor.practice.join.finish.PracticeJoinedFragment
import com.belrebex.wehealthnew.views.doctor.practice.join.first.PracticeCodeFragment
import com.belrebex.wehealthnew.views.doctor.practice.members.doctors.PracticeDoctorsFragment
import com.belrebex.wehealthnew.views.doctor.practice.members.doctors.info.DoctorDetailInfoFragment
import com.belrebex.wehealthnew.views.doctor.practice.my.PracticeFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Practice management: a doctor without a practice creates one (its type and insurers show on its screen),
 * or joins one by its code and then sees a member's details.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = DoctorJobs.PHONE)
class PracticeJobTest {

    /**
     * startApp on this rule yields the preferences that every Rest call and seeding helper in
     * these tests shares.
     */
    @get:Rule
    val front = Front()

    @After
    fun tearDown() = TestUtil.stopApp()

    @Test
    fun createdPracticeShowsItsCode() {
        val preferences = front.startApp()
        // practice = false seeds a doctor without a practice, which is the state where the screen
        // offers the create and join buttons clicked below.
        DoctorJobs.doctor(front.standIn, preferences, practice = false)
        // open runs the navigation lambda and returns the activity it started. The false flag is
        // passed through as is.
        val activity = DoctorJobs.open { Navigation.toDoctorPractice(it, false) }
        activity.findViewById<View>(R.id.createButton).performClick()
        val info = DoctorJobs.await<CreatePracticeInfoFragment>(activity).requireView()
        info.findViewById<EditText>(R.id.corporate_name).text = "Lee Family Clinic"
        info.findViewById<View>(R.id.type).performClick()
        // dialog finds the open dialog by a text it shows, and click picks that practice type in
        // its recycler.
        DoctorJobs.click(DoctorJobs.dialog("Private practice")!!.findViewById(R.id.recycler), "Private practice")
        val create = DoctorJobs.await<CreatePracticeFragment>(activity).requireView()
        // The wait makes sure the form has accepted the name and type before next is pressed.
        assertTrue(DoctorJobs.waitFor { create.findViewById<View>(R.id.nextButton).isEnabled })
        create.findViewById<View>(R.id.nextButton).performClick()
        create.findViewById<View>(R.id.insurances).performClick()
        DoctorJobs.await<EditInsurancesDialog>(activity).requireView().run {
            // Picks one insurer in the insurance dialog; save closes it with that choice.
            DoctorJobs.click(findViewById(R.id.insurenceRecycler), "Summit Mutual")
            findViewById<View>(R.id.save).performClick()
        }
        create.findViewById<View>(R.id.create).performClick()

        val created = DoctorJobs.await<PracticeCreatedFragment>(activity).requireView()
        // The server's work types must now have create set and exactly one practice code. single()
        // fails otherwise, and that code must be the one shown on the created screen.
        val workTypes = Rest(preferences).getWorkType().await().body()!!.workTypes
        assertTrue(workTypes.create)
        assertEquals(workTypes.codes.single(), created.findViewById<android.widget.TextView>(R.id.insuranceNameText).text.toString())
        // The practice fetched by that code carries the corporate name typed in the first step.
        assertEquals("Lee Family Clinic", Rest(preferences).getGroupDetails(workTypes.codes.single()).await().body()!!.group!!.corporateName)
        // A fresh practice activity shows the chosen type, and its insurances screen lists the
        // insurer picked.
        val practice = DoctorJobs.open { Navigation.toDoctorPractice(it, false) }
        val my = DoctorJobs.await<PracticeFragment>(practice).requireView()
        assertTrue(DoctorJobs.waitFor { "Private practice" in DoctorJobs.texts(my) })
        my.findViewById<View>(R.id.insurance).performClick()
        DoctorJobs.row(DoctorJobs.await<PracticeInsurancesFragment>(practice).requireView().findViewById(R.id.insurancesRecycler), "Summit Mutual")
    }

    @Test
    fun doctorJoinsAPracticeByItsCodeAndSeesAMember() {
        val preferences = front.startApp()
        // The first doctor owns the practice whose code is joined below. The licenses are set
        // while those preferences still belong to that doctor, which is why they later appear on
        // that member's detail screen.
        val code = DoctorJobs.doctor(front.standIn, preferences)!!
        Rest(preferences).setLicenses("1234567893", null, listOf(LicenseItem(number = "NY-4412", state = "New York"))).await()
        // A second doctor without a practice, with its own email and phone, performs the join.
        DoctorJobs.doctor(front.standIn, preferences, practice = false, email = "sam@example.com", phone = "+12125550105")
        val activity = DoctorJobs.open { Navigation.toDoctorPractice(it, false) }
        activity.findViewById<View>(R.id.joinButton).performClick()
        // Typing the code on PracticeCodeFragment moves the flow on to DoctorJoinPracticeFragment,
        // which is awaited next.
        DoctorJobs.await<PracticeCodeFragment>(activity).requireView().findViewById<EditText>(R.id.code).text = code
        val join = DoctorJobs.await<DoctorJoinPracticeFragment>(activity).requireView()
        join.findViewById<View>(R.id.nextButton).performClick()
        // The preview must show the practice's name before join is pressed.
        assertTrue(DoctorJobs.waitFor { DoctorJobs.texts(join).any { "Park Clinic" in it } })
        join.findViewById<View>(R.id.join).performClick()

        DoctorJobs.await<PracticeJoinedFragment>(activity)
        val workTypes = Rest(preferences).getWorkType().await().body()!!.workTypes
        // After joining, join is set and the codes hold only the joined practice's code.
        assertTrue(workTypes.join)
        assertEquals(listOf(code), workTypes.codes)

        val practice = DoctorJobs.open { Navigation.toDoctorPractice(it, false) }
        val my = DoctorJobs.await<PracticeFragment>(practice).requireView()
        assertTrue(DoctorJobs.waitFor { DoctorJobs.texts(my).any { "Park Clinic" in it } })
        my.findViewById<View>(R.id.doctors).performClick()
        // Tapping the member in the doctors list opens DoctorDetailInfoFragment for that doctor.
        DoctorJobs.click(DoctorJobs.await<PracticeDoctorsFragment>(practice).requireView().findViewById(R.id.doctorsRecycler), "Dana Park")
        val info = DoctorJobs.await<DoctorDetailInfoFragment>(practice).requireView()
        // The detail screen must list the member's email and the numbers set with setLicenses.
        assertTrue(DoctorJobs.waitFor { DoctorJobs.texts(info).containsAll(listOf("dana@example.com", "1234567893", "NY-4412")) })
    }
}
