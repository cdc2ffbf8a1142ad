package com.belrebex.wehealthnew.views.patient.manual_vitals

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.TestUtil
import com.belrebex.wehealthnew.TestUtil.app
import com.belrebex.wehealthnew.TestUtil.await
import com.belrebex.wehealthnew.customView.EnterVitalsView
import com.belrebex.wehealthnew.repository.Rest
import com.belrebex.wehealthnew.standin.StandIn
import com.belrebex.wehealthnew.utils.PreferencesUtils
import com.belrebex.wehealthnew.views.doctor.DoctorJobs
import com.belrebex.wehealthnew.views.patient.HomeFragment
import com.belrebex.wehealthnew.views.patient.PatientActivity
import com.belrebex.wehealthnew.views.patient.PatientJobs
import com.belrebex.wehealthnew.views.patient.manual_vitals.bp.BloodPressureResultDialog
import com.belrebex.wehealthnew.views.patient.manual_vitals.bp.BloodPressureResultDialog.BloodPressureState
import com.belrebex.wehealthnew.views.patient.vitals.DevicesActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 15, the health tracker: a blood pressure, a mood, walks and an activity entered by hand, and the rules of the entry dialogs. */
@RunWith(RobolectricTestRunner::class)
class ManualVitalsJobTest {

    @get:Rule
    val standIn = StandIn()

    private lateinit var preferences: PreferencesUtils
    private lateinit var home: HomeFragment

    @Before
    fun setUp() {
        preferences = TestUtil.startApp(standIn)
        PatientJobs.patient(standIn, preferences)
        home = Robolectric.buildActivity(PatientActivity::class.java).setup().get()
            .supportFragmentManager.fragments.filterIsInstance<HomeFragment>().first()
    }

    @After
    fun tearDown() = TestUtil.stopApp()

    private fun dialog(tag: String): Fragment {
        var found: Fragment? = null
        assertTrue(tag, TestUtil.waitFor { home.childFragmentManager.findFragmentByTag(tag)?.takeIf { it.view != null }.also { found = it } != null })
        return found!!
    }

    private fun View.input(id: Int) = findViewById<EnterVitalsView>(id)

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** Opens the health tracker and picks the [position]th kind of entry, whose dialog is tagged [tag]. */
    private fun pick(position: Int, tag: String): View {
        home.requireView().findViewById<View>(R.id.health_tracker).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val selection = home.parentFragmentManager.findFragmentByTag("ManualVitalsSelectionDialog")!!
        val list = selection.requireView().findViewById<RecyclerView>(R.id.vitalsRecycler).apply { scrollToPosition(position) }
        assertTrue(DoctorJobs.waitFor { list.findViewHolderForAdapterPosition(position) != null })
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        return dialog(tag).requireView()
    }

    @Test
    fun bloodPressureOutOfRangeIsRefusedThenSavedAndRated() {
        val entry = pick(0, "BloodPressureDialog")

        entry.input(R.id.systolicInput).text = "40"
        entry.input(R.id.diastolicInput).text = "80"
        entry.input(R.id.pulseInput).text = "70"
        entry.findViewById<View>(R.id.saveButton).performClick()
        assertEquals(ContextCompat.getColor(app, R.color.error_color), entry.input(R.id.systolicInput).editText.currentTextColor)
        val rest = Rest(preferences)
        assertEquals(0, rest.getBPData(1).await().body()!!.history!!.size)

        entry.input(R.id.systolicInput).text = "120"
        entry.findViewById<View>(R.id.saveButton).performClick()
        val result = dialog("BloodPressureResultDialog").requireView()
        assertEquals("120/80", result.findViewById<TextView>(R.id.pressureValue).text.toString())
        assertEquals("Normal", result.findViewById<TextView>(R.id.statusValue).text.toString())
        assertEquals(listOf("120/80", "120/80"), listOf(result.text(R.id.avg7DayValue), result.text(R.id.dailyGoalValue)))
        val saved = rest.getBPData(1).await().body()!!.history!!.single()
        assertEquals(listOf(120, 80, 70), listOf(saved.sys, saved.dia, saved.pul))
    }

    @Test
    fun moodWalksAndActivityAreSavedWithTheWeeksFigures() {
        pick(12, "MoodDialog").apply { findViewById<View>(R.id.calmButton).performClick() }.findViewById<View>(R.id.saveButton).performClick()
        val mood = dialog("MoodResultDialog").requireView()
        assertEquals(listOf("Calm", "6/10", "6/10"), listOf(mood.text(R.id.moodName), mood.text(R.id.moodScore), mood.text(R.id.avg7DayValue)))

        val walks = pick(11, "StepCounterDialog")
        repeat(2) { walks.findViewById<View>(R.id.oneMileButton).performClick() }
        walks.findViewById<View>(R.id.saveButton).performClick()
        val steps = dialog("StepCounterResultDialog").requireView()
        assertEquals(listOf("4,400", "628"), listOf(steps.text(R.id.stepsValue), steps.text(R.id.avg7DayValue)))

        val activity = pick(10, "ActivityDialog").apply { findViewById<View>(R.id.walkingButton).performClick() }
        activity.findViewById<android.widget.EditText>(R.id.durationValueEdit).setText("35")
        activity.findViewById<View>(R.id.saveButton).performClick()
        val done = dialog("ActivityResultDialog").requireView()
        assertEquals(listOf("\uD83D\uDD25 140", "5", "30"), listOf(done.text(R.id.caloriesValue), done.text(R.id.avg7DayValue), done.text(R.id.dailyGoalValue)))
    }

    @Test
    fun weightDialogCarriesInchesIntoFeetAndRatesBmi() {
        // the home screen asks for the weight while the patient has none
        val weight = dialog("WeightDialog").requireView()
        weight.input(R.id.weightInput).text = "150"
        weight.input(R.id.heightInchesInput).text = "70"
        assertEquals("5", weight.input(R.id.heightFeetInput).text)
        assertEquals("10", weight.input(R.id.heightInchesInput).text)
        assertEquals("21.5", weight.findViewById<TextView>(R.id.bmiValueText).text.toString())
        // saved, the height shows on the devices screen as it was typed
        weight.findViewById<View>(R.id.saveButton).performClick()
        dialog("WeightBMIResultDialog")
        val devices = Robolectric.buildActivity(DevicesActivity::class.java).setup().get()
        assertTrue(TestUtil.waitFor { devices.findViewById<TextView>(R.id.bmiHeight).text == "5 ft 10 in" })

        // the more severe side wins; a low side never hides a high one
        val states = listOf(120 to 80, 121 to 80, 130 to 70, 119 to 90, 180 to 70, 85 to 100)
            .map { (sys, dia) -> BloodPressureResultDialog.determineStateForTest(sys, dia) }
        assertEquals(listOf(BloodPressureState.NORMAL, BloodPressureState.ELEVATED, BloodPressureState.STAGE_1,
            BloodPressureState.STAGE_2, BloodPressureState.ALERT_HIGH, BloodPressureState.STAGE_2), states)
    }
}
