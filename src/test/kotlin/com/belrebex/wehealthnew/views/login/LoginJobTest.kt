/*
 * Tests password sign-in followed by the two-factor code step. setUp registers one account through
 * Rest before any screen opens, and signIn fills the login form and clicks it. The tests then
 * follow which fragment is shown, what is stored in preferences, and which code the StandIn rule
 * recorded as sent. The token must stay null until a correct code is verified.
 */
package com.belrebex.wehealthnew.views.login

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.TestUtil.await
import com.belrebex.wehealthnew.TestUtil.errorShown
import com.belrebex.wehealthnew.TestUtil.nextStarted
import com.belrebex.wehealthnew.TestUtil.shown
import com.belrebex.wehealthnew.TestUtil.startApp
import com.belrebex.wehealthnew.TestUtil.stopApp
import com.belrebex.wehealthnew.TestUtil.waitFor
import com.belrebex.wehealthnew.customView.EditText
import com.belrebex.wehealthnew.repository.Rest
import com.belrebex.wehealthnew.standin.StandIn
import com.belrebex.wehealthnew.utils.PreferencesUtils
import com.belrebex.wehealthnew.views.login.otp.LoginEnterVerificationFragment
import com.belrebex.wehealthnew.views.login.otp.LoginVerificationMethodFragment
import com.belrebex.wehealthnew.views.patient.PatientActivity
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

/** Signing in with the password, then with the two-factor code the backend sends. */
@RunWith(RobolectricTestRunner::class)
class LoginJobTest {

    @get:Rule
    val standIn = StandIn()

    /**
     * Set in setUp and shared by the sign-in helper's screens and the assertions; it holds the
     * signed-in user and token.
     */
    private lateinit var preferences: PreferencesUtils

    @Before
    fun setUp() {
        preferences = startApp(standIn)
        // Registers the account the tests sign into, waiting for the response so the login screen
        // never races the registration.
        Rest(preferences).registration(EMAIL, PHONE, PASSWORD, false).await()
    }

    @After
    fun tearDown() = stopApp()

    @Test
    fun passwordLeadsToTheCodeMethodScreen() {
        val activity = signIn("Wrong-pass1!")
        // A wrong password must show the generic sign-in error dialog and stay on the login
        // fragment.
        assertTrue(waitFor { errorShown() == "Fail on signing in." })
        assertTrue(activity.shown() is LoginFragment)
        // The error dialog is dismissed before the retry so it does not cover the login screen.
        ShadowDialog.getLatestDialog().dismiss()

        activity.shown().requireView().findViewById<EditText>(R.id.passwordEdit).text = PASSWORD
        activity.shown().requireView().findViewById<View>(R.id.loginButton).performClick()
        assertTrue(waitFor { activity.shown() is LoginVerificationMethodFragment })
        assertEquals(EMAIL, preferences.user?.email)
        // After a correct password only the user is stored; no token is saved until the code step
        // succeeds.
        assertNull(preferences.token)
    }

    @Test
    fun codeBySmsSignsThePatientIn() {
        val activity = signIn(PASSWORD)
        assertTrue(waitFor { activity.shown() is LoginVerificationMethodFragment })
        val method = activity.shown().requireView()
        // The masked address keeps the first three characters of the local part and the last six
        // of the domain.
        assertEquals("ann***@***le.com", method.findViewById<TextView>(R.id.emailAddressTextView).text.toString())
        // The masked number keeps the country code and the last four digits of PHONE.
        assertEquals("+1 *** *** 0101", method.findViewById<TextView>(R.id.phoneNumberTextView).text.toString())
        method.findViewById<View>(R.id.phoneOptionLayout).performClick()
        method.findViewById<View>(R.id.continueButton).performClick()
        assertTrue(waitFor { activity.shown() is LoginEnterVerificationFragment })
        val code = standIn.codeSentTo(PHONE)!!
        // Choosing the phone option must send the code by SMS only, so nothing is recorded for the
        // e-mail.
        assertNull(standIn.codeSentTo(EMAIL))

        val screen = activity.shown().requireView()
        val otp = screen.findViewById<OTPTextView>(R.id.otpView)
        val error = screen.findViewById<TextView>(R.id.errorTextView)
        // Picks a code sure to be wrong: if the real code is 000000 it types 000001, otherwise
        // 000000.
        otp.setOTP(if (code == "000000") "000001" else "000000")
        screen.findViewById<View>(R.id.verifyButton).performClick()
        assertTrue(waitFor { error.visibility == View.VISIBLE })
        assertEquals(activity.getString(R.string.incorrect_code_please_try_again), error.text.toString())
        assertNull(preferences.token)

        // typing a code clears the error (the OTP view's listener)
        otp.setOTP(code)
        // Checked without polling, because the OTP view's listener clears the error at once when a
        // code is set.
        assertEquals(View.GONE, error.visibility)
        screen.findViewById<View>(R.id.verifyButton).performClick()
        assertTrue(waitFor { preferences.token != null })
        // Advances the main looper by two seconds so the screen's delayed move to the patient home
        // gets to run before nextStarted is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(PatientActivity::class.java.name, nextStarted()?.component?.className)
        assertNotNull(preferences.user?.id)
    }

    /**
     * Builds a fresh LoginActivity, fills the e-mail and the given password and clicks login; the
     * caller waits for the outcome.
     */
    private fun signIn(password: String): FragmentActivity {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val screen = activity.shown().requireView()
        screen.findViewById<EditText>(R.id.emailEdit).text = EMAIL
        screen.findViewById<EditText>(R.id.passwordEdit).text = password
        screen.findViewById<View>(R.id.loginButton).performClick()
        return activity
    }

    /**
     * Shared by setUp and the assertions; the masked texts above are derived from EMAIL and PHONE.
     */
    private companion object {
        const val EMAIL = "ann@example.com"
        const val PHONE = "+12015550101"
        const val PASSWORD = "Secret-1!"
    }
}
