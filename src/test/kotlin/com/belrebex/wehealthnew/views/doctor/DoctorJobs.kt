/*
 * Shared fixtures for the doctor job tests. DoctorJobs builds backend state through Rest calls (a
 * fully set-up doctor, and patients joined to a practice). It also offers polling helpers that run
 * the main looper while they wait, so dialogs, rows, fragments and destinations can be found by
 * what they show. Front is a JUnit rule that starts a StandIn with a MockWebServer in front of it.
 * Each request is recorded, answered by the test's answer function when that returns a response,
 * and otherwise forwarded to the StandIn. An open-request counter lets settle wait until nothing
 * is in flight.
 */
package com.belrebex.wehealthnew.views.doctor

import android.app.Activity
import android.app.Dialog
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.TestUtil
import com.belrebex.wehealthnew.TestUtil.await
import com.belrebex.wehealthnew.repository.Rest
import com.belrebex.wehealthnew.repository.models.User
import com.belrebex.wehealthnew.standin.StandIn
import com.belrebex.wehealthnew.utils.PreferencesUtils
import java.net.InetAddress
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** What the doctor job tests share: a doctor past sign-up (profile, agreements, a practice) and patients in it. */
object DoctorJobs {
    /** A phone's screen, so that the lists get room below the screens' headers. */
    const val PHONE = "w411dp-h891dp"

    /**
     * Signs a doctor up and completes what DoctorActivity asks for (name, address, speciality, agreements); with
     * [practice] the doctor creates one, with [approved] the operator verifies the doctor. Returns the practice code.
     */
    fun doctor(standIn: StandIn, preferences: PreferencesUtils, practice: Boolean = true, approved: Boolean = true,
               email: String = "dana@example.com", phone: String = "+12125550102"): String? {
        // Sign-up leaves the new doctor's session in preferences, and the Rest built next uses it.
        val user = TestUtil.signUp(standIn, preferences, email, phone, doctor = true)
        val rest = Rest(preferences)
        // Takes the first speciality the backend lists. first() throws if the list is empty.
        val speciality = rest.getSpecialities().await().body()!!.array!!.first().id
        rest.updateUser(first = "Dana", last = "Park", prefix = "Dr.", gender = "female", address = "2 Main St",
            city = "New York", state = "NY", zip = "10001", birth = "03.15.1980", specialityId = speciality).await()
        rest.generateConfirmedDoctorAgreements().await()
        // A group is created only when practice is true. The code from its response becomes the
        // return value; otherwise the result is null.
        val code = if (practice) rest.createGroup("Dana", "Park", "Park Clinic", null, "2 Main St", "10001", "New York",
            "NY", phone, true, null, null, null, null, null, null, null, null, null).await().body()!!.code.toString()
        else null
        // Approval is done on the StandIn directly, not through the app's API.
        if (approved) standIn.approveDoctor(user.email!!)
        // Reloads the user, so preferences hold the state left after the profile, agreements,
        // practice and approval steps.
        preferences.user = rest.getUser().await().body()!!.user
        return code
    }

    /** Signs a patient up into the practice [code], keeping the doctor signed in. */
    fun patient(standIn: StandIn, preferences: PreferencesUtils, code: String, first: String, email: String, phone: String,
                then: (Rest) -> Unit = {}): User {
        // Saves the doctor's token and user, because signing the patient up replaces both in the
        // same preferences. They are put back at the end.
        val token = preferences.token
        val doctor = preferences.user
        TestUtil.signUp(standIn, preferences, email, phone, doctor = false)
        val rest = Rest(preferences)
        // The last name and the birth date are fixed; only the first name varies between patients.
        val user = rest.updateUser(first = first, last = "Lee", birth = "03.15.1990").await().body()!!.user!!
        rest.joinGroup(code).await()
        // then runs while the patient is signed in, so its calls act as the patient. If then or
        // any earlier call throws, the doctor's token and user are not put back.
        then(rest)
        preferences.token = token
        preferences.user = doctor
        return user
    }

    /** The texts the user sees under [view]. */
    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOfNotNull(view.text?.toString()?.takeIf { view.isShown && it.isNotBlank() })
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** TestUtil.waitFor that also lets the main looper's clock run, so that views get laid out (frames are delayed tasks). */
    fun waitFor(done: () -> Boolean) = TestUtil.waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); done() }

    /** The open dialog that shows [text], waiting for it a while. */
    fun dialog(text: String): Dialog? {
        var found: Dialog? = null
        waitFor {
            // Searches the shown dialogs from the newest, so when several match, the last one
            // shown wins. A dialog matches if any of its visible texts contains the text.
            found = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && texts(it.window!!.decorView).any { t -> text in t } }
            found != null
        }
        // Returns null if no dialog matched before TestUtil.waitFor stopped, since waitFor's own
        // result is not used here.
        return found
    }

    /** The row of [list] that shows [text], once it is there. */
    fun row(list: RecyclerView, text: String): View {
        var row: View? = null
        waitFor {
            // Only the list's attached child views are searched, so a row counts only once it is
            // laid out, not merely present in the adapter.
            row = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { texts(it).any { t -> text in t } }
            row != null
        }
        // The failure message lists the visible texts, the item count, the list's size and its
        // visibility. These show whether the list had items and room to lay them out.
        return row ?: throw AssertionError("no row shows \"$text\" in ${texts(list)} " +
            "(${list.adapter?.itemCount} items, ${list.width}x${list.height}, shown: ${list.isShown})")
    }

    /** Clicks what shows [text] in a row of [list]: the text or the nearest view around it that takes clicks. */
    fun click(list: RecyclerView, text: String) {
        // Depth-first search for the first shown TextView whose text contains the given text.
        fun label(view: View): View? = when {
            view is TextView && view.isShown && text in view.text.toString() -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { label(view.getChildAt(it)) }
            else -> null
        }
        var view: View? = label(row(list, text))
        // Climbs from that label up to the first view with a click listener. The !! fails if none
        // is found before the root.
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        view!!.performClick()
        // A condition that is already true makes waitFor run the looper for a single 20 ms step,
        // so the work the click posted gets to run.
        waitFor { true }
    }

    /** Taps the row of [list] that shows [text] as a finger does, for the lists whose selection trackers watch touches. */
    fun tap(list: RecyclerView, text: String) {
        val row = row(list, text)
        // The row's centre, in the list's own coordinates, because a row's left and top are
        // relative to its parent list.
        val x = row.left + row.width / 2f
        val y = row.top + row.height / 2f
        val time = SystemClock.uptimeMillis()
        // A DOWN and an UP at the same point, 50 ms apart, make a tap that touch listeners on the
        // list receive. performClick would not reach them.
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        list.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        waitFor { true }
    }

    /** Opens the screen [open] starts (from an activity, as the app does) and returns it set up. */
    fun open(open: (Activity) -> Unit): Activity {
        // A bare Activity serves as the context the starter is given. The intent it starts is then
        // taken off the queue.
        open(Robolectric.setupActivity(Activity::class.java))
        val intent = TestUtil.nextStarted()!!
        // The class to launch is read from the intent's component, so open must be given a starter
        // that launches an explicit intent.
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
    }

    /** The fragment of type [T] once it is shown with its view. */
    inline fun <reified T : Fragment> await(activity: Activity): T {
        var found: T? = null
        // A fragment counts only once its view exists. It is kept in found, so the typed fragment
        // is returned.
        waitFor { find<T>(activity)?.takeIf { it.view != null }?.also { found = it } != null }
        // On timeout, the error names the fragments that are visible at that moment.
        return found ?: throw AssertionError("${T::class.simpleName} is not shown: ${visible(activity).map { it.javaClass.simpleName }}")
    }

    /** The destination the activity's main nav host shows. */
    fun destination(activity: Activity) = ((activity as FragmentActivity).supportFragmentManager
        .findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController.currentDestination?.id

    /** The fragments shown in [activity], nested ones included. */
    fun visible(activity: Activity): List<Fragment> {
        // Recurses through child fragment managers and keeps only visible fragments, listing each
        // parent before its children.
        fun walk(f: Fragment): List<Fragment> = listOf(f) + f.childFragmentManager.fragments.filter { it.isVisible }.flatMap { walk(it) }
        return (activity as FragmentActivity).supportFragmentManager.fragments.filter { it.isVisible }.flatMap { walk(it) }
    }

    /**
     * The first visible fragment of type T, found in the order visible lists them (parents first),
     * or null if there is none.
     */
    inline fun <reified T : Fragment> find(activity: Activity): T? = visible(activity).filterIsInstance<T>().firstOrNull()
}

/**
 * Sits between the app and the backend stand-in (which it starts, as [standIn]) for what a test gives through
 * [answer] (time-log sessions, tablets); every other request goes on to the stand-in. Keeps what the app sent.
 * [startApp] points the app at it.
 */
class Front(private val answer: (Sent) -> MockResponse? = { null }) : ExternalResource() {
    // One recorded request: its method, its full URL and its body decoded as text.
    class Sent(val method: String, val url: HttpUrl, val body: String) {
        /**
         * Strips the /api/vN/ prefix and any trailing slash. For example,
         * /api/v1/groups/12/choose/ becomes groups/12/choose.
         */
        val path get() = url.encodedPath.replace(Regex("^/api/v\\d+/"), "").trimEnd('/')
        override fun toString() = "$method $path $body"

        /** The value of the multipart form field [name] the app sent. */
        fun part(name: String) = Regex("name=\"${Regex.escape(name)}\"[\\s\\S]*?\r\n\r\n([\\s\\S]*?)\r\n--").find(body)?.groupValues?.get(1)
    }

    // Started in before and closed in after, together with the server.
    val standIn = StandIn()
    private val server = MockWebServer()
    private val client = OkHttpClient()
    // A copy-on-write list, because the server's threads add to it while the test thread reads it.
    val sent = CopyOnWriteArrayList<Sent>()
    // The number of requests being handled right now. It is raised before each reply and lowered
    // after it.
    private val open = AtomicInteger()

    /** The app started as TestUtil.startApp does, its requests going through this front. */
    fun startApp(): PreferencesUtils = TestUtil.startApp(standIn).apply { apiUrl = server.url("/api/v1/").toString() }

    /** Waits until no request is open and the app has taken the last answers. */
    fun settle() {
        // Waits, pauses and waits again. A request the app sends in reaction to the last answer is
        // then waited for too.
        DoctorJobs.waitFor { open.get() == 0 }
        Thread.sleep(100)
        DoctorJobs.waitFor { open.get() == 0 }
    }

    // path is a regular expression that must match the whole stripped path, not just a part of it.
    fun sent(method: String, path: String) = sent.filter { it.method == method && Regex(path).matches(it.path) }

    // The StandIn starts first, so that its apiUrl is ready before any request is forwarded to it.
    override fun before() {
        standIn.start()
        server.dispatcher = object : Dispatcher() {
            // The finally block keeps the counter balanced even when reply throws.
            override fun dispatch(request: RecordedRequest): MockResponse = try {
                open.incrementAndGet()
                reply(request)
            } finally {
                open.decrementAndGet()
            }

            fun reply(request: RecordedRequest): MockResponse {
                // The body is read once as bytes and reused, both for the record and for the
                // forwarded request.
                val body = request.body.readByteArray()
                val sent = Sent(request.method!!, request.requestUrl!!, String(body)).also { sent.add(it) }
                try {
                    // A non-null answer ends the handling here. An exception thrown by answer
                    // becomes a 500 response carrying the exception's text.
                    answer(sent)?.let { return it }
                } catch (e: Exception) {
                    e.printStackTrace()
                    return MockResponse().setResponseCode(500).setBody(e.toString())
                }
                // Keeps the path and query exactly as sent, /api/v1/ prefix included, but points
                // them at the StandIn's host.
                val url = standIn.apiUrl.toHttpUrl().newBuilder().encodedPath(sent.url.encodedPath).encodedQuery(sent.url.encodedQuery).build()
                val type = request.getHeader("Content-Type")?.toMediaTypeOrNull()
                val forward = Request.Builder().url(url)
                    .method(sent.method, if (sent.method == "GET" || sent.method == "HEAD") null else body.toRequestBody(type))
                // Authorization is the only header copied over. The reply keeps only the status
                // and the body, and is always typed as JSON.
                request.getHeader("Authorization")?.let { forward.header("Authorization", it) }
                return client.newCall(forward.build()).execute().use {
                    MockResponse().setResponseCode(it.code).setHeader("Content-Type", "application/json")
                        .setBody(it.body!!.string())
                }
            }
        }
        // Port 0 lets the system choose a free port on the loopback address.
        server.start(InetAddress.getLoopbackAddress(), 0)
    }

    override fun after() {
        server.shutdown()
        standIn.close()
    }

    companion object {
        /**
         * For answer functions: a JSON response with the given body and MockResponse's default
         * status of 200.
         */
        fun json(body: String) = MockResponse().setHeader("Content-Type", "application/json").setBody(body)
    }
}
