/*
 * Drives the ways into sign-up under Robolectric. A browsable deep link is resolved to
 * SignUpActivity. An invitation sent through Rest supplies the uid for that link. An install
 * referrer broadcast is saved in preferences and consumed by LaunchActivity. A user who already
 * holds a token is redirected. The StandIn rule and startApp prepare each run, and stopApp ends
 * it.
 */
package com.belrebex.wehealthnew.views.registration

import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.TestUtil.app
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
import com.belrebex.wehealthnew.views.LaunchActivity
import com.belrebex.wehealthnew.views.OnBoardingActivity
import com.belrebex.wehealthnew.views.patient.PatientJobs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * An invite link opens sign-up with its uid (the invite is checked with the backend), or the launch
 * screen when someone is signed in; a Play Store install referrer leads the first launch to sign-up, once.
 */
@RunWith(RobolectricTestRunner::class)
class InviteJobTest {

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
    fun inviteLinkAndInstallReferrerLeadToSignUp() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("wehealthnew://invite?uid=abc123"))
            .addCategory(Intent.CATEGORY_BROWSABLE)
        // Checks that the manifest routes a view intent with this scheme and host to
        // SignUpActivity before any activity is built from it.
        assertEquals(SignUpActivity::class.java.name, app.packageManager.resolveActivity(link, 0)?.activityInfo?.name)
        Robolectric.buildActivity(SignUpActivity::class.java, link).setup()
        // an unknown uid is refused; an invitation's link opens the form filled in with whom it was sent to
        assertTrue(waitFor { errorShown() == "Can't check invite to WeHealth." })
        // A signed-in patient sends the invitation with the role doctor, and that role is what
        // later sets isDoctor on the form's arguments.
        val patient = PatientJobs.patient(standIn, preferences)
        Rest(preferences).inviteHealthTeamMembers(patient.id!!, null, "sam@example.com", "+12125550111", "Sam", "Ray", "doctor").await()
        // The token is cleared so that the invited link is handled as for a signed-out user; with
        // a token set, SignUpActivity forwards to LaunchActivity, as the last step shows.
        preferences.token = null
        val invited = Robolectric.buildActivity(SignUpActivity::class.java,
            Intent(link).setData(Uri.parse("wehealthnew://invite?uid=" + standIn.codeSentTo("sam@example.com")))).setup().get()
        assertTrue(waitFor { invited.shown() is SignUpFragment })
        assertEquals("sam@example.com", invited.shown().requireView().findViewById<EditText>(R.id.emailEdit).text)
        assertTrue((invited.shown() as SignUpFragment).requireArguments().getBoolean("isDoctor"))

        // The referrer extra reaches preferences.referrer only after the main looper is idled,
        // which lets the receiver run.
        app.sendBroadcast(Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", "abc123"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("abc123", preferences.referrer)
        // The first launch hands the saved referrer to SignUpActivity as ARG_UID and clears it, so
        // the second launch below goes to OnBoardingActivity instead.
        Robolectric.buildActivity(LaunchActivity::class.java).setup()
        val signUp = nextStarted()!!
        assertEquals(SignUpActivity::class.java.name, signUp.component?.className)
        assertEquals("abc123", signUp.getStringExtra(ARG_UID))
        assertNull(preferences.referrer)
        Robolectric.buildActivity(LaunchActivity::class.java).setup()
        assertEquals(OnBoardingActivity::class.java.name, nextStarted()?.component?.className)

        preferences.token = "Bearer signed-in"
        Robolectric.buildActivity(SignUpActivity::class.java, link).setup()
        assertEquals(LaunchActivity::class.java.name, nextStarted()?.component?.className)
    }
}
