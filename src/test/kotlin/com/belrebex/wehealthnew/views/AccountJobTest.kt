/*
 * A Robolectric test that walks from the patient home, through the drawer's account entry, to the
 * password change screen. It checks the email shown and that a repeat which differs blocks the
 * change, while a matching one submits it. The result is then confirmed against the backend by
 * logging in with both passwords.
 */
package com.belrebex.wehealthnew.views

import android.view.View
import android.widget.TextView
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.TestUtil
import com.belrebex.wehealthnew.TestUtil.await
import com.belrebex.wehealthnew.customView.EditText
import com.belrebex.wehealthnew.repository.Rest
import com.belrebex.wehealthnew.standin.StandIn
import com.belrebex.wehealthnew.views.patient.PatientActivity
import com.belrebex.wehealthnew.views.patient.PatientJobs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The account screen from the drawer and the password change, refused while the repeat differs. */
@RunWith(RobolectricTestRunner::class)
class AccountJobTest {

    @get:Rule
    val standIn = StandIn()

    @After
    fun tearDown() = TestUtil.stopApp()

    @Test
    fun passwordIsChangedOnlyWhenRepeated() {
        val preferences = TestUtil.startApp(standIn)
        // Creates the signed-in patient whose email the account screen must show.
        PatientJobs.patient(standIn, preferences)
        val home = Robolectric.buildActivity(PatientActivity::class.java).setup().get()
        home.findViewById<View>(R.id.accountMenu).performClick()
        // The click only records the started intent. nextStarted hands it back, and buildActivity
        // launches the account screen from it, as the system would.
        val account = Robolectric.buildActivity(AccountActivity::class.java, TestUtil.nextStarted()!!).setup().get()
        assertEquals(PatientJobs.EMAIL, account.findViewById<TextView>(R.id.email).text.toString())

        account.findViewById<View>(R.id.changePassword).performClick()
        val screen = Robolectric.buildActivity(ChangePasswordActivity::class.java, TestUtil.nextStarted()!!).setup().get()
        val old = screen.findViewById<EditText>(R.id.oldPasswordEdit)
        val new = screen.findViewById<EditText>(R.id.newPasswordEdit)
        val repeat = screen.findViewById<EditText>(R.id.rePasswordEdit)
        old.text = "Secret-1!"
        new.text = "Better-2!"
        // The repeat differs from the new password by one character. The form must refuse it, set
        // an error on the repeat field and stay open.
        repeat.text = "Better-3!"
        screen.findViewById<View>(R.id.okButton).performClick()
        assertEquals("Passwords are not equals", repeat.error)
        assertFalse(screen.isFinishing)

        repeat.text = "Better-2!"
        screen.findViewById<View>(R.id.okButton).performClick()
        // A valid submission goes to the backend, so the screen's finishing is polled rather than
        // checked at once.
        assertTrue(TestUtil.waitFor { screen.isFinishing })
        val rest = Rest(preferences)
        // A fresh Rest on the same preferences checks the change on the server: the old password
        // must now get 401 and the new one 200.
        assertEquals(401, rest.login(PatientJobs.EMAIL, "Secret-1!").await().code())
        assertEquals(200, rest.login(PatientJobs.EMAIL, "Better-2!").await().code())
    }
}
