/*
 * Shared setup for the Robolectric job tests. startApp binds Koin to the current test's
 * Application, creates the manifest's content providers and points PreferencesUtils at the
 * StandIn's URLs. stopApp undoes the Koin part after each test. waitFor is the single wait loop
 * that nextStarted, await and the tests' own checks all drive the main looper through, until a
 * condition holds or TIMEOUT_MS passes. signUp chains three Rest calls through await, and the
 * fragment helpers walk nested fragment managers to find screens.
 */
package com.belrebex.wehealthnew

import android.content.ContentProvider
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import com.belrebex.wehealthnew.repository.Rest
import com.belrebex.wehealthnew.repository.models.User
import com.belrebex.wehealthnew.standin.StandIn
import com.belrebex.wehealthnew.utils.PreferencesUtils
import io.reactivex.Single
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** What the job tests share: the app started as the platform starts it, pointed at the backend stand-in. */
object TestUtil {
    /**
     * The upper bound for each waitFor, in milliseconds: a check still false after 10 seconds
     * makes waitFor return false instead of hanging.
     */
    const val TIMEOUT_MS = 10_000L

    /**
     * A getter, so each read gives the Application of the test running now rather than one
     * captured when the object was first loaded.
     */
    val app get() = RuntimeEnvironment.getApplication()

    /**
     * Koin bound to this test's Application (App.onCreate starts it once per JVM, and a Koin left by an earlier
     * test holds that test's app), the manifest's providers created, and the app's settings pointing at [standIn].
     */
    fun startApp(standIn: StandIn): PreferencesUtils {
        // Compared by identity, so only a Koin bound to another Application is torn down; with no
        // Koin at all, getOrNull gives null, which also differs from app and starts it.
        if (GlobalContext.getOrNull()?.get<Context>() !== app) {
            stopKoin()
            App.isKoinStart = false
            app.onCreate()
        }
        // Providers are created in descending initOrder, the order Android uses, so one with a
        // higher initOrder exists before those created after it.
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS or PackageManager.GET_META_DATA)
            .providers.orEmpty().sortedByDescending { it.initOrder }.forEach {
                @Suppress("UNCHECKED_CAST")
                Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
            }
        return PreferencesUtils(app).apply {
            apiUrl = standIn.apiUrl
            cableUrl = standIn.cableUrl
        }
    }

    fun stopApp() {
        stopKoin()
        App.isKoinStart = false
    }

    /** Runs the main looper, where Rest hands its results, until [done] holds or the time is up. */
    fun waitFor(done: () -> Boolean): Boolean {
        // The deadline is wall-clock time. Each turn idles the main looper before checking, so
        // work posted there (Rest's results) lands first, and the 10 ms sleep leaves background
        // threads time to post more.
        val end = System.currentTimeMillis() + TIMEOUT_MS
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(10)
        }
        return false
    }

    /** The next activity the app starts (waiting for Rest's answers on the way), or null when none starts in time. */
    fun nextStarted(): Intent? {
        var intent: Intent? = null
        // The lambda both keeps and tests the intent, because nextStartedActivity removes it from
        // the queue and a second read would not see it.
        waitFor { shadowOf(app).nextStartedActivity?.also { intent = it } != null }
        return intent
    }

    /** The screen a nav host of this activity shows, once the pending fragment transactions have run. */
    fun FragmentActivity.shown(): Fragment {
        // Idled first so a navigation just requested has committed; the !! throws when the nav
        // host has no primary fragment.
        shadowOf(Looper.getMainLooper()).idle()
        return supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
            .childFragmentManager.primaryNavigationFragment!!
    }

    /** The message of the error dialog the app showed last (utils/errors), if one is open. */
    fun errorShown(): String? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        ?.findViewById<TextView>(R.id.message)?.text?.toString()

    /**
     * On timeout neither callback has fired, so result!! throws; an error from the Single is
     * rethrown as it came.
     */
    fun <T : Any> Single<T>.await(): T {
        var result: T? = null
        var error: Throwable? = null
        subscribe({ result = it }, { error = it })
        waitFor { result != null || error != null }
        error?.let { throw it }
        return result!!
    }

    /** Signs up and passes the code the stand-in sent, keeping token and user as the two-factor screen does. */
    fun signUp(standIn: StandIn, preferences: PreferencesUtils, email: String, phone: String, doctor: Boolean): User {
        val rest = Rest(preferences)
        val user = rest.registration(email, phone, "Secret-1!", doctor).await().body()!!.data!!.user!!
        rest.sendTFACode(user.id!!, false).await()
        // codeSentTo reads the code recorded for this phone, so sendTFACode must run before it.
        val verified = rest.verifyTFACode(user.id!!, standIn.codeSentTo(phone)!!).await().body()!!
        preferences.token = verified.token
        preferences.user = verified.user
        return verified.user!!
    }

    /** The fragments [activity] holds, nested ones (nav hosts, child fragments) included. */
    fun fragments(activity: FragmentActivity): List<Fragment> = fragments(activity.supportFragmentManager)

    /**
     * Depth-first: each fragment comes before its own children, and child managers are read only
     * from added fragments.
     */
    private fun fragments(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + if (it.isAdded) fragments(it.childFragmentManager) else listOf() }

    inline fun <reified T : Fragment> FragmentActivity.find(): T? = fragments(this).filterIsInstance<T>().firstOrNull()
}
