/*
 * Checks the agreement screen's sign button. It loads the agreement text naming the patient into
 * its WebView and must do nothing until the agreement is ticked. After that it records the
 * signature in the stored user and starts the patient home.
 */
package com.belrebex.wehealthnew.views.patient.agreement

import android.view.View
import android.webkit.WebView
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.TestUtil
import com.belrebex.wehealthnew.TestUtil.app
import com.belrebex.wehealthnew.standin.StandIn
import com.belrebex.wehealthnew.views.patient.PatientActivity
import com.belrebex.wehealthnew.views.patient.PatientJobs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The patient re-signs the updated general agreement and goes home with the new state saved. */
@RunWith(RobolectricTestRunner::class)
class UpdateAgreementJobTest {

    @get:Rule
    val standIn = StandIn()

    @After
    fun tearDown() = TestUtil.stopApp()

    @Test
    fun signingNeedsTheTickAndRecordsTheAgreement() {
        val preferences = TestUtil.startApp(standIn)
        // agreement = false leaves the general agreement unsigned, so the screen has something to
        // sign.
        PatientJobs.patient(standIn, preferences, agreement = false)
        val activity = Robolectric.buildActivity(UpdatePatientAgreementActivity::class.java).setup().get()
        val text = activity.findViewById<WebView>(R.id.webView)
        // Polls the HTML last loaded into the WebView until it includes the agreement heading with
        // the patient's full name.
        assertTrue(TestUtil.waitFor { shadowOf(text).lastLoadDataWithBaseURL?.data?.contains("General agreement between WeHealth and Pat Lee") == true })

        activity.findViewById<View>(R.id.signButton).performClick()
        assertNull(shadowOf(app).nextStartedActivity)
        // Neither a new activity nor a stored agreement may appear when signing without the tick.
        assertNull(preferences.user?.generalAgreement)

        // Clicking the agreement text ticks it; only then does signing go through.
        activity.findViewById<View>(R.id.agreeText).performClick()
        activity.findViewById<View>(R.id.signButton).performClick()
        assertEquals(PatientActivity::class.java.name, TestUtil.nextStarted()?.component?.className)
        assertNotNull(preferences.user?.generalAgreement)
    }
}
