/*
 * Drives the doctor's settings screens end to end on a phone configuration. Each test starts the
 * app through the StandIn rule, seeds a doctor with DoctorJobs.doctor and opens the settings
 * screen. It then clicks real views and checks two things: what the screen shows, polled with
 * DoctorJobs.waitFor, and what the server returns through Rest. The first test edits the name,
 * adds a licence and deletes it, in that order. The second test hands the edit screen a JPEG as if
 * a picker returned it and checks that an avatar is stored.
 */
package com.belrebex.wehealthnew.views.doctor.settings

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.TestUtil
import com.belrebex.wehealthnew.TestUtil.await
import com.belrebex.wehealthnew.customView.EditText
import com.belrebex.wehealthnew.repository.Rest
import com.belrebex.wehealthnew.standin.StandIn
import com.belrebex.wehealthnew.utils.Navigation
import com.belrebex.wehealthnew.views.doctor.DoctorJobs
import com.belrebex.wehealthnew.views.doctor.settings.edit.DoctorEditSettingsFragment
import com.belrebex.wehealthnew.views.doctor.settings.licences.AddLicensesDialog
import com.belrebex.wehealthnew.views.doctor.settings.licences.SelectStateDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The doctor's profile and settings: an edited name is saved to the profile, and a licence is added and deleted. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = DoctorJobs.PHONE)
class DoctorSettingsJobTest {

    /**
     * JUnit rule that each test passes to TestUtil.startApp and DoctorJobs.doctor, so both tests
     * work against the same per-test instance.
     */
    @get:Rule
    val standIn = StandIn()

    /**
     * Stops the app after every test so the next one starts from a fresh TestUtil.startApp.
     */
    @After
    fun tearDown() = TestUtil.stopApp()

    @Test
    fun editedNameIsSavedAndLicenceAddedAndDeleted() {
        // Order matters: the app must be started before a doctor can be seeded into the returned
        // preferences, and the doctor must exist before the settings screen is opened.
        val preferences = TestUtil.startApp(standIn)
        DoctorJobs.doctor(standIn, preferences)
        val activity = DoctorJobs.open { Navigation.toDoctorSettings(it) }
        val settings = DoctorJobs.await<DoctorSettingsFragment>(activity).requireView()
        // Polls until the loaded profile's full name appears somewhere in the settings view's
        // texts, which shows the profile request has come back.
        assertTrue(DoctorJobs.waitFor { DoctorJobs.texts(settings).any { "Dana Park" in it } })

        settings.findViewById<View>(R.id.edit).performClick()
        val edit = DoctorJobs.await<DoctorEditSettingsFragment>(activity).requireView()
        // Waits until the form shows the stored first name, so the new name is typed over loaded
        // data rather than before it arrives.
        assertTrue(DoctorJobs.waitFor { edit.findViewById<EditText>(R.id.firstNameEdit).text == "Dana" })
        edit.findViewById<EditText>(R.id.firstNameEdit).text = "Daniela"
        edit.findViewById<View>(R.id.saveButton).performClick()
        // The settings fragment is looked up again instead of reusing the earlier view reference,
        // because saving leaves the edit screen and returns to settings.
        assertTrue(DoctorJobs.waitFor { DoctorJobs.texts(DoctorJobs.await<DoctorSettingsFragment>(activity).requireView()).any { "Daniela Park" in it } })
        // Checks the server copy, not only the screen, so a save that only changed local state
        // would fail here.
        assertEquals("Daniela", Rest(preferences).getUser().await().body()!!.user!!.firstName)

        DoctorJobs.await<DoctorSettingsFragment>(activity).requireView().findViewById<View>(R.id.addLicense).performClick()
        val add = DoctorJobs.await<AddLicensesDialog>(activity).requireView()
        add.findViewById<EditText>(R.id.license).text = "NY-4412"
        add.findViewById<View>(R.id.stateButton).performClick()
        // Picks the state by its visible text in the select-state dialog's list.
        DoctorJobs.click(DoctorJobs.await<SelectStateDialog>(activity).requireView().findViewById(R.id.prefixRecycler), "Alaska")
        // The add dialog must show the chosen state before saving, or the licence would be saved
        // without it.
        assertTrue(DoctorJobs.waitFor { DoctorJobs.texts(add).any { it == "Alaska" } })
        add.findViewById<View>(R.id.save).performClick()
        val licences = DoctorJobs.await<DoctorSettingsFragment>(activity).requireView().findViewById<RecyclerView>(R.id.licences)
        // Finds the licence list row by the licence number just typed, then checks that the same
        // row carries the chosen state.
        val row = DoctorJobs.row(licences, "NY-4412")
        assertTrue("Alaska" in DoctorJobs.texts(row))
        val name = DoctorJobs.await<DoctorSettingsFragment>(activity).requireView().findViewById<View>(R.id.name)
        // Layout check: the name view's top must be at or below the licence list's bottom. It is
        // polled because layout settles only after the list fills.
        assertTrue("the doctor's name lies below the licences", DoctorJobs.waitFor { name.top >= licences.bottom })

        row.findViewById<View>(R.id.delete).performClick()
        // The delete asks for confirmation first; the !! fails the test if no dialog with that
        // message is showing.
        DoctorJobs.dialog("Are you sure you want to delete this license?")!!.findViewById<View>(R.id.ok).performClick()
        assertTrue(DoctorJobs.waitFor { licences.adapter!!.itemCount == 0 })
        // An empty licence list from the server proves the delete reached it, not just the
        // adapter.
        assertEquals(0, Rest(preferences).getLicenses().await().body()!!.licenses!!.size)
    }

    /**
     * Native graphics mode is needed because the screen really decodes and scales the chosen
     * picture.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the photo is shrunk with real pixels
    fun aPhotoAlready1080PixelsWideIsSavedAsTheDoctorsPicture() {
        val preferences = TestUtil.startApp(standIn)
        DoctorJobs.doctor(standIn, preferences)
        val activity = DoctorJobs.open { Navigation.toDoctorSettings(it) }
        DoctorJobs.await<DoctorSettingsFragment>(activity).requireView().findViewById<View>(R.id.edit).performClick()
        val edit = DoctorJobs.await<DoctorEditSettingsFragment>(activity).requireView()
        assertTrue(DoctorJobs.waitFor { edit.findViewById<EditText>(R.id.firstNameEdit).text == "Dana" })

        // a photo this screen has already shrunk once
        val picture = File(TestUtil.app.cacheDir, "picture.jpg")
        // Writes a 1080 × 810 JPEG at quality 90 into the app's cache directory, so the URI handed
        // back below points at a real readable file.
        picture.outputStream().use { Bitmap.createBitmap(1080, 810, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // Camera permission is granted before the click, so the image layout can go on to start
        // its picker activity.
        shadowOf(TestUtil.app).grantPermissions(Manifest.permission.CAMERA)
        edit.findViewById<View>(R.id.imageLayout).performClick()
        // Runs the click's queued work so the activity-for-result has been started before it is
        // read on the next lines.
        shadowOf(Looper.getMainLooper()).idle()
        val shadow = shadowOf(activity)
        // Answers the started activity with RESULT_OK and the file's URI, as a picker would.
        shadow.receiveResult(shadow.nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        shadowOf(Looper.getMainLooper()).idle()
        edit.findViewById<View>(R.id.saveButton).performClick()
        // Polls the server until the user has an avatar, because the upload finishes after the
        // save click returns.
        assertTrue(DoctorJobs.waitFor { Rest(preferences).getUser().await().body()!!.user!!.avatar != null })
    }
}
