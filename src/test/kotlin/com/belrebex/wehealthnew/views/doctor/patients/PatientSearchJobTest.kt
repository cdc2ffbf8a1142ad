package com.belrebex.wehealthnew.views.doctor.patients

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.TestUtil
import com.belrebex.wehealthnew.adapter.PatientsAdapter
import com.belrebex.wehealthnew.views.doctor.DoctorActivity
import com.belrebex.wehealthnew.views.doctor.DoctorJobs
import com.belrebex.wehealthnew.views.doctor.Front
import com.belrebex.wehealthnew.views.doctor.patients.filter.PatientSearchFilterDialog
import com.google.android.material.tabs.TabLayout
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

/** Job 32, patient search: the practice's patients are listed, the search narrows them, a filter applies and is kept. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = DoctorJobs.PHONE)
class PatientSearchJobTest {

    @get:Rule
    val front = Front()

    @After
    fun tearDown() = TestUtil.stopApp()

    @Test
    fun listsThePracticePatientsAndSearchNarrows() {
        val preferences = front.startApp()
        val code = DoctorJobs.doctor(front.standIn, preferences)!!
        DoctorJobs.patient(front.standIn, preferences, code, "Annabel", "ann@example.com", "+12125550103")
        DoctorJobs.patient(front.standIn, preferences, code, "Boris", "bob@example.com", "+12125550104")
        val activity = Robolectric.buildActivity(DoctorActivity::class.java).setup().get()
        activity.findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        lateinit var list: RecyclerView
        assertTrue(DoctorJobs.waitFor {
            DoctorJobs.find<SearchPatientFragment>(activity)?.view?.findViewById<RecyclerView>(R.id.patients_recycler)
                ?.also { list = it } != null
        })
        val shown = { (list.adapter as PatientsAdapter).currentList.map { it.firstName } }
        assertTrue(DoctorJobs.waitFor { shown().toSet() == setOf("Annabel", "Boris") })
        DoctorJobs.row(list, "Annabel Lee")

        list.rootView.findViewById<EditText>(R.id.search).setText("Anna")
        assertTrue(DoctorJobs.waitFor { shown() == listOf("Annabel") })

        // a status chosen in the filter dialog goes with the search and shows as a chip; clear drops it
        val search = DoctorJobs.find<SearchPatientFragment>(activity)!!.requireView()
        search.findViewById<View>(R.id.filter).performClick()
        DoctorJobs.await<PatientSearchFilterDialog>(activity).requireView().run {
            findViewById<View>(R.id.status_active).performClick()
            findViewById<View>(R.id.apply).performClick()
        }
        assertTrue(DoctorJobs.waitFor { front.sent("GET", "patients").last().url.queryParameter("filter[status]") == "active" })
        assertEquals(listOf("Active"), DoctorJobs.texts(search.findViewById(R.id.filtersList)))
        search.findViewById<View>(R.id.favorite).performClick()
        search.findViewById<View>(R.id.filter).performClick()
        DoctorJobs.await<PatientSearchFilterDialog>(activity).requireView().findViewById<View>(R.id.clear).performClick()
        assertTrue(DoctorJobs.waitFor { front.sent("GET", "patients").last().url.queryParameter("filter[status]") == null })
        assertFalse(search.findViewById<View>(R.id.filtersLayout).isShown)
        // the filter saved before (favorite) is applied again on the next start
        val again = Robolectric.buildActivity(DoctorActivity::class.java).setup().get()
        again.findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        assertTrue(DoctorJobs.waitFor {
            DoctorJobs.find<SearchPatientFragment>(again)?.view?.let { DoctorJobs.texts(it.findViewById(R.id.filtersList)) } == listOf("Active")
        })
    }
}
