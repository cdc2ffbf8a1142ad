/*
 * Robolectric tests of how a failed request reaches the user. A refused sign-in opens an error
 * dialog and adds an entry to Firestore's "android" collection, and the dialog's details button
 * opens a second dialog with the route and status code. A call-details screen whose load fails
 * finishes once its error dialog is dismissed with Back. Each test starts the app with the StandIn
 * rule and stops it in tearDown, so no state carries over between tests.
 */
package com.belrebex.wehealthnew.utils.errors

import android.content.Intent
import android.view.View
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.TestUtil
import com.belrebex.wehealthnew.TestUtil.await
import com.belrebex.wehealthnew.customView.EditText
import com.belrebex.wehealthnew.repository.Rest
import com.belrebex.wehealthnew.standin.StandIn
import com.belrebex.wehealthnew.views.doctor.DoctorJobs
import com.belrebex.wehealthnew.views.history.ARG_CALL_ID
import com.belrebex.wehealthnew.views.history.GroupCallDetailsActivity
import com.belrebex.wehealthnew.views.login.LoginActivity
import com.google.firebase.Firebase
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.firestore
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A failing request's error is shown, its route and code on request, and added to the remote "android" log. */
@RunWith(RobolectricTestRunner::class)
class ErrorDialogJobTest {

    /**
     * JUnit runs this rule around every test. Each test hands it to TestUtil.startApp.
     */
    @get:Rule
    val standIn = StandIn()

    @After
    fun tearDown() = TestUtil.stopApp()

    @Test
    fun wrongPasswordIsShownWithDetailsAndLoggedRemotely() {
        // Registers the account first, so that the later sign-in reaches the password check. await
        // makes the call finish before the login screen is built.
        Rest(TestUtil.startApp(standIn)).registration("eve@example.com", "+12015550105", "Secret-1!", false).await()
        // Counts the entries already logged, so that drop(before) below checks only the entries
        // this sign-in added.
        val before = logged().size
        val screen = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        screen.findViewById<EditText>(R.id.emailEdit).text = "eve@example.com"
        screen.findViewById<EditText>(R.id.passwordEdit).text = "Wrong-pass1!"
        screen.findViewById<View>(R.id.loginButton).performClick()

        // Waits for a shown dialog containing this text. The !! fails the test if none appears
        // before the wait ends.
        val dialog = DoctorJobs.dialog("Fail on signing in.")!!
        // The new entry must carry the key "rote" equal to "login" and "code" equal to "401", the
        // status of the refused sign-in.
        assertTrue(logged().drop(before).any { it["rote"] == "login" && it["code"] == "401" })
        dialog.findViewById<View>(R.id.show).performClick()
        // The details dialog is found by the route it shows. When several shown dialogs contain
        // that text, the newest one is returned.
        val details = DoctorJobs.dialog("login")!!
        assertTrue(DoctorJobs.texts(details.window!!.decorView).containsAll(listOf("login", "401")))
    }

    @Test
    fun callDetailsThatFailToLoadCloseWhenTheErrorIsClosedWithBack() {
        val preferences = TestUtil.startApp(standIn)
        TestUtil.signUp(standIn, preferences, "pat@example.com", "+12015550106", doctor = false)
        // a call the backend doesn't know
        val details = Robolectric.buildActivity(GroupCallDetailsActivity::class.java,
            Intent(TestUtil.app, GroupCallDetailsActivity::class.java).putExtra(ARG_CALL_ID, 404)).setup().get()

        // onBackPressed dismisses the dialog. The screen's finishing happens on the main looper,
        // so the next line polls for it.
        DoctorJobs.dialog("Can't load call details.")!!.onBackPressed()
        assertTrue(DoctorJobs.waitFor { details.isFinishing })
    }

    /** The documents the app added to the remote store's "android" collection (kept in memory by its stand-in). */
    @Suppress("UNCHECKED_CAST")
    private fun logged(): List<Map<String, Any?>> = CollectionReference::class.java.getDeclaredField("documents")
        .apply { isAccessible = true }.get(Firebase.firestore.collection("android")).let { it as Map<String, Map<String, Any?>> }
        .values.toList()
}
