/*
 * Feeds pushes straight into FirebaseService.onMessageReceived and MasonReceiver.onReceive and
 * reads back what the app did through Robolectric's shadows: posted notifications per channel with
 * their tap intents, and activities started on the application. Each test signs up through the
 * StandIn backend, since masonPushes shows pushes are ignored while nobody is signed in. Calls
 * carry a send time built by ago, which decides whether they ring.
 */
package com.belrebex.wehealthnew.push

import android.app.Notification
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Intent
import com.belrebex.wehealthnew.TestUtil.app
import com.belrebex.wehealthnew.TestUtil.signUp
import com.belrebex.wehealthnew.TestUtil.startApp
import com.belrebex.wehealthnew.TestUtil.stopApp
import com.belrebex.wehealthnew.TestUtil.waitFor
import com.belrebex.wehealthnew.firebase.CHANNEL_ID
import com.belrebex.wehealthnew.firebase.FirebaseService
import com.belrebex.wehealthnew.firebase.MESSAGES_CHANNEL_ID
import com.belrebex.wehealthnew.firebase.REMINDER_CHANNEL_ID
import com.belrebex.wehealthnew.mason.MasonReceiver
import com.belrebex.wehealthnew.standin.StandIn
import com.belrebex.wehealthnew.views.call.ARG_IS_INCOMING
import com.belrebex.wehealthnew.views.call.ARG_NAME
import com.belrebex.wehealthnew.views.call.ARG_ROOM
import com.belrebex.wehealthnew.views.call.CallActivity
import com.belrebex.wehealthnew.views.call.CallService
import com.belrebex.wehealthnew.views.chats_and_calls.ChatsAndCallsActivity
import com.belrebex.wehealthnew.views.notifications.NotificationActivity
import com.google.firebase.messaging.RemoteMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Pushes: FirebaseService (FCM) and MasonReceiver (Mason PUSH_RECEIVE) post each kind of push on
 * its channel with the screen it opens, ring for a fresh incoming call but not for one sent over a minute ago, and
 * a cancelled call ends the running CallService; a new FCM token is registered with the backend (POST user/device).
 */
@RunWith(RobolectricTestRunner::class)
class PushJobTest {

    @get:Rule
    val standIn = StandIn()

    @After
    fun tearDown() = stopApp()

    /**
     * The send-time format the pushes carry, with a numeric zone offset; Locale.US keeps digits
     * and text independent of the device's locale.
     */
    private val sent = SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z", Locale.US)

    /**
     * Now minus the given minutes, in long arithmetic: ago(2) lies 120000 ms back, past the
     * one-minute ringing window, while ago(0) is inside it.
     */
    private fun ago(minutes: Int) = sent.format(Date(System.currentTimeMillis() - minutes * 60_000L))

    /** The notifications (not group summaries) posted on [channel]: title to the intent a tap starts. */
    private fun posted(channel: String) = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        .filter { it.channelId == channel && it.flags and Notification.FLAG_GROUP_SUMMARY == 0 }
        .map { it.extras.getCharSequence(Notification.EXTRA_TITLE).toString() to shadowOf(it.contentIntent).savedIntent }

    /**
     * Null for an intent without an explicit component.
     */
    private fun opens(intent: Intent) = intent.component?.className

    @Test
    fun firebasePushes() {
        val preferences = startApp(standIn)
        signUp(standIn, preferences, "fcm@example.com", "+15555550601", doctor = false)
        // The service is only created, not started; its callbacks are called directly below.
        val service = Robolectric.buildService(FirebaseService::class.java).create().get()
        // Builds a data-only message; the builder's argument is the message's destination and
        // nothing here checks it.
        fun push(vararg data: Pair<String, String>) = service.onMessageReceived(RemoteMessage.Builder("app").setData(mapOf(*data)).build())

        service.onNewToken("fcm-token-1")
        // Token registration reaches the backend asynchronously, so the token StandIn stored is
        // polled.
        assertTrue(waitFor { standIn.deviceTokenOf("fcm@example.com") == "fcm-token-1" })

        push("type" to "admin_notification", "title" to "Clinic news", "text" to "Open on Monday")
        push("type" to "health_team_invite", "text" to "Dr. Park invites you")
        // The invite push has no title yet is posted as Invitation; both kinds share CHANNEL_ID
        // and open NotificationActivity, compared as a set so order does not matter.
        assertEquals(setOf("Clinic news" to NotificationActivity::class.java.name, "Invitation" to NotificationActivity::class.java.name),
            posted(CHANNEL_ID).map { it.first to opens(it.second) }.toSet())
        push("type" to "reminder", "title" to "Medication", "text" to "Take pills",
            "doctor" to """{"id":2,"full_name":"Dana Park"}""", "patient" to """{"id":3,"full_name":"Pat Lee"}""")
        // The reminder is titled with the doctor's full_name from the embedded JSON, not with the
        // push's own title.
        assertEquals(listOf("Dana Park" to NotificationActivity::class.java.name), posted(REMINDER_CHANNEL_ID).map { it.first to opens(it.second) })
        push("type" to "new_message", "id" to "41", "conversation_id" to "7", "body" to "How are you?", "read" to "false",
            "author" to "false", "created_at" to ago(0), "creator" to """{"id":2,"name":"Dana Park","role":"doctor"}""")
        val message = posted(MESSAGES_CHANNEL_ID).single()
        assertEquals("Dana Park" to ChatsAndCallsActivity::class.java.name, message.first to opens(message.second))
        // The conversation id travels as a long open_chat extra, with 0 as the default when it is
        // missing.
        assertEquals(7L, message.second.getLongExtra("open_chat", 0))
        push("type" to "new_message", "id" to "42", "conversation_id" to "22", "body" to "Any news?", "read" to "false",
            "author" to "false", "created_at" to ago(0), "creator" to """{"id":4,"name":"Lee Chu","role":"doctor"}""")
        // Both message notifications stay posted, one per conversation, so the second did not
        // replace the first.
        assertEquals("each chat's notification opens its own conversation", mapOf("Dana Park" to 7L, "Lee Chu" to 22L),
            posted(MESSAGES_CHANNEL_ID).associate { it.first to it.second.getLongExtra("open_chat", 0) })

        val call = arrayOf("type" to "incoming_call", "chat_room_name" to "55", "caller_name" to "Dana Park", "current_role" to "doctor", "prefix" to "Dr. ")
        // nextStartedActivity pops the next recorded start, so null here means the stale call
        // started nothing, and the next read sees only what the fresh call starts.
        push(*call, "sended_at" to ago(2))
        assertNull("a call sent over a minute ago doesn't ring", shadowOf(app).nextStartedActivity)
        push(*call, "sended_at" to ago(0))
        val ringing = shadowOf(app).nextStartedActivity
        assertEquals(CallActivity::class.java.name, opens(ringing))
        // The shown name joins prefix and caller_name.
        assertEquals(listOf(true, "55", "Dr. Dana Park"), listOf(ringing.getBooleanExtra(ARG_IS_INCOMING, false),
            ringing.getStringExtra(ARG_ROOM), ringing.getStringExtra(ARG_NAME)))

        // the caller hangs up: the push ends the ringing call service
        val callService = Robolectric.buildService(CallService::class.java, Intent(app, CallService::class.java).putExtras(ringing)).create()
        // Registers the created service's binder for CallService's component, so a bindService
        // from the app is connected to this instance.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, CallService::class.java), callService.get().onBind(null))
        // Runs onStartCommand with flags 0 and start id 1, after which the service reports itself
        // running.
        callService.startCommand(0, 1)
        assertTrue(CallService.isRunning())
        // Cancels the same room, 55, that is ringing.
        push("type" to "canceled_call", "chat_room_name" to "55")
        assertTrue(waitFor { !CallService.isRunning() })
    }

    @Test
    fun masonPushes() {
        val preferences = startApp(standIn)
        val receiver = MasonReceiver()
        // The receiver's pushes arrive as an intent with a command and string arguments in
        // key:value form; values such as created_at and sended_at contain colons themselves.
        fun push(command: String, vararg args: String) = receiver.onReceive(app, Intent("com.peldelio.platform.core.action.PUSH_RECEIVE")
            .putExtra("com.peldelio.platform.core.extra.PUSH_COMMAND", command)
            .putExtra("com.peldelio.platform.core.extra.PUSH_ARGS", arrayOf(*args)))
        val call = arrayOf("chat_room_name:56", "caller_name:Dana Park", "current_role:doctor", "prefix:Dr. ")

        push("incoming_call", *call, "sended_at:" + ago(0))
        assertNull("nobody signed in: ignored", shadowOf(app).nextStartedActivity)
        // From here a session exists, and the same kinds of pushes take effect.
        signUp(standIn, preferences, "mason@example.com", "+15555550602", doctor = false)

        push("admin_notification", "title:Clinic news", "text:Open on Monday")
        assertEquals(listOf("Clinic news" to NotificationActivity::class.java.name), posted(CHANNEL_ID).map { it.first to opens(it.second) })
        // The creator value is JSON after its key, like the creator field of the FCM message.
        push("new_message", "id:42", "conversation_id:8", "body:How are you?", "read:false", "author:false",
            "created_at:" + ago(0), """creator:{"id":2,"name":"Dana Park","role":"doctor"}""")
        val message = posted(MESSAGES_CHANNEL_ID).single()
        assertEquals("Dana Park" to ChatsAndCallsActivity::class.java.name, message.first to opens(message.second))
        assertEquals(8L, message.second.getLongExtra("open_chat", 0))

        push("incoming_call", *call, "sended_at:" + ago(2))
        assertNull("a call sent over a minute ago doesn't ring", shadowOf(app).nextStartedActivity)
        push("incoming_call", *call, "sended_at:" + ago(0))
        val ringing = shadowOf(app).nextStartedActivity
        assertEquals(CallActivity::class.java.name, opens(ringing))
        assertEquals(listOf(true, "56", "Dr. Dana Park"), listOf(ringing.getBooleanExtra(ARG_IS_INCOMING, false),
            ringing.getStringExtra(ARG_ROOM), ringing.getStringExtra(ARG_NAME)))
        // The fresh call only starts the ringing screen; CallService is not running afterwards.
        assertFalse(CallService.isRunning())
    }
}
