package com.belrebex.wehealthnew.views.doctor.patients

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.TestUtil
import com.belrebex.wehealthnew.TestUtil.await
import com.belrebex.wehealthnew.adapter.PatientsAdapter
import com.belrebex.wehealthnew.repository.Rest
import com.belrebex.wehealthnew.utils.Navigation
import com.belrebex.wehealthnew.views.doctor.DoctorActivity
import com.belrebex.wehealthnew.views.doctor.DoctorJobs
import com.belrebex.wehealthnew.views.doctor.Front
import com.belrebex.wehealthnew.views.doctor.patient_info_main.PatientInfoMainActivity
import com.belrebex.wehealthnew.views.doctor.patient_info_main.general.PatientGeneralFragment
import com.belrebex.wehealthnew.views.doctor.patient_info_main.general.assign.SelectAssignToDialog
import com.belrebex.wehealthnew.views.doctor.patients.filter.PatientSearchFilterDialog
import com.google.android.material.tabs.TabLayout
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import okhttp3.mockwebserver.MockResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Patient search: the practice's patients are listed, the search narrows them, a filter applies and is kept; a
 * row's details, the filter's diagnoses and the assign picker's providers come from what is stored of the patients.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = DoctorJobs.PHONE)
class PatientSearchJobTest {

    /** What the backend answers in place of the stand-in, where a test says so. */
    private var answer: (Front.Sent) -> MockResponse? = { null }

    /**
     * The rule's lambda reads `answer` on every request, so a test that reassigns `answer` before
     * starting the app (as the paging test does) changes the replies from then on.
     */
    @get:Rule
    val front = Front { answer(it) }

    /**
     * Runs after every test, failed ones included, so the next test starts the app again.
     */
    @After
    fun tearDown() = TestUtil.stopApp()

    @Test
    fun listsThePracticePatientsAndSearchNarrows() {
        val preferences = front.startApp()
        // The code returned for the doctor is passed to each `patient` call below; a null return
        // fails the test here through `!!`.
        val code = DoctorJobs.doctor(front.standIn, preferences)!!
        DoctorJobs.patient(front.standIn, preferences, code, "Annabel", "ann@example.com", "+12125550103")
        DoctorJobs.patient(front.standIn, preferences, code, "Boris", "bob@example.com", "+12125550104")
        val activity = Robolectric.buildActivity(DoctorActivity::class.java).setup().get()
        // Tab index 1 is where `SearchPatientFragment` is expected to appear.
        activity.findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        lateinit var list: RecyclerView
        // Polls until the fragment, its view and the recycler all exist; `also` stores the
        // recycler in `list` as a side effect of the check.
        assertTrue(DoctorJobs.waitFor {
            DoctorJobs.find<SearchPatientFragment>(activity)?.view?.findViewById<RecyclerView>(R.id.patients_recycler)
                ?.also { list = it } != null
        })
        // Reads the adapter's current list on every call, so each wait sees the latest list
        // submitted.
        val shown = { (list.adapter as PatientsAdapter).currentList.map { it.firstName } }
        // Compared as a set because the order of the two patients is not checked.
        assertTrue(DoctorJobs.waitFor { shown().toSet() == setOf("Annabel", "Boris") })
        DoctorJobs.row(list, "Annabel Lee")

        // "Anna" matches Annabel but not Boris, so the narrowed list must hold only her.
        list.rootView.findViewById<EditText>(R.id.search).setText("Anna")
        assertTrue(DoctorJobs.waitFor { shown() == listOf("Annabel") })
        // the row kept from before the reload, opened, shows the billing it loads
        DoctorJobs.row(list, "Annabel Lee").findViewById<View>(R.id.show_more).performClick()
        assertTrue(DoctorJobs.waitFor { DoctorJobs.row(list, "Annabel Lee").findViewById<TextView>(R.id.prm_time).text == "0 min" })

        // a status chosen in the filter dialog goes with the search and shows as a chip; clear drops it
        val search = DoctorJobs.find<SearchPatientFragment>(activity)!!.requireView()
        search.findViewById<View>(R.id.filter).performClick()
        DoctorJobs.await<PatientSearchFilterDialog>(activity).requireView().run {
            findViewById<View>(R.id.status_active).performClick()
            findViewById<View>(R.id.apply).performClick()
        }
        // The status travels to the backend as the `filter[status]` query parameter of the latest
        // `patients` request.
        assertTrue(DoctorJobs.waitFor { front.sent("GET", "patients").last().url.queryParameter("filter[status]") == "active" })
        assertEquals(listOf("Active"), DoctorJobs.texts(search.findViewById(R.id.filtersList)))
        // Favorite is tapped while the Active filter is still set, so it is that filter that gets
        // saved, even though it is cleared right after.
        search.findViewById<View>(R.id.favorite).performClick()
        search.findViewById<View>(R.id.filter).performClick()
        DoctorJobs.await<PatientSearchFilterDialog>(activity).requireView().findViewById<View>(R.id.clear).performClick()
        // After clear, the latest request carries no status parameter at all, rather than an empty
        // one.
        assertTrue(DoctorJobs.waitFor { front.sent("GET", "patients").last().url.queryParameter("filter[status]") == null })
        assertFalse(search.findViewById<View>(R.id.filtersLayout).isShown)
        // the filter saved before (favorite) is applied again on the next start
        val again = Robolectric.buildActivity(DoctorActivity::class.java).setup().get()
        again.findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        assertTrue(DoctorJobs.waitFor {
            DoctorJobs.find<SearchPatientFragment>(again)?.view?.let { DoctorJobs.texts(it.findViewById(R.id.filtersList)) } == listOf("Active")
        })
    }

    @Test
    fun rowDetailsAndPickersComeFromThePatientsData() {
        val preferences = front.startApp()
        val code = DoctorJobs.doctor(front.standIn, preferences)!!
        // The block runs as the new patient: it adds a blood pressure reading, sets the Coastal
        // insurance with a temporary card image, and pays for the Basic plan.
        val ann = DoctorJobs.patient(front.standIn, preferences, code, "Annabel", "ann@example.com", "+12125550103") { rest ->
            rest.addBPMonitorData(72, 80, 120).await()
            // `single()` needs the "Coastal" search to return exactly one insurer.
            val insurer = rest.getInsuranceCompany("Coastal").await().body()!!.array!!.single().id!!
            rest.setInsurance(insurer, "CH-1", File.createTempFile("card", ".jpg"), "NY").await()
            rest.confirmBrainTreePayment(rest.getPlans().await().body()!!.plans.first { it.name == "Basic" }.id, null).await()
        }
        // Annabel is marked as paid; Boris gets no reading, insurer, plan or diagnosis, which lets
        // the filters below tell the two apart.
        front.standIn.setPaid("ann@example.com")
        DoctorJobs.patient(front.standIn, preferences, code, "Boris", "bob@example.com", "+12125550104")
        // Diagnosis E11.9 and a started rpm timer give Annabel's opened row a diagnosis and a "0
        // min" RPM time.
        Rest(preferences).run {
            assignDiagnose(ann.id!!, null, "Type 2 diabetes mellitus without complications", "E11.9").await()
            startTimer("rpm", ann.id!!, null, null).await()
        }
        val activity = Robolectric.buildActivity(DoctorActivity::class.java).setup().get()
        activity.findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        val search = DoctorJobs.await<SearchPatientFragment>(activity).requireView()
        val list = search.findViewById<RecyclerView>(R.id.patients_recycler)
        DoctorJobs.row(list, "Annabel Lee").findViewById<View>(R.id.show_more).performClick()
        // the opened row: insurer, latest reading, plan, this month's RPM time (a session just started) and diagnosis
        val shown = { id: Int -> DoctorJobs.row(list, "Annabel Lee").findViewById<TextView>(id).text.toString() }
        // This wait for the loaded details comes first, because the checks after it read the same
        // row without waiting.
        assertTrue(DoctorJobs.waitFor { shown(R.id.prm_time) == "0 min" })
        assertEquals(listOf("E11.9"), DoctorJobs.texts(DoctorJobs.row(list, "Annabel Lee").findViewById(R.id.diagnosesLayout)))
        assertEquals("Coastal Health", shown(R.id.insurance))
        assertEquals("Basic", shown(R.id.subscription))
        // The reading was added today, so the measure text starts with today's date in US
        // month/day/year form.
        assertTrue(shown(R.id.measure).startsWith(SimpleDateFormat("MM/dd/yyyy", Locale.US).format(Date())))

        // the filter's insurer picked keeps Annabel only; clear lists both again
        val listed = { (list.adapter as PatientsAdapter).currentList.map { it.firstName } }
        search.findViewById<View>(R.id.filter).performClick()
        DoctorJobs.await<PatientSearchFilterDialog>(activity).requireView().run {
            findViewById<View>(R.id.insuranceTab).performClick()
            DoctorJobs.tap(findViewById(R.id.insurance_recycler), "Coastal Health")
            findViewById<View>(R.id.apply).performClick()
        }
        // Only Annabel has the Coastal insurer, so she alone is left.
        assertTrue(DoctorJobs.waitFor { listed() == listOf("Annabel") })
        search.findViewById<View>(R.id.filter).performClick()
        DoctorJobs.await<PatientSearchFilterDialog>(activity).requireView().findViewById<View>(R.id.clear).performClick()
        assertTrue(DoctorJobs.waitFor { listed().size == 2 })

        // the filter's Diagnosis tab finds the diagnoses of the doctor's patients; one picked keeps Annabel only, and is saved with the filter
        search.findViewById<View>(R.id.filter).performClick()
        DoctorJobs.await<PatientSearchFilterDialog>(activity).requireView().run {
            findViewById<View>(R.id.diagnosisTab).performClick()
            // Typing "diabetes" is expected to bring up E11.9, the diagnosis assigned above.
            findViewById<EditText>(R.id.search_diagnosis).setText("diabetes")
            DoctorJobs.tap(findViewById(R.id.diagnosis_recycler), "E11.9")
            findViewById<View>(R.id.apply).performClick()
        }
        assertTrue(DoctorJobs.waitFor { listed() == listOf("Annabel") })
        // Favorite saves the diagnosis filter, and the new activity below must show it again as
        // the only chip.
        search.findViewById<View>(R.id.favorite).performClick()
        val again = Robolectric.buildActivity(DoctorActivity::class.java).setup().get()
        again.findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        assertTrue(DoctorJobs.waitFor {
            DoctorJobs.find<SearchPatientFragment>(again)?.view?.let { DoctorJobs.texts(it.findViewById(R.id.filtersList)) } == listOf("E11.9")
        })

        // the card's primary care provider picker lists the doctors of the practice
        Navigation.toPatientCard(Robolectric.setupActivity(Activity::class.java), ann.id!!)
        val card = Robolectric.buildActivity(PatientInfoMainActivity::class.java, TestUtil.nextStarted()).setup().get()
        // the tabs set, the summary shown again is the one to tap
        assertTrue(DoctorJobs.waitFor { (card.findViewById<RecyclerView>(R.id.tab_recycler).adapter?.itemCount ?: 0) > 0 })
        val provider = DoctorJobs.await<PatientGeneralFragment>(card).requireView().findViewById<View>(R.id.provider_layout)
        // Waits until the provider field has a click listener, because a click before then would
        // do nothing.
        assertTrue(DoctorJobs.waitFor { provider.hasOnClickListeners() })
        provider.performClick()
        // Finding a row by this name in the picker is the check itself.
        DoctorJobs.row(DoctorJobs.await<SelectAssignToDialog>(card).requireView().findViewById(R.id.recycler), "Dana Park")
    }

    @Test
    fun pageLoadedAfterAFailedBillingPreviewIsTheNextOne() {
        // three pages of 15 patients; a row's billing fails to load
        answer = { when {
            // Each page holds 15 patients with ids `page * 100 + i` (page 2 gives 201 to 215) and
            // first names "Page N", and reports 3 pages in all.
            it.method == "GET" && it.path == "patients" -> it.url.queryParameter("page")!!.toInt().let { page ->
                Front.json("""{"patients":[${(1..15).joinToString { i -> """{"id":${page * 100 + i},"email":"p${page * 100 + i}@example.com",
                    "first_name":"Page $page","last_name":"Patient $i","practice":"Park Clinic","alerts":0,"insurances":[],"diagnoses":[],
                    "assigned_device":false,"have_health_team_members":false}""" }}],"pagination":{"per_page":15,"total_pages":3,"current_page":$page}}""") }
            // Every billing preview fails with a 500 error.
            it.method == "GET" && it.path.endsWith("/billing_preview") -> MockResponse().setResponseCode(500)
            else -> null
        } }
        // Only the doctor is seeded; the patient list comes entirely from `answer`.
        DoctorJobs.doctor(front.standIn, front.startApp())
        val activity = Robolectric.buildActivity(DoctorActivity::class.java).setup().get()
        activity.findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        val list = DoctorJobs.await<SearchPatientFragment>(activity).requireView().findViewById<RecyclerView>(R.id.patients_recycler)
        DoctorJobs.row(list, "Page 1 Patient 1")
        // Scrolling far past the end asks for the next page; 2 pages of 15 give the 30 items
        // awaited next.
        list.scrollBy(0, 100_000)
        assertTrue(DoctorJobs.waitFor { list.adapter!!.itemCount == 30 })
        // Opening the last row of page 1 triggers the billing request that fails.
        DoctorJobs.row(list, "Page 1 Patient 15").findViewById<View>(R.id.show_more).performClick()
        assertTrue(DoctorJobs.waitFor { front.sent("GET", ".*/billing_preview").isNotEmpty() })
        // `front.settle()` lets the failed response be handled before the next scroll.
        front.settle()
        list.scrollBy(0, 100_000)
        assertTrue(DoctorJobs.waitFor { front.sent("GET", "patients").size == 3 })
        front.settle()
        // Pages must go out as 1, 2 and 3 in order: after the failure, no page is fetched twice
        // and none is skipped.
        assertEquals(listOf("1", "2", "3"), front.sent("GET", "patients").map { it.url.queryParameter("page") })
    }
}
