/*
 * Robolectric tests of screens with fixed content: terms and privacy reached from the sign-up
 * form's links, the version history read from a raw JSON resource, and the support screen's mail
 * and call actions. setUp starts the app before every test and tearDown stops it. Links and
 * buttons are checked through the intents they start, taken from the application shadow. The terms
 * page is checked by rendering its view into a bitmap.
 */
package com.belrebex.wehealthnew.views

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.TestUtil.app
import com.belrebex.wehealthnew.TestUtil.shown
import com.belrebex.wehealthnew.TestUtil.startApp
import com.belrebex.wehealthnew.TestUtil.stopApp
import com.belrebex.wehealthnew.adapter.AppUpdateAdapter
import com.belrebex.wehealthnew.standin.StandIn
import com.belrebex.wehealthnew.views.registration.SignUpActivity
import com.google.gson.JsonParser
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
import org.robolectric.annotation.GraphicsMode

/** Terms and privacy (from the sign-up links), the version history and the support contacts. */
@RunWith(RobolectricTestRunner::class)
class StaticScreensJobTest {

    @get:Rule
    val standIn = StandIn()

    @Before
    fun setUp() {
        startApp(standIn)
    }

    @After
    fun tearDown() = stopApp()

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real pixels for the drawn page
    fun signUpLinksOpenTermsAndPrivacy() {
        val signUp = Robolectric.buildActivity(SignUpActivity::class.java).setup().get()
        // Choosing patient shows the form that holds the terms text. shown() is called again after
        // the click, so the view is taken from the fragment shown now.
        signUp.shown().requireView().findViewById<View>(R.id.patient).performClick()
        val terms = signUp.shown().requireView().findViewById<TextView>(R.id.textTAC)
        val text = terms.text as Spanned
        // The clickable parts must be, in the order getSpans returns them, the terms link and then
        // the privacy link.
        val links = text.getSpans(0, text.length, ClickableSpan::class.java)
        assertEquals(listOf("Terms and Conditions", "Privacy Policy"),
            links.map { text.substring(text.getSpanStart(it), text.getSpanEnd(it)) })

        // Calling onClick on a span does what a tap on the linked words does. Each started intent
        // is read at once, because reading it takes it off the queue.
        links[0].onClick(terms)
        val termsScreen = shadowOf(app).nextStartedActivity
        assertEquals(TermsConditionsActivity::class.java.name, termsScreen.component?.className)
        links[1].onClick(terms)
        val privacyScreen = shadowOf(app).nextStartedActivity
        assertEquals(PrivacyPolicyActivity::class.java.name, privacyScreen.component?.className)
        val pdf = Robolectric.buildActivity(TermsConditionsActivity::class.java, termsScreen).setup().get()
            .findViewById<View>(R.id.pdfView)
        // Draws the view into an ARGB bitmap of its laid-out size. The view must have a non-zero
        // width and height, or createBitmap throws.
        val page = Bitmap.createBitmap(pdf.width, pdf.height, Bitmap.Config.ARGB_8888).also { pdf.draw(Canvas(it)) }
        val pixels = IntArray(page.width * page.height).also { page.getPixels(it, 0, page.width, 0, 0, page.width, page.height) }
        // In native graphics mode the page renders real pixels, so any pixel that is not white
        // shows something was drawn.
        assertTrue("the terms page is drawn", pixels.any { it != Color.WHITE })
        // The privacy screen is only set up, which checks that it starts without throwing.
        Robolectric.buildActivity(PrivacyPolicyActivity::class.java, privacyScreen).setup()
    }

    @Test
    fun versionsListTheNewestFirst() {
        val activity = Robolectric.buildActivity(VersionActivity::class.java).setup().get()
        // Reads the versionNumber of every entry in the raw resource, in file order.
        val versions = app.resources.openRawResource(R.raw.versions).reader().use { JsonParser.parseReader(it) }
            .asJsonObject.getAsJsonArray("versions").map { it.asJsonObject["versionNumber"].asString }
        val adapter = activity.findViewById<RecyclerView>(R.id.rv).adapter as AppUpdateAdapter
        // The adapter must list the versions reversed, so the file's last entry comes first. For
        // example, a file ordered 1.0, 1.1 is shown as 1.1, 1.0.
        assertEquals(versions.reversed(), adapter.currentList.map { it.versionNumber })
    }

    @Test
    fun supportOffersMailAndCall() {
        val activity = Robolectric.buildActivity(SupportActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.sendMessageButton).performClick()
        // The button starts a wrapping intent. The actual SENDTO intent sits in its EXTRA_INTENT
        // extra, and that inner intent is the one checked.
        val mail = shadowOf(app).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:support@helpdesk.example", mail.dataString)

        // CALL_PHONE is granted before the click, so the call path does not stop at asking for the
        // permission.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE)
        activity.findViewById<View>(R.id.callButton).performClick()
        // Idles the main looper, so that work the click posted runs before the started intent is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        val call = shadowOf(app).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_CALL, call.action)
        assertEquals("tel:555-010-0199", call.dataString)
    }
}
