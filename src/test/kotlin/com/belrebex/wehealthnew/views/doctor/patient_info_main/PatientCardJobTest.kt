/*
 * Robolectric tests of the patient card, PatientInfoMainActivity. openCard creates a doctor and a
 * patient through front.standIn, lets the patient act through Rest, and builds the card from the
 * intent Navigation.toPatientCard started. Tests then tap tabs by label, wait for each fragment
 * with DoctorJobs.await, and assert on shown texts, on backend state read back through Rest, and
 * on requests Front recorded. The `answer` field is read on each request, so a test can set it
 * before openCard or swap it mid-test, as tabFailing does after the tab's first loads settle.
 * openCard also sets `preferences` and `patient`, so any code that touches them must run after it.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main

import android.Manifest
import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.TestUtil
import com.belrebex.wehealthnew.TestUtil.await
import com.belrebex.wehealthnew.adapter.PatientMeasureAdapter
import com.belrebex.wehealthnew.adapter.holders.ItemPatientMeasureBP
import com.belrebex.wehealthnew.customView.EditText
import com.belrebex.wehealthnew.repository.Rest
import com.belrebex.wehealthnew.repository.models.User
import com.belrebex.wehealthnew.utils.Navigation
import com.belrebex.wehealthnew.utils.PreferencesUtils
import com.belrebex.wehealthnew.views.doctor.DoctorJobs
import com.belrebex.wehealthnew.views.doctor.Front
import com.belrebex.wehealthnew.views.doctor.patient_info_main.ccm.AddDiagnoseDialog
import com.belrebex.wehealthnew.views.doctor.patient_info_main.call_history.PatientCallHistoryFragment
import com.belrebex.wehealthnew.views.doctor.patient_info_main.ccm.CCMFragment
import com.belrebex.wehealthnew.views.doctor.patient_info_main.ccm.details.DiagnoseDetailsFragment
import com.belrebex.wehealthnew.views.doctor.patient_info_main.ccm.prevention.PreventionFragment
import com.belrebex.wehealthnew.views.doctor.patient_info_main.ccm.prevention.edit.EditPreventionDialog
import com.belrebex.wehealthnew.views.doctor.patient_info_main.chats.PatientChatFragment
import com.belrebex.wehealthnew.views.doctor.patient_info_main.general.PatientGeneralFragment
import com.belrebex.wehealthnew.views.doctor.patient_info_main.general.assign.SelectAssignToDialog
import com.belrebex.wehealthnew.views.doctor.patient_info_main.general.health_team.CardHealthTeamFragment
import com.belrebex.wehealthnew.views.doctor.patient_info_main.general.health_team.invite.ChooseInviteDialog
import com.belrebex.wehealthnew.views.doctor.patient_info_main.general.health_team.invite.InviteMemberDialog
import com.belrebex.wehealthnew.views.doctor.patient_info_main.general.documents.AllDocumentsFragment
import com.belrebex.wehealthnew.views.doctor.patient_info_main.general.documents.upload.DocumentCategoryDialog
import com.belrebex.wehealthnew.views.doctor.patient_info_main.general.documents.upload.UploadDocumentDialog
import com.belrebex.wehealthnew.views.doctor.patient_info_main.info.PatientInfoTabFragment
import com.belrebex.wehealthnew.views.doctor.patient_info_main.info.corporate.AddCorporateCodeDialog
import com.belrebex.wehealthnew.views.doctor.patient_info_main.info.insurance.AddInsuranceDialog
import com.belrebex.wehealthnew.views.doctor.patient_info_main.info.insurance.ChooseImageDialog
import com.belrebex.wehealthnew.views.doctor.patient_info_main.info.insurance.SelectInsuranceDialog
import com.belrebex.wehealthnew.views.doctor.patient_info_main.notes.PatientNotesFragment
import com.belrebex.wehealthnew.views.doctor.patient_info_main.notes.new_note.AddNoteDialog
import com.belrebex.wehealthnew.views.doctor.patient_info_main.notes.new_note.SelectCategoryDialog
import com.belrebex.wehealthnew.views.doctor.patient_info_main.reminders.PatientCardRemindersFragment
import com.belrebex.wehealthnew.views.doctor.patient_info_main.vitals.statistic.CardStatisticFragment
import com.belrebex.wehealthnew.views.doctor.patient_info_main.vitals.measurement.CardMeasurementFragment
import com.belrebex.wehealthnew.views.patient.payment.insurance.add.InsuranceCameraFragment
import com.github.mikephil.charting.charts.LineChart
import com.google.android.material.datepicker.MaterialDatePicker
import okhttp3.mockwebserver.MockResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * The patient card: its tabs follow the doctor's responsibilities, its summary scrolls to the patient's name,
 * a note added on the notes tab and a BMI added on the vitals tab are listed, the time the doctor spends on the card is
 * logged (a session started on opening, stopped on leaving; a CCM session while the CCM tab is current), a diagnosis
 * found by the CCM tab's search is added to the patient, and a corporate code added on the profile tab shows there. The
 * patient's uploaded document and reading are listed with room, the reminders' calendar shows, "Mark as Complex" marks
 * complex, and "Take photo" opens the camera over the insurance form. A document edited to another category is listed
 * under it, and a primary care provider picked on the summary shows there until cleared.
 * Deceased can be unmarked, a note saved on a diagnosis is listed there, and the Chats tab keeps to its filter. The card
 * answers from the patient's data: a reading over the threshold flagged, only this patient's calls, the insurer, plan
 * and an accepted team member shown, and a vaccine added on Prevention listed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = DoctorJobs.PHONE)
class PatientCardJobTest {

    /** What the backend answers in place of the stand-in, where a test says so. */
    private var answer: (Front.Sent) -> MockResponse? = { null }

    /**
     * The lambda calls whatever `answer` holds at the time of each request, so a reassignment
     * applies to every later request.
     */
    @get:Rule
    val front = Front { answer(it) }

    /**
     * Set by openCard; reading it earlier throws UninitializedPropertyAccessException, which is
     * why one `answer` guards with isInitialized.
     */
    private lateinit var preferences: PreferencesUtils
    private lateinit var patient: User

    /**
     * Stops the app so each test starts from a fresh state.
     */
    @After
    fun tearDown() = TestUtil.stopApp()

    /**
     * Opens, as Navigation.toPatientCard does, the card of a patient of the doctor's practice ([then]: what the patient
     * did), once its tabs are set: selecting the first one shows the summary again, in place of the one shown before.
     */
    private fun openCard(then: (Rest) -> Unit = {}): ActivityController<PatientInfoMainActivity> {
        // Starts the app first; the preferences it returns are the ones the doctor and the patient
        // are created with.
        preferences = front.startApp()
        val code = DoctorJobs.doctor(front.standIn, preferences)!!
        patient = DoctorJobs.patient(front.standIn, preferences, code, "Annabel", "ann@example.com", "+12125550103", then)
        // Launched from a bare Activity only so that the next line can take the intent this call
        // started.
        Navigation.toPatientCard(Robolectric.setupActivity(Activity::class.java), patient.id!!)
        // The card is built from TestUtil.nextStarted(), so it gets what Navigation put in the
        // intent. The wait for at least one tab makes every caller start with the tabs in place.
        return Robolectric.buildActivity(PatientInfoMainActivity::class.java, TestUtil.nextStarted()).setup().also { card ->
            assertTrue(DoctorJobs.waitFor { (card.get().findViewById<RecyclerView>(R.id.tab_recycler).adapter?.itemCount ?: 0) > 0 })
        }
    }

    /** [item] of the card's menu, once the menu offers it: the card picks its menu from its own answer on the patient. */
    private fun menuItem(activity: Activity, item: Int): View {
        // Set inside the poll and returned only after the poll has seen it non-null, so the `!!`
        // below cannot fail once the assertion passes.
        var found: View? = null
        assertTrue(DoctorJobs.waitFor {
            // Each poll opens the menu again, because the items offered can change once the card's
            // answer on the patient arrives.
            activity.findViewById<View>(R.id.dots).performClick()
            val menu = ShadowDialog.getLatestDialog()
            found = menu.findViewById<View>(item)?.takeIf { it.isShown }
            // A menu without the item is dismissed, so the next poll reads a freshly opened menu
            // and not an old one.
            if (found == null) menu.dismiss()
            found != null
        })
        return found!!
    }

    /**
     * Covers the time logger's start and stop around the card's lifetime, a note added through its
     * category dialog, and a BMI added on Vitals.
     */
    @Test
    fun noteAddedOnTheCardIsListedAndTimeIsLogged() {
        val controller = openCard()
        val activity = controller.get()
        // The start request is sent on opening and carries the patient's id in the part
        // "logger[patient_id]".
        assertTrue(DoctorJobs.waitFor { front.sent("POST", "time_loggers/start").isNotEmpty() })
        assertEquals(patient.id.toString(), front.sent("POST", "time_loggers/start")[0].part("logger[patient_id]"))
        var session: Long? = null
        // The rpm session id is read back from the backend because the stop request's path is
        // built from it.
        assertTrue(DoctorJobs.waitFor { Rest(preferences).getSession(patient.id!!).await().body()!!.rpmSessionId?.also { session = it } != null })

        val summary = DoctorJobs.await<PatientGeneralFragment>(activity).requireView()
        // A non-zero width means the name was laid out, and canScrollVertically(1) means the
        // summary's content is taller than the screen.
        assertTrue("the summary gives the name room and scrolls",
            DoctorJobs.waitFor { summary.findViewById<View>(R.id.patient_name).width > 0 && summary.canScrollVertically(1) })
        val tabs = activity.findViewById<RecyclerView>(R.id.tab_recycler)
        // Waits until the Vitals tab is listed before checking that no tab label mentions Device.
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
        // The add dialog closing is taken as the note being saved, so the list is read only after
        // that.
        assertTrue(DoctorJobs.waitFor { DoctorJobs.find<AddNoteDialog>(activity) == null })
        DoctorJobs.row(notes.requireView().findViewById(R.id.noteRecycler), "Blood pressure is back to normal")

        // a BMI the doctor adds on the vitals tab is the patient's, so the card lists it
        DoctorJobs.tap(tabs, "Vitals")
        val vitals = DoctorJobs.await<CardMeasurementFragment>(activity).requireView()
        vitals.findViewById<View>(R.id.addBMI).performClick()
        val bmi = ShadowDialog.getLatestDialog()
        // 150 lb, 5 ft and 10 in; the vitals view is then expected to show the height as "5 ft 10
        // in".
        mapOf(R.id.weight to "150", R.id.heightFt to "5", R.id.heightIn to "10")
            .forEach { (id, value) -> bmi.findViewById<EditText>(id).text = value }
        bmi.findViewById<View>(R.id.save).performClick()
        assertTrue(DoctorJobs.waitFor { "5 ft 10 in" in DoctorJobs.texts(vitals) })

        // Pausing, stopping and destroying the card is what must send the stop for the session
        // read above.
        controller.pause().stop().destroy()
        assertTrue(DoctorJobs.waitFor { front.sent("POST", "time_loggers/$session/stop").isNotEmpty() })
        // Still one start: switching tabs and opening dialogs did not start a second session.
        assertEquals(1, front.sent("POST", "time_loggers/start").size)
    }

    /**
     * The CCM tab opens a CCM session while it is current, a diagnosis found by search is added,
     * and leaving the tab closes the session and bills CCM time.
     */
    @Test
    fun diagnosisAndCorporateCodeAddedOnTheCardShow() {
        val activity = openCard().get()
        assertTrue(DoctorJobs.waitFor { front.sent("POST", "time_loggers/start").isNotEmpty() })
        val tabs = activity.findViewById<RecyclerView>(R.id.tab_recycler)
        DoctorJobs.tap(tabs, "CCM")
        // the time on the CCM tab is CCM time: a session opened on it, closed on leaving it
        val rest = Rest(preferences)
        // Polled through Rest, because the session is opened asynchronously after the tab switch.
        assertTrue("a CCM session open", DoctorJobs.waitFor { rest.getSession(patient.id!!).await().body()!!.ccmSessionId != null })
        val ccm = DoctorJobs.await<CCMFragment>(activity).requireView()
        assertTrue(DoctorJobs.waitFor { ccm.findViewById<View>(R.id.new_diagnose).isShown })
        ccm.findViewById<View>(R.id.new_diagnose).performClick()
        val add = DoctorJobs.await<AddDiagnoseDialog>(activity).requireView()
        // The platform EditText's setText is used here, unlike the app's own EditText, whose
        // `text` is assigned elsewhere.
        add.findViewById<android.widget.EditText>(R.id.search).setText("diabetes")
        DoctorJobs.tap(add.findViewById(R.id.diagnoses), "E11.9")
        add.findViewById<View>(R.id.save).performClick()
        DoctorJobs.row(ccm.findViewById(R.id.diagnosesRecycler), "E11.9")

        DoctorJobs.tap(tabs, "Profile")
        // Leaving CCM for Profile must close the CCM session; the billing preview then has to show
        // more than zero CCM minutes.
        assertTrue(DoctorJobs.waitFor { rest.getSession(patient.id!!).await().body()!!.ccmSessionId == null })
        assertTrue(rest.getPatientBillingPreview(patient.id!!).await().body()!!.ccmMonitoredTime!! > 0)
        val profile = DoctorJobs.await<PatientInfoTabFragment>(activity).requireView()
        assertTrue("the patient's practice", DoctorJobs.waitFor { "Park Clinic" in DoctorJobs.texts(profile) })
        assertTrue(DoctorJobs.waitFor { profile.findViewById<View>(R.id.addCorporateCode).isShown })
        profile.findViewById<View>(R.id.addCorporateCode).performClick()
        val code = DoctorJobs.await<AddCorporateCodeDialog>(activity).requireView()
        // The app's EditText takes its text by assigning `text`.
        code.findViewById<EditText>(R.id.codeEdit).text = "RIVER100"
        code.findViewById<View>(R.id.save).performClick()
        assertTrue(DoctorJobs.waitFor { "RIVER100" in DoctorJobs.texts(profile) })
    }

    @Test
    fun documentsReadingsCalendarComplexAndInsuranceCamera() {
        // The patient sends a reading and uploads a PDF under category id 1 before the card opens,
        // so both are there when the card first loads.
        val activity = openCard {
            it.addBPMonitorData(72, 80, 120).await()
            it.addDocument(File.createTempFile("lab-report", ".pdf"), "application/pdf", 1, false, null).await()
        }.get()
        val summary = DoctorJobs.await<PatientGeneralFragment>(activity).requireView()
        // The link to all documents is only clicked once the summary shows it.
        assertTrue(DoctorJobs.waitFor { summary.findViewById<View>(R.id.toAllDocs).isShown })
        summary.findViewById<View>(R.id.toAllDocs).performClick()
        val documents = DoctorJobs.await<AllDocumentsFragment>(activity).requireView()
        DoctorJobs.row(documents.findViewById(R.id.documentsRecycler), "lab-report")
        // Back returns from the documents list to the card, so the tabs are found again on the
        // card.
        activity.onBackPressedDispatcher.onBackPressed()

        val tabs = activity.findViewById<RecyclerView>(R.id.tab_recycler)
        DoctorJobs.tap(tabs, "Vitals")
        val vitals = DoctorJobs.await<CardMeasurementFragment>(activity).requireView()
        // The row for the reading must have a non-zero height, and not just be bound.
        assertTrue(DoctorJobs.row(vitals.findViewById(R.id.alerts_recycler), "120").height > 0)
        DoctorJobs.tap(tabs, "Reminders")
        val reminders = DoctorJobs.await<PatientCardRemindersFragment>(activity).requireView()
        assertTrue(DoctorJobs.waitFor { reminders.findViewById<View>(R.id.calendar).isShown })

        // The item comes from menuItem, which retries until the card's menu offers it; the complex
        // flag is then checked through Rest.
        menuItem(activity, R.id.complex).performClick()
        assertTrue(DoctorJobs.waitFor { Rest(preferences).getSession(patient.id!!).await().body()!!.complexChecked == true })

        DoctorJobs.tap(tabs, "Profile")
        val profile = DoctorJobs.await<PatientInfoTabFragment>(activity).requireView()
        assertTrue(DoctorJobs.waitFor { profile.findViewById<View>(R.id.addInsurance).isShown })
        profile.findViewById<View>(R.id.addInsurance).performClick()
        val add = DoctorJobs.await<AddInsuranceDialog>(activity).requireView()
        add.findViewById<View>(R.id.insurance).performClick()
        val select = DoctorJobs.await<SelectInsuranceDialog>(activity).requireView()
        DoctorJobs.tap(select.findViewById(R.id.recycler), "Coastal Health")
        // Settles requests started by the pick before save, so save works on the loaded selection.
        front.settle()
        select.findViewById<View>(R.id.save).performClick()
        // Saving the insurer returns navigation to the add-insurance dialog before the code and
        // state are filled in.
        assertTrue(DoctorJobs.waitFor { DoctorJobs.destination(activity) == R.id.addInsuranceDialog })
        add.findViewById<EditText>(R.id.code).text = "CH-1234"
        add.findViewById<android.widget.AutoCompleteTextView>(R.id.state).setText("New York")
        add.findViewById<View>(R.id.next).performClick()
        // Camera and audio permissions are granted before "Take photo", so the camera fragment can
        // open straight away.
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        DoctorJobs.await<ChooseImageDialog>(activity).requireView().findViewById<View>(R.id.takePhoto).performClick()
        DoctorJobs.await<InsuranceCameraFragment>(activity)
        // Settled before reading the form, so the camera step's requests cannot change it during
        // the assertion.
        front.settle()
        // the camera step opens over the insurance form, which keeps what was entered
        assertEquals("CH-1234", DoctorJobs.find<AddInsuranceDialog>(activity)?.requireView()?.findViewById<EditText>(R.id.code)?.text)
    }

    @Test
    fun providerAssignedAndDocumentEditedToAnotherCategoryShow() {
        val activity = openCard { rest ->
            val labs = rest.getDocumentCategories().await().body()!!.first { it.name == "Lab results" }.id!!
            rest.addDocument(File.createTempFile("scan", ".pdf"), "application/pdf", labs, false, null).await()
        }.get()
        // the primary care provider picked on the summary shows there, and "Not Assigned" picked clears it
        val summary = DoctorJobs.await<PatientGeneralFragment>(activity).requireView()
        val provider = summary.findViewById<TextView>(R.id.provider_doctor_name)
        // The first pass assigns a provider and the second picks "Not Assigned"; each pass must
        // see the label take the picked text.
        for (pick in listOf("Dana Park", "Not Assigned")) {
            // The click listener is waited for on each pass, because the summary sets it only once
            // the data it needs has loaded.
            assertTrue(DoctorJobs.waitFor { summary.findViewById<View>(R.id.provider_layout).hasOnClickListeners() })
            summary.findViewById<View>(R.id.provider_layout).performClick()
            val select = DoctorJobs.await<SelectAssignToDialog>(activity).requireView()
            DoctorJobs.tap(select.findViewById(R.id.recycler), pick)
            select.findViewById<View>(R.id.save).performClick()
            // The message shows the label's current text when the wait fails.
            assertTrue("provider: ${provider.text}", DoctorJobs.waitFor { provider.text.toString() == pick })
        }

        // a document swiped, edited and saved under another category is listed under it
        summary.findViewById<View>(R.id.toAllDocs).performClick()
        val list = DoctorJobs.await<AllDocumentsFragment>(activity).requireView().findViewById<RecyclerView>(R.id.documentsRecycler)
        val row = DoctorJobs.row(list, "scan")
        // The swipe runs along the row's vertical middle.
        val y = row.top + row.height / 2f
        val time = SystemClock.uptimeMillis()
        // Down 10 px inside the right edge, then moves to the middle and to 10 px from the left,
        // then up. All four events share one timestamp, and this left swipe is what opens the
        // row's hidden actions.
        listOf(MotionEvent.ACTION_DOWN to row.width - 10f, MotionEvent.ACTION_MOVE to row.width / 2f,
            MotionEvent.ACTION_MOVE to 10f, MotionEvent.ACTION_UP to 10f)
            .forEach { (action, x) -> list.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0)) }
        // The row is fully open when its scrollX equals the width of rightLayout, so the edit
        // button is reachable.
        assertTrue(DoctorJobs.waitFor { row.scrollX > 0 && row.scrollX == row.findViewById<View>(R.id.rightLayout).width })
        row.findViewById<View>(R.id.edit).performClick()
        val edit = DoctorJobs.await<UploadDocumentDialog>(activity).requireView()
        edit.findViewById<View>(R.id.category).performClick()
        val category = DoctorJobs.await<DocumentCategoryDialog>(activity).requireView()
        DoctorJobs.tap(category.findViewById(R.id.categoryRecycler), "Imaging")
        category.findViewById<View>(R.id.save).performClick()
        // Waits for the category dialog to close, so the edit dialog's save uses the newly picked
        // category.
        assertTrue(DoctorJobs.waitFor { DoctorJobs.find<DocumentCategoryDialog>(activity) == null })
        edit.findViewById<View>(R.id.save).performClick()
        // The row is found again by name, since saving can rebind the list, and it must now show
        // the new category.
        assertTrue("row: ${DoctorJobs.texts(list)}", DoctorJobs.waitFor { DoctorJobs.texts(DoctorJobs.row(list, "scan")).contains("Imaging") })
    }

    @Test
    fun deceasedUnmarkedAndNoteSavedOnADiagnosisListed() {
        val activity = openCard().get()
        val rest = Rest(preferences)
        // The diagnosis and its note are created through Rest after the card is open; the CCM tab
        // loads them when it is opened later.
        rest.assignDiagnose(patient.id!!, null, "Type 2 diabetes mellitus", "E11.9").await()
        val diagnosis = rest.getDiagnoses(patient.id!!).await().body()!!.diagnoses!!.single().id!!
        rest.createDiagnoseNote(diagnosis, true, "Stable", "Diet", "HbA1c under 7", "Metformin", "PCP", "None", Date()).await()

        // "null" sent on unmarking clears the date of death, so the card loads again without it
        fun summary() = DoctorJobs.await<PatientGeneralFragment>(activity).view?.let { DoctorJobs.texts(it) }.orEmpty()
        menuItem(activity, R.id.deceased).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.saveButton).performClick()
        // After marking deceased, the summary must show a DOD.
        assertTrue(DoctorJobs.waitFor { "DOD" in summary() })
        menuItem(activity, R.id.unmarkButton).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.yesButton).performClick()
        // After unmarking, the DOD must be gone while the patient's name is back, which shows the
        // card reloaded rather than emptied.
        assertTrue(DoctorJobs.waitFor { "DOD" !in summary() && "Annabel Lee" in summary() })

        // the note saved on the diagnosis is listed there, dated (created_at read as month/day/year)
        val tabs = activity.findViewById<RecyclerView>(R.id.tab_recycler)
        DoctorJobs.tap(tabs, "CCM")
        DoctorJobs.click(DoctorJobs.await<CCMFragment>(activity).requireView().findViewById(R.id.diagnosesRecycler), "E11.9")
        val notes = DoctorJobs.await<DiagnoseDetailsFragment>(activity).requireView().findViewById<RecyclerView>(R.id.notesRecycler)
        // The note row must show today's date as "MMM dd, yyyy" in US English.
        assertTrue(DoctorJobs.texts(DoctorJobs.row(notes, "Initial")).contains(SimpleDateFormat("MMM dd, yyyy", Locale.US).format(Date())))
    }

    @Test
    fun chatsFilteredDocumentCategoriesOfThePatientPlanShownAndTeamLeft() {
        val activity = openCard { rest ->
            rest.confirmBrainTreePayment(rest.getPlans().await().body()!!.plans.first().id, null).await()
            val category = rest.getDocumentCategories().await().body()!!.first().id!!
            rest.addDocument(File.createTempFile("lab", ".pdf"), "application/pdf", category, false, null).await()
        }.get()
        front.standIn.setPaid("ann@example.com")
        val rest = Rest(preferences)
        // The chat is created and closed at once, so the Open filter must list nothing and the
        // Closed filter must list the patient.
        rest.closeSession(rest.createChat(arrayOf(patient.id!!)).await().body()!!.conversationId!!).await()
        val tabs = activity.findViewById<RecyclerView>(R.id.tab_recycler)
        DoctorJobs.tap(tabs, "Chats")
        val chats = DoctorJobs.await<PatientChatFragment>(activity).requireView()
        // Settled so that the count of zero is read after the chats have loaded and not before.
        front.settle()
        assertEquals("Open lists no closed chat", 0, chats.findViewById<RecyclerView>(R.id.chats_recycler).adapter!!.itemCount)
        chats.findViewById<View>(R.id.closed).performClick()
        DoctorJobs.row(chats.findViewById(R.id.chats_recycler), "Annabel Lee")

        // the documents filter offers the categories the patient's documents use
        assertEquals(listOf("Lab results"), rest.getUserDocumentCategories(patient.id!!).await().body()!!.map { it.name })

        // the plan, with its icon, on the profile tab
        DoctorJobs.tap(tabs, "Profile")
        val profile = DoctorJobs.await<PatientInfoTabFragment>(activity).requireView()
        assertTrue(DoctorJobs.waitFor { "Basic" in DoctorJobs.texts(profile) })

        // the doctor joins the patient's health team, then leaves it
        rest.inviteHealthTeamMembers(patient.id!!, preferences.user!!.id!!, null).await()
        assertEquals(1, rest.getHealthTeamMembers(patient.id!!, null).await().body()!!.healthTeam.size)
        rest.removeFromHealthTeam(patient.id!!, preferences.user!!.id!!).await()
        assertEquals(0, rest.getHealthTeamMembers(patient.id!!, null).await().body()!!.healthTeam.size)
    }

    /**
     * Each part of the card is checked against data the patient created: readings, plan, insurer,
     * a team member who accepted, calls and a vaccine.
     */
    @Test
    fun cardAnswersFromThePatientsData() {
        lateinit var eli: User
        val controller = openCard { rest ->
            // the patient measures (today over the threshold, and long ago), pays for a plan, adds an insurance and
            // invites a doctor to the health team, who accepts
            rest.addIndicatorsManual(sys = 165, dia = 95, pul = 80).await()
            // 40 × 86_400_000 ms is 40 days, or 3,456,000,000 ms. The L suffix keeps the product a
            // Long, since as an Int it would overflow past 2,147,483,647.
            rest.addIndicatorsManual(sys = 118, dia = 76, pul = 61, createdAt = Date(System.currentTimeMillis() - 40 * 86_400_000L)).await()
            rest.confirmBrainTreePayment(rest.getPlans().await().body()!!.plans.first { it.name == "Premium" }.id, null).await()
            front.standIn.setPaid("ann@example.com")
            val insurer = rest.getInsuranceCompany("Coastal").await().body()!!.array!!.single().id!!
            // The insurance card image is a temporary .png holding a single byte.
            rest.setInsurance(insurer, "CH-1", File.createTempFile("card", ".png").apply { writeBytes(byteArrayOf(1)) }, "NY").await()
            // Keeps the patient's token and id, because signing up the second doctor replaces the
            // token in preferences.
            val ann = preferences.token to preferences.user!!.id!!
            eli = TestUtil.signUp(front.standIn, preferences, "eli@example.com", "+12125550105", doctor = true)
            Rest(preferences).updateUser(first = "Eli", last = "Stone").await()
            val eliToken = preferences.token
            // Switches back to the patient's token to send the invite, then to the doctor's token
            // to approve it. The order of these swaps decides who makes each call.
            preferences.token = ann.first
            // The invite body is read as a map, and its id may come back as any Number, so it is
            // converted to Long.
            val invite = rest.inviteHealthTeamMembers(ann.second, eli.id!!, null).await().body() as Map<*, *>
            preferences.token = eliToken
            Rest(preferences).approveInvite((invite["id"] as Number).toLong(), true).await()
        }
        val activity = controller.get()
        val summary = DoctorJobs.await<PatientGeneralFragment>(activity).requireView()
        assertTrue("insurer, plan and accepted member shown: ${DoctorJobs.texts(summary)}", DoctorJobs.waitFor {
            // Each of the three expected strings must be contained in some text of the summary.
            DoctorJobs.texts(summary).let { t -> listOf("Coastal Health", "Premium", "Eli Stone").all { s -> t.any { s in it } } } })
        val tabs = activity.findViewById<RecyclerView>(R.id.tab_recycler)

        DoctorJobs.tap(tabs, "Vitals")
        val readings = DoctorJobs.await<CardMeasurementFragment>(activity).requireView().findViewById<RecyclerView>(R.id.alerts_recycler)
        val adapter = readings.adapter as PatientMeasureAdapter
        // One item: the 40-day-old reading falls outside the last month and is left out.
        assertTrue("only the reading of the last month", DoctorJobs.waitFor { adapter.itemCount == 1 })
        // the row as the list binds it
        val high = (adapter.createViewHolder(readings, adapter.getItemViewType(0)) as ItemPatientMeasureBP).also { it.bind(adapter.currentList[0]) }.itemView
        assertEquals("165", high.findViewById<TextView>(R.id.sys).text.toString())
        // createdFromResId tells which drawable resource the indicator was given.
        assertEquals(R.drawable.ic_indicator_red, shadowOf(high.findViewById<ImageView>(R.id.indicator).drawable).createdFromResId)

        Rest(preferences).setCallTo(arrayOf(patient.id!!)).await()
        // A call to the second doctor is logged too, so the calls tab can be shown to list only
        // this patient's calls.
        Rest(preferences).setCallTo(arrayOf(eli.id!!)).await()
        DoctorJobs.tap(tabs, "Calls")
        val calls = DoctorJobs.await<PatientCallHistoryFragment>(activity).requireView().findViewById<RecyclerView>(R.id.historyRecycler)
        DoctorJobs.row(calls, "Annabel")
        assertTrue(DoctorJobs.texts(calls).none { "Eli" in it })

        DoctorJobs.tap(tabs, "CCM")
        DoctorJobs.await<CCMFragment>(activity).requireView().findViewById<View>(R.id.toPrevention).performClick()
        val prevention = DoctorJobs.await<PreventionFragment>(activity)
        prevention.requireView().findViewById<View>(R.id.add).performClick()
        val edit = DoctorJobs.await<EditPreventionDialog>(activity)
        // The vaccines list is waited for and settled before the name picker opens, so the picker
        // has its options.
        assertTrue(DoctorJobs.waitFor { front.sent("GET", "vaccines").isNotEmpty() })
        front.settle()
        edit.requireView().findViewById<View>(R.id.nameLayout).performClick()
        DoctorJobs.click(DoctorJobs.dialog("Influenza")!!.findViewById(R.id.recycler), "Influenza")
        edit.requireView().findViewById<View>(R.id.addDate).performClick()
        // One date row must exist before its button is clicked.
        assertTrue(DoctorJobs.waitFor { edit.requireView().findViewById<RecyclerView>(R.id.dateRecycler).childCount == 1 })
        edit.requireView().findViewById<RecyclerView>(R.id.dateRecycler).getChildAt(0).findViewById<View>(R.id.dateButton).performClick()
        var confirm: View? = null
        // The confirm button is taken from the MaterialDatePicker tagged "date_select" and is
        // clicked only once enabled.
        assertTrue(DoctorJobs.waitFor { (edit.childFragmentManager.findFragmentByTag("date_select") as? MaterialDatePicker<*>)?.dialog
            ?.findViewById<View>(com.google.android.material.R.id.confirm_button)?.also { confirm = it }?.isEnabled == true })
        confirm!!.performClick()
        // The row no longer shows the "MM/DD/YYYY" placeholder once a date is confirmed.
        assertTrue(DoctorJobs.waitFor { "MM/DD/YYYY" !in DoctorJobs.texts(edit.requireView().findViewById(R.id.dateRecycler)) })
        edit.requireView().findViewById<View>(R.id.save).performClick()
        DoctorJobs.row(prevention.requireView().findViewById(R.id.preventionRecycler), "Influenza")
    }

    /** The view of the card's [tab], opened and settled, with every GET of [path] answered 500 from then on. */
    private inline fun <reified F : Fragment> tabFailing(tab: String, path: String): View {
        // inline with a reified F so that DoctorJobs.await can find the requested fragment type.
        val activity = openCard().get()
        DoctorJobs.tap(activity.findViewById(R.id.tab_recycler), tab)
        val view = DoctorJobs.await<F>(activity).requireView()
        front.settle()
        // Replaced only after settle, so the tab's first loads succeed and only later GETs of
        // `path` fail.
        answer = { if (it.method == "GET" && it.path == path) MockResponse().setResponseCode(500) else null }
        return view
    }

    /**
     * When loading closed chats fails, the error dialog shows, and no shown dialog may still hold
     * a ProgressBar anywhere in its view tree.
     */
    @Test
    fun chatsThatFailToLoadShowTheErrorWithoutALoadingDialogLeft() {
        val chats = tabFailing<PatientChatFragment>("Chats", "conversations")
        chats.findViewById<View>(R.id.closed).performClick()
        DoctorJobs.dialog("Can't get patient history data.")!!.dismiss()
        // Walks the view tree depth-first and is true if any view is a ProgressBar.
        fun spinner(view: View): Boolean = view is ProgressBar || view is ViewGroup && (0 until view.childCount).any { spinner(view.getChildAt(it)) }
        assertTrue("the loading dialog is gone", ShadowDialog.getShownDialogs().none { it.isShowing && spinner(it.window!!.decorView) })
    }

    @Test
    fun bmiHistoryThatFailsToLoadShowsTheError() {
        val vitals = tabFailing<CardMeasurementFragment>("Vitals", "vitals")
        vitals.findViewById<View>(R.id.history).performClick()
        // Opening the BMI history after the vitals GET starts failing must show this error dialog.
        assertTrue(DoctorJobs.dialog("Can't load patient vitals data.") != null)
    }

    @Test
    fun preventionDatePickedInNewYorkIsThePickedDay() {
        val zone = TimeZone.getDefault()
        // The default zone is set to New York and restored in finally, so later tests in the same
        // JVM keep their zone.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"))
        try {
            val activity = openCard().get()
            DoctorJobs.tap(activity.findViewById(R.id.tab_recycler), "CCM")
            DoctorJobs.await<CCMFragment>(activity).requireView().findViewById<View>(R.id.toPrevention).performClick()
            DoctorJobs.await<PreventionFragment>(activity).requireView().findViewById<View>(R.id.add).performClick()
            val edit = DoctorJobs.await<EditPreventionDialog>(activity)
            val dates = edit.requireView().findViewById<RecyclerView>(R.id.dateRecycler)
            edit.requireView().findViewById<View>(R.id.addDate).performClick()
            assertTrue(DoctorJobs.waitFor { dates.childCount == 1 })
            dates.getChildAt(0).findViewById<View>(R.id.dateButton).performClick()
            var confirm: View? = null
            assertTrue(DoctorJobs.waitFor { (edit.childFragmentManager.findFragmentByTag("date_select") as? MaterialDatePicker<*>)?.dialog
                ?.findViewById<View>(com.google.android.material.R.id.confirm_button)?.also { confirm = it }?.isEnabled == true })
            // the picker opens on today; confirmed, today is the date the row gives
            confirm!!.performClick()
            // Today's date as the row formats it, in US English and the zone set above.
            val today = SimpleDateFormat("MMM/dd/yyyy", Locale.US).format(Date())
            // The wait's result is not asserted; the next line compares the whole list of texts,
            // so a wrong or extra date still fails.
            DoctorJobs.waitFor { today in DoctorJobs.texts(dates) }
            assertEquals(listOf(today), DoctorJobs.texts(dates))
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    @Test
    fun statisticsOfFourEqualReadingsShowTheirChart() {
        // Four equal pulse-oximeter readings give the SpO2 chart one distinct value.
        val activity = openCard { rest -> repeat(4) { rest.addPulseOximeterData(80, 97).await() } }.get()
        DoctorJobs.tap(activity.findViewById(R.id.tab_recycler), "Vitals")
        DoctorJobs.await<CardMeasurementFragment>(activity)
        activity.findViewById<View>(R.id.statistics).performClick()
        val statistics = DoctorJobs.await<CardStatisticFragment>(activity).requireView()
        assertTrue(DoctorJobs.waitFor { statistics.findViewById<View>(R.id.spo2Layout).isShown })
        // the axis keeps its padding of 10 around the one value, labelled at six steps
        assertEquals(listOf(87f, 91f, 95f, 99f, 103f, 107f),
            statistics.findViewById<LineChart>(R.id.spo2Chart).axisLeft.specificLabelPositions.toList())
    }

    @Test
    fun teamMemberRowShowsThePracticePhone() {
        // The team answer gives the member's own phone and a separate practice phone; the row must
        // show the practice phone, formatted.
        answer = { if (it.method == "GET" && it.path == "health_team_members") Front.json("""{"health_team":[{"id":90,"first_name":"Eli",
            "last_name":"Stone","role":"doctor","phone_number":"+12125550105","practice":{"phone_number":"+12125550199"}}]}""") else null }
        val activity = openCard().get()
        val summary = DoctorJobs.await<PatientGeneralFragment>(activity).requireView()
        assertTrue(DoctorJobs.waitFor { summary.findViewById<View>(R.id.toHealthTeam).isShown })
        summary.findViewById<View>(R.id.toHealthTeam).performClick()
        val team = DoctorJobs.await<CardHealthTeamFragment>(activity).requireView()
        val row = DoctorJobs.row(team.findViewById(R.id.membersRecycler), "Eli Stone")
        assertEquals("+1 212-555-0199", row.findViewById<TextView>(R.id.practicePhone).text.toString())
    }

    @Test
    fun teamAnsweredWithoutAListShowsNoMember() {
        // An answer without a health_team list.
        answer = { if (it.method == "GET" && it.path == "health_team_members") Front.json("{}") else null }
        val summary = DoctorJobs.await<PatientGeneralFragment>(openCard().get()).requireView()
        // the invite is offered once the summary has taken the team as one without members
        assertTrue(DoctorJobs.waitFor { summary.findViewById<View>(R.id.inviteMember).hasOnClickListeners() })
    }

    @Test
    fun patientAnsweredWithoutAssignedDoctorIsNotAssigned() {
        // the answer on the patient leaves out the assigned doctor and the primary care provider
        answer = { if (it.method == "GET" && this::patient.isInitialized && it.path == "users/${patient.id}")
            Front.json("""{"user":{"id":${patient.id},"first_name":"Annabel","last_name":"Lee","role":"patient"}}""") else null }
        val summary = DoctorJobs.await<PatientGeneralFragment>(openCard().get()).requireView()
        assertTrue(DoctorJobs.waitFor { "Annabel Lee" in DoctorJobs.texts(summary) })
        // With no assigned doctor in the answer, the label must read "Not Assigned".
        assertEquals("Not Assigned", summary.findViewById<TextView>(R.id.assigned_doctor_name).text.toString())
    }

    /** Page [page] of three of 25 doctors, "Page <page> Doctor <n>". */
    private fun doctors(page: Int) = Front.json("""{"members":[${(1..25).joinToString { i ->
        """{"id":${page * 100 + i},"first_name":"Page $page","last_name":"Doctor $i","role":"doctor"}""" }}],
        "pagination":{"per_page":25,"total_pages":3,"current_page":$page}}""")

    /** The pages of [path] asked for as [list] is scrolled to its end once before and once after [fail], which fails a [failed] request. */
    private fun pagesAroundAFailure(list: RecyclerView, path: String, failed: String, fail: () -> Unit): List<String?> {
        // Waits for page 1 before the first scroll.
        DoctorJobs.row(list, "Page 1 Doctor 1")
        // One scroll of 100,000 px reaches the end of the list, however tall its rows are.
        list.scrollBy(0, 100_000)
        // At least 50 rows means page 2 has arrived.
        assertTrue(DoctorJobs.waitFor { list.adapter!!.itemCount >= 50 })
        fail()
        // The failing POST must have been sent before the second scroll, so that the failure is
        // what the second scroll follows.
        assertTrue(DoctorJobs.waitFor { front.sent("POST", failed).isNotEmpty() })
        front.settle()
        list.scrollBy(0, 100_000)
        // Waits for a third GET; the returned page numbers then show whether the third request
        // asked for page 3 or repeated an earlier page.
        assertTrue(DoctorJobs.waitFor { front.sent("GET", path).size == 3 })
        front.settle()
        return front.sent("GET", path).map { it.url.queryParameter("page") }
    }

    @Test
    fun pageLoadedAfterAFailedAssignIsTheNextOne() {
        answer = { when {
            // Every page of primary_care_providers is answered by doctors(), and any POST ending
            // in "/assign" fails with 500.
            it.method == "GET" && it.path == "primary_care_providers" -> doctors(it.url.queryParameter("page")!!.toInt())
            it.method == "POST" && it.path.endsWith("/assign") -> MockResponse().setResponseCode(500)
            else -> null
        } }
        val activity = openCard().get()
        val summary = DoctorJobs.await<PatientGeneralFragment>(activity).requireView()
        assertTrue(DoctorJobs.waitFor { summary.findViewById<View>(R.id.provider_layout).hasOnClickListeners() })
        summary.findViewById<View>(R.id.provider_layout).performClick()
        val select = DoctorJobs.await<SelectAssignToDialog>(activity).requireView()
        val list = select.findViewById<RecyclerView>(R.id.recycler)
        assertEquals(listOf("1", "2", "3"), pagesAroundAFailure(list, "primary_care_providers", ".*/assign") {
            // Assigning the last doctor of page 1 is the request that fails.
            DoctorJobs.tap(list, "Page 1 Doctor 25")
            select.findViewById<View>(R.id.save).performClick()
        })
    }

    @Test
    fun pageLoadedAfterAFailedInviteIsTheNextOne() {
        answer = { when {
            // Searches for members are answered page by page, and the invite POST fails with 500.
            it.method == "GET" && it.path == "health_team_members/find" -> doctors(it.url.queryParameter("page")!!.toInt())
            it.method == "POST" && it.path == "health_team_members" -> MockResponse().setResponseCode(500)
            else -> null
        } }
        val activity = openCard().get()
        val summary = DoctorJobs.await<PatientGeneralFragment>(activity).requireView()
        assertTrue(DoctorJobs.waitFor { summary.findViewById<View>(R.id.inviteMember).hasOnClickListeners() })
        summary.findViewById<View>(R.id.inviteMember).performClick()
        DoctorJobs.await<ChooseInviteDialog>(activity).requireView().findViewById<View>(R.id.provider).performClick()
        val invite = DoctorJobs.await<InviteMemberDialog>(activity).requireView()
        // A search term is typed so that the member list asks for doctors at all.
        invite.findViewById<android.widget.EditText>(R.id.search).setText("Doctor")
        val list = invite.findViewById<RecyclerView>(R.id.memberRecycler)
        assertEquals(listOf("1", "2", "3"), pagesAroundAFailure(list, "health_team_members/find", "health_team_members") {
            // The last doctor of page 1 is picked and invited; that invite is the request that
            // fails.
            DoctorJobs.click(list, "Page 1 Doctor 25")
            invite.findViewById<View>(R.id.invte).performClick()
        })
    }
}
