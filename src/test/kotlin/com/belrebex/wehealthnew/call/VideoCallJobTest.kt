/*
 * Walks a patient's video call from the calls tab to Twilio and back. The first click, while
 * unpaid, must only raise the subscription dialog; after setPaid, the second click starts
 * CallActivity. Robolectric neither starts nor binds services on its own, so the test builds
 * CallService itself and registers its binder before CallActivity is set up. CallActivity's setup
 * is expected to throw inside com.twilio.video.Video. The declined call is then confirmed through
 * the backend's history.
 */
package com.belrebex.wehealthnew.call

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.TestUtil.app
import com.belrebex.wehealthnew.TestUtil.await
import com.belrebex.wehealthnew.TestUtil.find
import com.belrebex.wehealthnew.TestUtil.nextStarted
import com.belrebex.wehealthnew.TestUtil.signUp
import com.belrebex.wehealthnew.TestUtil.startApp
import com.belrebex.wehealthnew.TestUtil.stopApp
import com.belrebex.wehealthnew.TestUtil.waitFor
import com.belrebex.wehealthnew.repository.Rest
import com.belrebex.wehealthnew.standin.StandIn
import com.belrebex.wehealthnew.views.call.ARG_IS_INCOMING
import com.belrebex.wehealthnew.views.call.ARG_ROOM
import com.belrebex.wehealthnew.views.call.CallActivity
import com.belrebex.wehealthnew.views.call.CallService
import com.belrebex.wehealthnew.views.call.OutComingFragment
import com.belrebex.wehealthnew.views.chats_and_calls.ChatsAndCallsActivity
import com.belrebex.wehealthnew.views.chats_and_calls.calls.CallsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Video calls: a patient's new call from the calls tab passes CallViewModel's subscription gate, is asked
 * for (POST /api/v4/calls), and CallActivity starts and binds CallService and shows the outgoing screen, up to
 * Twilio's Video.connect (native WebRTC, which can't load on the JVM); declining ends the call (DELETE).
 */
@RunWith(RobolectricTestRunner::class)
class VideoCallJobTest {

    @get:Rule
    val standIn = StandIn()

    @After
    fun tearDown() = stopApp()

    @Test
    fun patientsCallIsGatedThenRingsUpToTwilioAndDeclineEndsIt() {
        val preferences = startApp(standIn)
        // Only this one account exists, so the history read at the end holds a single call.
        signUp(standIn, preferences, "caller@example.com", "+15555550301", doctor = false)
        preferences.fbToken = "fcm-token" // as login() keeps it; the call requests send it
        // The audio and camera permissions a call screen needs, granted before any click.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
        val tabs = Robolectric.buildActivity(ChatsAndCallsActivity::class.java,
            Intent(app, ChatsAndCallsActivity::class.java).putExtra("show_calls", true)).setup()
        // The calls tab's view appears only after the activity's asynchronous setup, so the button
        // is looked up once that view exists.
        assertTrue(waitFor { tabs.get().find<CallsFragment>()?.view != null })
        val newCall = tabs.get().find<CallsFragment>()!!.requireView().findViewById<View>(R.id.new_call)

        newCall.performClick()
        assertTrue("unpaid: the subscription dialog", waitFor { ShadowDialog.getLatestDialog()
            ?.findViewById<TextView>(android.R.id.message)?.text?.startsWith("You are not subscribed") == true })
        // While unpaid, no activity was started.
        assertNull(shadowOf(app).nextStartedActivity)

        standIn.setPaid("caller@example.com")
        newCall.performClick()
        // The paid click starts CallActivity as an outgoing call. The default given to
        // getBooleanExtra is true, so only an explicit false passes.
        val launch = nextStarted()!!
        assertEquals(CallActivity::class.java.name, launch.component?.className)
        assertFalse(launch.getBooleanExtra(ARG_IS_INCOMING, true))
        // The room CallActivity was started with, compared later with OutComingFragment's room.
        val room = launch.getStringExtra(ARG_ROOM)!!

        // the service as the system runs it for CallActivity's start and bind
        val service = Robolectric.buildService(CallService::class.java, Intent(app, CallService::class.java).putExtras(launch)).create()
        // Registered before CallActivity exists, so CallActivity's bindService to CallService
        // receives this instance's binder.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, CallService::class.java), service.get().onBind(null))
        service.startCommand(0, 1)
        assertTrue(CallService.isRunning())
        // startCommand must have put the service in the foreground with a notification.
        assertNotNull(shadowOf(service.get()).lastForegroundNotification)

        val call = Robolectric.buildActivity(CallActivity::class.java, launch)
        // The throw may come during setup or from work it posts to the main looper. waitFor {
        // false } keeps idling that looper until the throw escapes.
        val boundary = assertThrows(Throwable::class.java) { call.setup(); waitFor { false } }
        assertTrue("the outgoing screen joins the room through Twilio: $boundary",
            generateSequence(boundary) { it.cause }.any { e -> e.stackTrace.any { it.className == "com.twilio.video.Video" } })
        // CallActivity's own start of CallService is still queued on the shadow application.
        assertEquals(CallService::class.java.name, shadowOf(app).nextStartedService?.component?.className)
        val outgoing = call.get().find<OutComingFragment>()!!
        assertEquals(room, outgoing.room)

        // Declining is checked without waiting, so stopping the service and finishing the activity
        // must happen during the click.
        outgoing.requireView().findViewById<View>(R.id.declineLayout).performClick()
        assertFalse(CallService.isRunning())
        assertTrue(call.get().isFinishing)
        val rest = Rest(preferences)
        // The backend's record changes later, so history is polled until its single call reads
        // cancelled.
        assertTrue("the backend is told the call ended", waitFor {
            rest.getHistory(false, 1, null).await().body()!!.data.calls!!.single().itemType == "cancelled"
        })
        // The calls tab has been alive since the start of the test and is torn down last.
        tabs.pause().stop().destroy()
    }
}
