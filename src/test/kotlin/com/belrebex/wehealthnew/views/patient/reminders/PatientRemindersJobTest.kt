/*
 * Drives the patient's reminders screen under Robolectric, using the StandIn rule and the
 * preferences that TestUtil.startApp returns. Each test first creates a patient and, through Rest,
 * two reminders for today at 10:00 and 11:00, and only then opens PatientRemindersActivity. The
 * helpers read the list from the adapter's current items, wait for each dialog fragment to have a
 * view before touching it, and walk the two filter dialogs. The tests click through the add and
 * filter flows and then wait on the listed reminder texts.
 */
package com.belrebex.wehealthnew.views.patient.reminders

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.TestUtil
import com.belrebex.wehealthnew.TestUtil.await
import com.belrebex.wehealthnew.TestUtil.find
import com.belrebex.wehealthnew.adapter.RemindersAdapter
import com.belrebex.wehealthnew.customView.EditText
import com.belrebex.wehealthnew.repository.Rest
import com.belrebex.wehealthnew.repository.models.reminder.ReminderType
import com.belrebex.wehealthnew.standin.StandIn
import com.belrebex.wehealthnew.views.doctor.DoctorJobs
import com.belrebex.wehealthnew.utils.PreferencesUtils
import com.belrebex.wehealthnew.views.doctor.patient_info_main.reminders.filters.ReminderTypeFilterDialog
import com.belrebex.wehealthnew.views.doctor.patient_info_main.reminders.select.SelectTypeDialog
import com.belrebex.wehealthnew.views.patient.PatientJobs
import com.belrebex.wehealthnew.views.patient.reminders.edit.PatientEditReminderDialog
import com.belrebex.wehealthnew.views.patient.reminders.filter.PatientReminderFilterDialog
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.timepicker.MaterialTimePicker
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
import org.robolectric.annotation.GraphicsMode
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** The patient's reminders for today, one added through the edit dialog, and the filter by type. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the time picker's shapes: legacy graphics work out their outlines very slowly
class PatientRemindersJobTest {

    @get:Rule
    val standIn = StandIn()

    private lateinit var preferences: PreferencesUtils
    private lateinit var types: List<ReminderType>
    private lateinit var activity: PatientRemindersActivity

    @Before
    fun setUp() {
        // This must run first, because the preferences it returns are what PatientJobs and Rest
        // use for the rest of the setup.
        preferences = TestUtil.startApp(standIn)
        val patient = PatientJobs.patient(standIn, preferences)
        val rest = Rest(preferences)
        // Type ids come from the backend's list so that type() can look them up by name. The two
        // !! stop the setup at once if the body or its list is missing.
        types = rest.getReminderTypes().await().body()!!.reminders!!
        // the reminders the backend holds for today
        rest.createReminder(patient.id!!, type("Appointment"), "patient", "See Dr. Park", today(10), false,
            null, null, null, null, null).await()
        rest.createReminder(patient.id!!, type("Medication"), "patient", "Take pills", today(11), false,
            null, null, null, null, null).await()
        // The activity is built only after both reminders exist, so its first load already holds
        // them.
        activity = Robolectric.buildActivity(PatientRemindersActivity::class.java).setup().get()
    }

    @After
    fun tearDown() = TestUtil.stopApp()

    /**
     * This throws NoSuchElementException if no type has exactly that name, which fails the test
     * during setup.
     */
    private fun type(name: String) = types.first { it.name == name }.id

    /**
     * Gives today at the given hour with minute 0, written as weekday, month, day, time, zone and
     * year in US English. For example, hour 10 gives today at 10:00, and the seconds keep their
     * current value because only the hour and minute are reset.
     */
    private fun today(hour: Int) = SimpleDateFormat("EEE MMM dd HH:mm:ss z yyyy", Locale.US)
        .format(Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, hour); set(Calendar.MINUTE, 0) }.time)

    /**
     * Reads the adapter's current list rather than the row views, so items not yet laid out still
     * count. An entry with no reminder gives null.
     */
    private fun listed(): List<String?> {
        val list = activity.findViewById<RecyclerView>(R.id.reminder_recycler).adapter as RemindersAdapter
        return list.currentList.map { it?.reminder?.body }
    }

    /** Both reminders listed, the filter applied with the one type Medication. */
    private fun filterByMedication() {
        // Waiting for both rows first makes the filter act on the loaded reminders, not on an
        // empty list.
        assertTrue(TestUtil.waitFor { listed().size == 2 })
        activity.findViewById<View>(R.id.filter).performClick()

        val filter = destination<PatientReminderFilterDialog>()
        filter.requireView().findViewById<View>(R.id.type_button).performClick()
        val byType = destination<ReminderTypeFilterDialog>()
        val typesList = byType.requireView().findViewById<RecyclerView>(R.id.typeRecycler)
        DoctorJobs.tap(typesList, "Medication")
        byType.requireView().findViewById<View>(R.id.save).performClick()

        val apply = filter.requireView().findViewById<TextView>(R.id.apply)
        // The button's count shows how many types are chosen. Waiting for "(1)" makes sure the
        // type dialog's choice has reached the filter before it is applied.
        assertTrue(TestUtil.waitFor { apply.text == "Apply (1)" })
        apply.performClick()
    }

    private inline fun <reified T : Fragment> destination(): T {
        // Polls until the fragment is found and has its view. The assertion message is the class
        // name, so a timeout says which dialog never showed.
        assertTrue(T::class.java.simpleName, TestUtil.waitFor { activity.find<T>()?.view != null })
        return activity.find<T>()!!
    }

    @Test
    fun todaysRemindersAreListedAndOneIsAdded() {
        assertTrue(TestUtil.waitFor { listed().toSet() == setOf("See Dr. Park", "Take pills") })

        activity.findViewById<View>(R.id.add_reminder).performClick()
        val edit = destination<PatientEditReminderDialog>()
        edit.requireView().findViewById<View>(R.id.type).performClick()
        val select = destination<SelectTypeDialog>()
        val typesList = select.requireView().findViewById<RecyclerView>(R.id.typesRecycler)
        DoctorJobs.tap(typesList, "Other")
        select.requireView().findViewById<View>(R.id.save).performClick()
        // The type dialog passes its choice back asynchronously, so the shown name is awaited
        // before the rest of the form is filled.
        assertTrue(TestUtil.waitFor { edit.requireView().findViewById<TextView>(R.id.type_name).text == "Other" })

        edit.requireView().findViewById<EditText>(R.id.reminder).text = "Walk for 30 minutes"
        edit.requireView().findViewById<View>(R.id.date).performClick()
        val date = destination<MaterialDatePicker<*>>()
        // Confirming without picking a day keeps the date the picker has preselected.
        date.requireView().findViewById<View>(com.google.android.material.R.id.confirm_button).performClick()
        edit.requireView().findViewById<View>(R.id.time).performClick()
        val time = destination<MaterialTimePicker>()
        // Sets hour 11 and minute 59, and the PM button is pressed next, so the picked time is
        // 11:59 PM.
        time.hour = 11
        time.minute = 59
        time.requireView().findViewById<View>(com.google.android.material.R.id.material_clock_period_pm_button).performClick()
        time.requireView().findViewById<View>(com.google.android.material.R.id.material_timepicker_ok_button).performClick()
        // Runs the main-looper tasks queued by the OK click, so the picked time is in the form
        // before Save is pressed.
        shadowOf(Looper.getMainLooper()).idle()
        edit.requireView().findViewById<View>(R.id.save).performClick()

        // The new body joins the two from setup. A set is compared because the order of the rows
        // is not checked here.
        assertTrue(TestUtil.waitFor { listed().toSet() == setOf("See Dr. Park", "Take pills", "Walk for 30 minutes") })
    }

    @Test
    fun filterByTypeKeepsTheRemindersOfThatType() {
        filterByMedication()
        // Only the 11:00 Medication reminder remains, and the 10:00 Appointment is filtered out.
        assertTrue(TestUtil.waitFor { listed() == listOf("Take pills") })
    }

    @Test
    fun removingTheLastFilterChipListsAllRemindersWithoutAPeriod() {
        filterByMedication()
        val period = activity.findViewById<TextView>(R.id.time_period)
        // The period label fills only once the filter is applied, so the list and the label are
        // awaited together.
        assertTrue(TestUtil.waitFor { listed() == listOf("Take pills") && period.text.isNotEmpty() })

        val reminders = activity.findViewById<RecyclerView>(R.id.reminder_recycler)
        // The row is looked up again on each call, since the list changing after the filter is
        // removed can rebind or replace the row view.
        fun time() = DoctorJobs.row(reminders, "Take pills").findViewById<TextView>(R.id.reminderTime).text.toString()
        // filtered, the row shows its day above the time; unfiltered, the time alone
        assertEquals(SimpleDateFormat("MM/dd/yyyy", Locale.US).format(Date()) + "\n11:00 AM", time())

        // Tapping the only chip removes the last filter, which also clears the period label and
        // the day shown above the time.
        DoctorJobs.row(activity.findViewById(R.id.filters_recycler), "Medication").performClick()
        assertTrue(TestUtil.waitFor { listed().toSet() == setOf("See Dr. Park", "Take pills") })
        assertEquals("", period.text.toString())
        assertEquals("11:00 AM", time())
    }
}
