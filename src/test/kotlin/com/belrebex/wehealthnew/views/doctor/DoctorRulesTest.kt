/*
 * Robolectric tests of doctor-side logic called directly, without screens. They cover
 * TimerManager's session check and its start and stop calls, SearchPatientsViewModel turning a
 * PatientsFilter into query parameters, and EditPracticeViewModel's validation and partial update.
 * The Front rule answers session status, time logger, patient list and group requests itself and
 * records everything sent. The tests then assert on the recorded URLs and multipart fields.
 */
package com.belrebex.wehealthnew.views.doctor

import androidx.appcompat.app.AppCompatActivity
import com.belrebex.wehealthnew.TestUtil
import com.belrebex.wehealthnew.databinding.DialogEditPracticeBinding
import com.belrebex.wehealthnew.repository.Rest
import com.belrebex.wehealthnew.repository.models.Group
import com.belrebex.wehealthnew.repository.models.InsuranceSearchItem
import com.belrebex.wehealthnew.repository.models.organizations.Practice
import com.belrebex.wehealthnew.views.doctor.patient_info_main.TimerManager
import com.belrebex.wehealthnew.views.doctor.patients.filter.OrganizationSelection
import com.belrebex.wehealthnew.views.doctor.patients.filter.PatientsFilter
import com.belrebex.wehealthnew.views.doctor.patients.view_models.SearchPatientsViewModel
import com.belrebex.wehealthnew.views.doctor.practice.edit.EditPracticeViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.Members

/**
 * The rules the doctor's jobs rest on: the billing time log's session rules (TimerManager), the patient filter
 * as the search sends it, and the practice form's checks and its update of the changed fields only.
 */
@RunWith(RobolectricTestRunner::class)
class DoctorRulesTest {

    /**
     * The body the session status answer returns. The value "error" makes it answer 500 instead.
     * Tests change it between checks.
     */
    private var session = "{}"

    @get:Rule
    val front = Front { sent ->
        when {
            // The cases are tried in order. Any request none of them matches gets null, so it is
            // forwarded to the backend.
            sent.path.matches(Regex("patients/\\d+/sessions_status")) ->
                if (session == "error") Front.json("{}").setResponseCode(500) else Front.json(session)
            sent.path.startsWith("time_loggers/") -> Front.json("{}")
            // An empty, single-page patient list, so that the search gets a valid response.
            sent.path == "patients" -> Front.json("""{"patients":[],"pagination":{"per_page":15,"total_pages":1}}""")
            sent.path.startsWith("groups/") -> Front.json("{}")
            else -> null
        }
    }

    @After
    fun tearDown() = TestUtil.stopApp()

    @Test
    fun timeLogSessionsAreFoundStartedAndStopped() {
        val rest = Rest(front.startApp())
        val calls = mutableListOf<String>()
        // Records the callbacks of one checkSession call as strings. It waits until the marks or
        // error callback, which comes last, has fired.
        fun check() {
            calls.clear()
            TimerManager.checkSession(rest, 5, { rpm, ccm, complex, rpmTime, ccmTime -> calls += "has $rpm $ccm $complex $rpmTime $ccmTime" },
                { rpmTime, ccmTime -> calls += "none $rpmTime $ccmTime" },
                { tcm, complex, tcmChecked, complexChecked -> calls += "marks $tcm $complex $tcmChecked $complexChecked" },
                { calls += "error ${it.code}" })
            DoctorJobs.waitFor { calls.isNotEmpty() && (calls.last().startsWith("marks") || calls.last().startsWith("error")) }
        }
        session = """{"rpm_monitored_time":65.0,"ccm_monitored_time":10.0}"""
        check()
        // With no session ids, the none callback receives the times as whole numbers (65.0 becomes
        // 65). Marks then gets all nulls, because no tcm or complex fields were given.
        assertEquals(listOf("none 65 10", "marks null null null null"), calls)
        session = """{"rpm_session_id":7,"complex_session_id":9,"rpm_monitored_time":65.0,"tcm_checked":true}"""
        check()
        // The rpm id 7 and complex id 9 give the has callback, with the ccm id and ccm time null.
        // Marks gets complex 9 and tcm_checked true, while the tcm id and complex_checked are
        // absent.
        assertEquals(listOf("has 7 null 9 65 null", "marks null 9 true null"), calls)
        session = "error"
        check()
        // On a 500, only the error callback runs, and it receives the status code.
        assertEquals(listOf("error 500"), calls)

        var done = 0
        // stopTimer is given two ids and stops both, so three calls produce four completions.
        TimerManager.stopTimer(rest, 7, 9, { done++ }, {})
        TimerManager.startComplex(rest, 5, { done++ }, {})
        TimerManager.stopTCM(rest, 11, { done++ }, {})
        assertTrue(DoctorJobs.waitFor { done == 4 })
        // The stops are compared as a set, because the three requests may arrive in any order.
        assertEquals(setOf("time_loggers/7/stop", "time_loggers/9/stop", "time_loggers/11/stop"),
            front.sent("POST", "time_loggers/\\d+/stop").map { it.path }.toSet())
        val start = front.sent("POST", "time_loggers/start").single()
        // The start request sends multipart fields: complex_checked true, and no tcm_checked at
        // all, which is why part returns null for it.
        assertEquals(listOf("complex", "5", "true", null),
            listOf("log_type", "patient_id", "complex_checked", "tcm_checked").map { start.part("logger[$it]") })
        val tcm = front.sent("POST", "time_loggers/11/stop").single()
        // Stopping TCM sends tcm_checked false and no complex_checked.
        assertEquals(listOf(null, "false"), listOf("complex_checked", "tcm_checked").map { tcm.part("logger[$it]") })
    }

    @Test
    fun patientFilterIsSentAsTheSearchParameters() {
        // Assigning filter triggers the search request on its own; no explicit call is made.
        val viewModel = SearchPatientsViewModel(Rest(front.startApp()))
        viewModel.filter = PatientsFilter("active", null, true, null, "assigned",
            listOf(Members(3, null, null, null, null, null), Members(7, null, null, null, null, null)),
            OrganizationSelection(all = false, organization = true, health = true, selectedOrganizationId = 12),
            listOf(InsuranceSearchItem("Medicare", 4)), listOf("E11.9" to "Type 2 diabetes"), listOf(Practice(9, "Park Clinic")))
        assertTrue(DoctorJobs.waitFor { front.sent("GET", "patients").size == 1 })
        val url = front.sent("GET", "patients").single().url
        // Assignee ids go out as one bracketed list, and the organization choice as flags plus the
        // selected id. List filters become repeated array parameters that carry ids only, such as
        // the diagnosis code without its description.
        assertEquals("[3,7]", url.queryParameter("filter[assigned_to]"))
        assertEquals("true", url.queryParameter("filter[health_team_members]"))
        assertEquals("12", url.queryParameter("filter[selected_organization_id]"))
        assertEquals("false", url.queryParameter("filter[all_assigned_practices]"))
        assertEquals(listOf("E11.9"), url.queryParameterValues("dx_code[]"))
        assertEquals(listOf("4"), url.queryParameterValues("insurance_company_id[]"))
        assertEquals(listOf("9"), url.queryParameterValues("health_team_practice_id[]"))

        // "All practices" drops the single-practice choices; no assignee sends no assignee list.
        viewModel.filter = viewModel.filter!!.copy(assignId = emptyList(),
            organizationSelection = OrganizationSelection(all = true, organization = true, health = true, selectedOrganizationId = 12))
        // The second assignment sends a second request, which is read at index 1.
        assertTrue(DoctorJobs.waitFor { front.sent("GET", "patients").size == 2 })
        val all = front.sent("GET", "patients")[1].url
        assertEquals("true", all.queryParameter("filter[all_assigned_practices]"))
        // Both organization parameters are dropped, even though organization and health are still
        // true in the selection.
        assertNull(all.queryParameter("filter[health_team_members]"))
        assertNull(all.queryParameter("filter[selected_organization_id]"))
        assertNull(all.queryParameter("filter[assigned_to]"))
    }

    @Test
    fun practiceFormChecksLicenceAndZipAndSendsOnlyChanges() {
        val viewModel = EditPracticeViewModel(Rest(front.startApp()))
        // The form binding is inflated with a set-up activity's inflater and is never attached to
        // a screen.
        val binding = DialogEditPracticeBinding.inflate(Robolectric.setupActivity(AppCompatActivity::class.java).layoutInflater)
        // The group holds the saved values, and update compares the form against them.
        viewModel.group = Group(code = "104500", corporateName = "Park Clinic", zip = "10001", licenseNumber = "1234567890")
        binding.corporateName.text = "Park Clinic"
        binding.licenceNumber.text = "123456789"
        binding.zip.text = "1000"
        // Nine license digits and a four-digit zip both fail, and each field gets its own error.
        assertFalse(viewModel.isValid(binding))
        assertEquals("Invalid license number must be 10 digits", binding.licenceNumber.error)
        assertEquals("Invalid zip code", binding.zip.error)

        binding.licenceNumber.text = "1234567890"
        // A ZIP+4 written with a dash passes the check.
        binding.zip.text = "10001-1234"
        viewModel.update(binding)
        assertTrue(DoctorJobs.waitFor { front.sent("PATCH", "groups/104500").isNotEmpty() })
        val sent = front.sent("PATCH", "groups/104500").single()
        // The zip is sent without its dash, while the license number and the name, left unchanged,
        // are not sent at all.
        assertEquals("100011234", sent.part("group[zip]"))
        assertNull(sent.part("group[license_number]"))
        assertNull(sent.part("group[corporate_name]"))
    }
}
