/*
 * Robolectric tests of screens met before sign-in: the device-unavailable screen's retry, the
 * launch screen's update dialog, and the onboarding pager with its login and sign-up buttons.
 * setUp starts the app before every test and keeps its preferences, so a test can check that no
 * token was stored; tearDown stops the app. Started activities are read from the application's
 * Robolectric shadow rather than launched.
 */
package com.belrebex.wehealthnew.views

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.viewpager.widget.ViewPager
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.TestUtil
import com.belrebex.wehealthnew.TestUtil.app
import com.belrebex.wehealthnew.TestUtil.startApp
import com.belrebex.wehealthnew.TestUtil.stopApp
import com.belrebex.wehealthnew.TestUtil.waitFor
import com.belrebex.wehealthnew.standin.StandIn
import com.belrebex.wehealthnew.utils.PreferencesUtils
import com.belrebex.wehealthnew.views.doctor.DoctorJobs
import com.belrebex.wehealthnew.views.login.LoginActivity
import com.belrebex.wehealthnew.views.registration.ARG_UID
import com.belrebex.wehealthnew.views.registration.SignUpActivity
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
import org.robolectric.shadows.ShadowToast

/** The launch's update offer, the "device not available" retry and the onboarding pages with their ways in. */
@RunWith(RobolectricTestRunner::class)
class DeviceAndOnboardingJobTest {

    @get:Rule
    val standIn = StandIn()

    /**
     * Set in setUp. The device test reads it to confirm that no token was kept.
     */
    private lateinit var preferences: PreferencesUtils

    @Before
    fun setUp() {
        preferences = startApp(standIn)
    }

    @After
    fun tearDown() = stopApp()

    /**
     * On a phone without the Esper agent or Mason the check retries the Knox sign-in; the backend doesn't
     * know the device, so the screen says so, stays, and keeps no token.
     */
    @Test
    fun checkRetriesTheDeviceSignIn() {
        val activity = Robolectric.buildActivity(NotAvailableActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.checkButton).performClick()

        // The retry is answered asynchronously, so the toast is polled. Its text is compared with
        // the string resource.
        assertTrue(waitFor {
            ShadowToast.getTextOfLatestToast() == activity.getString(R.string.sorry_this_device_is_not_available_right_now)
        })
        // No activity may be started, because the screen stays when the device is refused.
        assertNull(shadowOf(app).nextStartedActivity)
        assertNull(preferences.token)
    }

    /** A build older than the latest is asked to update, and the dialog leads to the store. */
    @Test
    fun olderBuildIsOfferedTheUpdate() {
        // Raising the latest build by one makes the running build older than the latest, which is
        // the case under test.
        standIn.latestBuild += 1
        Robolectric.buildActivity(LaunchActivity::class.java).setup()
        (DoctorJobs.dialog("Please update the app") as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The dialog's positive button must start an intent whose data is the store page for this
        // package.
        assertEquals("market://details?id=com.belrebex.wehealthnew", TestUtil.nextStarted()?.data?.toString())
    }

    @Test
    fun onboardingPagesLeadToLoginOrSignUp() {
        val activity = Robolectric.buildActivity(OnBoardingActivity::class.java).setup().get()
        val title = activity.findViewById<TextView>(R.id.titleTextView)
        val subtitle = activity.findViewById<TextView>(R.id.subtitleTextView)
        // The pager opens on its first page, so the title must be page 0's.
        assertEquals(activity.getString(R.string.o_title_0), title.text.toString())
        // The footer shows the word "version" followed by the installed versionName, as read from
        // the package manager.
        assertEquals("version " + app.packageManager.getPackageInfo(app.packageName, 0).versionName,
            activity.findViewById<TextView>(R.id.versionText).text.toString())

        // Setting currentItem jumps to the third page, index 2. The title and the subtitle must
        // follow the page change.
        activity.findViewById<ViewPager>(R.id.viewPager).currentItem = 2
        assertEquals(activity.getString(R.string.o_title_2), title.text.toString())
        assertEquals(activity.getString(R.string.o_text_2), subtitle.text.toString())

        activity.findViewById<View>(R.id.loginButton).performClick()
        // nextStartedActivity removes the intent it returns from the queue. That is why each
        // button's intent is read right after its own click.
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        activity.findViewById<View>(R.id.singUpButton).performClick()
        val signUp = shadowOf(app).nextStartedActivity
        assertEquals(SignUpActivity::class.java.name, signUp.component?.className)
        // The sign-up intent started from onboarding must carry no ARG_UID extra.
        assertNull(signUp.getStringExtra(ARG_UID))
    }
}
