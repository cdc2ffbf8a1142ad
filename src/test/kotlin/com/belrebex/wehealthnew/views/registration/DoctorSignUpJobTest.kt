/*
 * Follows a newly signed-up doctor, whose name and address are already on the backend. The path
 * runs from the speciality step of sign-up to the doctor home and its checks for a practice and
 * signed agreements. `pickSpeciality()` opens the speciality dialog through the step's
 * `NavHostFragment` and taps a row once the list has loaded. `started()` drains the
 * started-activity queue until it meets a given screen, since the home may start others first.
 * Each screen is built from the intent the previous one started, so the order of starts links the
 * screens.
 */
package com.belrebex.wehealthnew.views.registration

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.TestUtil.app
import com.belrebex.wehealthnew.TestUtil.await
import com.belrebex.wehealthnew.TestUtil.nextStarted
import com.belrebex.wehealthnew.TestUtil.shown
import com.belrebex.wehealthnew.TestUtil.signUp
import com.belrebex.wehealthnew.TestUtil.startApp
import com.belrebex.wehealthnew.TestUtil.stopApp
import com.belrebex.wehealthnew.TestUtil.waitFor
import com.belrebex.wehealthnew.customView.EditText
import com.belrebex.wehealthnew.repository.Rest
import com.belrebex.wehealthnew.standin.StandIn
import com.belrebex.wehealthnew.utils.PreferencesUtils
import com.belrebex.wehealthnew.views.doctor.DoctorActivity
import com.belrebex.wehealthnew.views.doctor.DoctorJobs
import com.belrebex.wehealthnew.views.doctor.practice.DoctorPracticeActivity
import com.belrebex.wehealthnew.views.doctor.settings.edit.SpecialityDialog
import com.belrebex.wehealthnew.views.registration.doctor_agreement.DoctorAgreementActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * A doctor picks a speciality (and, where it asks for them, gives NPI, DEA and licences); the doctor
 * home then sends the doctor on to a practice and to the doctor agreements until they are signed.
 */
@RunWith(RobolectricTestRunner::class)
class DoctorSignUpJobTest {

    @get:Rule
    val standIn = StandIn()

    private lateinit var preferences: PreferencesUtils

    @Before
    fun setUp() {
        preferences = startApp(standIn)
        signUp(standIn, preferences, "dana@example.com", "+12015550108", doctor = true)
        // The returned user replaces the stored one, so the screens open with name and address
        // already filled.
        preferences.user = Rest(preferences).updateUser(first = "Dana", last = "Park", address = "2 Main St",
            city = "New York", state = "NY", zip = "10001").await().body()!!.user
    }

    @After
    fun tearDown() = stopApp()

    @Test
    fun specialityThenHomeGatesPracticeAndAgreements() {
        // Opened straight at the doctor profile step through `ARG_REGISTRATION_STEP`.
        val activity = Robolectric.buildActivity(SignUpActivity::class.java,
            Intent(app, SignUpActivity::class.java).putExtra(ARG_REGISTRATION_STEP, STEP_DOCTOR_PROFILE)).setup().get()
        val step = activity.shown().requireView()
        assertEquals("Speciality", step.findViewById<TextView>(R.id.specialtyText).hint?.toString())
        step.findViewById<View>(R.id.save).performClick()
        // Saving with no speciality shows the error on the step.
        assertEquals(View.VISIBLE, step.findViewById<View>(R.id.specialtyErrorText).visibility)

        // Position 2 of the backend's list is Cardiology, as the next assertion checks.
        pickSpeciality(activity, 2)
        assertEquals("Cardiology", step.findViewById<TextView>(R.id.specialtyText).text.toString())
        step.findViewById<View>(R.id.save).performClick()
        // Saving the step starts the doctor home.
        val home = nextStarted()!!
        assertEquals(DoctorActivity::class.java.name, home.component?.className)

        // no practice yet: the home sends the doctor to set one up
        val controller = Robolectric.buildActivity(DoctorActivity::class.java, home).setup()
        // With no practice yet, the home starts the practice setup.
        assertTrue(started(DoctorPracticeActivity::class.java) != null)
        // with a practice: to the doctor agreements, until they come back signed
        Rest(preferences).createGroup("Dana", "Park", "Main Street Clinic", null, null, null, null, null, null, true,
            null, null, null, null, null, null, null, null, null).await()
        controller.pause().resume()
        val agreements = started(DoctorAgreementActivity::class.java)!!
        val signing = Robolectric.buildActivity(DoctorAgreementActivity::class.java, agreements).setup().get()
        assertEquals("Step 1 of 2", signing.findViewById<TextView>(R.id.step).text.toString())
        assertEquals("Continue", signing.findViewById<TextView>(R.id.continueButton).text.toString())
        val text = signing.findViewById<WebView>(R.id.webView)
        // The agreement text loads into the `WebView` asynchronously. The check looks for its
        // opening words.
        assertTrue(waitFor { shadowOf(text).lastLoadDataWithBaseURL?.data?.contains("Provider agreement between WeHealth and") == true })
        // Hands the home a `RESULT_OK` for the agreements intent, as if they were signed.
        shadowOf(controller.get()).receiveResult(agreements, Activity.RESULT_OK, null)
        controller.pause().resume()
        shadowOf(Looper.getMainLooper()).idle()
        // After the signed result and a resume, no further start of the agreements screen may be
        // queued.
        assertTrue(generateSequence { shadowOf(app).nextStartedActivity }.none { it.component?.className == agreements.component?.className })
    }

    @Test
    @Config(qualifiers = DoctorJobs.PHONE)
    fun homeWithoutASpecialityLeadsToTheStepAndTheLicencesItAsksFor() {
        // A home opened while the user has no speciality starts the speciality screen, whose
        // intent builds the next activity.
        Robolectric.buildActivity(DoctorActivity::class.java).setup()
        val activity = Robolectric.buildActivity(SpecialityActivity::class.java, started(SpecialityActivity::class.java)!!).setup().get()
        // Position 3 is Endocrinology, as the backend check at the end confirms. This speciality
        // leads on to the licences step.
        pickSpeciality(activity, 3)
        activity.shown().requireView().findViewById<View>(R.id.save).performClick()
        assertTrue(waitFor { activity.shown() is LicensesFragment })
        val step = activity.shown().requireView()
        step.findViewById<View>(R.id.save).performClick()
        // Saving with empty fields marks the DEA field with the empty-field error.
        assertEquals(activity.getString(R.string.field_must_not_be_empty), step.findViewById<EditText>(R.id.daeEdit).error)

        step.findViewById<EditText>(R.id.npiEdit).text = "1234567890"
        step.findViewById<EditText>(R.id.daeEdit).text = "AB1234563"
        val licences = step.findViewById<RecyclerView>(R.id.licenseRecycler)
        // The licence list gets its first row asynchronously.
        assertTrue(waitFor { licences.findViewHolderForAdapterPosition(0) != null })
        val row = licences.findViewHolderForAdapterPosition(0)!!.itemView
        row.findViewById<EditText>(R.id.license).text = "MD-20451"
        row.findViewById<View>(R.id.stateButton).performClick()
        val states = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recycler)
        assertTrue(waitFor { states.findViewHolderForAdapterPosition(0) != null })
        // Picks the first state in the dialog's list.
        states.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.stringButton).performClick()
        step.findViewById<View>(R.id.save).performClick()
        // Saving the completed licences starts the doctor home.
        assertEquals(DoctorActivity::class.java.name, nextStarted()?.component?.className)
        val rest = Rest(preferences)
        val stored = rest.getUser().await().body()!!.user!!.specialityId
        // Maps the stored speciality id back to its name through the backend's list.
        assertEquals("Endocrinology", rest.getSpecialities().await().body()!!.array!!.first { it.id == stored }.name)
    }

    /** Opens the speciality list of the step [activity] shows, once it has come, and picks the one at [position]. */
    private fun pickSpeciality(activity: FragmentActivity, position: Int) {
        // The speciality dialog is a navigation destination of this host, so it is found among the
        // host's child fragments.
        val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        val step = activity.shown().requireView()
        // The click is repeated on each poll, because the button may not open the dialog until the
        // step's data has come.
        assertTrue(waitFor {
            step.findViewById<View>(R.id.specialtyButton).performClick()
            host.navController.currentDestination?.id == R.id.specialityDialog
        })
        // Lets the dialog fragment create its view before `requireView` is called.
        shadowOf(Looper.getMainLooper()).idle()
        val list = host.childFragmentManager.fragments.filterIsInstance<SpecialityDialog>().first()
            .requireView().findViewById<RecyclerView>(R.id.specialityRecycler)
        // Each poll advances the main looper by 20 ms so the list can load and lay out the wanted
        // row.
        assertTrue(waitFor {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            list.findViewHolderForAdapterPosition(position) != null
        })
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.stringButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The intent of the next started [screen], passing over the others the home starts on the way. */
    private fun started(screen: Class<*>): Intent? {
        // Each drained intent is consumed, so screens started before the wanted one are gone for
        // later checks. `waitFor`'s result is not asserted, so a screen that never starts gives
        // null.
        var found: Intent? = null
        waitFor {
            found = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == screen.name }
            found != null
        }
        return found
    }
}
