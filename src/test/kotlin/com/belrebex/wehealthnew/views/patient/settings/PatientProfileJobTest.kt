/*
 * Checks that an address edit travels from the patient profile through its edit fragment to the
 * backend and back onto the profile. The phone's stored user is made stale first, so seeing the
 * backend's address proves the profile reloads it. The edit then clears city and state, so their
 * later values can only come from the zip lookup. Every check polls with `TestUtil.waitFor`
 * because loading, the zip lookup and saving all finish asynchronously.
 */
package com.belrebex.wehealthnew.views.patient.settings

import android.view.View
import android.widget.TextView
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.TestUtil
import com.belrebex.wehealthnew.TestUtil.await
import com.belrebex.wehealthnew.TestUtil.shown
import com.belrebex.wehealthnew.customView.EditText
import com.belrebex.wehealthnew.repository.Rest
import com.belrebex.wehealthnew.standin.StandIn
import com.belrebex.wehealthnew.views.patient.PatientJobs
import com.belrebex.wehealthnew.views.patient.settings.edit.EditPatientProfileFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The patient edits the profile (the zip fills city and state); the change is saved on the backend and shown. */
@RunWith(RobolectricTestRunner::class)
class PatientProfileJobTest {

    @get:Rule
    val standIn = StandIn()

    @After
    fun tearDown() = TestUtil.stopApp()

    @Test
    fun editedAddressIsSavedAndShown() {
        val preferences = TestUtil.startApp(standIn)
        val patient = PatientJobs.patient(standIn, preferences)
        // the copy kept on the phone is older than the backend's: the screens show it first, then the backend's
        preferences.user = patient.copy(address = "9 Old Rd")
        val activity = Robolectric.buildActivity(UserSettingsActivity::class.java).setup().get()
        val profile = activity.shown() as PatientProfileFragment
        val address = profile.requireView().findViewById<TextView>(R.id.address)
        // 1 Main St is the backend's address, unlike the 9 Old Rd stored on the phone.
        assertTrue(TestUtil.waitFor { address.text == "1 Main St" })

        profile.requireView().findViewById<View>(R.id.edit).performClick()
        assertTrue(TestUtil.waitFor { activity.shown() is EditPatientProfileFragment })
        val edit = activity.shown().requireView()
        val addressEdit = edit.findViewById<EditText>(R.id.addressEdit)
        // The edit fields fill asynchronously. Typing before they do could be overwritten by the
        // loaded address.
        assertTrue(TestUtil.waitFor { addressEdit.text == "1 Main St" })
        // the zip fills in the city and state
        val cityAndState = listOf(R.id.cityEdit, R.id.stateEdit).map { edit.findViewById<EditText>(it) }
        // Clearing first means New York and NY below can only come from the zip, not from the
        // values loaded with the profile.
        cityAndState.forEach { it.text = "" }
        edit.findViewById<EditText>(R.id.zipEdit).text = "10001"
        assertTrue(TestUtil.waitFor { cityAndState.map { it.text } == listOf("New York", "NY") })
        addressEdit.text = "5 Park Ave"
        edit.findViewById<View>(R.id.saveButton).performClick()

        // Both checks are needed: `shown()` may already return the profile before its view exists.
        assertTrue(TestUtil.waitFor { activity.shown() is PatientProfileFragment && activity.shown().view != null })
        val shownAddress = activity.shown().requireView().findViewById<TextView>(R.id.address)
        assertTrue(TestUtil.waitFor { shownAddress.text == "5 Park Ave" })
        // Asked of the backend directly, so the address is proved saved there and not only shown
        // on the screen.
        assertEquals("5 Park Ave", Rest(preferences).getUser().await().body()!!.user!!.address)
    }
}
