/*
 * Runs the whole password reset and proves it on the server. An account is registered, then the
 * reset activity asks for a code by e-mail and takes the recorded code. A new password is set, and
 * the activity must finish. Local helpers find the top visible fragment and wait for each step
 * while advancing the main looper, because each step waits on the backend and then on the screen's
 * own delays.
 */
package com.belrebex.wehealthnew.views.login

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.TestUtil.await
import com.belrebex.wehealthnew.TestUtil.startApp
import com.belrebex.wehealthnew.TestUtil.stopApp
import com.belrebex.wehealthnew.TestUtil.waitFor
import com.belrebex.wehealthnew.customView.EditText
import com.belrebex.wehealthnew.repository.Rest
import com.belrebex.wehealthnew.standin.StandIn
import com.belrebex.wehealthnew.utils.PreferencesUtils
import com.belrebex.wehealthnew.views.login.reset.NewPassFragment
import com.belrebex.wehealthnew.views.login.reset.ResetEnterVerificationFragment
import com.belrebex.wehealthnew.views.login.reset.ResetPasswordActivity
import com.otpview.OTPTextView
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

/** A code by e-mail, then a new password, which then signs in. */
@RunWith(RobolectricTestRunner::class)
class ResetPasswordJobTest {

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
    fun codeThenNewPasswordSignsIn() {
        val rest = Rest(preferences)
        rest.registration("cat@example.com", "+12015550103", "Secret-1!", false).await()
        val activity = Robolectric.buildActivity(ResetPasswordActivity::class.java).setup().get()
        // The last non-hidden fragment is the current step, since earlier steps remain in the
        // fragment manager.
        fun top(): Fragment = activity.supportFragmentManager.fragments.last { !it.isHidden }
        // the steps wait for the backend, and then for the screen's own short delays
        fun reached(step: Class<out Fragment>) = waitFor {
            // Each poll advances the main looper by 100 ms, so posted delays fire while waitFor
            // keeps retrying.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            step.isInstance(top())
        }

        top().requireView().findViewById<EditText>(R.id.emailEdit).text = "cat@example.com"
        top().requireView().findViewById<View>(R.id.sendButton).performClick()
        assertTrue(reached(ResetEnterVerificationFragment::class.java))

        // The code is read from what the StandIn rule recorded as sent to the e-mail; the !! fails
        // if the send step sent nothing.
        top().requireView().findViewById<OTPTextView>(R.id.otpView).setOTP(standIn.codeSentTo("cat@example.com")!!)
        top().requireView().findViewById<View>(R.id.verifyButton).performClick()
        assertTrue(reached(NewPassFragment::class.java))

        top().requireView().findViewById<EditText>(R.id.passwordEdit).text = "Newpass-2!"
        top().requireView().findViewById<EditText>(R.id.confirmPasswordEdit).text = "Newpass-2!"
        top().requireView().findViewById<View>(R.id.changeButton).performClick()
        // The activity finishing marks the end of the flow once the password change has been
        // accepted.
        assertTrue(waitFor {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            activity.isFinishing
        })

        // Old password gives 401 and new one gives 200, which proves the server changed the
        // password rather than only the screen moving on.
        assertEquals(401, rest.login("cat@example.com", "Secret-1!").await().code())
        assertEquals(200, rest.login("cat@example.com", "Newpass-2!").await().code())
    }
}
