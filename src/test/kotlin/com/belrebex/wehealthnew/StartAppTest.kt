/*
 * Runs three start-up cases of the app under Robolectric and checks which activity each one ends
 * on. setUp starts the app with the standIn rule and keeps the returned PreferencesUtils, and
 * tearDown stops the app after every test. Each test may create and prepare an account through
 * signUp and Rest before calling start. start drives the chain of activities by polling the main
 * looper and Robolectric's record of started activities. It then reports and draws the final
 * screen with visibleNames, firstText and screenshot.
 */
package com.belrebex.wehealthnew

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.belrebex.wehealthnew.TestUtil.app
import com.belrebex.wehealthnew.TestUtil.await
import com.belrebex.wehealthnew.TestUtil.signUp
import com.belrebex.wehealthnew.TestUtil.startApp
import com.belrebex.wehealthnew.TestUtil.stopApp
import com.belrebex.wehealthnew.repository.Rest
import com.belrebex.wehealthnew.standin.StandIn
import com.belrebex.wehealthnew.utils.PreferencesUtils
import com.belrebex.wehealthnew.views.LaunchActivity
import com.belrebex.wehealthnew.views.OnBoardingActivity
import com.belrebex.wehealthnew.views.doctor.DoctorActivity
import com.belrebex.wehealthnew.views.patient.PatientActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * The start (README, Start): the app under Robolectric from LaunchActivity, through the real App and its Koin
 * modules, against the backend stand-in. Each started activity is launched in turn until the app stops moving;
 * the screen it ends on is printed and drawn to app/target/start-<case>.png. `./start fresh|patient|doctor`
 * runs one case; the build runs all three as the test of the launch and automatic sign-in.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class StartAppTest {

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
    fun fresh() {
        // With no account signed up, the launch ends on OnBoardingActivity.
        assertEquals(OnBoardingActivity::class.java, start("fresh").javaClass)
    }

    @Test
    fun patient() {
        // Each request is awaited before the next one and before start, so the profile and the
        // signed patient agreement exist at launch.
        signUp(standIn, preferences, "patient@example.com", "+15555550101", doctor = false)
        val rest = Rest(preferences)
        rest.updateUser(first = "Pat", last = "Lee", gender = "female", birth = "03.15.1990", address = "1 Main St",
            city = "New York", state = "NY", zip = "10001").await()
        rest.signPatientAgreement().await()
        assertEquals(PatientActivity::class.java, start("patient").javaClass)
    }

    @Test
    fun doctor() {
        signUp(standIn, preferences, "doctor@example.com", "+15555550102", doctor = true)
        val rest = Rest(preferences)
        // The speciality id and the confirmed agreements set up a doctor account whose launch is
        // expected to end on DoctorActivity.
        rest.updateUser(first = "Dana", last = "Park", prefix = "Dr.", gender = "female", address = "2 Main St",
            city = "New York", state = "NY", zip = "10001", specialityId = 3).await()
        rest.generateConfirmedDoctorAgreements().await()
        assertEquals(DoctorActivity::class.java, start("doctor").javaClass)
    }

    /**
     * Launches LaunchActivity and then every activity the app starts, until nothing new has started for
     * [QUIET_MS]; prints the way and the screen it ends on, and draws that screen.
     */
    private fun start(case: String): Activity {
        println("[start] $case: backend stand-in at ${standIn.apiUrl}")
        // setup takes LaunchActivity through create, start, postCreate, resume and visible,
        // launched with the same action and category as a launcher tap.
        var controller: ActivityController<out Activity> = Robolectric.buildActivity(LaunchActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup()
        println("[start] LaunchActivity")
        // The loop ends after QUIET_MS with no new start, or at START_TIMEOUT_MS overall. For
        // example, if the last activity starts at 12 s, the loop ends near 17 s.
        val end = System.currentTimeMillis() + START_TIMEOUT_MS
        var quietSince = System.currentTimeMillis()
        while (System.currentTimeMillis() - quietSince < QUIET_MS && System.currentTimeMillis() < end) {
            // The sleep lets background work progress in real time, and idle runs the main-thread
            // tasks it posted, which may start the next activity.
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
            // Started services are only printed, never run.
            shadowOf(app).nextStartedService?.let { println("[start]   starts service ${it.component?.shortClassName}") }
            // nextStartedActivity removes the intent it returns, so each start is handled once;
            // none means keep polling.
            val intent = shadowOf(app).nextStartedActivity ?: continue
            // Any start, even one outside the app, restarts the quiet period.
            quietSince = System.currentTimeMillis()
            val name = intent.component?.className
            // Intents with no component or for another package are printed and skipped, since no
            // activity here can be built for them.
            if (name == null || intent.component?.packageName != app.packageName) {
                println("[start]   asks the system for ${intent.action} ${intent.data ?: ""}")
                continue
            }
            val previous = controller
            // The previous activity is paused and stopped. It is destroyed only if it is finishing
            // or the new intent clears the task; otherwise it stays stopped.
            previous.pause().stop()
            if (previous.get().isFinishing || intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) previous.destroy()
            @Suppress("UNCHECKED_CAST")
            controller = Robolectric.buildActivity(Class.forName(name) as Class<Activity>, intent).setup()
            println("[start] -> ${controller.get().javaClass.simpleName}")
            // Reset again after setup, because building the activity takes time of its own.
            quietSince = System.currentTimeMillis()
        }
        val activity = controller.get()
        // Each visible fragment is listed, followed by its visible child fragments, depth first.
        val fragments = (activity as? FragmentActivity)?.supportFragmentManager?.fragments.orEmpty()
            .filter { it.isVisible }.flatMap { visibleNames(it) }
        // Only dialogs still showing are listed and drawn.
        val dialogs = ShadowDialog.getShownDialogs().filter { it.isShowing }
        println("[start] showing: ${activity.javaClass.simpleName}" +
            (if (fragments.isEmpty()) "" else " with ${fragments.joinToString()}") +
            (if (dialogs.isEmpty()) "" else "; dialogs: " + dialogs.joinToString { "\"${firstText(it.window!!.decorView)}\"" }))
        // The path is relative to the working directory of the test run.
        screenshot(activity, dialogs, File("target/start-$case.png"))
        return activity
    }

    /**
     * Depth-first search for the first non-blank text. Text longer than 48 characters is cut to 47
     * plus an ellipsis, so a 60-character title prints its first 47.
     */
    private fun firstText(view: View): String? = when (view) {
        is TextView -> view.text?.toString()?.takeIf { it.isNotBlank() }?.let { if (it.length > 48) it.take(47) + "…" else it }
        is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { firstText(view.getChildAt(it)) }.firstOrNull()
        else -> null
    }

    private fun visibleNames(fragment: Fragment): List<String> = listOf(fragment.javaClass.simpleName) +
        fragment.childFragmentManager.fragments.filter { it.isVisible }.flatMap { visibleNames(it) }

    /** Draws the activity's window and the dialogs open over it, as the user sees them, with Robolectric's native graphics. */
    private fun screenshot(activity: Activity, dialogs: List<Dialog>, file: File) {
        try {
            val root = activity.window.decorView
            // A window of zero width or height makes createBitmap throw, which the catch below
            // reports.
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            root.draw(canvas)
            // A translucent black wash covers the activity; each dialog is then centred over it by
            // its own size.
            if (dialogs.isNotEmpty()) canvas.drawColor(0x99000000.toInt())
            dialogs.forEach {
                val view = it.window!!.decorView
                canvas.save()
                // For example, a 600-pixel-wide dialog on this 720-pixel-wide window is drawn from
                // x = 60.
                canvas.translate((root.width - view.width) / 2f, (root.height - view.height) / 2f)
                view.draw(canvas)
                canvas.restore()
            }
            file.parentFile?.mkdirs()
            // PNG is lossless, so the quality value of 100 has no effect.
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("[start] screenshot: ${file.absolutePath}")
        } catch (e: Throwable) {
            println("[start] no screenshot: Robolectric's native graphics are not available here ($e)")
        }
    }

    private companion object {
        /**
         * QUIET_MS is how long without a new start counts as settled; START_TIMEOUT_MS caps the
         * whole run even if activities keep starting.
         */
        const val QUIET_MS = 5_000L
        const val START_TIMEOUT_MS = 60_000L
    }
}
