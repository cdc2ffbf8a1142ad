/*
 * Checks the gates on the patient home hub. The first test seeds a complete patient with a stored
 * weight. Calls and chat must offer a plan until the StandIn rule marks the patient paid, and
 * logout must clear the token locally and on the server. The second test reuses one preferences
 * object for three accounts in turn: blocked, with an incomplete profile, and with no signed
 * agreement. It refreshes the stored user before each PatientActivity is built, and each account
 * must land on its own dialog or screen.
 */
package com.belrebex.wehealthnew.views.patient

import android.Manifest
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.TestUtil
import com.belrebex.wehealthnew.TestUtil.app
import com.belrebex.wehealthnew.TestUtil.await
import com.belrebex.wehealthnew.repository.Rest
import com.belrebex.wehealthnew.standin.StandIn
import com.belrebex.wehealthnew.views.OnBoardingActivity
import com.belrebex.wehealthnew.views.chats_and_calls.ChatsAndCallsActivity
import com.belrebex.wehealthnew.views.doctor.DoctorJobs
import com.belrebex.wehealthnew.views.patient.agreement.UpdatePatientAgreementActivity
import com.belrebex.wehealthnew.views.patient.payment.PatientPaymentActivity
import com.belrebex.wehealthnew.views.registration.SignUpActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The patient home hub: its subscription gate, logout, and the account, registration and weight gates. */
@RunWith(RobolectricTestRunner::class)
class PatientHomeJobTest {

    @get:Rule
    val standIn = StandIn()

    @After
    fun tearDown() = TestUtil.stopApp()

    @Test
    fun unpaidPatientIsOfferedAPlanUntilPaidThenLogsOut() {
        val preferences = TestUtil.startApp(standIn)
        PatientJobs.patient(standIn, preferences)
        // A stored weight is what keeps the home from asking for one, as checked below.
        Rest(preferences).addVitalManual(height = 70f, heightFt = 5f, weight = 150f, bmi = 21.5f).await()
        // Granted so the call and chat buttons reach the subscription check instead of a
        // permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
        val activity = Robolectric.buildActivity(PatientActivity::class.java).setup().get()

        activity.findViewById<View>(R.id.outCallButton).performClick()
        // Cast to AlertDialog to reach its positive and negative buttons.
        val subscribe = DoctorJobs.dialog("You are not subscribed") as AlertDialog
        // the weight is stored, so the home does not ask for it
        assertNull(activity.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
            .childFragmentManager.findFragmentByTag("WeightDialog"))
        // Positive answer opens the payment screen.
        subscribe.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals(PatientPaymentActivity::class.java.name, TestUtil.nextStarted()?.component?.className)

        activity.findViewById<View>(R.id.chatButton).performClick()
        (DoctorJobs.dialog("You are not subscribed") as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // Negative answer starts nothing.
        assertNull(shadowOf(app).nextStartedActivity)

        // Once marked paid, the same chat button opens a new chat, flagged with create_new,
        // instead of the dialog.
        standIn.setPaid(PatientJobs.EMAIL)
        activity.findViewById<View>(R.id.chatButton).performClick()
        val chat = TestUtil.nextStarted()!!
        assertEquals(ChatsAndCallsActivity::class.java.name, chat.component?.className)
        assertTrue(chat.getBooleanExtra("create_new", false))

        // The token is kept so it can be tried again after logout.
        val token = preferences.token
        activity.findViewById<View>(R.id.logoutMenu).performClick()
        (DoctorJobs.dialog("Do you want to logout") as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals(OnBoardingActivity::class.java.name, TestUtil.nextStarted()?.component?.className)
        // Logout leaves an empty string, not null, in preferences.
        assertEquals("", preferences.token)
        preferences.token = token
        // Restoring the old token gives 401, which shows logout also ended the session on the
        // server.
        assertEquals(401, Rest(preferences).getUser().await().code())
    }

    @Test
    fun blockedThenIncompleteThenUnsignedAccountsAreStopped() {
        val preferences = TestUtil.startApp(standIn)
        TestUtil.signUp(standIn, preferences, "blocked@example.com", "+12125550124", doctor = false)
        val rest = Rest(preferences)
        rest.updateUser(block = "2024-01-02").await()
        // The stored user is refreshed before the activity is built so the activity sees the
        // block.
        preferences.user = rest.getUser().await().body()!!.user
        val blocked = Robolectric.buildActivity(PatientActivity::class.java).setup().get()
        val blockDialog = DoctorJobs.dialog("Your account has been blocked")!!
        // Fifty rounds of idling plus 20 ms sleeps give background work about a second to start
        // any activity before the check below.
        repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        // a blocked account is not sent on to finish its registration
        assertNull(shadowOf(app).nextStartedActivity)
        blockDialog.findViewById<View>(R.id.ok).performClick()
        // Confirming the block dialog closes the home.
        assertTrue(blocked.isFinishing)

        TestUtil.signUp(standIn, preferences, "new@example.com", "+12125550125", doctor = false)
        Robolectric.buildActivity(PatientActivity::class.java).setup()
        val step = TestUtil.nextStarted()!!
        assertEquals(SignUpActivity::class.java.name, step.component?.className)
        // A user without a profile is sent to sign-up at its profile_info step; the extra's key is
        // SignUpActivity's class name plus ".step".
        assertEquals("profile_info", step.getStringExtra(SignUpActivity::class.java.name + ".step"))

        rest.updateUser(first = "Nia", last = "Cole", birth = "03.15.1990", address = "1 Main St", city = "New York",
            state = "NY", zip = "10001").await()
        preferences.user = rest.getUser().await().body()!!.user
        Robolectric.buildActivity(PatientActivity::class.java).setup()
        // With the profile filled but no agreement signed, the home asks for the updated
        // agreement, and yes opens the agreement screen.
        DoctorJobs.dialog("The agreement has been updated")!!.findViewById<View>(R.id.yes).performClick()
        assertEquals(UpdatePatientAgreementActivity::class.java.name, TestUtil.nextStarted()?.component?.className)
    }
}
