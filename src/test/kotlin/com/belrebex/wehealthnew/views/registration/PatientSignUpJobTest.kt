/*
 * Walks a patient through registration under Robolectric. Each test starts from the state the
 * earlier steps would leave. The first test types into SignUpActivity's forms and enters the code
 * that standIn reports as sent. The second and third tests start from an account made by
 * TestUtil.signUp and read the saved user back through Rest. After each click, shown() gives the
 * current fragment, and waitFor polls until asynchronous requests have landed.
 */
package com.belrebex.wehealthnew.views.registration

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.TestUtil.app
import com.belrebex.wehealthnew.TestUtil.await
import com.belrebex.wehealthnew.TestUtil.errorShown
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
import com.belrebex.wehealthnew.views.doctor.DoctorJobs
import com.belrebex.wehealthnew.views.patient.PatientActivity
import com.belrebex.wehealthnew.views.registration.agreement.PatientAgreementActivity
import com.belrebex.wehealthnew.views.registration.otp.EnterVerificationFragment
import com.belrebex.wehealthnew.views.registration.otp.VerificationMethodFragment
import com.otpview.OTPTextView
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * A patient signs up (role, credentials, code), fills in the profile and the address
 * (city and state from the zip), joins a practice by its code and signs the general agreement.
 */
@RunWith(RobolectricTestRunner::class)
class PatientSignUpJobTest {

    @get:Rule
    val standIn = StandIn()

    private lateinit var preferences: PreferencesUtils

    @Before
    fun setUp() {
        preferences = startApp(standIn)
    }

    @After
    fun tearDown() = stopApp()

    @Test
    fun roleCredentialsAndCodeLeadToTheProfile() {
        val activity = Robolectric.buildActivity(SignUpActivity::class.java).setup().get()
        assertTrue(activity.shown() is RoleFragment)
        activity.shown().requireView().findViewById<View>(R.id.patient).performClick()
        assertTrue(activity.shown() is SignUpFragment)

        val form = activity.shown().requireView()
        form.findViewById<EditText>(R.id.emailEdit).text = "dan@example.com"
        val phone = form.findViewById<EditText>(R.id.phoneEdit)
        // Ten digits typed without separators show as 201-555-0104 once the main looper runs, and
        // the stored user later holds them in +1 form.
        phone.text = "2015550104"
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("201-555-0104", phone.text)
        form.findViewById<EditText>(R.id.passwordEdit).text = "Secret-1!"
        form.findViewById<CheckBox>(R.id.tacButton).isChecked = true
        form.findViewById<View>(R.id.singUpButton).performClick()
        assertTrue(waitFor { activity.shown() is VerificationMethodFragment })
        assertEquals("+12015550104", preferences.user?.phoneNumber)

        activity.shown().requireView().findViewById<View>(R.id.continueButton).performClick()
        assertTrue(waitFor { activity.shown() is EnterVerificationFragment })
        val screen = activity.shown().requireView()
        // The OTP is the code that standIn recorded as sent to this email, so the verify request
        // is accepted.
        screen.findViewById<OTPTextView>(R.id.otpView).setOTP(standIn.codeSentTo("dan@example.com")!!)
        screen.findViewById<View>(R.id.verifyButton).performClick()
        // Each poll advances the main looper clock by 100 ms, so posted delayed work runs before
        // the fragment is checked again.
        assertTrue(waitFor {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            activity.shown() is ProfileInfoFragment
        })
        // A token and the patient role in preferences show that the account is signed in once
        // verification succeeds.
        assertNotNull(preferences.token)
        assertEquals("patient", preferences.user?.role)
    }

    @Test
    fun profileThenAddressWithCityAndStateFromTheZip() {
        // Creates the patient account directly, so the activity can start at the profile step
        // named by ARG_REGISTRATION_STEP.
        signUp(standIn, preferences, "eve@example.com", "+12015550105", doctor = false)
        val activity = Robolectric.buildActivity(SignUpActivity::class.java,
            Intent(app, SignUpActivity::class.java).putExtra(ARG_REGISTRATION_STEP, STEP_PROFILE_INFO)).setup().get()
        assertTrue(activity.shown() is ProfileInfoFragment)

        val profile = activity.shown().requireView()
        profile.findViewById<EditText>(R.id.firstNameEdit).text = "Eve"
        profile.findViewById<EditText>(R.id.lastNameEdit).text = "Stone"
        profile.findViewById<View>(R.id.femaleRadioButton).performClick()
        profile.findViewById<View>(R.id.birthButton).performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            // DatePickerDialog counts months from 0, so month 2 is March, and the birth text reads
            // 03/15/1990.
            updateDate(1990, 2, 15)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("03/15/1990", profile.findViewById<TextView>(R.id.birthText).text.toString())
        profile.findViewById<View>(R.id.save).performClick()
        assertTrue(waitFor { activity.shown() is AddressFragment })

        val address = activity.shown().requireView()
        address.findViewById<EditText>(R.id.addressEdit).text = "1 Main St"
        // Only the zip is typed; waitFor holds until the city arrives, and the state is checked
        // after that.
        address.findViewById<EditText>(R.id.zipEdit).text = "10001"
        assertTrue(waitFor { address.findViewById<EditText>(R.id.cityEdit).text == "New York" })
        assertEquals("NY", address.findViewById<EditText>(R.id.stateEdit).text)
        address.findViewById<View>(R.id.save).performClick()
        assertTrue(waitFor { activity.shown() is ConnectDoctorFragment })

        // Reads the user back from the server, which shows that both screens saved their values
        // and did not only display them; birth is checked only for presence.
        val user = Rest(preferences).getUser().await().body()!!.user!!
        assertEquals(listOf("Eve", "Stone", "female", "1 Main St", "10001", "New York", "NY"),
            listOf(user.firstName, user.lastName, user.gender, user.address, user.zip, user.city, user.state))
        assertNotNull(user.birth)
    }

    @Test
    fun practiceCodeThenGeneralAgreementOpenTheHome() {
        // The first doctor is made without a practice; the second has one, and its code is
        // returned here and used to join below.
        DoctorJobs.doctor(standIn, preferences, practice = false, email = "ann@example.com", phone = "+12015550108")
        val practice = DoctorJobs.doctor(standIn, preferences, email = "doc@example.com", phone = "+12015550106")!!
        signUp(standIn, preferences, "fay@example.com", "+12015550107", doctor = false)
        val activity = Robolectric.buildActivity(SignUpActivity::class.java).setup().get()
        // Jumps straight to the connect step through the fragment's NavController, skipping the
        // profile and address screens.
        activity.shown().findNavController().navigate(R.id.connectDoctorFragment)

        activity.shown().requireView().findViewById<View>(R.id.yes).performClick()
        assertTrue(activity.shown() is SearchDoctorFragment)
        val search = activity.shown().requireView()
        search.findViewById<android.widget.EditText>(R.id.search).setText("Park")
        // the first found has no practice to join
        DoctorJobs.click(search.findViewById(R.id.doctors_recycler), "Dana Park")
        search.findViewById<View>(R.id.join).performClick()
        assertTrue(waitFor { errorShown() == "Can't join to practice." })
        // Switches to joining by group code; an unknown six-digit code is refused before the real
        // one is tried.
        search.findViewById<View>(R.id.group_code).performClick()
        val code = search.findViewById<EditText>(R.id.code)
        code.text = "999999"
        search.findViewById<View>(R.id.join).performClick()
        assertTrue(waitFor { errorShown() == "Practice with this code does not exist" })
        code.text = practice
        search.findViewById<View>(R.id.join).performClick()
        // A valid code starts the agreement screen, and the server then reports that code as the
        // patient's group.
        assertEquals(PatientAgreementActivity::class.java.name, nextStarted()?.component?.className)
        assertEquals(practice, Rest(preferences).getMyGroup().await().body()?.group?.code)

        val agreement = Robolectric.buildActivity(PatientAgreementActivity::class.java).setup().get()
        val text = agreement.findViewById<WebView>(R.id.webView)
        // The agreement HTML is loaded into the WebView asynchronously, and its text names the
        // patient's email.
        assertTrue(waitFor { shadowOf(text).lastLoadDataWithBaseURL?.data?.contains("General agreement between WeHealth and fay@") == true })
        // not signed until the box is ticked
        agreement.findViewById<View>(R.id.signButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // No activity starts while the box is unticked; tapping agreeText first lets the next tap
        // on signButton go through.
        assertNull(shadowOf(app).nextStartedActivity)
        agreement.findViewById<View>(R.id.agreeText).performClick()
        agreement.findViewById<View>(R.id.signButton).performClick()
        assertEquals(PatientActivity::class.java.name, nextStarted()?.component?.className)
        // Signing opens PatientActivity and records generalAgreement on the stored user.
        assertNotNull(preferences.user?.generalAgreement)
    }
}
