/*
 * Each test drives the chats flow through real screens: it starts the app against the standIn rule
 * (or the front rule), signs users up through the app, builds ChatsAndCallsActivity with
 * Robolectric and polls with waitFor until the asserted state appears. Several tests act as two
 * people in one process by swapping the user and token held in PreferencesUtils (signIn), so
 * whoever is signed in when a screen or request runs decides who acts.
 * ConversationViewModel.isConnected and currentConversationId are read as shared static state once
 * a conversation is open. Tests that send a message wait for the channel to connect and then call
 * settle before typing. Every test destroys its controllers, and tearDown stops the app.
 */
package com.belrebex.wehealthnew.chats

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.TestUtil.app
import com.belrebex.wehealthnew.TestUtil.await
import com.belrebex.wehealthnew.TestUtil.find
import com.belrebex.wehealthnew.TestUtil.signUp
import com.belrebex.wehealthnew.TestUtil.startApp
import com.belrebex.wehealthnew.TestUtil.stopApp
import com.belrebex.wehealthnew.TestUtil.waitFor
import com.belrebex.wehealthnew.adapter.ChatsAdapter
import com.belrebex.wehealthnew.adapter.ConversationAdapter
import com.belrebex.wehealthnew.adapter.TemplatesAdapter
import com.belrebex.wehealthnew.repository.Rest
import com.belrebex.wehealthnew.repository.models.User
import com.belrebex.wehealthnew.standin.StandIn
import com.belrebex.wehealthnew.utils.PreferencesUtils
import com.belrebex.wehealthnew.views.doctor.DoctorJobs
import com.belrebex.wehealthnew.views.doctor.Front
import com.belrebex.wehealthnew.views.chats_and_calls.ChatAndCallsFragment
import com.belrebex.wehealthnew.views.chats_and_calls.ChatsAndCallsActivity
import com.belrebex.wehealthnew.views.chats_and_calls.calls.CallsFragment
import com.belrebex.wehealthnew.views.chats_and_calls.chats.ChatsFragment
import com.belrebex.wehealthnew.views.chats_and_calls.conversation.ConversationFragment
import com.belrebex.wehealthnew.views.chats_and_calls.conversation.ConversationViewModel
import com.belrebex.wehealthnew.views.chats_and_calls.conversation.FileTypeDialog
import com.belrebex.wehealthnew.views.chats_and_calls.conversation.web_socket.MessageListener
import com.belrebex.wehealthnew.views.chats_and_calls.conversation.web_socket.WebSocketManager
import com.belrebex.wehealthnew.views.chats_and_calls.conversation.web_socket.models.WSConversationMessage
import com.google.gson.internal.LinkedTreeMap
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
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo
import java.io.ByteArrayInputStream
import java.time.Duration
import java.util.Collections

/**
 * Chats: ChatsAndCallsActivity → ChatsFragment → ConversationFragment, the message going out over the
 * ActionCable channel (WebSocketManager and the client stand-in against the stand-in's cable endpoint) and
 * coming back to every subscriber; the subscription gate on a patient's new chat; a doctor's new chat open for
 * writing, its templates listed page by page; and what the open conversation rests on: a voice note (AudioRecorder) sent from the mic a new chat shows,
 * as an attachment, the input bar back after it, and a close arriving over the channel.
 */
@RunWith(RobolectricTestRunner::class)
class ChatsJobTest {

    /**
     * Most tests start the app against this rule through startApp(standIn); it also gives the
     * cable URL for extra sockets and marks patients as paid with setPaid.
     */
    @get:Rule
    val standIn = StandIn()

    /** For a doctor's template list: the front answers 30 templates, 25 a page, and passes the rest on to its stand-in. */
    @get:Rule
    val front = Front { sent ->
        if (sent.method != "GET" || sent.path != "message_templates") null
        else {
            // A request with no page parameter is treated as page 1.
            val page = sent.url.queryParameter("page")?.toInt() ?: 1
            // Page 1 lists ids 1 to 25, and page 2 lists 26 to minOf(50, 30) = 30, so 5 templates.
            // Any later page would give an empty range. The pagination always claims 2 pages of
            // 25.
            Front.json("""{"templates":[${((page - 1) * 25 + 1..minOf(page * 25, 30)).joinToString { """{"id":$it,"body":"Template $it"}""" }}],
                "pagination":{"per_page":25,"total_pages":2}}""")
        }
    }

    /**
     * Runs after every test, so each test begins with startApp on a fresh app.
     */
    @After
    fun tearDown() = stopApp()

    @Test
    fun paidPatientsMessageIsBroadcastOnTheChannelAndListedInTheChats() {
        val preferences = startApp(standIn)
        // Each pair is the user and the token saved right after that sign-up, doctor first. The
        // patient stays signed in.
        val (doctor, patient) = doctorAndPaidPatient(preferences, "doc@example.com", "pat@example.com", "+1555555020")

        // With no id, chats() opens the screen on a new chat, which the app creates for the
        // signed-in patient.
        val controller = chats()
        val activity = controller.get()
        // Both conditions must hold, because a message typed before the channel is joined has
        // nothing to come back on.
        assertTrue("the new chat opens and its channel is joined",
            waitFor { activity.find<ConversationFragment>()?.view != null && ConversationViewModel.isConnected })
        settle()
        // Read only after the connection is up, because that is when the new chat's id is known.
        val conversationId = ConversationViewModel.currentConversationId

        // a doctor (who may read every chat) listening on the same channel, as the doctor's own screen does
        val heard = Collections.synchronizedList(mutableListOf<Any?>())
        // A second socket, separate from the screen's, acts as the doctor. It records the body of
        // every message it hears.
        val doctorSocket = WebSocketManager()
        doctorSocket.setupListener(object : MessageListener {
            override fun onConnectSuccess() {}
            override fun onConnectFailed() {}
            override fun onClose() {}
            override fun onReconnecting() {}
            override fun onMessage(message: LinkedTreeMap<String, Any>) {
                // Takes the body from the nested "message" map. A broadcast without that map fails
                // the cast on this socket's thread.
                heard.add((message["message"] as Map<*, *>)["body"])
            }
        })
        // Passes the word after the first space of the doctor's stored token as the query token,
        // so the stored token must contain a space. Without one, index 1 throws.
        doctorSocket.connect(standIn.cableUrl + "?token=" + doctor.second.split(" ")[1], conversationId)
        // The doctor's socket must be subscribed before the patient sends, or the broadcast would
        // not reach it.
        assertTrue(waitFor { doctorSocket.isConnect() })

        val view = activity.find<ConversationFragment>()!!.requireView()
        view.findViewById<EditText>(R.id.edit).setText("Hello, doctor")
        view.findViewById<View>(R.id.send).performClick()
        val messages = view.findViewById<RecyclerView>(R.id.recycler)
        // One row on the patient's screen and exactly one body heard by the doctor prove the same
        // message went out and came back on both subscriptions.
        assertTrue("the message comes back on the patient's channel and reaches the doctor's",
            waitFor { messages.adapter?.itemCount == 1 && heard == listOf("Hello, doctor") })

        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue("the chats list shows the conversation with its last message", waitFor {
            val chats = activity.find<ChatsFragment>()?.view?.findViewById<RecyclerView>(R.id.chats_recycler)?.adapter as? ChatsAdapter
            // Date separator rows are dropped. singleOrNull then requires exactly one
            // conversation, and it must be this one with the sent text as its last message.
            chats?.currentList?.filter { !it.isDate }?.singleOrNull()?.let { it.id == conversationId && it.lastMessage == "Hello, doctor" } == true
        })
        assertTrue("the list opens on the open filter, shown checked",
            activity.find<ChatsFragment>()!!.requireView().findViewById<RadioButton>(R.id.open).isChecked)
        // Heard size becomes 2 because the doctor's own socket also receives what it sends on the
        // channel.
        doctorSocket.sendMessage(WSConversationMessage(conversationId, "Hello, patient", null, null).getMap())
        assertTrue(waitFor { heard.size == 2 })
        doctorSocket.close()
        controller.pause().stop().destroy()
        // Runs work queued by the destroyed screen while the patient is still signed in, before
        // the switch to the doctor below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // its late work (a reset_counter) done as the patient

        // once the doctor, joined, has opened the chat, the patient's message shows the read tick
        preferences.signIn(doctor)
        // Joining through Rest with the doctor signed in. The await blocks until the join is
        // answered, before the doctor opens the chat.
        Rest(preferences).joinConversation(conversationId).await()
        val read = chats(conversationId)
        // Two items means the doctor's screen loaded both messages. Opening it is what marks the
        // patient's message read.
        assertTrue(waitFor { read.get().find<ConversationFragment>()?.view?.findViewById<RecyclerView>(R.id.recycler)?.adapter?.itemCount == 2 &&
            ConversationViewModel.isConnected })
        read.pause().stop().destroy()
        preferences.signIn(patient)
        // Opened by id through the "open_chat" extra, as the patient again.
        val reopened = chats(conversationId)
        assertTrue(waitFor { reopened.get().find<ConversationFragment>()?.view != null })
        val list = reopened.get().find<ConversationFragment>()!!.requireView().findViewById<RecyclerView>(R.id.recycler)
        assertTrue(waitFor { list.adapter!!.itemCount == 2 })
        // Scrolls to the top so the first message's row is bound before DoctorJobs.row looks it
        // up.
        list.scrollToPosition(0)
        val tick = DoctorJobs.row(list, "Hello, doctor").findViewById<ImageView>(R.id.read)
        // createdFromResId compares the drawable by resource id, not by its pixels.
        assertEquals(R.drawable.ic_readed_message, shadowOf(tick.drawable).createdFromResId)
        assertEquals("the doctor's too, the patient having opened it", listOf(true, true),
            (list.adapter as ConversationAdapter).currentList.map { it.read })
        reopened.pause().stop().destroy()

        // another doctor opening the chat sees it answered, and may join
        signUp(standIn, preferences, "doc9@example.com", "+15555550209", doctor = true)
        val other = chats(conversationId)
        // The join button shown, rather than the input bar, marks a doctor outside the chat.
        assertTrue(waitFor { other.get().find<ConversationFragment>()?.view?.findViewById<View>(R.id.join)?.isShown == true })
        other.pause().stop().destroy()
    }

    @Test
    fun readTickIsRedrawnOnReturningToAnOpenChat() {
        val preferences = startApp(standIn)
        val (doctor, patient) = doctorAndPaidPatient(preferences, "doc4@example.com", "pat4@example.com", "+1555555021")
        val controller = chats()
        assertTrue(waitFor { controller.get().find<ConversationFragment>()?.view != null && ConversationViewModel.isConnected })
        settle()
        val conversationId = ConversationViewModel.currentConversationId
        val view = controller.get().find<ConversationFragment>()!!.requireView()
        view.findViewById<EditText>(R.id.edit).setText("Hello, doctor")
        view.findViewById<View>(R.id.send).performClick()
        val list = view.findViewById<RecyclerView>(R.id.recycler)
        assertTrue(waitFor { list.adapter?.itemCount == 1 })
        // Rescrolls and re-reads the row each call, because the row may be rebound with a new
        // drawable after updates.
        val tick = { list.scrollToPosition(0); shadowOf(DoctorJobs.row(list, "Hello, doctor").findViewById<ImageView>(R.id.read).drawable).createdFromResId }
        // Before any doctor has opened the chat, the message shows only as sent.
        assertEquals(R.drawable.ic_sent_message, tick())
        // Only paused, so the same view and list are checked again after resume below.
        controller.pause() // the chat left open
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // its late work done as the patient

        // the doctor joins, opens the chat and answers
        preferences.signIn(doctor)
        Rest(preferences).joinConversation(conversationId).await()
        val chat = chats(conversationId)
        // The input bar shown means the joined doctor may write.
        assertTrue(waitFor { chat.get().find<ConversationFragment>()?.view?.findViewById<View>(R.id.editLayout)?.isShown == true &&
            ConversationViewModel.isConnected })
        settle()
        val doctorView = chat.get().find<ConversationFragment>()!!.requireView()
        doctorView.findViewById<EditText>(R.id.edit).setText("Hello, patient")
        doctorView.findViewById<View>(R.id.send).performClick()
        assertTrue(waitFor { doctorView.findViewById<RecyclerView>(R.id.recycler).adapter?.itemCount == 2 })
        chat.pause().stop().destroy()
        preferences.signIn(patient)

        // Resumes the paused patient screen with the patient signed in again. The check below
        // passes only if resuming redraws the tick.
        controller.resume()
        assertTrue(waitFor { list.adapter?.itemCount == 2 && ConversationViewModel.isConnected })
        // Lets any reload started by the resume finish before the tick is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("the patient's message is redrawn read on coming back", R.drawable.ic_readed_message, tick())
        controller.pause().stop().destroy()
    }

    @Test
    fun afterTurningTheChatsScreenTheCallsTabAndANewChatStillOpen() {
        val preferences = startApp(standIn)
        doctorAndPaidPatient(preferences, "doc6@example.com", "pat6@example.com", "+1555555023")
        // No extras, so the screen opens on the chats list rather than a conversation.
        val controller = Robolectric.buildActivity(ChatsAndCallsActivity::class.java, Intent(app, ChatsAndCallsActivity::class.java)).setup()
        assertTrue(waitFor { controller.get().find<ChatsFragment>()?.view != null })
        // Recreates the activity, as on a configuration change. The chats list must show up again
        // afterwards.
        controller.recreate()
        assertTrue(waitFor { controller.get().find<ChatsFragment>()?.view != null })
        val tabs = controller.get().find<ChatAndCallsFragment>()!!.requireView()
        // The calls and chats tabs are radio buttons on ChatAndCallsFragment's view.
        tabs.findViewById<RadioButton>(R.id.calls).performClick()
        assertTrue("the calls list opens", waitFor { controller.get().find<CallsFragment>()?.view != null })
        tabs.findViewById<RadioButton>(R.id.chats).performClick()
        assertTrue(waitFor { controller.get().find<ChatsFragment>()?.view != null })
        controller.get().find<ChatsFragment>()!!.requireView().findViewById<View>(R.id.new_chat).performClick()
        assertTrue("the new chat opens", waitFor { controller.get().find<ConversationFragment>()?.view != null })
        controller.pause().stop().destroy()
    }

    @Test
    fun aDocumentWhoseNameHasNoExtensionIsAttached() {
        val preferences = startApp(standIn)
        doctorAndPaidPatient(preferences, "doc7@example.com", "pat7@example.com", "+1555555024")
        // Storage permissions granted up front, so the picker flow is not stopped by a permission
        // request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val document = Uri.parse("content://${Documents.AUTHORITY}/notes")
        // Registers the provider under the authority used in the document's URI, so name and type
        // queries reach it.
        Robolectric.setupContentProvider(Documents::class.java, Documents.AUTHORITY)
        // Gives the URI readable content. The provider itself only answers queries.
        shadowOf(app.contentResolver).registerInputStream(document, ByteArrayInputStream("notes".toByteArray()))

        val controller = chats()
        val activity = controller.get()
        assertTrue(waitFor { activity.find<ConversationFragment>()?.view != null && ConversationViewModel.isConnected })
        settle()
        val view = activity.find<ConversationFragment>()!!.requireView()
        view.findViewById<View>(R.id.add).performClick()
        assertTrue(waitFor { activity.find<FileTypeDialog>()?.view != null })
        activity.find<FileTypeDialog>()!!.requireView().findViewById<View>(R.id.file).performClick()
        // Idles the main looper so the picker intent is started and recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        val picker = shadowOf(activity).nextStartedActivityForResult
        // Feeds the document's URI back as the picker's result, as a real file picker would.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(document))
        assertTrue("the document is attached to the message", waitFor { view.findViewById<View>(R.id.attachedFileView).isShown })
        controller.pause().stop().destroy()
    }

    /** A document provider that knows one document, "notes", with no extension. */
    class Documents : ContentProvider() {
        companion object { const val AUTHORITY = "com.belrebex.wehealthnew.test.documents" }
        override fun onCreate() = true
        /**
         * Returns the same single row for any URI and arguments. The display name has no
         * extension, so the app must take the type from mime_type.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?): Cursor =
            MatrixCursor(arrayOf("_display_name", "mime_type")).apply { addRow(arrayOf("notes", "application/pdf")) }
        override fun getType(uri: Uri) = "application/pdf"
        override fun insert(uri: Uri, values: ContentValues?) = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    /** Signs up a doctor and a paid patient ([phone] 1 and 2), the patient signed in last: each one's user and token. */
    private fun doctorAndPaidPatient(preferences: PreferencesUtils, doctor: String, patient: String, phone: String) =
        listOf(doctor, patient).mapIndexed { i, email ->
            Pair(signUp(standIn, preferences, email, phone + (i + 1), doctor = i == 0), preferences.token!!)
        }.also { standIn.setPaid(patient) }

    /** Lets the chat's page loads, answered on other threads, land before the next step, so none lands after a message and drops it. */
    private fun settle() {
        // A fixed 500 ms wait built on waitFor, which returns once the time has passed.
        val end = System.currentTimeMillis() + 500
        waitFor { System.currentTimeMillis() > end }
    }

    /** The chats screen as the app starts it: on a new chat, or on the conversation [open]. */
    private fun chats(open: Long? = null) = Robolectric.buildActivity(ChatsAndCallsActivity::class.java,
        Intent(app, ChatsAndCallsActivity::class.java).apply { if (open == null) putExtra("create_new", true) else putExtra("open_chat", open) }).setup()

    /**
     * Replaces both user and token, so later screens and Rest calls act as that person.
     */
    private fun PreferencesUtils.signIn(who: Pair<User, String>) {
        user = who.first
        token = who.second
    }

    @Test
    fun unpaidPatientGetsTheSubscriptionDialogAndNoChat() {
        val preferences = startApp(standIn)
        // No setPaid call for this patient, so it stays unpaid.
        signUp(standIn, preferences, "free@example.com", "+15555550203", doctor = false)

        val controller = chats()
        // Matches only the start of the dialog's message text.
        assertTrue(waitFor { ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message)?.text
            ?.startsWith("You are not subscribed") == true })
        assertNull(controller.get().find<ConversationFragment>())
        // Asks the server directly for page 1, 15 per page. An empty history shows no chat was
        // created behind the dialog.
        assertEquals(0, Rest(preferences).getChats(null, 1, 15).await().body()!!.history.size)
        controller.pause().stop().destroy()
    }

    @Test
    fun voiceNoteGoesOutAsAnAttachmentAndADoctorsCloseArrivesOverTheChannel() {
        val preferences = startApp(standIn)
        signUp(standIn, preferences, "doc2@example.com", "+15555550204", doctor = true)
        // Captured right after each sign-up, because the next signUp overwrites the stored token.
        val doctorToken = preferences.token!!
        signUp(standIn, preferences, "pat2@example.com", "+15555550205", doctor = false)
        val patientToken = preferences.token!!
        standIn.setPaid("pat2@example.com")
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // Each recording reports a 1000 ms duration to the media player shadow, so the app treats
        // it as playable.
        ShadowMediaPlayer.setMediaInfoProvider { MediaInfo(1_000, 0) } // the device can play the recording

        val controller = chats()
        val activity = controller.get()
        assertTrue(waitFor { activity.find<ConversationFragment>()?.view != null && ConversationViewModel.isConnected })
        settle()
        val conversationId = ConversationViewModel.currentConversationId
        val view = activity.find<ConversationFragment>()!!.requireView()
        val messages = view.findViewById<RecyclerView>(R.id.recycler).adapter as ConversationAdapter

        assertTrue("a new chat shows the input bar and the mic", waitFor {
            view.findViewById<View>(R.id.editLayout).isShown && view.findViewById<View>(R.id.mic).isShown
        })
        // a short note: it goes out before the recorder's transition has played, and is uploaded while it plays
        ShadowChoreographer.setPaused(true) // frames come only as the clock is moved, here 1 ms a turn
        view.findViewById<View>(R.id.mic).performClick()
        view.findViewById<View>(R.id.sendAudioRecord).performClick()
        // 20 ms of clock is too short for the transition to finish, so the note is checked while
        // it is still playing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        assertTrue("the recording is uploaded and its message comes back on the channel", waitFor {
            // Each poll moves the clock by 1 ms, so the transition advances only while the upload
            // is awaited.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1))
            // Exactly one message, with a file id and an .mp3 URL, shows the note was uploaded and
            // sent as an attachment.
            messages.currentList.singleOrNull()?.let { it.messageFileId != null && it.fileUrl!!.endsWith(".mp3") } == true
        })
        ShadowChoreographer.setPaused(false)
        // With frames running freely again, 2 s lets every pending transition finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue("the input bar is back once the transitions end", view.findViewById<View>(R.id.editLayout).isShown)

        val rest = Rest(preferences)
        preferences.token = doctorToken
        // Both requests are created while the doctor's token is stored. The patient's token is
        // restored before either is awaited.
        val join = rest.joinConversation(conversationId)
        val close = rest.closeSession(conversationId)
        preferences.token = patientToken
        join.await()
        close.await()
        // The close must reach the still-open patient screen: closed text shown and input bar
        // hidden.
        assertTrue("the close reaches the open conversation", waitFor {
            view.findViewById<View>(R.id.closedText).isShown && !view.findViewById<View>(R.id.editLayout).isShown
        })
        assertTrue("a closed chat offers no mic, attachment or template",
            listOf(R.id.mic, R.id.add, R.id.template).none { view.findViewById<View>(it).isShown })
        controller.pause().stop().destroy()
    }

    @Test
    fun doctorsNewChatWithAPatientOpensForWriting() {
        val preferences = startApp(standIn)
        // The doctor is signed up first, then a patient named Pat for that doctor.
        DoctorJobs.patient(standIn, preferences, DoctorJobs.doctor(standIn, preferences)!!, "Pat", "pat3@example.com", "+15555550206")

        val controller = chats()
        val dialog = DoctorJobs.dialog("New Chat")!!
        // Picks the patient's row by the name it shows, then confirms the dialog.
        DoctorJobs.click(dialog.findViewById(R.id.searchRecycler), "Pat Lee")
        dialog.findViewById<View>(R.id.approveButton).performClick()
        assertTrue("the doctor may write in the new chat, its channel joined", waitFor {
            controller.get().find<ConversationFragment>()?.view?.findViewById<View>(R.id.editLayout)?.isShown == true &&
                ConversationViewModel.isConnected
        })
        controller.pause().stop().destroy()
    }

    @Test
    fun doctorsTemplatesScrolledToTheEndListTheNextPage() {
        // This test runs against the front rule, which answers template pages and passes every
        // other request on.
        val preferences = front.startApp()
        DoctorJobs.patient(front.standIn, preferences, DoctorJobs.doctor(front.standIn, preferences)!!, "Pat", "pat8@example.com", "+15555550207")
        val controller = chats()
        val dialog = DoctorJobs.dialog("New Chat")!!
        DoctorJobs.click(dialog.findViewById(R.id.searchRecycler), "Pat Lee")
        dialog.findViewById<View>(R.id.approveButton).performClick()
        assertTrue(waitFor { controller.get().find<ConversationFragment>()?.view?.findViewById<View>(R.id.template)?.isShown == true })
        controller.get().find<ConversationFragment>()!!.requireView().findViewById<View>(R.id.template).performClick()
        val list = DoctorJobs.dialog("Templates")!!.findViewById<RecyclerView>(R.id.templatesRecycler)
        // 25 items is the first page of templates.
        assertTrue(waitFor { list.adapter?.itemCount == 25 })

        // Scrolling to the last item is what must make the list fetch page 2.
        list.scrollToPosition(24)
        assertTrue(DoctorJobs.waitFor { list.adapter?.itemCount == 30 })
        // Lets any further template request finish, so an extra page that lands late would show up
        // in the check below.
        front.settle()
        // Checks both the count and the order, so a page added twice or out of order fails.
        assertEquals((1..30).map { "Template $it" }, (list.adapter as TemplatesAdapter).currentList.map { it.body })
        controller.pause().stop().destroy()
    }
}
