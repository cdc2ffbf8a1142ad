package com.belrebex.wehealthnew.views.doctor.patient_info_main

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.TestUtil
import com.belrebex.wehealthnew.customView.EditText
import com.belrebex.wehealthnew.utils.Navigation
import com.belrebex.wehealthnew.views.doctor.DoctorJobs
import com.belrebex.wehealthnew.views.doctor.Front
import com.belrebex.wehealthnew.views.doctor.patient_info_main.notes.PatientNotesFragment
import com.belrebex.wehealthnew.views.doctor.patient_info_main.notes.new_note.AddNoteDialog
import com.belrebex.wehealthnew.views.doctor.patient_info_main.notes.new_note.SelectCategoryDialog
import com.belrebex.wehealthnew.views.doctor.patient_info_main.vitals.measurement.CardMeasurementFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * Job 36, the patient card: its tabs follow the doctor's responsibilities, a note added on the notes tab and a BMI
 * added on the vitals tab are listed, and the time the doctor spends on the card is logged (a session started on
 * opening, stopped on leaving).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = DoctorJobs.PHONE)
class PatientCardJobTest {

    private var logging = false

    // The server keeps the time-log sessions; here the one the card starts is the running one.
    @get:Rule
    val front = Front { sent ->
        when {
            sent.path == "time_loggers/start" -> null.also { logging = true }
            sent.path.matches(Regex("patients/\\d+/sessions_status")) ->
                Front.json(if (logging) """{"rpm_session_id":77,"rpm_monitored_time":30.0}""" else "{}")
            else -> null
        }
    }

    @After
    fun tearDown() = TestUtil.stopApp()

    @Test
    fun noteAddedOnTheCardIsListedAndTimeIsLogged() {
        val preferences = front.startApp()
        val code = DoctorJobs.doctor(front.standIn, preferences)!!
        val patient = DoctorJobs.patient(front.standIn, preferences, code, "Annabel", "ann@example.com", "+12125550103")
        Navigation.toPatientCard(Robolectric.setupActivity(Activity::class.java), patient.id!!)
        val controller = Robolectric.buildActivity(PatientInfoMainActivity::class.java, TestUtil.nextStarted()).setup()
        val activity = controller.get()
        assertTrue(DoctorJobs.waitFor { front.sent("POST", "time_loggers/start").isNotEmpty() })
        assertEquals(patient.id.toString(), front.sent("POST", "time_loggers/start")[0].part("logger[patient_id]"))

        val tabs = activity.findViewById<RecyclerView>(R.id.tab_recycler)
        DoctorJobs.row(tabs, "Vitals")
        assertTrue("device location is not the doctor's to see", DoctorJobs.texts(tabs).none { "Device" in it })
        DoctorJobs.tap(tabs, "Notes")
        lateinit var notes: PatientNotesFragment
        assertTrue(DoctorJobs.waitFor { DoctorJobs.find<PatientNotesFragment>(activity)?.also { notes = it }?.view != null })
        notes.requireView().findViewById<View>(R.id.new_note).performClick()
        lateinit var add: AddNoteDialog
        assertTrue(DoctorJobs.waitFor { DoctorJobs.find<AddNoteDialog>(activity)?.also { add = it }?.view != null })
        add.requireView().findViewById<View>(R.id.category).performClick()
        lateinit var category: SelectCategoryDialog
        assertTrue(DoctorJobs.waitFor { DoctorJobs.find<SelectCategoryDialog>(activity)?.also { category = it }?.view != null })
        DoctorJobs.tap(category.requireView().findViewById(R.id.categoriesRecycler), "Follow-up")
        category.requireView().findViewById<View>(R.id.save).performClick()
        add.requireView().findViewById<EditText>(R.id.note).text = "Blood pressure is back to normal"
        add.requireView().findViewById<View>(R.id.save).performClick()
        assertTrue(DoctorJobs.waitFor { DoctorJobs.find<AddNoteDialog>(activity) == null })
        DoctorJobs.row(notes.requireView().findViewById(R.id.noteRecycler), "Blood pressure is back to normal")

        // a BMI the doctor adds on the vitals tab is the patient's, so the card lists it
        DoctorJobs.tap(tabs, "Vitals")
        val vitals = DoctorJobs.await<CardMeasurementFragment>(activity).requireView()
        vitals.findViewById<View>(R.id.addBMI).performClick()
        val bmi = ShadowDialog.getLatestDialog()
        mapOf(R.id.weight to "150", R.id.heightFt to "5", R.id.heightIn to "10")
            .forEach { (id, value) -> bmi.findViewById<EditText>(id).text = value }
        bmi.findViewById<View>(R.id.save).performClick()
        assertTrue(DoctorJobs.waitFor { "5 ft 10 in" in DoctorJobs.texts(vitals) })

        controller.pause().stop().destroy()
        assertTrue(DoctorJobs.waitFor { front.sent("POST", "time_loggers/77/stop").isNotEmpty() })
        assertEquals(1, front.sent("POST", "time_loggers/start").size)
    }
}
