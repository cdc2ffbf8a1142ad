/*
 * Opens the documents screen from the patient drawer and closes it. The intent started by the
 * drawer item is replayed to build DocumentsActivity. The fragment declared in its layout must be
 * visible, and its back view must finish the activity.
 */
package com.belrebex.wehealthnew.views.patient.documents

import android.view.View
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.TestUtil
import com.belrebex.wehealthnew.standin.StandIn
import com.belrebex.wehealthnew.views.patient.PatientActivity
import com.belrebex.wehealthnew.views.patient.PatientJobs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The drawer's documents item opens the documents screen, whose back button closes it. */
@RunWith(RobolectricTestRunner::class)
class DocumentsJobTest {

    @get:Rule
    val standIn = StandIn()

    @After
    fun tearDown() = TestUtil.stopApp()

    @Test
    fun drawerOpensDocumentsAndBackClosesThem() {
        val preferences = TestUtil.startApp(standIn)
        PatientJobs.patient(standIn, preferences)
        val home = Robolectric.buildActivity(PatientActivity::class.java).setup().get()
        home.findViewById<View>(R.id.documentsMenu).performClick()
        // The intent the home started is reused, so the documents screen gets the same extras the
        // drawer sent.
        val intent = TestUtil.nextStarted()!!
        assertEquals(DocumentsActivity::class.java.name, intent.component?.className)

        val documents = Robolectric.buildActivity(DocumentsActivity::class.java, intent).setup().get()
        // The fragment is found by its container id in the layout; the cast throws if another
        // fragment class sits there.
        val fragment = documents.supportFragmentManager.findFragmentById(R.id.documents_fragment) as DocumentsFragment
        assertTrue(fragment.isVisible)
        fragment.requireView().findViewById<View>(R.id.back).performClick()
        // The fragment's back button finishes its hosting activity.
        assertTrue(documents.isFinishing)
    }
}
